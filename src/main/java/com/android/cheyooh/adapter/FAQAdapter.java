/*
 * Shows an expandable FAQ list from parallel arrays of string resource ids, where the question and
 * answer at the same index belong together. At most one answer is open at a time, tracked in
 * mShowAnswerIndex. showAnswer toggles that index and refreshes the list. getView expands only
 * that row, colours its question orange, and shows the extra image only when that row is
 * mSpecialIndex.
 */
package com.android.cheyooh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

public class FAQAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * String resource ids passed to setText(int); their length sets the row count, and mAnswers
     * needs an entry at every index that gets opened.
     */
    private int[] mQuestions;
    private int[] mAnswers;
    /**
     * -1 means no answer is open.
     */
    private int mShowAnswerIndex = -1;
    /**
     * The one question whose open answer also shows the image mSpecialImgId.
     */
    private int mSpecialIndex;
    private int mSpecialImgId;
    private LayoutInflater mInflater;

    public FAQAdapter(Context context, int[] questions, int[] answers, int specialIndex,
            int specialImgId) {
        mContext = context;
        mQuestions = questions;
        mAnswers = answers;
        mSpecialIndex = specialIndex;
        mSpecialImgId = specialImgId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mQuestions == null ? 0 : mQuestions.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the question's resource id boxed as an Integer, or null when there are no
        // questions.
        return mQuestions != null ? mQuestions[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            view = mInflater.inflate(R.layout.faq_item_layout, null);
            vh.questionTv = (TextView) view.findViewById(R.id.faq_item_question_tv);
            vh.answerLayout = (LinearLayout) view.findViewById(R.id.faq_item_answer_layout);
            vh.answerTv = (TextView) view.findViewById(R.id.faq_item_answer_tv);
            vh.img = (ImageView) view.findViewById(R.id.faq_item_answer_img);
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }

        // Both branches set the question text and colour, because a recycled row may come from the
        // open row.
        if (position == mShowAnswerIndex) {
            vh.questionTv.setText(mQuestions[position]);
            vh.questionTv.setTextColor(mContext.getResources().getColor(R.color.text_color_orange2));
            vh.answerTv.setText(mAnswers[position]);
            vh.answerLayout.setVisibility(View.VISIBLE);

            if (mSpecialIndex == position) {
                vh.img.setImageResource(mSpecialImgId);
                vh.img.setVisibility(View.VISIBLE);
            } else {
                vh.img.setVisibility(View.GONE);
            }
        } else {
            vh.questionTv.setText(mQuestions[position]);
            vh.questionTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
            vh.answerLayout.setVisibility(View.GONE);
        }

        return view;
    }

    public void showAnswer(int position) {
        // Toggles the open row. With row 2 open, showAnswer(2) sets -1 and closes it, while
        // showAnswer(4) moves the open answer to row 4.
        if (mShowAnswerIndex == position) {
            mShowAnswerIndex = -1;
        } else {
            mShowAnswerIndex = position;
        }

        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView questionTv;
        LinearLayout answerLayout;
        TextView answerTv;
        ImageView img;
    }
}
