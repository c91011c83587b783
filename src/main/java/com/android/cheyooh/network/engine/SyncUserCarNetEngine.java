/*
 * Uploads every locally stored car with POST "sync_cars". getHttpPostData loads the list through
 * UserCarInfo.getLocalUserCarInfoList and joins one field block per car, built by
 * generateCarString. The body therefore repeats the same keys once per car, in list order. The
 * reply is parsed into SyncUserCarResultData.
 */
package com.android.cheyooh.network.engine;

import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.network.resultdata.SyncUserCarResultData;
import com.android.cheyooh.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SyncUserCarNetEngine extends BaseNetEngine {

	private static final String TAG = "SyncUserCarNetEngine";
	
	public SyncUserCarNetEngine() {
		mHttpMethod = 1;
		mResultData = new SyncUserCarResultData();
	}

	@Override
	protected String getCommand() {
		return "sync_cars";
	}
	
	@Override
	protected String getHttpPostData(Context c) {
		List<UserCarInfo> carsList = UserCarInfo.getLocalUserCarInfoList(c);
		
		StringBuilder content = new StringBuilder();
		
		// Any exception, including a null list or a null vao or lpn rejected by URLEncoder.encode,
		// ends the loop, and the blocks already appended are still sent.
		try {
			// Blocks are joined by "&" between cars, never after the last, so two cars give
			// "vao=..&lpn=..&phone=..&vao=..". An empty list gives an empty body.
			for (int i = 0; i < carsList.size(); i++) {
				content.append(generateCarString(carsList.get(i)));
				if (i != carsList.size() - 1) {
					content.append("&");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w(TAG, "exception hanppened:" + e.toString());
		}
		
		String ret = content.toString();
		// the post data carries passwords, so only its length is logged
		LogUtil.d(TAG, "post data length:" + ret.length());
		
		return ret;
	}
	
	/**
	 * Builds one car's block: vao, lpn and phone always, and each other field only when non-empty.
	 * vao, lpn, un, pw, owner, car_name, car_pic, brand_id, city_id and buytime are URL-encoded,
	 * while phone, vin, vfn and rn go in raw. The check time is sent under the key buytime.
	 */
	private StringBuilder generateCarString(UserCarInfo car) throws UnsupportedEncodingException {
		StringBuilder content = new StringBuilder();
		String vao = car.getVao();
		content.append("vao=").append(URLEncoder.encode(vao, "UTF-8"));
		
		String lpn = car.getLpn();
		content.append("&lpn=").append(URLEncoder.encode(lpn, "UTF-8"));
		
		String phoneNumber = car.getPhoneNumber();
		// phone is always written, so a null number appears as the text "null".
		content.append("&phone=").append(phoneNumber);
		
		String vin = car.getVin();
		if (vin != null && vin.length() > 0) {
			content.append("&vin=").append(vin);
		}
		
		String vfn = car.getVfn();
		if (vfn != null && vfn.length() > 0) {
			content.append("&vfn=").append(vfn);
		}
		
		String userName = car.getUserName();
		if (userName != null && userName.length() > 0) {
			content.append("&un=").append(URLEncoder.encode(userName, "UTF-8"));
		}
		
		String passWord = car.getPassWord();
		if (passWord != null && passWord.length() > 0) {
			content.append("&pw=").append(URLEncoder.encode(passWord, "UTF-8"));
		}
		
		String rn = car.getRn();
		if (rn != null && rn.length() > 0) {
			content.append("&rn=").append(rn);
		}
		
		String owner = car.getOwner();
		if (owner != null && owner.length() > 0) {
			content.append("&owner=").append(URLEncoder.encode(owner, "UTF-8"));
		}
		
		String carName = car.getCarName();
		if(!TextUtils.isEmpty(carName)) {
			content.append("&car_name=").append(URLEncoder.encode(carName, "UTF-8"));
		}
		
		String carPic = car.getCarPicUrl();
		if(!TextUtils.isEmpty(carPic)) {
			content.append("&car_pic=").append(URLEncoder.encode(carPic, "UTF-8"));
		}
		
		String brandId = car.getBrandId();
		if (!TextUtils.isEmpty(brandId)) {
			content.append("&brand_id=").append(URLEncoder.encode(brandId, "UTF-8"));
		}
		
		String cityId = car.getCityId();
		if (!TextUtils.isEmpty(cityId)) {
			content.append("&city_id=").append(URLEncoder.encode(cityId, "UTF-8"));
		}
		
		String buyTime = car.getCheckTime();
		if (!TextUtils.isEmpty(buyTime)) {
			content.append("&buytime=").append(URLEncoder.encode(buyTime, "UTF-8"));
		}
		
		return content;
	}
}
