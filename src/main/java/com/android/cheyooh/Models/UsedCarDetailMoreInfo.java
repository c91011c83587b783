/*
 * Plain holder for the extended description of a used car, with every value kept as a String
 * behind a getter and setter and no parsing or validation. All fields start null and stay null
 * until set.
 */
package com.android.cheyooh.Models;

public class UsedCarDetailMoreInfo {
	/**
	 * Price text is stored as given; nothing here converts it to a number.
	 */
	private String newCarPrice; // 新车价格
	private String outputVolume; // 排量
	private String gearbox; // 变速箱
	/**
	 * UsedCarDetailModel.generateCollectModel reads this as the mile value of the saved list item;
	 * it is stored as text, so any unit it carries is kept as given.
	 */
	private String mileage; // 里程
	private String carColor; // 车辆颜色
	/**
	 * This is not the date used when the listing is saved to the collection; that one comes from
	 * UsedCarDetailNormalInfo.
	 */
	private String regDate; // 上牌时间
	private String useRange; // 使用范围
	private String annualExamination; // 年检到期
	private String vehicleInsurance; // 商业保险到期时间
	private String carParam; // 车辆参数
	private String quality; // 车况
	private String includeTransfer; // 过户费
	private String carStruct; // 车辆构造
	private String ownerDes; // 车主描述
	private String QQ; // 卖家QQ号码
	private String appraise; // 评估
	
	public String getNewCarPrice() {
		return newCarPrice;
	}

	public void setNewCarPrice(String newCarPrice) {
		this.newCarPrice = newCarPrice;
	}

	public String getOutputVolume() {
		return outputVolume;
	}

	public void setOutputVolume(String outputVolume) {
		this.outputVolume = outputVolume;
	}

	public String getGearbox() {
		return gearbox;
	}

	public void setGearbox(String gearbox) {
		this.gearbox = gearbox;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getCarColor() {
		return carColor;
	}

	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getUseRange() {
		return useRange;
	}

	public void setUseRange(String useRange) {
		this.useRange = useRange;
	}

	public String getAnnualExamination() {
		return annualExamination;
	}

	public void setAnnualExamination(String annualExamination) {
		this.annualExamination = annualExamination;
	}

	public String getVehicleInsurance() {
		return vehicleInsurance;
	}

	public void setVehicleInsurance(String vehicleInsurance) {
		this.vehicleInsurance = vehicleInsurance;
	}

	public String getCarParam() {
		return carParam;
	}

	public void setCarParam(String carParam) {
		this.carParam = carParam;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getIncludeTransfer() {
		return includeTransfer;
	}

	public void setIncludeTransfer(String includeTransfer) {
		this.includeTransfer = includeTransfer;
	}

	public String getCarStruct() {
		return carStruct;
	}

	public void setCarStruct(String carStruct) {
		this.carStruct = carStruct;
	}

	public String getOwnerDes() {
		return ownerDes;
	}

	public void setOwnerDes(String ownerDes) {
		this.ownerDes = ownerDes;
	}

	public String getQQ() {
		return QQ;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment reaches the field
	 * without this.
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getAppraise() {
		return appraise;
	}

	public void setAppraise(String appraise) {
		this.appraise = appraise;
	}

}
