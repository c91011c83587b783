/*
 * Lists stored push messages grouped under date headers, with a header pinned at the top of the
 * list. Messages from PushDatabase are interleaved with header rows, and the three most recent
 * dates get day names before the rows go to MsgCenterAdapter. A PushReceiver broadcast or a return
 * to the screen reloads everything. Tapping a message opens its text or web page and marks it
 * read.
 */
package com.android.cheyooh.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.cheyooh.activity.BrowserActivity;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.view.PinnedHeaderListView;
import com.android.cheyooh.view.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 信息中心，将服务器推荐的，分类信息展示给用户
 */
public class MsgCenterActivity extends Activity implements
	AdapterView.OnItemClickListener, TitleBarLayout.TitleBarListener{

	/**
	 * Gives the yyyy-MM-dd strings that processingData compares with header titles, so relabelling
	 * only happens when msg_time uses that form.
	 */
	private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
	private PinnedHeaderListView mListView;
	private View mWaitView;
	private PushDatabase mDatabase;
	/**
	 * Rows as displayed: date headers (type 1) mixed with messages (type 0), or null when there
	 * are no messages. onItemClick indexes it directly by list position.
	 */
	private ArrayList<PushModel> mList;
	/**
	 * Set at the end of onCreate so that the onResume right after it does not load a second time.
	 */
	private boolean mIsLoaded = false;
	private MsgCenterAdapter mAdapter;
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//接收到消息
			if (PushReceiver.BROADCAST_ACTION.equalsIgnoreCase(intent.getAction())) {
				updateContent();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_center_layout);
		
		//注册广播接收器
		registerBroadcastReceiver();
		
		//初始化布局
		initViews();
		
		//更新数据
		updateContent();
		
		mIsLoaded = true;
	}
	
	private void initViews() {
		initTitle();
		
		//等待视图
		mWaitView = findViewById(R.id.wait_view_layout);
		//将进度条隐藏
		findViewById(R.id.wait_view_layout_progress_bar).setVisibility(View.GONE);
		//将显示文本的控件显示
		TextView waitTv = (TextView) findViewById(R.id.wait_view_layout_textview);
		waitTv.setVisibility(View.VISIBLE);
		waitTv.setText(R.string.no_message_hint);
		
		//列表视图
		mListView = (PinnedHeaderListView)findViewById(R.id.msg_center_pinned_header_listview);
		mListView.setOnItemClickListener(this);
		mWaitView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	private void initTitle() {
		TitleBarLayout titleLayout = (TitleBarLayout)findViewById(R.id.title_layout);
		titleLayout.showBackIndicator(true);
		titleLayout.showNavigation(false);
		titleLayout.setTitleBarListener(this);
		titleLayout.setTitleText(R.string.msg_center);
	}
	
	/**
	 * Rereads every message and rebuilds the rows. It is called from onCreate, on each broadcast
	 * and on each resume after the first.
	 */
	private void updateContent() {
		//初始化数据
		initData();
		//初始化列表视图
		initListView();
	}
	
	private void initData() {
		// mDatabase is set only here, so onItemClick depends on this having run.
		mDatabase = PushDatabase.instance(this);
		mList = mDatabase.findAll();
		mList = processingData(mList);
	}
	
	/**
	 * Returns null for a null or empty list. A header is inserted whenever msg_time differs from
	 * the previous message's, so messages sharing a date land in one section only when findAll
	 * returns them next to each other.
	 */
	private ArrayList<PushModel> processingData(ArrayList<PushModel> list) {
		if (null == list || 0 == list.size()) {
			return null;
		}

		ArrayList<PushModel> result = new ArrayList<PushModel>();
		
		// Today, yesterday and the day before, in that order, for relabelling the matching
		// headers.
		Calendar calendar = Calendar.getInstance();
		ArrayList<String> dateList = new ArrayList<String>();
		dateList.add(mFormat.format(calendar.getTime()));
		calendar.add(Calendar.DATE, -1);
		dateList.add(mFormat.format(calendar.getTime()));
		calendar.add(Calendar.DATE, -1);
		dateList.add(mFormat.format(calendar.getTime()));
		
		int belong = 0;
		String lastTime = "";
		int i = 0;
		for (; i < list.size(); i++) {
			PushModel model = list.get(i);
			String msgTime = model.getExtras().getMsg_time();
			if (!lastTime.equals(msgTime)) {
				lastTime = msgTime;
				// the header's position in the result, headers inserted before it included
				belong = result.size();
				
				//放入头部标签信息
				model = new PushModel();
				// A header's belongTo is its own index, so the pinned header finds its title the
				// same way it does for a message row.
				model.setType(1);
				model.setBelongTo(belong);
				model.setTitle(msgTime);
				
				result.add(model);
			}
			
			//放入真实传送过来的数据
			model = list.get(i);
			// Example: m1 and m2 on D1 and m3 on D2 give rows [H(D1), m1, m2, H(D2), m3] with
			// belongTo 0, 0, 0, 3, 3.
			model.setType(0);
			model.setBelongTo(belong);
			result.add(model);
		}
		
		boolean isFinish = false;
		int start = 0; //查找起点
		// tag rises once per date taken off dateList, found or not, so it always matches the date
		// at the head. Example: headers exist for today and the day before only. Today becomes 今天
		// and tag becomes 1; yesterday scans to the last row, is dropped and tag becomes 2; then
		// the day before becomes 前天. Each search starts after the last match, so a header is
		// relabelled only when it comes after the headers of newer dates.
		int tag = 0; //0:今天；1：昨天；2：前天
		// Searches forward from the previous match. A date without a header is skipped, and the
		// scan goes on with the next date.
		while (0 != dateList.size() && !isFinish) {
			String dateStr = dateList.get(0);
			for (i = start; i < result.size(); i++) {
				PushModel model = result.get(i);
				if (1 == model.getType()
						&& model.getTitle().equals(dateStr)) {
					
					//将其头部更改标题
					if (0 == tag) {
						model.setTitle("今天");
					} else if (1 == tag) {
						model.setTitle("昨天");
					} else if (2 == tag) {
						model.setTitle("前天");
					}
					
					tag += 1;
					dateList.remove(0);
					start = i + 1;
					break;
				} else {
					// Reaching the last row without a match skips this date.
					if (i >= result.size() - 1) {
						tag += 1;
						dateList.remove(0);
						break;
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * With no rows it shows the empty text instead of the list. The adapter, pinned header and
	 * scroll listener are built only on the first call that has rows; later calls just give the
	 * adapter the new list.
	 */
	private void initListView() {
		if (mList == null || 0 == mList.size()) {
			mListView.setVisibility(View.GONE);
			mWaitView.setVisibility(View.VISIBLE);
			return;
		} else {
			mListView.setVisibility(View.VISIBLE);
			mWaitView.setVisibility(View.GONE);
		}
		
		if (mAdapter == null) {
			mAdapter = new MsgCenterAdapter(this, mList);
			mListView.setPinnedHeaderView(getLayoutInflater().inflate(
                    R.layout.car_model_list_section, mListView, false));
            mListView.setAdapter(mAdapter);
            
            //滚动时重新配置锁定的头部视图
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}
				
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
						int visibleItemCount, int totalItemCount) {
					// On every scroll while the list is shown, the pinned header is set up again
					// for the first visible row.
					if (view.getVisibility() != View.GONE
							&& (view instanceof PinnedHeaderListView)) {
						((PinnedHeaderListView)view).configureHeaderView(firstVisibleItem);
					}
				}
			});
		} else {
			mAdapter.setList(mList);
			mAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// The first resume follows onCreate's load and only clears the flag. Later resumes reload,
		// so a message marked read by a tap shows as read on return.
		if (mIsLoaded) {
			mIsLoaded = false;
		} else {
			updateContent();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//注销广播接收器
		unregisterBroadcastReceiver();
	}
	
	private void registerBroadcastReceiver() {
		IntentFilter filter = new IntentFilter(PushReceiver.BROADCAST_ACTION);
		registerReceiver(mReceiver, filter);
	}
	
	private void unregisterBroadcastReceiver() {
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// contentType 1 opens the text in MsgContentActivity, and 2 opens the extras URL in
		// BrowserActivity. Both log an event whose id is the fixed prefix plus the title, and both
		// mark the message read by msg_id. Any other type does nothing.
		PushModel model = mList.get(position);
		
		//如果显示方式是1，直接显示内容
		if (model.getContentType() == 1) {
			Intent intent = new Intent(this, MsgContentActivity.class);
			intent.putExtra(MsgContentActivity.KEY_TITLE, model.getTitle());
			intent.putExtra(MsgContentActivity.KEY_CONTENT, model.getMessage());
			startActivity(intent);
			
			//更改状态，标记为已读
			mDatabase.updateState(model.getExtras().getMsg_id(), true);
			//添加事件统计,点击了消息中心
			MobclickAgent.onEvent(MsgCenterActivity.this, "4_3_3_1" + model.getTitle());
		} else if(model.getContentType() == 2) {
			Intent intent = new Intent(this, BrowserActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", model.getTitle());
			bundle.putString("url", model.getExtras().getUrl());
			intent.putExtras(bundle);
			startActivity(intent);
			//添加事件统计,点击了消息中心
			MobclickAgent.onEvent(MsgCenterActivity.this, "4_3_3_1" + model.getTitle());
			//更改状态，标记为已读
			mDatabase.updateState(model.getExtras().getMsg_id(), true);
		}
	}
	
	//返回点击
	@Override
	public void onBackClick() {
		finish();
	}

	//右侧导航点击
	@Override
	public void onNaviItemClick(int position) {		
	}
}
