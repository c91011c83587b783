/*
 * Feeds a list of rescue Info entries to a list view, with one row per entry showing its name.
 * Only the row whose position equals mSpecialPosition also shows phone and condition; every other
 * row hides the phone text. Callers move that position with setSpecialViewPosition and must then
 * refresh the list themselves.
 */
package com.android.cheyooh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.cheyooh.Models.RescuesProto;
import com.android.cheyooh.guangzhou.R;

import java.util.List;

/**
 * The insurance companies' phone entries; only the special (tapped) row shows its phone and
 * condition. mSpecialPosition is -1 when no row is open.
 */
public class InsurancePhoneAdapter extends BaseAdapter {
    private List<RescuesProto.Info> mList;
    private LayoutInflater mInflater;
    private int mSpecialPosition = -1;

    public InsurancePhoneAdapter(Context context, List<RescuesProto.Info> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * This only stores the position, so rows change only after the caller asks for a redraw, for
     * example with notifyDataSetChanged. Passing -1 closes every row.
     */
    public void setSpecialViewPosition(int position) {
        mSpecialPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so both branches below must set the phone view's visibility, or an
        // opened row would stay open when it is reused for another position.
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.insurance_phone_item_layout, parent, false);
        }
        TextView nameTv = (TextView) view.findViewById(R.id.insurance_phone_item_name_tv);
        TextView phoneTv = (TextView) view.findViewById(R.id.insurance_phone_item_phone_tv);
        RescuesProto.Info info = mList.get(position);
        nameTv.setText(info.getName());
        if (position == mSpecialPosition) {
            phoneTv.setText(info.getPhone() + "  " + info.getCondition());
            phoneTv.setVisibility(View.VISIBLE);
        } else {
            phoneTv.setVisibility(View.GONE);
        }
        return view;
    }
}
