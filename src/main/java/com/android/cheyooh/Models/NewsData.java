/*
 * Holds one announcement parsed from an XML attribute map, with its time split into a date part
 * and a clock part plus an int read flag. Instance methods check, save or delete the entry, and
 * static methods list, clear or count unread entries, all by delegating to the NewsDatabase
 * returned by instance for the given Context.
 */
package com.android.cheyooh.Models;

import android.content.Context;

import com.android.cheyooh.database.NewsDatabase;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 
 * 公告数据
 * 
 */
public class NewsData {
	private final static String TAG = "NewsData";
	
	private String msgId = null;
	private String timeYMD = null;
	private String timeHMS = null;
	private String title = null;
	private String introduction = null;
	private String picUrl = null;
	private String detailKeyWords = null;
	/**
	 * Read flag kept as an int; it is 0 on a new instance, and parseXml never sets it, so freshly
	 * parsed entries start at 0.
	 */
	private int readed = 0;
	
	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getTimeYMD() {
		return timeYMD;
	}

	public void setTimeYMD(String time) {
		this.timeYMD = time;
	}
	
	public String getTimeHMS() {
		return timeHMS;
	}

	public void setTimeHMS(String timeHMS) {
		this.timeHMS = timeHMS;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getDetailKeyWords() {
		return detailKeyWords;
	}

	public void setDetailKeyWords(String detailKeyWords) {
		this.detailKeyWords = detailKeyWords;
	}

	public int getReaded() {
		return readed;
	}

	public void setReaded(int readed) {
		this.readed = readed;
	}
	
	
	/**
	 * 从xml属性中解析出一条公告
	 * 
	 * @param attrMap 公告的属性
	 * @return NewsData 解析出的公告
	 */
	public static NewsData parseXml(Map<String, String> attrMap) {
		// Copies attributes by key, and any absent key leaves its field null, except the two time
		// fields, which become empty strings when time is missing.
		NewsData data = new NewsData();
		data.setMsgId(attrMap.get("msgid"));	
		String time = attrMap.get("time");
		// Only the first two space-separated pieces are kept, e.g. "A B" gives timeYMD "A" and
		// timeHMS "B"; a value with no space takes the else branch and logs an error.
		if( time!=null && time.indexOf(" ") != -1) {
			String [] ymdhms = time.split(" ");
			data.setTimeYMD(ymdhms[0]);
			data.setTimeHMS(ymdhms[1]);
		}
		else {
			data.setTimeHMS("");
			data.setTimeYMD("");
			LogUtil.e(TAG, "time tag is wrong..");
		}
		data.setTitle(attrMap.get("title"));
		data.setIntroduction(attrMap.get("des"));
		data.setPicUrl(attrMap.get("picrl"));
		data.setDetailKeyWords(attrMap.get("detail"));
		LogUtil.i(TAG, "DetailKeyWords:"+attrMap.get("detail"));
		return data;
	}
	
	/**
	 * Each database method below fetches NewsDatabase.instance with the given Context and returns
	 * its result unchanged.
	 */
	public boolean isNewsExsitsInDb(Context cxt){
		return NewsDatabase.instance(cxt).isDataExist(this);
	}
	
	public boolean saveNewsToDb(Context cxt) {
		return NewsDatabase.instance(cxt).save(this);
	}
	
	public boolean deleteNewsFromDb(Context cxt){
		return NewsDatabase.instance(cxt).delete(this);
	}
	
	public static boolean deleteAllNewsFromDb(Context cxt){
		return NewsDatabase.instance(cxt).deleteAll();
	}
	
	public static ArrayList<NewsData> findAllNewsFromDb(Context cxt){
		return 	NewsDatabase.instance(cxt).findAll();
	}
	
	public static int getUnReadedNews(Context cxt){
		return NewsDatabase.instance(cxt).getUnreadedNewsCount();
	}
}
