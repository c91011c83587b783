/*
 * Holds one traffic violation record, filled either by setters or by parseXml from a map of
 * attribute names to string values. setTime keeps the raw text and also parses it into a private
 * Calendar. getYear, getMothDay, getHourMinute and getTimeInMillis read that Calendar, so they
 * depend on setTime having been called with text in yyyy-MM-dd HH:mm:ss form. Records order by
 * their integer status through compareTo.
 */
package com.android.cheyooh.Models;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class TrafficViolation implements Serializable, Comparable<TrafficViolation>{

	private static final long serialVersionUID = 8022136916935726691L;
	
	private String trafficViolationId; // 记录id
	private String msgId; // 短信id
	private String lpn; // 车牌号
	private String time; // 违章时间
	private String location; // 违章地点
	private String reason; // 违章原因
	private int penalty; // 罚款
	private int points; // 扣分
	private int deal; // 处理状态
	private String illegalNo; // 违章编号
	private int readed; // 阅读状态
	private String dealStatus;
	
	/**
	 * Public and starts true, so a new record counts as selected until a caller clears it.
	 */
	public boolean isCheck = true; // 是否选中
	private float fee;
	
	public static final String MODEL = "violation_model";
	
	private int viewType;
	
	private String vao;
	
	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public String getVao() {
		return vao;
	}

	public void setVao(String vao) {
		this.vao = vao;
	}

	/**
	 * Strings start empty and counts start at 0, so a record built here returns "" rather than
	 * null. dealStatus, tip, vao, status, viewType and fee are not set here and keep null or 0.
	 * parseXml passes map lookups straight to the string setters, so a missing key there replaces
	 * "" with null.
	 */
	public TrafficViolation() {
		this.trafficViolationId = "";
		this.msgId = "";
		this.lpn = "";
		this.time = "";
		this.location = "";
		this.reason = "";
		this.penalty = 0;
		this.points = 0;
		this.deal = 0;
		this.illegalNo = "";
		this.readed = 0;
	}
	
	public String getTrafficViolationId() {
		return trafficViolationId;
	}

	public void setTrafficViolationId(String trafficViolationId) {
		this.trafficViolationId = trafficViolationId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getLpn() {
		return lpn;
	}

	public void setLpn(String lpn) {
		this.lpn = lpn;
	}

	public String getTime() {
		return time;
	}
	
	/**
	 * Each of these readers uses the Calendar built by setTime and returns null when it is absent,
	 * that is before setTime or after a parse failure.
	 */
	public String getYear() {
		return (calendar == null ? null : "" + calendar.get(Calendar.YEAR));
	}
	
	/**
	 * Calendar months are zero-based, hence the +1: a month field of 2 prints as 3, followed by 月
	 * and the unpadded day number.
	 */
	public String getMothDay() {
		return (calendar == null ? null : (calendar.get(Calendar.MONTH) + 1) + "月 " + calendar.get(Calendar.DATE));
	}
	
	/**
	 * The hour is not padded but the minute is: hour 9, minute 5 gives 9:05.
	 */
	public String getHourMinute() {
		return (calendar == null ? null : calendar.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)));
	}
	
	/**
	 * Returns 0 instead of failing when no Calendar exists, so such records read as the epoch when
	 * compared by this value.
	 */
	public long getTimeInMillis() {
		return calendar == null ? 0 : calendar.getTimeInMillis();
	}
	
	private Calendar calendar;
	
	/**
	 * Stores the text first, then parses it with a new SimpleDateFormat on each call. Text that
	 * does not match yyyy-MM-dd HH:mm:ss throws ParseException, which is logged and clears
	 * calendar, while time still holds the unparsed text.
	 */
	public void setTime(String time) {
		this.time = time;
		try {
			if (time != null) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date;
				date = format.parse(time);
				calendar = Calendar.getInstance();
				calendar.setTime(date);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			calendar = null;
		}
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getPenalty() {
		return penalty;
	}

	public void setPenalty(int penalty) {
		this.penalty = penalty;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getDeal() {
		return deal;
	}

	public void setDeal(int deal) {
		this.deal = deal;
	}

	public String getIllegalNo() {
		return illegalNo;
	}

	public void setIllegalNo(String illegalNo) {
		this.illegalNo = illegalNo;
	}


	public int getReaded() {
		return readed;
	}

	public void setReaded(int readed) {
		this.readed = readed;
	}
	
	/**
	 * Builds a record from attribute values, using the key shown in each lookup. Numeric fields
	 * are set only for non-empty values, so a missing or empty one keeps the constructor's 0.
	 */
	public static TrafficViolation parseXml(Map<String, String> attrs) {
		String tmp;
		TrafficViolation weiZhang = new TrafficViolation();
		weiZhang.setTrafficViolationId(attrs.get("wzid"));
		weiZhang.setMsgId(attrs.get("msgid"));
		weiZhang.setLpn(attrs.get("lpn"));
		weiZhang.setTime(attrs.get("time"));
		weiZhang.setLocation(attrs.get("location"));
		weiZhang.setReason(attrs.get("reason"));

		tmp = attrs.get("penalty");
		// Integer.valueOf has no try block here, so a non-numeric penalty, points or deal value
		// throws NumberFormatException out of parseXml. A bad state value below is caught instead
		// and leaves status at 0.
		if (tmp != null && tmp.length() > 0) {
			weiZhang.setPenalty(Integer.valueOf(tmp));
		}

		tmp = attrs.get("points");
		if (tmp != null && tmp.length() > 0) {
			weiZhang.setPoints(Integer.valueOf(tmp));
		}

		tmp = attrs.get("deal");
		if (tmp != null && tmp.length() > 0) {
			weiZhang.setDeal(Integer.valueOf(tmp));
		}

		tmp = attrs.get("state");
		if (!TextUtils.isEmpty(tmp)) {
			try {
				weiZhang.setStatus(Integer.parseInt(tmp));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		tmp = attrs.get("tip");
		if (!TextUtils.isEmpty(tmp)) {
			weiZhang.setTip(tmp);
		}
		tmp = attrs.get("db_deal_status");
		if (!TextUtils.isEmpty(tmp)) {
			weiZhang.setDealStatus(tmp);
		}
		tmp=attrs.get("fee");
		if(!TextUtils.isEmpty(tmp)){
			// Float.parseFloat also throws on non-numeric text; a missing fee leaves fee at 0.
			float fee = Float.parseFloat(tmp);
			weiZhang.setFee(fee);
		}

		// illegal is read without a check, so a missing key sets illegalNo to null.
		weiZhang.setIllegalNo(attrs.get("illegal"));
		return weiZhang;
	}

	private int status;
	private String tip;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
	public float getFee() {
		return fee;
	}

	public void setFee(float fee) {
		this.fee = fee;
	}
	
	public String getDealStatus() {
		return dealStatus;
	}

	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}

	@Override
	public String toString() {
		String mString = "";
		mString += ("trafficViolationId:" + trafficViolationId);
		mString += (" msgId:" + msgId);
		mString += (" lpn:" + lpn);
		mString += (" time:" + time);
		mString += (" location:" + location);
		mString += (" reason:" + reason);
		mString += (" penalty:" + penalty);
		mString += (" points:" + points);
		mString += (" deal:" + deal);
		mString += (" illegalNo:" + illegalNo);
		mString += (" readed:" + readed);
		mString += (" status:" + status);
		mString += (" tip:" + tip);
		mString += (" fee:" + fee);
		mString += (" latefee:" + fee);
		return mString;
	}

	@Override
	public int compareTo(TrafficViolation another) {
		// Orders by status alone, ascending: status 1 against 2 gives -1, 2 against 1 gives 1, and
		// two records with the same status compare as 0 whatever their other fields.
		return this.getStatus() == another.getStatus() ? 0 : this.getStatus() > another.getStatus() ? 1 : -1;
	}
	
}
