/*
 * Shows one push message's title and text, passed in through the KEY_TITLE and KEY_CONTENT extras,
 * under a title bar with a back button. It also reports resume and pause to the analytics agent.
 */
package com.android.cheyooh.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.view.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 信息内容
 */
public class MsgContentActivity extends Activity implements TitleBarLayout.TitleBarListener{
	public static final String KEY_CONTENT = "content";
	public static final String KEY_TITLE = "title";
	
	private String mTitle;
	private String mContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView; the layout supplies its own TitleBarLayout instead
		// of the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.msg_content_layout);

		//获取传入的信息
		getData();
		//初始化标题栏
		initTitle();
		//初始化内容
		initContent();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private void getData() {
		Intent intent = getIntent();
		mTitle = intent.getStringExtra(KEY_TITLE);
		mContent = intent.getStringExtra(KEY_CONTENT);
		// Missing or empty content falls back to a fixed placeholder. The title has no fallback
		// and stays null when the extra is absent.
		if (TextUtils.isEmpty(mContent)) {
			mContent = "内容无效！";
		}
	}
	
	private void initTitle() {
		TitleBarLayout titleLayout = (TitleBarLayout)findViewById(R.id.title_layout);
		titleLayout.showBackIndicator(true);
		titleLayout.showNavigation(false);
		titleLayout.setTitleBarListener(this);
		titleLayout.setTitleText(R.string.message);
	}
	
	private void initContent() {
		TextView titleTV = (TextView) findViewById(R.id.msg_content_title_tv);
		TextView contentTv = (TextView) findViewById(R.id.msg_content_tv);		
		titleTV.setText(mTitle);
		// The leading spaces indent the first line of the body text.
		contentTv.setText("        " + mContent);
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
