/*
 * Drives comment-list rows through CommontListAdapter with a listener that records each callback
 * as a string in mClicks. The first row is a father comment with five replies. The test checks its
 * texts, gender icon, liked colour and drawables, and the folding of replies into first, unfold
 * control and last. It then checks the callbacks fired by tapping a reply, the comment and the
 * like button. The same view is then rebound as convertView for a second comment with no replies,
 * no like and no gender, to catch state left over from the first binding.
 */
package com.android.cheyooh.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.cheyooh.Models.FatherCommontsModel;
import com.android.cheyooh.Models.SubCommontsModel;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.interfaces.CommentViewClickListener;
import com.android.cheyooh.interfaces.IUpdateLikeState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommontListAdapterTest {

	/**
	 * Callbacks append in the order they fire, so the list assertion also checks their order.
	 */
	private final List<String> mClicks = new ArrayList<String>();

	/**
	 * likeClick records nothing, so the like button is expected to go through likeClickNew only.
	 */
	private final CommentViewClickListener mListener = new CommentViewClickListener() {
		@Override
		public void onCommentViewClick(String mainCid) {
			mClicks.add("comment " + mainCid);
		}

		@Override
		public void onSubCommentClick(String pid, String mainCid, String referto) {
			mClicks.add("sub " + pid + " " + mainCid + " " + referto);
		}

		@Override
		public void likeClick(String cid, int position, IUpdateLikeState l) {
		}

		@Override
		public void likeClickNew(String cid, int likeState) {
			mClicks.add("like " + cid + " " + likeState);
		}
	};

	/**
	 * Turns alternating key and value arguments into the map the model factories read; an odd
	 * count throws ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Map<String, String> attrs(String... pairs) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	/**
	 * Robolectric remembers the resource a drawable was created from; a null background maps to 0,
	 * which no resource id equals.
	 */
	private static int resId(Drawable drawable) {
		return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void rowShowsCommentFloorsAndReportsTaps() {
		Context context = RuntimeEnvironment.getApplication();
		// gender 1 and is_like 1 are expected to yield the man icon, the editcar_color2 count
		// colour and the liked drawables checked below.
		FatherCommontsModel father = FatherCommontsModel.createFatherCommontsModel(attrs("name", "甲", "father_comment_id", "31",
				"text", "好车", "time", "1分钟前", "like_num", "3", "is_like", "1", "gender", "1"));
		List<SubCommontsModel> subs = new ArrayList<SubCommontsModel>();
		// Five replies, ids 40 to 44 under father 31, are enough to make the floors fold.
		for (int i = 0; i < 5; i++) {
			SubCommontsModel sub = SubCommontsModel.createSubCommontsModel(attrs("name", "乙" + i, "child_comment_id", "4" + i,
					"text", "对" + i, "been_reply_name", "甲", "is_like", "0"));
			sub.setFatherInfoId("31");
			subs.add(sub);
		}
		father.setSubCommonts(subs);
		FatherCommontsModel plain = FatherCommontsModel.createFatherCommontsModel(attrs("name", "丙", "father_comment_id", "33",
				"like_num", "0", "is_like", "0"));
		CommontListAdapter adapter = new CommontListAdapter(context,
				new LinkedList<FatherCommontsModel>(List.of(father, plain)), mListener, false);
		ViewGroup parent = new FrameLayout(context);

		View row = adapter.getView(0, null, parent);
		assertEquals("甲", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("1分钟前", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
		assertEquals("好车", ((TextView) row.findViewById(R.id.comments_content)).getText().toString());
		assertEquals(R.drawable.icon_man, resId(row.findViewById(R.id.iv_commonts_icon).getBackground()));
		TextView likes = row.findViewById(R.id.like_size);
		assertEquals("3", likes.getText().toString());
		assertEquals(context.getResources().getColor(R.color.editcar_color2), likes.getCurrentTextColor());
		assertEquals(R.drawable.like_ed, resId(row.findViewById(R.id.iv_like).getBackground()));
		// In the liked state the icon is expected to show like_ed while its container keeps like.
		assertEquals(R.drawable.like, resId(row.findViewById(R.id.layout_like).getBackground()));

		// five floors fold to the first, an unfold row and the last; the unfold row shows the rest
		ViewGroup floors = row.findViewById(R.id.layout_floor_view);
		assertEquals(View.VISIBLE, floors.getVisibility());
		// Six children for five replies: reply 0, the unfold row, replies 1 to 3, and reply 4
		// last.
		assertEquals(6, floors.getChildCount());
		assertEquals(View.GONE, floors.getChildAt(2).getVisibility());
		// Clicking the unfold row at index 1 reveals the hidden middle floors; index 2 holds the
		// second reply, 乙1.
		floors.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, floors.getChildAt(2).getVisibility());
		ViewGroup floor = (ViewGroup) floors.getChildAt(2);
		// A floor's first text joins replier and replied-to name around 回复, and its second text is
		// the reply itself.
		assertEquals("乙1 回复 甲", ((TextView) floor.getChildAt(0)).getText().toString());
		assertEquals("对1", ((TextView) floor.getChildAt(1)).getText().toString());

		// These three taps fix the order of mClicks: the reply reports pid 41, father 31 and
		// replier 乙1, and the comment reports 31. The like reports 31 with state 0, the opposite
		// of the stored is_like 1.
		floor.performClick();
		row.findViewById(R.id.layout_father_commont).performClick();
		row.findViewById(R.id.layout_like).performClick();
		assertEquals(List.of("sub 41 31 乙1", "comment 31", "like 31 0"), mClicks);

		// the recycled row takes the next comment's state: no floors, not liked, no gender icon
		View recycled = adapter.getView(1, row, parent);
		assertEquals(View.GONE, recycled.findViewById(R.id.layout_floor_view).getVisibility());
		// With no floors to show, the divider is expected to be visible.
		assertEquals(View.VISIBLE, recycled.findViewById(R.id.view_divider).getVisibility());
		assertEquals(R.drawable.un_like, resId(recycled.findViewById(R.id.iv_like).getBackground()));
		assertNull(recycled.findViewById(R.id.iv_commonts_icon).getBackground());
		recycled.findViewById(R.id.layout_like).performClick();
		// Index 3, since the three taps on the first row filled entries 0 to 2; the unliked
		// comment reports state 1.
		assertEquals("like 33 1", mClicks.get(3));
	}
}
