package com.android.cheyooh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.android.cheyooh.view.TitleBarLayout;

/**
 * An in-app web page: loads the "url" extra under a title bar showing the "title" extra.
 */
public class BrowserActivity extends Activity implements TitleBarLayout.TitleBarListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() gives null when the intent has no extras, and the getString calls below
		// would then throw, so callers must pass "title" and "url".
		Bundle extras = getIntent().getExtras();
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);

		TitleBarLayout titleLayout = new TitleBarLayout(this, null);
		titleLayout.showBackIndicator(true);
		titleLayout.showNavigation(false);
		titleLayout.setTitleBarListener(this);
		titleLayout.setTitleText(extras.getString("title"));
		page.addView(titleLayout);

		WebView webView = new WebView(this);
		// links open in this page rather than in another browser
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(extras.getString("url"));
		page.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(page);
	}

	@Override
	public void onBackClick() {
		// Back in the title bar closes the page instead of stepping back through the web history.
		finish();
	}

	@Override
	public void onNaviItemClick(int position) {
	}
}
