/*
 * Holds the details of one used-car listing and links it to the stored collection of saved cars.
 * The collect methods reach CollectUsedCarTable through instance(context) and key entries by
 * carId, so carId must be set before they are used. addToCollect first condenses the listing into
 * a UsedCarListItemModel built from normalInfo, moreInfo and the image list.
 */
package com.android.cheyooh.Models;

import android.content.Context;

import com.android.cheyooh.database.CollectUsedCarTable;

import java.util.ArrayList;

public class UsedCarDetailModel {
	private String carId; // 车辆id
	private UsedCarStatus status; // 状态
	private ArrayList<ImageModel> carImageList; // 顶部图片列表
	private UsedCarDetailNormalInfo normalInfo; // 简略信息
	private UsedCarDetailMoreInfo moreInfo; // 详细信息
	private ArrayList<UsedCarDetailOtherCarInfo> samePriceList; // 同价位车辆列表
	private ArrayList<UsedCarDetailOtherCarInfo> sameLevelList; // 同级别车辆列表
	private ArrayList<UsedCarDetailOtherCarInfo> sameTrademarkList; // 同品牌车辆列表
	private String phoneNumber; // 卖家电话号码
	
	/**
	 * status is the only field given a value, so a fresh model reports NORMAL and every list and
	 * info field is null.
	 */
	public UsedCarDetailModel() {
		
		status = UsedCarStatus.NORMAL;
	}
	
	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public UsedCarStatus getStatus() {
		return status;
	}

	/**
	 * Maps codes 0 to 3 onto EXAMINING, NORMAL, TRADING and CANCELED; any other code leaves status
	 * as it was, so 7 on a new model keeps NORMAL.
	 */
	public void setStatus(int statusInt) {
		switch (statusInt) {
		case 0:
			status = UsedCarStatus.EXAMINING;
			break;
		case 1:
			status = UsedCarStatus.NORMAL;
			break;
		case 2:
			status = UsedCarStatus.TRADING;
			break;
		case 3:
			status = UsedCarStatus.CANCELED;
			break;
		}
	}
	
	public ArrayList<ImageModel> getCarImageList() {
		return carImageList;
	}

	public void setCarImageList(ArrayList<ImageModel> carImageList) {
		this.carImageList = carImageList;
	}

	public UsedCarDetailNormalInfo getNormalInfo() {
		return normalInfo;
	}

	public void setNormalInfo(UsedCarDetailNormalInfo normalInfo) {
		this.normalInfo = normalInfo;
	}

	public UsedCarDetailMoreInfo getMoreInfo() {
		return moreInfo;
	}

	public void setMoreInfo(UsedCarDetailMoreInfo moreInfo) {
		this.moreInfo = moreInfo;
	}

	public ArrayList<UsedCarDetailOtherCarInfo> getSamePriceList() {
		return samePriceList;
	}

	public void setSamePriceList(ArrayList<UsedCarDetailOtherCarInfo> samePriceList) {
		this.samePriceList = samePriceList;
	}

	public ArrayList<UsedCarDetailOtherCarInfo> getSameLevelList() {
		return sameLevelList;
	}

	public void setSameLevelList(ArrayList<UsedCarDetailOtherCarInfo> sameLevelList) {
		this.sameLevelList = sameLevelList;
	}

	public ArrayList<UsedCarDetailOtherCarInfo> getSameTrademarkList() {
		return sameTrademarkList;
	}

	public void setSameTrademarkList(ArrayList<UsedCarDetailOtherCarInfo> sameTrademarkList) {
		this.sameTrademarkList = sameTrademarkList;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * normalInfo and moreInfo are dereferenced, so both must be set before addToCollect. The icon
	 * is the small URL of the first image, or null when the list is null or empty. The
	 * registration date comes from normalInfo, not moreInfo.
	 */
	private UsedCarListItemModel generateCollectModel() {
		UsedCarListItemModel model = new UsedCarListItemModel();
		
		model.setCompletion(normalInfo.getCompletion());
		
		String iconUrl = null;
		if (carImageList != null && carImageList.size() > 0) {
			ImageModel firstImageModel = carImageList.get(0);
			iconUrl = firstImageModel.getSmallImageUrl();
		}
		model.setIconUrl(iconUrl);
		model.setId(carId);
		model.setMile(moreInfo.getMileage());
		model.setName(normalInfo.getTitle());
		model.setPrice(normalInfo.getPrePrice());
		model.setRegistrationDate(normalInfo.getRegDate());
		
		return model;
	}
	
	public boolean isInCollect(Context context) {
		return CollectUsedCarTable.instance(context).exist(carId);
	}
	
	public void addToCollect(Context context) {
		UsedCarListItemModel model = generateCollectModel();
		CollectUsedCarTable.instance(context).add(model);
	}
	
	public void deleteFromCollect(Context context) {
		CollectUsedCarTable.instance(context).remove(carId);
	}
	
	/**
	 * Passes no carId, unlike the other collect methods, so it acts on the table as a whole
	 * through its clear call.
	 */
	public void clearCollect(Context context) {
		CollectUsedCarTable.instance(context).clear();
	}
	
	/**
	 * Declaration order makes each ordinal equal to the code that setStatus maps to it.
	 */
	public enum UsedCarStatus {
		EXAMINING, // 审核中
		NORMAL, // 正常
		TRADING, // 交易中
		CANCELED, // 已取消
	}
}
