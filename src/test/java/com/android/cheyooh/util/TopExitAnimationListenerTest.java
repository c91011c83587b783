/*
 * Checks that TopExitAnimationListener applies the given visibility to its view when the animation
 * ends, and not before.
 */
package com.android.cheyooh.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopExitAnimationListenerTest {

    @Test
    public void viewTakesVisibilityWhenAnimationEnds() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(100);
        animation.setAnimationListener(new TopExitAnimationListener(view, View.GONE));
        // With start time 0 and duration 100, time 50 is mid-animation and leaves the view
        // visible. Time 200 is past the end, which fires onAnimationEnd and sets GONE.
        animation.setStartTime(0);
        animation.getTransformation(50, new Transformation());
        assertEquals(View.VISIBLE, view.getVisibility());
        animation.getTransformation(200, new Transformation());
        assertEquals(View.GONE, view.getVisibility());
    }
}
