/*
 * Keeps the signed-in user's profile in the private SharedPreferences file "userinfo" and maps it
 * to and from UserInfo objects. saveUserInfo writes the login fields, saveUserDetailInfo overlays
 * profile details such as avatar and reply count, and getUserInfo rebuilds an object from whatever
 * keys exist. The user counts as logged in when "user_reg_id" is present; logout removes that key
 * along with the profile keys and then calls UserLogoutDao. A separate "userid" key holds a
 * register id that survives logout, and getUid falls back to it when nobody is logged in.
 */
package com.android.cheyooh.Models;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.cheyooh.util.LogUtil;
import com.android.cheyooh.util.UserLogoutDao;

import java.io.Serializable;

public class UserInfo implements Serializable{
	private static final long serialVersionUID = 8262897087874289639L;
	/**
	 * These are the values stored in mGender. getUserInfo defaults to GENDER_MALE when no gender
	 * was saved.
	 */
	public static final int  GENDER_MALE = 1;
	public static final int  GENDER_FEMALE = 2;
	/**
	 * The count of new replies, saved only by saveUserDetailInfo, under the key "reply".
	 */
	private int hasNewReply;
	/**
	 * Stored under the key "editable"; getUserInfo defaults it to 0.
	 */
	private int isAliasEditable;//可否修改昵称
	private String mUserLogInId;//用户id
	private String mAlias;//用户昵称
	private String mName;//姓名
	private String mEmail;//用户邮箱
	private String mUserName;//用户名
	private int mGender;//性别 1 ：男 ； 2.女
	private String mAvatar;//用户头像
	
	public String getAvatar() {
		return mAvatar;
	}
	public void setAvatar(String avatar) {
		this.mAvatar = avatar;
	}
	public int getNewReply() {
		return hasNewReply;
	}
	public void setNewReply(int hasNewReplyNum) {
		this.hasNewReply = hasNewReplyNum;
	}
	public String getUserLogInId() {
		return mUserLogInId;
	}
	public void setUserLogInId(String userLogInId) {
		this.mUserLogInId = userLogInId;
	}
	public String getAlias() {
		return mAlias;
	}
	public void setAlias(String alias) {
		this.mAlias = alias;
	}
	public String getEmail() {
		return mEmail;
	}
	public void setEmail(String email) {
		this.mEmail = email;
	}
	public int getGender() {
		return mGender;
	}
	public void setGender(int gender) {
		this.mGender = gender;
	}
	public int getAliasEditable() {
		return isAliasEditable;
	}
	public void setAliasEditable(int isEditable) {
		this.isAliasEditable = isEditable;
	}
	public String getUserName() {
		return mUserName;
	}
	public void setUserName(String userName) {
		this.mUserName = userName;
	}
	
	public String getName() {
		return mName;
	}
	public void setName(String name) {
		this.mName = name;
	}
	/**
	 * Combines all nine instance fields with multiplier 31, counting each null string as 0, so it
	 * agrees with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + hasNewReply;
		result = prime * result + isAliasEditable;
		result = prime * result + ((mAlias == null) ? 0 : mAlias.hashCode());
		result = prime * result + ((mAvatar == null) ? 0 : mAvatar.hashCode());
		result = prime * result + ((mEmail == null) ? 0 : mEmail.hashCode());
		result = prime * result + mGender;
		result = prime * result + ((mName == null) ? 0 : mName.hashCode());
		result = prime * result
				+ ((mUserLogInId == null) ? 0 : mUserLogInId.hashCode());
		result = prime * result
				+ ((mUserName == null) ? 0 : mUserName.hashCode());
		return result;
	}
	/**
	 * Compares the same nine fields as hashCode. The class test uses getClass, so a subclass
	 * instance never equals a plain UserInfo.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserInfo other = (UserInfo) obj;
		if (hasNewReply != other.hasNewReply)
			return false;
		if (isAliasEditable != other.isAliasEditable)
			return false;
		if (mAlias == null) {
			if (other.mAlias != null)
				return false;
		} else if (!mAlias.equals(other.mAlias))
			return false;
		if (mAvatar == null) {
			if (other.mAvatar != null)
				return false;
		} else if (!mAvatar.equals(other.mAvatar))
			return false;
		if (mEmail == null) {
			if (other.mEmail != null)
				return false;
		} else if (!mEmail.equals(other.mEmail))
			return false;
		if (mGender != other.mGender)
			return false;
		if (mName == null) {
			if (other.mName != null)
				return false;
		} else if (!mName.equals(other.mName))
			return false;
		if (mUserLogInId == null) {
			if (other.mUserLogInId != null)
				return false;
		} else if (!mUserLogInId.equals(other.mUserLogInId))
			return false;
		if (mUserName == null) {
			if (other.mUserName != null)
				return false;
		} else if (!mUserName.equals(other.mUserName))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "UserInfo [mAvatar=" + mAvatar + ", mUserLogInId="
				+ mUserLogInId + ", mAlias=" + mAlias + ", mName=" + mName
				+ ", mEmail=" + mEmail + ", mUserName=" + mUserName
				+ ", mGender=" + mGender + ", isAliasEditable=" + isAliasEditable
				+ ", hasNewReply=" + hasNewReply + "]";
	}
	/**
	 * Writes the login id and identity fields but not avatar or reply count, so those two keep any
	 * earlier value. commit() writes synchronously, so the getUserInfo call below reads back the
	 * values just saved.
	 */
	public static void saveUserInfo(Context context, UserInfo userInfo) {
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		sp.edit().putString("user_reg_id", userInfo.getUserLogInId())
		.putString("name", userInfo.getName())
	    .putString("alias", userInfo.getAlias())
	    .putString("email", userInfo.getEmail())
	    .putString("user_name", userInfo.getUserName())
	    .putInt("gender", userInfo.getGender())
	    .putInt("editable", userInfo.getAliasEditable())
	    .commit();
		
		// Rebuilds the object from preferences only so it can be logged.
		LogUtil.e("saveUserInfo end ", getUserInfo(context).toString());
		
	}
	
	/**
	 * Overlays profile details on an existing login. It leaves user_reg_id, email and user_name
	 * untouched, so it does not by itself make isLogin return true.
	 */
	public static void saveUserDetailInfo(Context context, UserInfo userInfo) {
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		sp.edit().
	    putString("name", userInfo.getName())
	    .putString("alias", userInfo.getAlias())
	    .putInt("gender", userInfo.getGender())
	    .putInt("reply", userInfo.getNewReply())
	    .putString("avatar", userInfo.getAvatar())
	    .putInt("editable", userInfo.getAliasEditable())
	    .commit();
	}

	/**
	 * Missing string keys come back null, gender defaults to 1 (GENDER_MALE), and editable and
	 * reply default to 0. Each call builds a new object, which does not follow later preference
	 * changes.
	 */
	public static UserInfo getUserInfo(Context context){
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String uid = sp.getString("user_reg_id", null);
		String name = sp.getString("name", null);
		String alias = sp.getString("alias", null);
		String email = sp.getString("email", null);
		String user_name = sp.getString("user_name", null);
		String avatar = sp.getString("avatar", null);
		int gender = sp.getInt("gender", 1);
		int isEditable = sp.getInt("editable", 0);
		int  hasNewReply = sp.getInt("reply", 0);
		
		UserInfo mUserInfo = new UserInfo();
		mUserInfo.setEmail(email);
		mUserInfo.setName(name);
		mUserInfo.setAlias(alias);
		mUserInfo.setUserName(user_name);
		mUserInfo.setUserLogInId(uid);
		mUserInfo.setGender(gender);
		mUserInfo.setAliasEditable(isEditable);
		mUserInfo.setNewReply(hasNewReply);
		mUserInfo.setAvatar(avatar);
		
		return mUserInfo;
	}
	
	public static String getUserLogInId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String mUserLogInId = sp.getString("user_reg_id", null);
		return mUserLogInId;
	}
	/**
	 * Only the presence of user_reg_id counts; profile keys left by saveUserDetailInfo do not make
	 * the user logged in.
	 */
	public static boolean isLogin(Context context) {
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String mUserLogInId = sp.getString("user_reg_id", null);
		return mUserLogInId != null;
	}
	
	/**
	 * Removes every key that either save method writes, but keeps "userid", so the register id and
	 * hasRegister survive a logout. The preference edit is committed before UserLogoutDao is
	 * called.
	 */
	public static void logout(Context context){
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		sp.edit().remove("user_reg_id")
		.remove("user_name")
		.remove("email")
		.remove("name")
	    .remove("gender")
	    .remove("editable")
	    .remove("reply")
	    .remove("avatar")
	    .remove("alias")
	    .commit();
		UserLogoutDao.getInstance().logout(context);
	}
	
	/**
	 * 没有登陆时也提供一个注册Id,未注册时为 "-1"
	 * */
	public static boolean hasRegister(Context context){
		// Reads the "userid" key written by saveRegisterId, not the login id. A missing key reads
		// as "-1" and counts as unregistered, and a stored "-1" does too.
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String registedId = sp.getString("userid", "-1");
		return !"-1".equals(registedId);
	}
	
	public static void saveRegisterId(Context context, String registerId) {
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		sp.edit().putString("userid", registerId)
		.commit();
	}
	
	/**
	 * Returns "-1" when saveRegisterId has never been called.
	 */
	public static String getRegisterId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String registedId = sp.getString("userid", "-1");
		return registedId;
	}
	
	
	/**
	 * Prefers the login id. When it is absent, for example after logout, the method returns the
	 * register id, which is "-1" if none was saved.
	 */
	public static String getUid(Context context) {
		String uid = getUserLogInId(context);
		if (uid == null) {
			uid = getRegisterId(context);
			if (uid != null) {
				return uid;
			} else {
				uid = null;
			}
		} else {
			return uid;
		}
		return uid;
	}
	
	
}
