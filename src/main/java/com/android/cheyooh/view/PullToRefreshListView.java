/*
 * Extends ListView with a pull-down header that starts a refresh and a footer that asks for more
 * data when the list is scrolled to its last row. The header is hidden by a negative top padding
 * equal to its measured height. onTouchEvent grows that padding by half of each finger move and
 * walks mRefreshState from DONE through PULL_TO_RELEASE and RELEASE_TO_REFRESH to REFRESHING, and
 * SmoothScrollRunnable animates the padding on release. Header refreshes reach RefreshingListener
 * after a 300 ms delay, footer loads come from onScroll, and the caller ends them with
 * headerRefreshingCompleted, footerRefreshingCompleted or footerRefreshError. The user's scroll,
 * click and long-click listeners are stored and called from this class's own implementations, with
 * item positions shifted by one for the header row.
 */
package com.android.cheyooh.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.util.LogUtil;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    //利用一个私有的静态 TAG来初始化类名
    private static String TAG = PullToRefreshListView.class.getSimpleName();

    // 箭头旋转动画
    private RotateAnimation mAnimation;
    // 倒置动画
    private RotateAnimation mReverseAnimation;
    // 下拉中，尚未达到释放刷新的距离
	private static final int PULL_TO_RELEASE = 0;
    // 释放即可刷新	当前为可释放
	private static final int RELEASE_TO_REFRESH = 1;
    // 正在刷新
	private static final int REFRESHING = 2;
    // 已完成
	private static final int DONE = 3;
    // 刷新状态
	private int mRefreshState = DONE;

    // 刷新监听
    public interface RefreshingListener {
        // 顶部刷新的抽象方法
        public abstract void onHeaderRefreshing();
        // 底部刷新的抽象方法
        public abstract void onFooterRefreshing();
    };

    // 是否由本控件接管下拉手势
    private boolean isOurControl = false;

    // 拦截判断时上一次触摸的X、Y坐标
    private float mInterceptMotionX;
    private float mInterceptMotionY;
    // 是否不再判断点击事件
    private boolean mShouldNotIntercept;

    // 上一次触摸事件的Y坐标
    private int mLastModifyY = 0;
    // 第一个可见条目的位置
    private int mFirstItemIndex = 0;

    // 顶部线性布局
    private LinearLayout mHeaderView = null;
    // 顶部文本
    private TextView mHeaderText = null;
    // 顶部图片
    private ImageView mHeaderImage = null;
    // 顶部环形进度条
    private ProgressBar mHeaderProgress = null;

    // 头部视图的测量高度
    private int mHeaderViewHeight;
    // 是否回到下拉就松的状态的标识
    private boolean isBackToPullRelease = false;

    // 底部线性布局
    private LinearLayout mFooterView = null;
    // 底部是否正在刷新
    private boolean mIsFooterLoading = false;
    // 底部是否是失败的状态
    private boolean mIsFooterError = false;

    // SmoothScrollRunnable 的实例
    private SmoothScrollRunnable mCurrentSmoothScrollRunnable = null;

    // 一个修饰符为final的handler实例
    private final Handler mHandler = new Handler();

    // 刷新监听器
    private RefreshingListener mRefreshListener = null;

    // 是否需要顶部刷新
    private boolean mIsHeaderNeedToRefresh = true;
    // 是否需要底部刷新
    private boolean mIsFooterNeedToRefresh = true;

    // 是否允许顶部列表和底部列表同时刷新
    private boolean mEnableRefreshHeaderAndFooterAtSameTime = false;

    // 滚动监听器
    private OnScrollListener mUserOnScrollListener = null;
    // 条目点击监听器
    private OnItemClickListener mUserOnItemClickListener = null;
    // 条目长按点击监听器
    private OnItemLongClickListener mUserOnItemLongClickListener = null;

    /**
     * 使用指定的上下文创建一个滚动视图
     * @param context 上下文
     */
    public PullToRefreshListView(Context context) {
        super(context);
        // init runs after super in both constructors, so the header and footer are added to a
        // fully built list.
        init();
    }

    /**
     * 通过指定的上下文和一套属性创建一个滚动视图
     * @param context 上下文
     * @param attrs 属性集合
     */
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 方法作用：获取指定值的字符串
     * @param id 资源ID
     */
    private String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * 顶部刷新完毕（状态切换完毕）
     */
    public void headerRefreshingCompleted() {
        // Any running padding animation is stopped first; otherwise its next frame would overwrite
        // the hidden padding that resetStates sets.
        if (null != mCurrentSmoothScrollRunnable) {
            mCurrentSmoothScrollRunnable.stop();
            mCurrentSmoothScrollRunnable = null;
        }
        resetStates();
        // When header and footer may not refresh together, onHeaderRefreshing pushed the footer
        // out of view with a negative bottom padding; it is shown again only if footer loading is
        // enabled.
        if (!mEnableRefreshHeaderAndFooterAtSameTime) {
            if (mIsFooterNeedToRefresh) {
                mFooterView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * 刷新底部已经完成
     */
    public void footerRefreshingCompleted() {
        // Only clears the flag and leaves the footer in its loading look, so the next onScroll
        // that sees the last row can ask for more again.
        mIsFooterLoading = false;
    }

    /**
     * 底部刷新错误
     */
    public void footerRefreshError() {
        // The error flag makes onScroll stop auto-loading and instead return the footer to its
        // loading look once the list moves away from the end.
        mIsFooterError = true;
        mIsFooterLoading = false;
        TextView footTextView = ((TextView) mFooterView.findViewById(R.id.pull_to_refresh_text));
        ImageView footerImage = ((ImageView) mFooterView.findViewById(R.id.pull_to_refresh_image));
        ProgressBar footerProgressBar = ((ProgressBar) mFooterView.findViewById(R.id.pull_to_refresh_progress));
        footTextView.setText(getString(R.string.ptrl_refresh_fail));
        footerImage.setVisibility(GONE);
        footerProgressBar.setVisibility(GONE);
        // Tapping the footer retries: setFooterLoading clears the error, then the listener is
        // called unless a load is already flagged.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFooterLoading();
                if (null != mRefreshListener && !mIsFooterLoading) {
                    mIsFooterLoading = true;
                    mRefreshListener.onFooterRefreshing();
                }
            }
        });
    }

    /**
     * 设置底部加载状态
     */
    private void setFooterLoading() {
        // 设置底部错误标识为false
        mIsFooterError = false;
        // The footer's child views are looked up again on each call because only the header keeps
        // fields for them; this restores the same look that initFooterView gives the footer.
        TextView footTextView = ((TextView) mFooterView.findViewById(R.id.pull_to_refresh_text));
        ImageView footerImage = ((ImageView) mFooterView.findViewById(R.id.pull_to_refresh_image));
        ProgressBar footerProgressBar = ((ProgressBar) mFooterView.findViewById(R.id.pull_to_refresh_progress));
        footTextView.setText(getString(R.string.ptr1_loading_wait));
        footerImage.setVisibility(GONE);
        footerProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Only one listener is kept; a later call replaces it, and with null both the delayed header
     * callback and the footer loads are skipped.
     */
    public void setRefreshListener(RefreshingListener l) {
        mRefreshListener = l;
    }

    /**
     * 设置是否顶部需要刷新
     * @param need 是否需要刷新
     */
    public void needToRefreshOnHeader(boolean need) {
        // 设置顶部是否需要刷新
        mIsHeaderNeedToRefresh = need;
        // resetStates hides the header and sets DONE, so turning header refresh off also drops any
        // pull or refresh state; the header text is not reset here.
        resetStates();
    }

    /**
     * 设置底部是否需要刷新。
     * @param need 是否需要刷新
     */
    public void needToRefreshOnFooter(boolean need) {
        // 设置是否需要底部刷新
        mIsFooterNeedToRefresh = need;
        // 如果不需要刷新
        if (!need) {
            // 底部配置重置
            mFooterView.setPadding(0, 0, 0, -mHeaderViewHeight);
        } else {
            // Zero bottom padding shows the footer at its natural height; the hiding branch above
            // reuses mHeaderViewHeight because header and footer are inflated from the same
            // layout.
            mFooterView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 允许顶部和底部同时刷新
     * @param enable 是否允许
     */
    public void enableRefreshHeaderAndFooterAtSameTime(boolean enable) {
        // Read in the touch, scroll, start and completion paths; when false, a running footer load
        // blocks header pulls and a header refresh blocks footer loads.
        mEnableRefreshHeaderAndFooterAtSameTime = enable;
    }

    /**
     * 开始顶部刷新
     */
    public void startHeaderRefresh() {
        // Both branches run the same steps; with simultaneous refresh off, the call is silently
        // ignored while the footer is loading.
        if (!mEnableRefreshHeaderAndFooterAtSameTime) {
            if (!mIsFooterLoading) {
                // setSelection(0) brings the header row to the top before its padding is animated
                // to 0, so the header is fully shown.
                setSelection(0);
                smoothScrollTo(0);
                mRefreshState = REFRESHING;
                changeHeaderViewByState();
                onHeaderRefreshing();
            }
        } else {
            setSelection(0);
            smoothScrollTo(0);
            mRefreshState = REFRESHING;
            changeHeaderViewByState();
            onHeaderRefreshing();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView#setOnScrollListener(android.widget.
     * AbsListView.OnScrollListener)
     * 拦截滚动监听器的实例
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The framework listener stays this view, set in init; the user's listener is only stored
        // and called from onScroll and onScrollStateChanged, so the footer logic keeps working
        // whatever listener is set.
        mUserOnScrollListener = l;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.AdapterView#setOnItemClickListener(android.widget.AdapterView
     * .OnItemClickListener)
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        // Registers this view with the framework and keeps the user's listener, so onItemClick can
        // subtract the header row; passing null still registers this view, which then does nothing
        // on click.
        super.setOnItemClickListener(this);
        mUserOnItemClickListener = l;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.AdapterView#setOnItemLongClickListener(android.widget.AdapterView
     * .OnItemLongClickListener)
     */
    @Override
    public void setOnItemLongClickListener(
            AdapterView.OnItemLongClickListener listener) {
        // Same wrapping as for item clicks, so long-press positions are shifted by one as well.
        super.setOnItemLongClickListener(this);
        mUserOnItemLongClickListener = listener;
    }

    /**
     * 添加底部视图
     * @param v 底部视图
     */
    @Override
    public void addFooterView(View v) {
        // Keeps the loading footer last: it is removed, the caller's footer is added, then the
        // loading footer is added again after it as a non-selectable row.
        removeFooterView(mFooterView);
        super.addFooterView(v, null, true);
        super.addFooterView(mFooterView, null, false);
    }

    /**
     * 增加底部视图
     * @param v 底部的视图
     * @param data 数据
     * @param isSelectable 是否可选
     */
    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        // Same ordering as the one-argument overload, but with the caller's data and selectable
        // flag.
        removeFooterView(mFooterView);
        super.addFooterView(v, data, isSelectable);
        super.addFooterView(mFooterView, null, false);
    }

    /**
     * 初始化视图
     */
    private void init() {
        // 设置滚动监听器为我
        super.setOnScrollListener(this);
        // 初始化顶部视图
        initHeaderView(getContext());
        // 初始化底部视图
        initFooterView(getContext());
    }

    /**
     * 初始化头部视图
     * @param c 上下文
     */
    private void initHeaderView(Context c) {
        // Inflated with a null parent, so the view has no layout params yet and measureView falls
        // back to MATCH_PARENT width and WRAP_CONTENT height.
        mHeaderView = (LinearLayout) LayoutInflater.from(c).inflate(
                R.layout.refresh_list_loading_view, null);
        mHeaderText = ((TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text));
        mHeaderImage = ((ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image));
        mHeaderProgress = ((ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress));

        mHeaderText.setText(getString(R.string.ptrl_drag_to_refresh));
        mHeaderImage.setImageResource(R.drawable.pull_to_refresh_down_arrow);
        // Added as a non-selectable header, which makes it list position 0; this is why positions
        // are shifted by one in onItemClick and onItemLongClick.
        addHeaderView(mHeaderView, null, false);

        // Measured by hand because no layout pass has run yet; the measured height becomes the
        // hiding offset, e.g. a 60 px header gets top padding -60 so it sits fully above the list.
        measureView(mHeaderView);
        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);

        // The arrow flips -180 degrees around its centre in 250 ms and stays flipped through
        // setFillAfter; the reverse animation turns it back in 200 ms.
        mAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(250);
        mAnimation.setFillAfter(true);

        mReverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseAnimation.setInterpolator(new LinearInterpolator());
        mReverseAnimation.setDuration(200);
        mReverseAnimation.setFillAfter(true);

        setHeaderDividersEnabled(true);
    }

    /**
     * 初始化底部试图
     * @param c 上下文
     */
    private void initFooterView(Context c) {
        // The footer uses the same layout but starts in the loading look, arrow hidden and spinner
        // shown; it is added through super, bypassing the overrides that remove and re-append
        // mFooterView.
        mFooterView = (LinearLayout) LayoutInflater.from(c).inflate(
                R.layout.refresh_list_loading_view, null);
        TextView footTextView = ((TextView) mFooterView.findViewById(R.id.pull_to_refresh_text));
        ImageView footerImage = ((ImageView) mFooterView.findViewById(R.id.pull_to_refresh_image));
        ProgressBar footerProgressBar = ((ProgressBar) mFooterView.findViewById(R.id.pull_to_refresh_progress));
        footTextView.setText(getString(R.string.ptr1_loading_wait));
        footerImage.setVisibility(GONE);
        footerProgressBar.setVisibility(VISIBLE);
        super.addFooterView(mFooterView, null, false);
        setFooterDividersEnabled(true);
    }

    /**
     * Measures a view before layout: the width spec comes from getChildMeasureSpec with a zero
     * size, and the height is EXACTLY for a positive params height, otherwise UNSPECIFIED so the
     * view reports its full content height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 重置状态
     */
    private void resetStates() {
        // Hides the header again but leaves its text and icons as they are; callers that need the
        // DONE look call changeHeaderViewByState after this.
        mHeaderView.setPadding(0, -mHeaderViewHeight, 0, 0);
        mRefreshState = DONE;
        // With isOurControl cleared, the next MOVE must again find the list at the top before a
        // pull can start.
        isOurControl = false;
    }

    /**
     * 根据刷新状态改变头部视图
     */
    private void changeHeaderViewByState() {
        // Each state sets text, arrow and spinner; PULL_TO_RELEASE plays the reverse flip only
        // when isBackToPullRelease marks a return from RELEASE_TO_REFRESH, so the first pull shows
        // a still arrow.
        switch (mRefreshState) {
            case PULL_TO_RELEASE:
                mHeaderText.setText(getString(R.string.ptrl_drag_to_refresh));
                mHeaderImage.setVisibility(VISIBLE);
                mHeaderProgress.setVisibility(GONE);
                mHeaderImage.clearAnimation();
                if (isBackToPullRelease) {
                    isBackToPullRelease = false;
                    mHeaderImage.startAnimation(mReverseAnimation);
                }
                break;

            case RELEASE_TO_REFRESH:
                mHeaderText.setText(getString(R.string.ptrl_release_to_finish));
                mHeaderImage.setVisibility(VISIBLE);
                mHeaderProgress.setVisibility(GONE);
                mHeaderImage.clearAnimation();
                // clearAnimation before startAnimation restarts the flip from 0 each time this
                // state is entered.
                mHeaderImage.startAnimation(mAnimation);
                break;

            case REFRESHING:
                mHeaderText.setText(getString(R.string.ptrl_refreshing_please_wait));
                mHeaderImage.clearAnimation();
                mHeaderImage.setVisibility(GONE);
                mHeaderProgress.setVisibility(VISIBLE);
                break;

            case DONE:
                mHeaderText.setText(getString(R.string.ptrl_drag_to_refresh));
                mHeaderImage.setVisibility(VISIBLE);
                mHeaderProgress.setVisibility(GONE);
                mHeaderImage.clearAnimation();
                break;
        }
    }

    /**
     * 顶部刷新状态
     */
    private void onHeaderRefreshing() {
        if (!mEnableRefreshHeaderAndFooterAtSameTime) {
            // The footer stays out of view through this negative bottom padding until
            // headerRefreshingCompleted restores it.
            mFooterView.setPadding(0, 0, 0, -mHeaderViewHeight);
        }
        // The listener is called 300 ms later from DelayRefreshRunnable on mHandler, which is
        // after the 190 ms padding animation would have run.
        mHandler.postDelayed(new DelayRefreshRunnable(), 300);
    }

    /**
     * 平滑滚动一个视图
     * @param y Y坐标值
     */
    private final void smoothScrollTo(int y) {
        // Only one animation runs at a time; an older one is stopped so two runnables do not take
        // turns setting the padding.
        if (mCurrentSmoothScrollRunnable != null) {
            mCurrentSmoothScrollRunnable.stop();
            mCurrentSmoothScrollRunnable = null;
        }

        int paddingTop = mHeaderView.getPaddingTop();
        // Nothing is posted when the padding is already at y, e.g. when startHeaderRefresh runs
        // while a refresh already shows the header at 0.
        if (mHeaderView.getPaddingTop() != y) {
            // The animation starts from the current padding, so a release mid-pull animates from
            // wherever the finger left the header.
            mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(mHandler,
                    paddingTop, y);
            mHandler.post(mCurrentSmoothScrollRunnable);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget
     * .AbsListView, int, int, int)
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The user's listener is called before the footer logic, so it sees every scroll event.
        if (null != mUserOnScrollListener) {
            mUserOnScrollListener.onScroll(view, firstVisibleItem,
                    visibleItemCount, totalItemCount);
        }

        // 记录第一个可见条目的位置
        mFirstItemIndex = firstVisibleItem;
        // mFirstItemIndex, stored above, is what onTouchEvent uses to tell whether the list is at
        // the top. The footer loads only if it is enabled and, unless simultaneous refresh is on,
        // no header refresh is running.
        if (mIsFooterNeedToRefresh) {
            if (mEnableRefreshHeaderAndFooterAtSameTime
                    || mRefreshState != REFRESHING) {
                if (mIsFooterError) {
                    // 加载失败后，列表离开底部两条以上时恢复为加载中状态
                    if (view.getLastVisiblePosition() < totalItemCount - 2) {
                        // Example: with totalItemCount 22, the footer returns to its loading look
                        // once the last visible position is 19 or less; the load itself only
                        // starts again when the list reaches the end.
                        setFooterLoading();
                    }
                } else {
                    // 只有读到底了才开始加载。
                    if (view.getLastVisiblePosition() == totalItemCount - 1
                            && null != mRefreshListener && !mIsFooterLoading) {
                        // The flag is set before the listener call, so repeated onScroll events
                        // while the last row stays visible do not start a second load.
                        // totalItemCount includes the header and footer: 20 rows give 22, and the
                        // load starts when position 21, the footer, is visible.
                        mIsFooterLoading = true;
                        mRefreshListener.onFooterRefreshing();
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android
     * .widget.AbsListView, int)
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (null != mUserOnScrollListener) {
            mUserOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView#onInterceptTouchEvent(android.view.MotionEvent
     * )
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInterceptMotionX = x;
                mInterceptMotionY = y;
                mShouldNotIntercept = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a move is mostly horizontal, every later MOVE in the gesture returns false
                // without asking super, until the next DOWN clears the flag.
                if (mShouldNotIntercept) {
                    return false;
                }

                // 横向滑动为主时，后续的MOVE事件不再拦截
                final int xDiff = (int) Math.abs(mInterceptMotionX - x);
                final int yDiff = (int) Math.abs(mInterceptMotionY - y);
                // Only the step since the previous MOVE is compared, not the whole gesture; e.g. a
                // step of 8 px across and 3 px down sets the flag.
                if (xDiff > yDiff) {
                    mShouldNotIntercept = true;
                }
                mInterceptMotionX = x;
                mInterceptMotionY = y;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AbsListView#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With header refresh off, touches go straight to the ListView.
        if (!mIsHeaderNeedToRefresh) {
            return super.onTouchEvent(event);
        }

        // With simultaneous refresh off, a running footer load ignores pull gestures, though the
        // event still reaches super at the end.
        if (mEnableRefreshHeaderAndFooterAtSameTime || !mIsFooterLoading) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // 记录下触屏的Y坐标
                    mLastModifyY = (int) event.getY();
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // 当手指抬起来的时候就关闭拦截标识
                    isOurControl = false;
                    // 如果是尚未达到释放刷新距离的下拉状态
                    if (mRefreshState == PULL_TO_RELEASE) {
                        // 平滑滚动(有动画)
                        smoothScrollTo(-mHeaderViewHeight);
                        // 更改当前的刷新的状态为完整状态
                        mRefreshState = DONE;
                    } else if (mRefreshState == RELEASE_TO_REFRESH) {
                        // 平滑滚动到头部完全显示
                        smoothScrollTo(0);
                        // 更改当前的刷新的状态为刷新中
                        mRefreshState = REFRESHING;
                        // 根据刷新状态改变头部视图
                        changeHeaderViewByState();
                        // 刷新头部
                        onHeaderRefreshing();
                    } else if (mRefreshState == REFRESHING) {
                        // Releasing during a refresh snaps the header back to fully shown, undoing
                        // any extra pull.
                        smoothScrollTo(0);
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {

                    // 实时更新相关的变量
                    int dy = mLastModifyY - (int) event.getY();
                    // dy is positive when the finger moves up and negative when it moves down,
                    // measured from the previous event, not from DOWN.
                    mLastModifyY = (int) event.getY();
                    // Control is taken once the first visible row is the header row, and it is
                    // only given back by UP, CANCEL or resetStates.
                    if (mFirstItemIndex == 0 && !isOurControl) {
                        isOurControl = true;
                    }

                    if (isOurControl) {// 如果占领了焦点
                        // A downward move (dy < 0) at the top starts a pull.
                        if (mRefreshState == DONE && dy < 0
                                && mFirstItemIndex == 0) {
                            // 如果当前的刷新状态是完整状态，并且手指向下滑动，并且当前的数据的位置为0
                            mRefreshState = PULL_TO_RELEASE;
                            isBackToPullRelease = false;
                            // Cleared so entering the pull shows the arrow without the reverse
                            // flip.
                            changeHeaderViewByState();
                        }

                        if (mRefreshState == PULL_TO_RELEASE
                                || mRefreshState == RELEASE_TO_REFRESH) {
                            // 如果当前处于下拉中或释放即可刷新的状态
                            if (mFirstItemIndex != 0) {
                                // Scrolling away from the top drops the pull and hides the header.
                                resetStates();
                                changeHeaderViewByState();
                            } else if (mHeaderView.getPaddingTop()
                                    + mHeaderViewHeight < 0) {
                                // Padding below minus the header height means the header has been
                                // pushed fully out of view, so the pull is dropped.
                                resetStates();
                                changeHeaderViewByState();
                            } else {
                                if (dy > 0) {
                                    // Upward moves keep the list pinned at its first row, so the
                                    // finger shrinks the header padding instead of scrolling the
                                    // list.
                                    setSelection(0);
                                }
                                // The threshold is 10 px of positive top padding, meaning the
                                // header is fully shown plus 10 px. Each MOVE does only one thing:
                                // it either switches the state or moves the padding.
                                if (mRefreshState == PULL_TO_RELEASE
                                        && mHeaderView.getPaddingTop() > 10) {
                                    mRefreshState = RELEASE_TO_REFRESH;
                                    changeHeaderViewByState();
                                } else if (mRefreshState == RELEASE_TO_REFRESH
                                        && mHeaderView.getPaddingTop() < 10) {
                                    mRefreshState = PULL_TO_RELEASE;
                                    // Set so changeHeaderViewByState plays the reverse flip when
                                    // going from release back to pull.
                                    isBackToPullRelease = true;
                                    changeHeaderViewByState();
                                } else {
                                    // Padding follows the finger at half speed: a 20 px downward
                                    // move (dy -20) adds 10 px. Integer division truncates toward
                                    // zero, so a 1 px move changes nothing.
                                    int distance = mHeaderView.getPaddingTop()
                                            - (dy / 2);
                                    mHeaderView.setPadding(0, distance, 0, 0);
                                }
                            }
                        }
                        // During a refresh the header can still be dragged at the top; away from
                        // the top its padding is pinned at 0.
                        if (mRefreshState == REFRESHING) {
                            if (mFirstItemIndex != 0) {
                                mHeaderView.setPadding(0, 0, 0, 0);
                            } else {
                                int distance = mHeaderView.getPaddingTop()
                                        - (dy / 2);
                                mHeaderView.setPadding(0, distance, 0, 0);
                            }
                        }
                    }

                    break;
                }
            }
        }

        // Super always gets the event, so the list also scrolls normally while the header is
        // pulled.
        return super.onTouchEvent(event);
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
     * .AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (null != mUserOnItemClickListener) {
            // Subtracts one for the header row at position 0, so the first data row is reported as
            // 0; the id is passed on unchanged.
            mUserOnItemClickListener.onItemClick(parent, view, position - 1, id);
        }
    }

    /**
     * Same shift by one; with no user listener, false leaves the long press unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (null != mUserOnItemLongClickListener) {
            return mUserOnItemLongClickListener.onItemLongClick(parent, view,
                    position - 1, id);
        }

        return false;
    }

    /**
     * 平滑滚动的Runnable
     */
    final class SmoothScrollRunnable implements Runnable {
        /**
         * The animation lasts 190 ms, with frames posted about every 16 ms (1000 / 60 in integer
         * math).
         */
        static final int ANIMATION_DURATION_MS = 190;
        static final int ANIMATION_FRAME_DELAY_MS = 1000 / 60;

        private final Interpolator interpolator;
        private final int scrollToY;
        private final int scrollFromY;
        private final Handler handler;

        /**
         * A startTime of -1 marks the first run, which only records the time; currentY stays -1
         * until the first frame is drawn.
         */
        private boolean continueRunning = true;
        private long startTime = -1;
        private int currentY = -1;

        /**
         * 平滑滚动Runnable的构造函数
         * @param handler 用于投递动画帧的Handler
         * @param fromY 起始的顶部内边距
         * @param toY 目标的顶部内边距
         */
        public SmoothScrollRunnable(Handler handler, int fromY, int toY) {
            this.handler = handler;
            this.scrollFromY = fromY;
            this.scrollToY = toY;
            this.interpolator = new AccelerateDecelerateInterpolator();
        }

        /*
         * (non-Javadoc)
         * @see java.lang.Runnable#run()
         * run 方法
         */
        @Override
        public void run() {
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is scaled to 0..1000 and clamped. For example, 95 ms gives 500,
                // which AccelerateDecelerateInterpolator maps to 0.5, so a move from -60 to 0 sets
                // the padding to -60 - round(-60 * 0.5) = -30.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / ANIMATION_DURATION_MS;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                final int deltaY = Math.round((scrollFromY - scrollToY)
                        * interpolator.getInterpolation(normalizedTime / 1000f));
                currentY = scrollFromY - deltaY;
                mHeaderView.setPadding(0, currentY, 0, 0);
                LogUtil.e(TAG, "setPadding.......");
            }
            // The runnable reposts itself until the padding reaches the target or stop() clears
            // continueRunning.
            if (continueRunning && scrollToY != currentY) {
                handler.postDelayed(this, ANIMATION_FRAME_DELAY_MS);
            }
        }

        /**
         * 停止
         */
        public void stop() {
            // The flag also stops a run that is already executing from reposting, and
            // removeCallbacks drops a frame that is already queued.
            continueRunning = false;
            handler.removeCallbacks(this);
        }
    }

    /**
     * 延迟刷新运行时监听
     */
    final class DelayRefreshRunnable implements Runnable {
        @Override
        public void run() {
            // The listener is read at run time, so one cleared during the 300 ms delay is not
            // called.
            if (null != mRefreshListener) {
                mRefreshListener.onHeaderRefreshing();
            }
        }
    }
}
