/*
 * Drives PullToRefreshListView through touch events and direct calls while counting header and
 * footer refresh callbacks. Each test first builds a list of a given size in a fresh activity and
 * idles the looper so layout runs. Rows are then read back from the list's own adapter, and their
 * pull_to_refresh_text label shows the state.
 */
package com.android.cheyooh.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    /**
     * calls[0] counts onHeaderRefreshing and calls[1] counts onFooterRefreshing.
     */
    private final int[] calls = new int[2]; // header, footer
    private PullToRefreshListView list;

    private void show(int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < rows; i++) {
            items.add("row " + i);
        }
        list = new PullToRefreshListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
        list.setRefreshListener(new PullToRefreshListView.RefreshingListener() {
            public void onHeaderRefreshing() { calls[0]++; }
            public void onFooterRefreshing() { calls[1]++; }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        ListAdapter adapter = list.getAdapter();
        // The list's adapter includes the header and footer rows, so position 0 is the header and
        // -1 is mapped to the last position, the footer.
        return adapter.getView(position < 0 ? adapter.getCount() - 1 : position, null, list);
    }

    private String text(View row) {
        return ((TextView) row.findViewById(R.id.pull_to_refresh_text)).getText().toString();
    }

    private void touch(int action, int y) {
        long now = SystemClock.uptimeMillis();
        // Each event is built with the same down time and event time at x = 50 and fed through
        // dispatchTouchEvent.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
    }

    @Test
    public void pullDownPastHeaderRefreshesAndItemClicksLeaveHeaderOut() {
        show(50);
        View header = row(0);
        assertEquals(0, calls[1]);
        // Dragging 800 pixels, from y 10 to 810 in two moves, pulls the header far enough for the
        // release label. Lifting the finger switches it to the refreshing label.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 410);
        touch(MotionEvent.ACTION_MOVE, 810);
        assertEquals(list.getContext().getString(R.string.ptrl_release_to_finish), text(header));
        touch(MotionEvent.ACTION_UP, 810);
        assertEquals(list.getContext().getString(R.string.ptrl_refreshing_please_wait), text(header));
        // The header callback arrives only after the main looper has run for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, calls[0]);
        list.headerRefreshingCompleted();
        // After headerRefreshingCompleted, a negative top padding hides the header again.
        assertTrue(header.getPaddingTop() < 0);

        final int[] clicked = {-1};
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
            }
        });
        // The listener gets 2 for list position 3, so reported positions leave the header out.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals(2, clicked[0]);
    }

    @Test
    public void endLoadsMoreAndFooterErrorRetriesOnTap() {
        show(3);
        // With only three rows, the end of the list is visible at once, so one footer refresh
        // fires during show.
        assertEquals(1, calls[1]);
        View footer = row(-1);
        // After footerRefreshError, a tap on the footer calls onFooterRefreshing again and
        // switches it to the loading label.
        list.footerRefreshError();
        assertEquals(list.getContext().getString(R.string.ptrl_refresh_fail), text(footer));
        footer.performClick();
        assertEquals(2, calls[1]);
        assertEquals(list.getContext().getString(R.string.ptr1_loading_wait), text(footer));
    }

    @Test
    public void addedFootersGoBeforeOneLoadingFooterThatKeepsItsState() {
        show(50);
        list.footerRefreshError();
        // Footers added later go before the loading footer, which stays last and keeps its error
        // label.
        list.addFooterView(new TextView(list.getContext()), null, true);
        assertEquals(list.getContext().getString(R.string.ptrl_refresh_fail), text(row(-1)));
        // needToRefreshOnFooter(false) hides the loading footer with a negative bottom padding.
        // Three footers means the two added ones plus a single loading footer.
        list.needToRefreshOnFooter(false);
        list.addFooterView(new TextView(list.getContext()));
        assertEquals(3, list.getFooterViewsCount());
        assertTrue(row(-1).getPaddingBottom() < 0);
    }
}
