/*
 * Checks that FragmentAdapter shows one fragment at a time in a single container. Building it
 * shows the starting fragment, and notifyChange swaps in another and leaves one back stack entry.
 * Switching to a fragment that was hidden shows it again. The main looper is idled after each step
 * because committed fragment transactions run later on the main thread.
 */
package com.android.cheyooh.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentAdapterTest {

    @Test
    public void switchesFragmentsInOneContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The adapter and findFragmentById both locate the container by this id, so it is set
        // before the view is attached.
        container.setId(0x7f0f0001);
        activity.setContentView(container);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());
        FragmentManager fm = activity.getSupportFragmentManager();

        // The last argument is expected to be the index shown first, since fragment 0 must be in
        // the container afterwards.
        FragmentAdapter adapter = new FragmentAdapter(activity, fragments, container.getId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragments.get(0), fm.findFragmentById(container.getId()));

        adapter.notifyChange(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragments.get(1), fm.findFragmentById(container.getId()));
        assertSame(fragments.get(1), adapter.getCurrentFragment());
        // After the start and one switch, exactly one transaction sits on the back stack.
        assertEquals(1, fm.getBackStackEntryCount());

        // Back brings the first one back; switching to it then shows it again.
        fm.popBackStackImmediate();
        // The test hides fragment 0 itself so that notifyChange(0) has a hidden fragment to
        // reveal.
        fm.beginTransaction().hide(fragments.get(0)).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.get(0).isHidden());
        adapter.notifyChange(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragments.get(0).isHidden());
    }
}
