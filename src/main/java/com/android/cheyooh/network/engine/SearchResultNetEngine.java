/*
 * Requests one page of "uc_searchresult" results by GET, adding the URL-encoded keyword and the
 * page index to the base URL, and parses the reply into SearchResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;

import com.android.cheyooh.network.resultdata.SearchResultData;

import java.net.URLEncoder;

/**
 * 搜索网络访问
 */
public class SearchResultNetEngine extends BaseNetEngine {

	private String mKeyword;
	
	private int mPageIndex = 0;
		
	public SearchResultNetEngine(String keyword, int pageIndex) {
		super();
		mKeyword = keyword;
		mPageIndex = pageIndex;
		mHttpMethod = 0;
		mResultData = new SearchResultData();
	}
	
	@Override
	protected String getCommand() {
		return "uc_searchresult";
	}
	
	@Override
	protected String getHttpUrl(Context c) {
		String url = super.getHttpUrl(c);
		if(url == null) {
			url = null;
		} else {
			try {
				// The keyword goes first so it takes either "?" or "&", and pageIndex always
				// follows with "&". For keyword "a b", base "x" becomes "x?q=a+b&pageIndex=0".
				if (url.indexOf("?") > 0){
					url += "&q=" + URLEncoder.encode(mKeyword, "UTF-8");
				} else {
					url += "?q=" + URLEncoder.encode(mKeyword, "UTF-8");
				}
			} catch (Exception e) {
			}
			url += "&pageIndex=" + mPageIndex;
		}
		return url;
	}

}
