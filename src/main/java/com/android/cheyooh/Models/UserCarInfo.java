/*
 * Holds one registered car's identity, owner and violation summary as strings, and hands storage
 * work to UserCarDatabase. The methods that save, look up or delete this car first check the key
 * they rely on: the plate number for lookup, carId for save and delete. Static helpers read or
 * bulk-change the stored car list, and also convert year-month text between the forms "2012-06"
 * and "2012年06月". Equality and hashing use only the plate number, so two objects with different
 * carIds but the same plate compare equal.
 */
package com.android.cheyooh.Models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.android.cheyooh.database.UserCarDatabase;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Most string fields start as "" so length() checks and string joins work on a fresh object. carId
 * starts as a random UUID, and buytime, city_id, brand_id, coverImage and local start as null.
 */
public class UserCarInfo implements Serializable {
	private static final long serialVersionUID = -6339388181598147528L;

	/**
	 * 车全名
	 */
	private String car_name = "";
	/**
	 * license plate number 车牌号
	 */
	private String lpn = "";
	/**
	 * 车主名
	 */
	private String vao = "";
	/**
	 * 车主电话
	 */
	private String phone = "";
	/**
	 * 车架号
	 */
	private String vin = "";
	/**
	 * 车辆发动机号
	 */
	private String vfn = "";

	/**
	 * 用户名
	 */
	private String un = "";
	/**
	 * 密码
	 */
	private String pw = "";

	/**
	 * 驾照号
	 */
	private String rn = "";

	private String owner = "";
	/**
	 * 车图片地址
	 */
	private String car_pic = "";
	/**
	 * 车唯一id
	 */
	private String carId = UUID.randomUUID().toString();
	/**
	 * 年检时间
	 */
	private String buytime;
	/**
	 * 积分
	 */
	private String points = "";

	private String city_id;

	private String brand_id;

	private String coverImage;

	private String local;

	/**
	 * The violation count is kept as text and never parsed here.
	 */
	public String getIllegalCount() {
		return illegal_count;
	}

	public void setIllegalCount(String illegalCount) {
		this.illegal_count = illegalCount;
	}

	/**
	 * 违章次数
	 */
	private String illegal_count = "";
	/**
	 * 违章罚款
	 */
	private String fine = "";

	public String getFine() {
		return fine;
	}

	public void setFine(String fine) {
		this.fine = fine;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getCityId() {
		return city_id;
	}

	public void setCityId(String cityId) {
		this.city_id = cityId;
	}

	public String getBrandId() {
		return brand_id;
	}

	public void setBrandId(String brandId) {
		this.brand_id = brandId;
	}

	public String getCarId() {
		return this.carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public String getCarPicUrl() {
		return this.car_pic;
	}

	public void setCarPicUrl(String carPicUrl) {
		this.car_pic = carPicUrl;
	}

	public String getCarName() {
		return this.car_name;
	}

	public void setCarName(String carName) {
		this.car_name = carName;
	}

	public String getLpn() {
		return this.lpn;
	}

	public void setLpn(String lpn) {
		this.lpn = lpn;
	}

	public String getVao() {
		return this.vao;
	}

	public void setVao(String vao) {
		this.vao = vao;
	}

	public String getPhoneNumber() {
		return this.phone;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phone = phoneNumber;
	}

	public String getVin() {
		return this.vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getVfn() {
		return this.vfn;
	}

	public void setVfn(String vfn) {
		this.vfn = vfn;
	}

	public String getUserName() {
		return this.un;
	}

	public void setUserName(String userName) {
		this.un = userName;
	}

	public String getPassWord() {
		return this.pw;
	}

	public void setPassWord(String passWord) {
		this.pw = passWord;
	}

	public String getRn() {
		return this.rn;
	}

	public void setRn(String rn) {
		this.rn = rn;
	}

	public String getOwner() {
		return this.owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Prints every field except points, illegal_count and fine. The check time shows under its
	 * field name buytime.
	 */
	@Override
	public String toString() {
		return "UserCarInfo [car_name=" + car_name + ", lpn=" + lpn + ", vao="
				+ vao + ", phone=" + phone + ", vin=" + vin + ", vfn=" + vfn
				+ ", un=" + un + ", pw=" + pw + ", rn=" + rn + ", owner="
				+ owner + ", car_pic=" + car_pic + ", carId=" + carId
				+ ", buytime=" + buytime + ", cityId=" + city_id
				+ ", brand_id=" + brand_id + ", coverImage=" + coverImage
				+ ", local=" + local + "]";
	}

	/**
	 * Looks up a stored car with this car's plate number and returns whatever the database
	 * returns. An empty plate throws RuntimeException before the database is touched. A null plate
	 * set through setLpn fails at length() with NullPointerException.
	 */
	public UserCarInfo isExsitsInDb(Context ctx) {
		if (lpn.length() == 0) {
			throw new RuntimeException("lpn data is empty...");
		}
		return UserCarDatabase.instance(ctx).findCarByLpn(this);
	}

	/**
	 * carId holds a random UUID from construction, so this check only fails after setCarId has
	 * replaced it with an empty string.
	 */
	public boolean saveToDb(Context ctx) {
		if (carId.length() == 0) {
			throw new RuntimeException("carId data is empty...");
		}
		return UserCarDatabase.instance(ctx).save(this);
	}

	/**
	 * Uses the same carId check as saveToDb, but stores through the database's saveRemote path.
	 */
	public boolean saveRemoteToDb(Context ctx) {
		if (carId.length() == 0) {
			throw new RuntimeException("carId data is empty...");
		}
		return UserCarDatabase.instance(ctx).saveRemote(this);
	}

	public static boolean insertCarList(Context ctx,
			List<UserCarInfo> userCarInfos) {
		return UserCarDatabase.instance(ctx).insertCarList(userCarInfos);
	}

	/**
	 * Unlike the save methods, an empty carId here raises a checked Exception, so callers must
	 * catch or declare it.
	 */
	public boolean deleteFromDb(Context ctx) throws Exception {
		if (carId.length() == 0) {
			throw new Exception("carId data is empty...");
		}
		return UserCarDatabase.instance(ctx).delete(this);
	}

	public static ArrayList<UserCarInfo> getUserCarInfoList(Context ctx) {
		return UserCarDatabase.instance(ctx).findAllCar();
	}

	public static ArrayList<UserCarInfo> getLocalUserCarInfoList(Context ctx) {
		return UserCarDatabase.instance(ctx).findlocalCarInfo();
	}

	/**
	 * The meaning of type is decided by UserCarDatabase.deleteCarByType; this method passes it
	 * through unchanged.
	 */
	public static boolean deleteCarByType(Context ctx, int type) {
		return UserCarDatabase.instance(ctx).deleteCarByType(type);
	}

	/**
	 * Builds a new SimpleDateFormat on each call, so callers share no formatter state. The date
	 * comes out as "yyyy-MM-dd" in the device's default time zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String current_time = sdf.format(date);
		return current_time;
	}

	/**
	 * 日期转化 </br>
	 * 2012-06 转为 2012年06月
	 */
	public static final String convertUpDate(final String date) {
		String dateStr = null;
		if (date != null) {
			// "2012-06" splits into "2012" and "06" and becomes "2012年06月". Input with no dash or
			// more than one dash gives a part count other than two, and then the method returns
			// null, as it also does for null input.
			String[] dates = date.split("-");
			if (dates != null && dates.length == 2) {
				dateStr = dates[0] + "年" + dates[1] + "月";
			}
		}
		return dateStr;
	}

	/**
	 * Reverses convertUpDate, and the input must be exactly 8 characters. For "2012年06月",
	 * characters 0–3 give "2012" and 5–6 give "06", which yields "2012-06". The characters at
	 * positions 4 and 7 are dropped whatever they are. Any other length, or null, returns null.
	 */
	public static final String convertDownDate(final String date) {
		String dateStr = null;
		if (date != null && date.length() == 8) {
			try {
				String y = date.substring(0, 4);
				String m = date.substring(5, 7);
				dateStr = y + "-" + m;
			} catch (Exception e) {
				throw new IllegalArgumentException("invalid time " + date);
			}
		}
		return dateStr;
	}

	/**
	 * The check time is stored in the buytime field, which starts as null.
	 */
	public String getCheckTime() {
		return this.buytime;
	}

	public void setCheckTime(String checkTime) {
		this.buytime = checkTime;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * Returns true only when both are UserCarInfo objects with the same non-empty plate number. An
	 * object whose plate is empty or null is unequal to every object, itself included.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof UserCarInfo) {
			UserCarInfo other = (UserCarInfo) obj;
			if (!TextUtils.isEmpty(getLpn())) {
				return getLpn().equals(other.getLpn());
			}
		}
		return false;
	}

	/**
	 * Hashes the plate number alone, matching equals; a null plate hashes to 0.
	 */
	@Override
	public int hashCode() {
		return getLpn() == null ? 0 : getLpn().hashCode();
	}

	/**
	 * Passes this object to the database update without checking any key first, unlike the save
	 * and delete methods.
	 */
	public boolean updateCarInfo(Context context) {
		return UserCarDatabase.instance(context).updateCarInfo(this);
	}
}
