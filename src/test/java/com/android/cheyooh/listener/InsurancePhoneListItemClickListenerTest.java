/*
 * Checks that InsurancePhoneListItemClickListener makes the tapped row of an InsurancePhoneAdapter
 * the expanded one: that row shows its phone line and the other row hides it.
 */
package com.android.cheyooh.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.cheyooh.Models.RescuesProto;
import com.android.cheyooh.adapter.InsurancePhoneAdapter;
import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsurancePhoneListItemClickListenerTest {

    @Test
    public void tappedRowBecomesTheSpecialOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InsurancePhoneAdapter adapter = new InsurancePhoneAdapter(activity, Arrays.asList(
                RescuesProto.Info.newBuilder().setName("A").setPhone("95500").setCondition("24h").build(),
                RescuesProto.Info.newBuilder().setName("B").setPhone("95511").setCondition("24h").build()));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new InsurancePhoneListItemClickListener(adapter));
        activity.setContentView(list);
        // Runs pending main-thread work so the list lays out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();

        // Taps the second entry, at position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Lets the list redraw after the adapter changed, so the row views reflect the new choice.
        shadowOf(Looper.getMainLooper()).idle();
        TextView phone = (TextView) list.getChildAt(1).findViewById(R.id.insurance_phone_item_phone_tv);
        assertEquals(View.VISIBLE, phone.getVisibility());
        // The line joins the phone and the condition with two spaces.
        assertEquals("95511  24h", phone.getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.insurance_phone_item_phone_tv).getVisibility());
    }
}
