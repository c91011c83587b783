/*
 * Holds one car-for-sale listing, built either from an XML attribute map or through setters.
 * Status arrives as a numeric code that setStatus maps to the SellCarsStatus enum. The id is
 * created on its first read when empty, and isPublishNewCar checks for its "xh" prefix. Instances
 * are Serializable and can be copied with clone, which copies the fields one for one; every field
 * is a String, an int, an enum or a boolean, so the copy shares nothing mutable.
 */
package com.android.cheyooh.Models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class SellCarsModel implements Serializable ,Cloneable{
	/**
	 * Sentinel for int fields that have no value yet: gearbox, includeTransfer and carColor start
	 * at it, while vehicleLicense, registrationCertificate and invoice start at 0.
	 */
	private static final int INVALID_VALUE = -1000000;
	private static final long serialVersionUID = -6156671495346327239L;
	public  enum SellCarsStatus{
		UNCOMMITTED,//未提交
		EXAMINATE,	//审核中
		NOPASS, 	//审核未通过
		SELLING, 	//销售中
		SOLD,    	//已售出
		OUTOFDATE	//已过期
	}
	private String brandName; //车品牌名称
	private String brandId;	// 车品牌代号
	private String iconUrl;	// 图标URL
	private SellCarsStatus status; //审核状态	-1：未提交	0：审核中	1：销售中	2：已售出	4：已过期	5：未通过
	private String prePrice;   //预计价格
	private String mileage;    //行驶里程
	private int gearbox = INVALID_VALUE;   //变速箱
	private String outputVolume;  //排量
	private int includeTransfer = INVALID_VALUE;    //是否包含过户费用
	private int carColor = INVALID_VALUE;
	private String owner; //车主姓名
	private String phone; //车主电话
	private String cityName; //车所在城市名称
	private String cityCode; //车所在城市的城市代码
	private String regDate; //上牌时间
	private String useRange; //使用性质
	private String annualExamination; //车年检截止日期
	private String vehicleInsurance; //车保险截止日期
	private int vehicleLicense; //车行驶证
	private int registrationCertificate; //车登记证
	private int invoice; //车发票
	private String contactTime; //联系时间
	private String QQ;   //车主QQ
	private String ownerDes; //车主描述
	private String id;  //车的唯一编号ID
	private String validity; //有效期
	/**
	 * UI flag with no map key; it is serialized and cloned along with the other fields.
	 */
	private boolean isShowDelete = false;
	
	@Override
	public SellCarsModel clone() {
		SellCarsModel c = null;
		try {
			c = (SellCarsModel) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return c;
	}
	

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public SellCarsStatus getStatus() {
		return status;
	}

	public void setStatus(int statusCode) {
		// Codes follow the table on the status field: -1, 0, 1, 2, 4 and 5; code 3 and any other
		// code set status to null, so getStatus can return null.
		switch (statusCode) {
		case -1:
			this.status = SellCarsStatus.UNCOMMITTED;
			break;
		case 0:
			this.status = SellCarsStatus.EXAMINATE;
			break;
		case 1:
			this.status = SellCarsStatus.SELLING;
			break;
		case 2:
			this.status = SellCarsStatus.SOLD;
			break;
		case 4:
			this.status = SellCarsStatus.OUTOFDATE;
			break;
		case 5:
			this.status = SellCarsStatus.NOPASS;
			break;
		default:
			this.status = null;
			break;
		}
	}

	public int getGearbox() {
		return gearbox;
	}

	public void setGearbox(int gearbox) {
		this.gearbox = gearbox;
	}

	public String getOutputVolume() {
		return outputVolume;
	}

	public void setOutputVolume(String outputVolume) {
		this.outputVolume = outputVolume;
	}


	public int getIncludeTransfer() {
		return includeTransfer;
	}

	public void setIncludeTransfer(int includeTransfer) {
		this.includeTransfer = includeTransfer;
	}

	public String getPrePrice() {
		return prePrice;
	}

	public void setPrePrice(String prePrice) {
		this.prePrice = prePrice;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
	public int getCarColor() {
		return carColor;
	}

	public void setCarColor(int carColor) {
		this.carColor = carColor;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public int getVehicleLicense() {
		return vehicleLicense;
	}

	public void setVehicleLicense(int vehicleLicense) {
		this.vehicleLicense = vehicleLicense;
	}

	public int getRegistrationCertificate() {
		return registrationCertificate;
	}

	public void setRegistrationCertificate(int registrationCertificate) {
		this.registrationCertificate = registrationCertificate;
	}

	public int getInvoice() {
		return invoice;
	}

	public void setInvoice(int invoice) {
		this.invoice = invoice;
	}

	public String getContactTime() {
		return contactTime;
	}

	public void setContactTime(String contactTime) {
		this.contactTime = contactTime;
	}
	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getOwnerDes() {
		return ownerDes;
	}

	public void setOwnerDes(String ownerDes) {
		this.ownerDes = ownerDes;
	}

	public String getId() {
		// Lazy id: a null or empty id is replaced by "xh" plus System.currentTimeMillis() and then
		// stored, so later calls return the same value. Reading the id, even through
		// isPublishNewCar, therefore assigns one.
		if(TextUtils.isEmpty(this.id))
			id = "xh"+System.currentTimeMillis(); //以xh开头为发布新车的编号
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public boolean isShowDelete() {
		return isShowDelete;
	}

	public void setShowDelete(boolean isShowDelete) {
		this.isShowDelete = isShowDelete;
	}

	
	/**
	 * True for ids generated by getId and also for any stored id that starts with "xh".
	 */
	public boolean isPublishNewCar(){
		return getId().startsWith("xh");
	}
	
	public static SellCarsModel buildFromXmlMap(Map<String, String> attrMap) {
		if(attrMap == null){
			return null;
		}
		SellCarsModel car = new SellCarsModel();
		// A missing carId leaves id null until getId generates one.
		car.setId(attrMap.get("carId"));
		car.setIconUrl(attrMap.get("icon"));
		car.setBrandName(attrMap.get("brandName"));
		car.setBrandId(attrMap.get("brandId"));
		
		// Status falls back to 0, which means EXAMINATE, when the key is missing or not a number,
		// because Integer.valueOf throws NumberFormatException in both cases.
		int statusCode = 0;
		try{
			statusCode = Integer.valueOf(attrMap.get("status"));
		}catch(NumberFormatException ex){}
		car.setStatus(statusCode);
		
		car.setPrePrice(attrMap.get("prePrice"));
		// Unlike status, these integer keys are parsed without a catch, so each must be present
		// and numeric or NumberFormatException reaches the caller.
		car.setIncludeTransfer(Integer.valueOf(attrMap.get("includeTransfer")));
		car.setMileage(attrMap.get("mileage"));
		car.setCityName(attrMap.get("cityName"));
		car.setCityCode(attrMap.get("cityCode"));
		car.setCarColor(Integer.valueOf(attrMap.get("carColor")));
		car.setOwner(attrMap.get("owner"));
		car.setPhone(attrMap.get("phone"));
		// validity is read from the key validDate.
		car.setValidity(attrMap.get("validDate"));
		car.setRegDate(attrMap.get("regDate"));
		car.setUseRange(attrMap.get("useRange"));
		car.setAnnualExamination(attrMap.get("annualExamination"));
		car.setVehicleInsurance(attrMap.get("vehicleInsurance"));
		car.setVehicleLicense(Integer.valueOf(attrMap.get("vehicleLicense")));
		car.setRegistrationCertificate(Integer.valueOf(attrMap.get("registrationCertificate")));
		car.setInvoice(Integer.valueOf(attrMap.get("invoice")));
		car.setContactTime(attrMap.get("contactTime"));
		car.setQQ(attrMap.get("QQ"));
		car.setOwnerDes(attrMap.get("ownerDes"));
		// gearbox and outputVolume are not read from the map, so gearbox stays INVALID_VALUE and
		// outputVolume stays null.
		return car;
	}
}
