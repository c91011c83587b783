/*
 * Switches which fragment from a fixed list fills a container view in the activity, and tracks the
 * selected index. The constructor at once replaces the container with the fragment at selectIndex.
 * notifyChange(index) pauses the current fragment, then either shows the target if it is already
 * added or replaces the container with it and adds the transaction to the back stack. Exceptions
 * from these transaction calls are caught and ignored.
 */
package com.android.cheyooh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentAdapter {
    private FragmentActivity mActivity;

    private ArrayList<Fragment> mFragmentList;

    private int mContentLayoutId;
    private int mSelectIndex;

    public FragmentAdapter(FragmentActivity activity, ArrayList<Fragment> fragmentList,
            int contentLayoutId, int selectIndex) {
        this.mActivity = activity;
        this.mFragmentList = fragmentList;
        this.mContentLayoutId = contentLayoutId;
        this.mSelectIndex = selectIndex;

        FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
        try {
            fragmentTransaction.replace(mContentLayoutId, fragmentList.get(selectIndex));
            // commitAllowingStateLoss commits even after the activity has saved its state; the
            // change can then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
            this.mSelectIndex = selectIndex;
        } catch (Exception e) {
        }
    }

    public Fragment getCurrentFragment() {
        return mFragmentList.get(mSelectIndex);
    }

    public void notifyChange(int index) {
        // Nothing happens when the index is already selected or the list is null or empty.
        if (mSelectIndex == index || mFragmentList == null || mFragmentList.size() < 1) {
            return;
        }

        Fragment newFragment = mFragmentList.get(index);
        FragmentTransaction ft = obtainFragmentTransaction(index);

        // onPause is called directly on the outgoing fragment before the new transaction is
        // committed.
        getCurrentFragment().onPause();
        // A fragment already added is only shown.
        if (newFragment.isAdded()) {
            ft.show(newFragment);
            ft.commitAllowingStateLoss();
        } else {
            try {
                ft.replace(mContentLayoutId, newFragment);
                ft.addToBackStack(null);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }

        // The index is updated even when the replace above threw and was ignored.
        mSelectIndex = index;
    }

    private FragmentTransaction obtainFragmentTransaction(int index) {
        return mActivity.getSupportFragmentManager().beginTransaction();
    }
}
