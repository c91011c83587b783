/*
 * Shows a list of top-level comments, one row each with author, time, text, gender icon, like
 * state and a FloorView holding its replies. getView binds a row in three steps: initData fills
 * the text and like state, addFloorView rebuilds the replies area and picks which divider shows,
 * and initViewClickListener attaches click handlers. Those handlers pass the comment id to the
 * shared CommentViewClickListener. The adapter keeps the list reference it is given, so callers
 * that change it or call setFatherComments must call notifyDataSetChanged themselves.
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

import com.android.cheyooh.Models.FatherCommontsModel;
import com.android.cheyooh.Models.SubCommontsModel;
import com.android.cheyooh.comment.view.FloorView;
import com.android.cheyooh.comment.view.SubCommentsViewFactory;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.interfaces.CommentViewClickListener;

import java.util.LinkedList;
import java.util.List;

public class CommontListAdapter extends BaseAdapter {

    private CommentViewClickListener mCommentViewClickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list, held by reference; its size is the row count.
     */
    private LinkedList<FatherCommontsModel> mFatherComments;
    
    /**
     * Passed to each row's FloorView on every bind.
     */
    private boolean isSubFloorNeedExtend;

    public CommontListAdapter(Context context, LinkedList<FatherCommontsModel> fatherComments,
            CommentViewClickListener commentViewClickListener, boolean isSubFloorNeedExtend) {
        this.mContext = context;
        this.mFatherComments = fatherComments;
        this.mCommentViewClickListener = commentViewClickListener;
        this.isSubFloorNeedExtend = isSubFloorNeedExtend;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list only; no refresh is triggered here.
     */
    public void setFatherComments(LinkedList<FatherCommontsModel> fatherComments) {
        this.mFatherComments = fatherComments;
    }

    @Override
    public int getCount() {
        return mFatherComments.size();
    }

    @Override
    public Object getItem(int position) {
        return mFatherComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FatherCommontsModel fatherCommontsModel = mFatherComments.get(position);
        FatherViewHolder fatherViewHolder;
        // Views are looked up once per inflated row and cached in the tag; recycled rows reuse
        // that holder.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.layout_connonts, null);
            fatherViewHolder = new FatherViewHolder();
            fatherViewHolder.icon = (ImageView) view.findViewById(R.id.iv_commonts_icon);
            fatherViewHolder.name = (TextView) view.findViewById(R.id.tv_name);
            fatherViewHolder.date = (TextView) view.findViewById(R.id.tv_date);
            fatherViewHolder.content = (TextView) view.findViewById(R.id.comments_content);

            fatherViewHolder.likeLayout = (LinearLayout) view.findViewById(R.id.layout_like);
            fatherViewHolder.likeNum = (TextView) view.findViewById(R.id.like_size);
            fatherViewHolder.likeIcon = (ImageView) view.findViewById(R.id.iv_like);
            fatherViewHolder.floorView = (FloorView) view.findViewById(R.id.layout_floor_view);
            fatherViewHolder.fatherCommontView =
                    (LinearLayout) view.findViewById(R.id.layout_father_commont);
            fatherViewHolder.middleDividerView = view.findViewById(R.id.view_divider);
            fatherViewHolder.bottomDividerView = view.findViewById(R.id.view_divider_bottom);
            view.setTag(fatherViewHolder);
        } else {
            fatherViewHolder = (FatherViewHolder) view.getTag();
        }
        // Each step resets every field it touches, because a recycled row still shows the previous
        // comment until rebound.
        initData(fatherCommontsModel, fatherViewHolder);
        addFloorView(fatherCommontsModel, fatherViewHolder);
        initViewClickListener(fatherCommontsModel, fatherViewHolder);
        return view;
    }

    private void initData(FatherCommontsModel fatherCommontsModel, FatherViewHolder fatherViewHolder) {
        // A null name or time is shown as an empty string.
        fatherViewHolder.name.setText(fatherCommontsModel.getName()==null?"":fatherCommontsModel.getName());
        fatherViewHolder.date.setText(fatherCommontsModel.getTime()==null?"":fatherCommontsModel.getTime());
        fatherViewHolder.content.setText(fatherCommontsModel.getContent());
        // Gender "1" gets the male icon and any other non-null value the female one; a null gender
        // shows none, so a recycled row does not keep the icon of its last use.
        if(fatherCommontsModel.getGender()!=null){
            fatherViewHolder.icon.setBackgroundResource(fatherCommontsModel.getGender().equals("1") ? R.drawable.icon_man : R.drawable.icon_girl);
        } else {
            fatherViewHolder.icon.setBackgroundResource(0);
        }
        initLikeState(fatherCommontsModel, fatherViewHolder);
    }

    private void initLikeState(FatherCommontsModel fatherCommontsModel,
            FatherViewHolder fatherViewHolder) {
        // One flag drives three visuals: the layout background, the icon and the count's text
        // colour.
        boolean like = fatherCommontsModel.isLike();
        fatherViewHolder.likeLayout.setBackgroundResource(like ? R.drawable.like
                : R.drawable.like_normal);
        fatherViewHolder.likeIcon.setBackgroundResource(like ? R.drawable.like_ed
                : R.drawable.un_like);
        fatherViewHolder.likeNum.setTextColor(like ? mContext.getResources().getColor(
                R.color.editcar_color2) : mContext.getResources().getColor(R.color.color_828282));
        fatherViewHolder.likeNum.setText(fatherCommontsModel.getLikeNum());
    }

    private void addFloorView(FatherCommontsModel fatherCommontsModel,
            FatherViewHolder fatherViewHolder) {
        // Returns early when there is no floor view to fill.
        if (fatherViewHolder == null || fatherViewHolder.floorView == null) {
            return;
        }

        // The FloorView may still hold another comment's replies and hidden-view records from its
        // last use, so both are cleared before refilling.
        fatherViewHolder.floorView.removeAllViews();
        fatherViewHolder.floorView.clearHideViews();
        List<SubCommontsModel> subCommonts = fatherCommontsModel.getSubCommonts();
        SubCommentsViewFactory subCommentsViewFactory = new SubCommentsViewFactory();
        fatherViewHolder.floorView.setSubCommontsViewFactory(subCommentsViewFactory);
        fatherViewHolder.floorView.setCommontClickListener(mCommentViewClickListener);
        
        fatherViewHolder.floorView.setNeedExtendSubFloor(isSubFloorNeedExtend);
        // With no replies the floor is hidden and the middle divider shown; otherwise the replies
        // are set, init() builds them, and the bottom divider is shown instead.
        if (subCommonts == null || subCommonts.size() == 0) {
            fatherViewHolder.floorView.setVisibility(View.GONE);
            setMiddleDividerViewState(fatherViewHolder, true);
        } else {
            fatherViewHolder.floorView.setVisibility(View.VISIBLE);
            fatherViewHolder.floorView.setSubCommonts(subCommonts);
            fatherViewHolder.floorView.init();
            setMiddleDividerViewState(fatherViewHolder, false);
        }
    }

    /**
     * Exactly one of the two dividers is visible after each call.
     */
    private void setMiddleDividerViewState(FatherViewHolder fatherViewHolder, boolean show) {
        fatherViewHolder.middleDividerView.setVisibility(show ? View.VISIBLE : View.GONE);
        fatherViewHolder.bottomDividerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void initViewClickListener(final FatherCommontsModel fatherCommontsModel,
            FatherViewHolder fatherViewHolder) {
        // Listeners are replaced on every bind and capture the current model, so a recycled row
        // reports its new comment's id.
        fatherViewHolder.fatherCommontView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCommentViewClickListener != null) {
                    mCommentViewClickListener
                            .onCommentViewClick(fatherCommontsModel.getCommentId());
                }
            }
        });
        fatherViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCommentViewClickListener != null) {
                    // Sends 0 when the comment is liked and 1 when it is not. The model is not
                    // changed here, so the like visuals update only after the caller changes it
                    // and the row is rebound.
                    mCommentViewClickListener.likeClickNew(fatherCommontsModel.getCommentId(),
                            fatherCommontsModel.isLike() ? 0 : 1);
                }
            }
        });
    }

    /**
     * Cached in each row's tag; the fields hold every view the bind steps write to.
     */
    private static class FatherViewHolder {
        private LinearLayout fatherCommontView;
        private LinearLayout likeLayout;
        private TextView content;
        private TextView name;
        private TextView date;
        private TextView likeNum;
        private ImageView likeIcon;
        private ImageView icon;
        private FloorView floorView;
        private View bottomDividerView;
        private View middleDividerView;
    }
}
