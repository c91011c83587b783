/*
 * Marks the tapped row in the adapter and redraws the list. The adapter stores the tapped
 * position, and notifyDataSetChanged makes the visible rows rebind with it.
 */
package com.android.cheyooh.listener;

import android.view.View;
import android.widget.AdapterView;

import com.android.cheyooh.adapter.InsurancePhoneAdapter;

public class InsurancePhoneListItemClickListener implements AdapterView.OnItemClickListener {

    private InsurancePhoneAdapter phoneAdapter;

    public InsurancePhoneListItemClickListener(InsurancePhoneAdapter phoneAdapter) {
        this.phoneAdapter = phoneAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        phoneAdapter.setSpecialViewPosition(position);
        phoneAdapter.notifyDataSetChanged();
    }

}
