/*
 * Checks that FAQAdapter keeps at most one answer open. showAnswer picks the expanded position,
 * and an expanded item shows its answer layout and an orange question. Only the image position
 * passed to the constructor shows the extra image. Calling showAnswer again on the open position
 * closes it.
 */
package com.android.cheyooh.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FAQAdapterTest {

    @Test
    public void oneAnswerOpenWithColouredQuestionAndSpecialImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView parent = new ListView(activity);
        // The two arrays pair question and answer strings by index, and any existing string
        // resources serve. The 1 is expected to make position 1 the one that shows the image
        // drawable given last.
        FAQAdapter adapter = new FAQAdapter(activity,
                new int[] {R.string.ptrl_drag_to_refresh, R.string.ptrl_release_to_finish},
                new int[] {R.string.ptrl_refresh_fail, R.string.ptr1_loading_wait},
                1, R.drawable.pull_to_refresh_down_arrow);

        adapter.showAnswer(1);
        View open = adapter.getView(1, null, parent);
        assertEquals(View.VISIBLE, open.findViewById(R.id.faq_item_answer_layout).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.faq_item_answer_img).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.text_color_orange2),
                ((TextView) open.findViewById(R.id.faq_item_question_tv)).getCurrentTextColor());

        adapter.showAnswer(0);
        // open is reused as convertView, so the rebind must undo both the expanded layout and the
        // orange colour.
        View closed = adapter.getView(1, open, parent);
        assertEquals(View.GONE, closed.findViewById(R.id.faq_item_answer_layout).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.text_color_black),
                ((TextView) closed.findViewById(R.id.faq_item_question_tv)).getCurrentTextColor());
        // Position 0 is open now but is not the image position, so its image stays gone.
        View other = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, other.findViewById(R.id.faq_item_answer_layout).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.faq_item_answer_img).getVisibility());

        // A second showAnswer on the position that is already open toggles it shut.
        adapter.showAnswer(0);
        assertEquals(View.GONE, adapter.getView(0, other, parent)
                .findViewById(R.id.faq_item_answer_layout).getVisibility());
    }
}
