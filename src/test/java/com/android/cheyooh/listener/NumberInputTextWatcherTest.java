/*
 * Checks NumberInputTextWatcher, set to 3 integer digits and 2 decimals, against a table of inputs
 * and the texts they must become.
 */
package com.android.cheyooh.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberInputTextWatcherTest {

    @Test
    public void digitLimitsLeadingPointAndLeadingZeros() {
        EditText et = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        et.addTextChangedListener(new NumberInputTextWatcher(et, 3, 2));
        // E.g. "12345.6" keeps three integer digits as "123.6", ".5" gains a leading zero, and
        // "007" drops its zeros to "7".
        String[][] cases = {
                {"12345.6", "123.6"}, {"12.345", "12.34"}, {"12345", "123"},
                {".5", "0.5"}, {".123", "0.12"}, {"007.5", "7.5"}, {"007", "7"}};
        for (String[] c : cases) {
            et.setText(c[0]);
            // The input doubles as the failure message, so a failing row names itself.
            assertEquals(c[0], c[1], et.getText().toString());
        }
    }
}
