package com.android.cheyooh.interfaces;

/**
 * Callbacks from a comment list; ids are passed through as strings, and position is the row index
 * in the ListView.
 */
public interface CommentViewClickListener {
    /**
     * 点击评论项，条条项切换页面
     * @param mainCid 条条的Tid
     */
    public void onCommentViewClick(String mainCid);

    /**
     * 点击评论项条条子评论项点击,条条项切换页面
     * @param pid 条条子评论的Id
     * @param mainCid 条条的Tid
     */
    public void onSubCommentClick(String pid, String mainCid, String referto);

    /**
     * 喜欢操作点击
     * @param cid 帖子Id
     * @param position 喜欢信息所在在ListView中的位置
     */
    public void likeClick(String cid, int position, IUpdateLikeState l);

    /**
     * 喜欢操作点击
     * @param cid 帖子Id
     * @param likeState 1 喜欢，0 取消喜欢
     */
    public void likeClickNew(String cid, int likeState);
    
    
}
