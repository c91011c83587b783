/*
 * Checks that tapping a TabbarLayout child selects it, clears the selection of the other children,
 * and reports that child and its index to the OnTabChangeListener.
 */
package com.android.cheyooh.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabbarLayoutTest {

    @Test
    public void tappedTabIsMarkedAndReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabbarLayout tabbar = new TabbarLayout(activity);
        for (int i = 0; i < 3; i++) {
            tabbar.addView(new TextView(activity));
        }
        final View[] changed = new View[1];
        final int[] index = {-1};
        tabbar.setOnTabChangeListener(new TabbarLayout.OnTabChangeListener() {
            public void onTabChange(View view, int i) {
                changed[0] = view;
                index[0] = i;
            }
        });
        activity.setContentView(tabbar);

        // A click on the third child reports index 2 and the same view object, and child 0 must
        // not be left selected.
        tabbar.getChildAt(2).performClick();
        assertEquals(2, index[0]);
        assertSame(tabbar.getChildAt(2), changed[0]);
        assertTrue(tabbar.getChildAt(2).isSelected());
        assertFalse(tabbar.getChildAt(0).isSelected());
    }
}
