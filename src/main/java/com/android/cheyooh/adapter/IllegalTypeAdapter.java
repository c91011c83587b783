/*
 * Lists IllegalType entries as a description plus a percentage, with rows from item_illegal_type
 * recycled through a holder. The rows are display-only, because isEnabled returns false for every
 * position.
 */
package com.android.cheyooh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.cheyooh.Models.IllegalType;
import com.android.cheyooh.guangzhou.R;

import java.util.List;

public class IllegalTypeAdapter extends SimpleBaseAdapter<IllegalType> {

    public IllegalTypeAdapter(Context context, List<IllegalType> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IllegalType illegalType = mList.get(position);
        IllegalTypeViewHolder illegalTypeViewHolder;
        // Views are looked up once per inflated row and cached in the tag.
        if (view == null) {
            view = getInflater().inflate(R.layout.item_illegal_type, null);
            illegalTypeViewHolder = new IllegalTypeViewHolder();
            illegalTypeViewHolder.des = (TextView) view.findViewById(R.id.tv_illegal_des);
            illegalTypeViewHolder.precent = (TextView) view.findViewById(R.id.tv_illegal_precent);
            view.setTag(illegalTypeViewHolder);
        } else {
            illegalTypeViewHolder = (IllegalTypeViewHolder) view.getTag();
        }

        // Appending "%" makes a String, so setText takes it as text and not as a resource id; a
        // percent of 35 shows "35%".
        illegalTypeViewHolder.precent.setText(illegalType.getPercent() + "%");
        illegalTypeViewHolder.des.setText(illegalType.getDes());
        return view;
    }

    private static class IllegalTypeViewHolder {
        private TextView precent;
        private TextView des;

    }

    /**
     * Returning false for every position means a list does not let these rows be clicked or
     * selected.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
