/*
 * Runs a traffic violation query in one of two modes chosen by the constructor. Query mode POSTs a
 * car's fields to the base URL for "wz_query". Captcha mode GETs a URL supplied by the caller with
 * the entered codes appended. getNetData scans the reply for the type attribute of its "info"
 * element, rewinds the stream, and parses the whole reply with the result class matching that
 * type.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.util.Xml;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.network.resultdata.BaseResultData;
import com.android.cheyooh.network.resultdata.CaptchaResultData;
import com.android.cheyooh.network.resultdata.ParamErrorResultData;
import com.android.cheyooh.network.resultdata.TrafficViolationAcceptResultData;
import com.android.cheyooh.network.resultdata.TrafficViolationQueryResultData;
import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.RemindUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 违章查询
 */
public class TrafficViolationQueryNetEngine extends BaseNetEngine {

	private static final String TAG = TrafficViolationQueryNetEngine.class.getSimpleName();
	private UserCarInfo mUserCar;
	/**
	 * mReqType holds one of these two values; it decides which URL getHttpUrl builds and whether
	 * getHttpPostData sends a body.
	 */
	private static final int REQ_TYPE_QUERY = 1;
	private static final int REQ_TYPE_CAPTCHA = 2;
	private int mReqType;
	private String mReqUrl;
	private String mCaptcha;
	private int needSynCar;
	private int needChannelStatistics;

	/**
	 * 查询车辆信息请求
	 * @param userCar
	 */
	public TrafficViolationQueryNetEngine(UserCarInfo userCar, int needSynCar,
			int needChannelStatistics) {
		// mResultData is not set by either constructor; getNetData assigns it once the reply's
		// type is known.
		mHttpMethod = 1;
		mUserCar = userCar;
		mReqType = REQ_TYPE_QUERY;
		this.needSynCar = needSynCar;
		this.needChannelStatistics = needChannelStatistics;
	}
	
	/**
	 * 提交信息请求
	 * @param reqUrl
	 * @param captcha
	 */
	public TrafficViolationQueryNetEngine(String reqUrl, String captcha) {
		// In captcha mode mReqUrl is the full address, so the base URL and the car are not used.
		mHttpMethod = 0;
		mReqUrl = reqUrl;
		mReqType = REQ_TYPE_CAPTCHA;
		mCaptcha = captcha;
	}
	
	@Override
	protected String getCommand() {
		return "wz_query";
	}
	
	@Override
	protected String getHttpPostData(Context c) {
		// Captcha mode sends no body.
		if (mReqType == REQ_TYPE_CAPTCHA) {
			return null;
		}
		
		String vao = null;
		String lpn = null;
		
		// Every field is appended with a leading "&", so the body begins with "&vao=". vao, lpn,
		// phone, needSyn and needChannelStatistics are always present, and the other fields only
		// when non-empty.
		StringBuilder content = new StringBuilder();
		try {
			vao = mUserCar.getVao();
			content.append("&vao=").append(URLEncoder.encode(vao, "UTF-8"));
			lpn = mUserCar.getLpn();
			content.append("&lpn=").append(URLEncoder.encode(lpn, "UTF-8"));
			String phoneNumber = mUserCar.getPhoneNumber();
			content.append("&phone=").append(phoneNumber);
			String vin = mUserCar.getVin();
			if (vin != null && vin.length() > 0) {
				content.append("&vin=").append(vin);
			}
			String vfn = mUserCar.getVfn();
			if (vfn != null && vfn.length() > 0) {
				content.append("&vfn=").append(vfn);
			}
			String userName = mUserCar.getUserName();
			if (userName != null && userName.length() > 0) {
				content.append("&un=").append(URLEncoder.encode(userName, "UTF-8"));
			}
			
			String passWord = mUserCar.getPassWord();
			if (passWord != null && passWord.length() > 0) {
				content.append("&pw=").append(URLEncoder.encode(passWord, "UTF-8"));
			}
			String rn = mUserCar.getRn();
			if (rn != null && rn.length() > 0) {
				content.append("&rn=").append(rn);
			}
			String owner = mUserCar.getOwner();
			if (owner != null && owner.length() > 0) {
				content.append("&owner=").append(URLEncoder.encode(owner, "UTF-8"));
			}
			// The brand id is sent under the key car.
			String carId = mUserCar.getBrandId();
			if (carId != null && carId.length() > 0) {
				content.append("&car=").append(carId);
			}
			String buyTime = mUserCar.getCheckTime();
			LogUtil.i(TAG, "buyTime:" + buyTime);
			if (buyTime != null && buyTime.length() > 0) {
				content.append("&buytime=").append(URLEncoder.encode(buyTime, "UTF-8"));
			}
			content.append("&needSyn=").append("" + needSynCar);
			content.append("&needChannelStatistics=").append("" + needChannelStatistics);
			LogUtil.i(TAG,"getHttpPostData  vao:" + vao + "lpn" + lpn);

		} catch (Exception e) {
			// Reached on any exception, such as a null car, vao or lpn; the body built up to that
			// point is still returned.
			e.printStackTrace();
			LogUtil.w(TAG, "exception hanppen:" + e.toString());
		}
		String ret = content.toString();
		// the post data carries passwords, so only its length is logged
		LogUtil.e(TAG,"wz query data length:" + ret.length());
		return ret;
	}
	
	/**
	 * 处理请求url信息
	 */
	@Override
	protected String getHttpUrl(Context c) {
		String url = null;
		// Query mode throws a RuntimeException for a null car before any URL is built.
		if (mReqType == REQ_TYPE_QUERY) {
			if (mUserCar == null) {
				throw new RuntimeException("mUserCar is null");
			}
			
			url = super.getHttpUrl(c);
			
		} else if (mReqType == REQ_TYPE_CAPTCHA) {
			url = mReqUrl;
			try {
				// Codes are joined with "?" when mReqUrl has no query and with "&" otherwise; for
				// example, "x?id=5" with codes "ab" becomes "x?id=5&codes=ab". A null mReqUrl
				// throws inside the try, the catch swallows it, and null is returned.
				if (url.indexOf("?") == -1) {
					url += "?codes=" + URLEncoder.encode(mCaptcha, "UTF-8");
				} else {
					url += "&codes=" + URLEncoder.encode(mCaptcha, "UTF-8");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return url;
	}
	

	/**
	 * 根据返回的根元素做分类处理返回的data
	 */
	@Override
	public boolean getNetData(Context c) {
		boolean result = false;
		InputStream is = null;
		// mHttpMethod 0 reads the reply by GET and 1 by POST; any other value leaves the stream
		// null, and the method returns false.
		if (mHttpMethod == 0) {
			is = httpGet(c);
		} else if (mHttpMethod == 1) {
			is = httpPost(c);
		}
		if (is != null) {
			try {
				BufferedInputStream bis = new BufferedInputStream(is);
				// The mark lets the stream be rewound after the type scan, so parseData reads the
				// reply from its start. If the scan reads past 100000 bytes the mark may be lost,
				// and reset can then throw; the catch turns that into false.
				bis.mark(100000);
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(bis, "UTF-8");
				
				int event = parser.getEventType();
				String type = null;
				// The scan stops at the first "info" start tag that has a type attribute. The
				// break inside the switch only leaves the switch, so the check below ends the
				// loop. With no such tag, the scan runs to the end of the document and type stays
				// null.
				while (event != XmlPullParser.END_DOCUMENT) {
					event = parser.next();
					switch (event) {
					case XmlPullParser.START_TAG:
						if (parser.getName().equals("info")) {
							Map<String, String> attrs = BaseResultData.getXmlAttributes(parser);
							type = attrs.get("type");
						}
						break;
					default:
						break;
					 }
					if (type != null) {
						break;
					}
				}
				bis.reset();
				
				LogUtil.d(TAG, "query result type:" + type);
				
				// Each known type picks its parser: "wz_query", "wzaccept", "wzcodes" and
				// "param_error". Any other or missing type falls back to BaseResultData.
				if ("wz_query".equals(type)) {
					mResultData = new TrafficViolationQueryResultData();
				} else if ("wzaccept".equals(type)) {
					mResultData = new TrafficViolationAcceptResultData();
				} else if ("wzcodes".equals(type)) {
					mResultData = new CaptchaResultData();
				} else if ("param_error".equals(type)) {
					mResultData = new ParamErrorResultData();
				} else {
					mResultData = new BaseResultData();
				}
				
				if (mResultData != null) {
					mResultData.parseData(bis);
				}
				// a successful query lets the come-back reminder show
				if ("wz_query".equals(type) && mResultData.getErrorCode() == 0) {
					RemindUtil.setQueryWZSuccess(c);
				}
				
				// true only means the reply was read and parsed without an exception; the result
				// data's error code tells whether the server reported success.
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.w(TAG, "parseXml error:" + e.toString());
			}
		}
		return result;
	}
	
}
