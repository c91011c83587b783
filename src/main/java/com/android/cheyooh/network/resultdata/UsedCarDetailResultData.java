/*
 * Turns a used-car detail response into one UsedCarDetailModel, built fresh on each parseData call
 * after the inherited parse succeeds. Single-object tags (car_id, normal_info, more_info, phone)
 * fill the model directly from their attributes. List sections (car_imgs, same_price, same_level,
 * same_trademark) work as a small state machine. A section's start tag creates a local list and
 * sets mPaserItemType, each item tag is routed by that type, and the section's end tag hands the
 * list to the model. A set cancel flag or any exception returns false.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.ImageModel;
import com.android.cheyooh.Models.UsedCarDetailModel;
import com.android.cheyooh.Models.UsedCarDetailMoreInfo;
import com.android.cheyooh.Models.UsedCarDetailNormalInfo;
import com.android.cheyooh.Models.UsedCarDetailOtherCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UsedCarDetailResultData extends BaseResultData {
	private static final String TAG = "UsedCarDetailResultData";
	private UsedCarDetailModel mDetailModel;
	/**
	 * Records which section the next item tag belongs to. It is 0 before any section opens, so
	 * such items match no case and are dropped. It is not reset at end tags, so an item after a
	 * closed section still goes to that section's list.
	 */
	private int mPaserItemType = 0;
	
	/**
	 * These are the section codes stored in mPaserItemType; they start at 1 so the default 0
	 * matches none of them.
	 */
	private static final int ITEM_IMAGES = 1;
	private static final int ITEM_SAME_PRICE = 2;
	private static final int ITEM_SAME_LEVEL = 3;
	private static final int ITEM_SAME_TRADEMARK = 4;
	
	public UsedCarDetailResultData() {
		super();
		
		mExpectPageType = "uc_car_detail";
	}
	
	public UsedCarDetailModel getUsedCarDetailModel() {
		return mDetailModel;
	}
	
	@Override
	public boolean parseData(InputStream dataInput) {
		if (!super.parseData(dataInput))
			return false;
		
		try {
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(dataInput,"UTF-8");
			int event = xmlPullParser.getEventType();

			// A new model is made on each call, so nothing from an earlier parse on this instance
			// carries over, and sections absent from the response never have their model setters
			// called.
			mDetailModel = new UsedCarDetailModel();
			Map<String, String> attributes;
			String name;
			
			// These lists live only for this call and reach the model only at their section's end
			// tag.
			ArrayList<ImageModel> imagesList = null;
			ArrayList<UsedCarDetailOtherCarInfo> samePriceList = null;
			ArrayList<UsedCarDetailOtherCarInfo> sameLevelList = null;
			ArrayList<UsedCarDetailOtherCarInfo> sameTrademarkList = null;
			
			while (event != XmlPullParser.END_DOCUMENT) {
				// The cancel flag is checked before each event, so a cancel stops the loop with
				// false without reading further.
				if (isParseDataCanceled)
					return false;
				
				// next() runs before the switch, so START_DOCUMENT is never dispatched, and the
				// END_DOCUMENT event passes through default before the loop ends.
				event = xmlPullParser.next();

				switch (event) {

					case XmlPullParser.START_TAG:
						name = xmlPullParser.getName();
						
						if (name.equals("info")) {
							attributes = getXmlAttributes(xmlPullParser);
							if (!parseInfoTag(attributes)) {
								LogUtil.w(TAG, "parseInfoTag error...");
								return false;
							}
							
						} else if (name.equals("car_id")) {
							attributes = getXmlAttributes(xmlPullParser);
							mDetailModel.setCarId(attributes.get("id"));
							// Integer.valueOf throws NumberFormatException on a missing or
							// non-numeric status, and the outer catch turns that into a false
							// result for the whole parse.
							mDetailModel.setStatus(Integer.valueOf(attributes.get("status")));
							
						} else if (name.equals("car_imgs")) {
							// Opening the section starts an empty list, so a repeated car_imgs
							// section replaces the earlier images once its end tag is reached.
							imagesList = new ArrayList<ImageModel>();
							mPaserItemType = ITEM_IMAGES;
						
						} else if (name.equals("normal_info")) {
							attributes = getXmlAttributes(xmlPullParser);
							
							UsedCarDetailNormalInfo normalInfo = new UsedCarDetailNormalInfo();
							normalInfo.setTitle(attributes.get("title"));
							normalInfo.setPrePrice(attributes.get("pre_price"));
							normalInfo.setRegDate(attributes.get("reg_date"));
							normalInfo.setCityName(attributes.get("cityName"));
							normalInfo.setOrigin(attributes.get("origin"));
							normalInfo.setOuthentication(attributes.get("authentication"));
							normalInfo.setCompletion(attributes.get("completion"));
							
							mDetailModel.setNormalInfo(normalInfo);
							
						} else if (name.equals("more_info")) {
							attributes = getXmlAttributes(xmlPullParser);
							
							UsedCarDetailMoreInfo moreInfo = new UsedCarDetailMoreInfo();
							moreInfo.setNewCarPrice(attributes.get("new_car_price"));
							moreInfo.setOutputVolume(attributes.get("output_volume"));
							moreInfo.setGearbox(attributes.get("gearbox"));
							moreInfo.setMileage(attributes.get("mileage"));
							moreInfo.setCarColor(attributes.get("car_color"));
							moreInfo.setRegDate(attributes.get("reg_date"));
							moreInfo.setUseRange(attributes.get("use_range"));
							moreInfo.setAnnualExamination(attributes.get("annual_examination"));
							moreInfo.setVehicleInsurance(attributes.get("vehicle_insurance"));
							moreInfo.setCarParam(attributes.get("car_param"));
							moreInfo.setQuality(attributes.get("quality"));
							moreInfo.setIncludeTransfer(attributes.get("include_transfer"));
							moreInfo.setCarStruct(attributes.get("car_struct"));
							moreInfo.setOwnerDes(attributes.get("owner_des"));
							moreInfo.setQQ(attributes.get("QQ"));
							moreInfo.setAppraise(attributes.get("appraise"));

							mDetailModel.setMoreInfo(moreInfo);  
							
						} else if (name.equals("same_price")) {
							samePriceList = new ArrayList<UsedCarDetailOtherCarInfo>();
							mPaserItemType = ITEM_SAME_PRICE;
							
						} else if (name.equals("same_level")) {
							sameLevelList = new ArrayList<UsedCarDetailOtherCarInfo>();
							mPaserItemType = ITEM_SAME_LEVEL;
							
						} else if (name.equals("same_trademark")) {
							sameTrademarkList = new ArrayList<UsedCarDetailOtherCarInfo>();
							mPaserItemType = ITEM_SAME_TRADEMARK;
							
						} else if (name.equals("item")) {
							attributes = getXmlAttributes(xmlPullParser);
							
							// For example, inside same_level the type is 3, so an item's car_id,
							// car_name, price and img become one entry in sameLevelList.
							switch (mPaserItemType) {
								case ITEM_IMAGES:
									ImageModel imageModel = new ImageModel();
									imageModel.setBigImageUrl(attributes.get("big_img"));
									imageModel.setSmallImageUrl(attributes.get("small_img"));
									imagesList.add(imageModel);
									break;
								case ITEM_SAME_PRICE:
									samePriceList.add(parseItemInfo(attributes));
									break;
								case ITEM_SAME_LEVEL:
									sameLevelList.add(parseItemInfo(attributes));
									break;
								case ITEM_SAME_TRADEMARK:
									sameTrademarkList.add(parseItemInfo(attributes));
									break;
							}
						} else if (name.equals("phone")) {
							attributes = getXmlAttributes(xmlPullParser);
							mDetailModel.setPhoneNumber(attributes.get("number"));
						}
							
						break;
						
					// End tags commit each finished list; a section still open when the document
					// ends never reaches the model.
					case XmlPullParser.END_TAG:
						name = xmlPullParser.getName();
						if (name.equals("same_price")) {
							mDetailModel.setSamePriceList(samePriceList);
						} else if (name.equals("same_level")) {
							mDetailModel.setSameLevelList(sameLevelList);
						} else if (name.equals("same_trademark")) {
							mDetailModel.setSameTrademarkList(sameTrademarkList);
						} else if (name.equals("car_imgs")) {
							mDetailModel.setCarImageList(imagesList);
						}
							
						break;

					default:
						break;
				}
			}

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.w(TAG, "parseXml error:" + e.toString());
			return false;
		}
	}
	
	/**
	 * Copies the four shared attributes of a similar-car item; any attribute absent from the map
	 * is set as null.
	 */
	private UsedCarDetailOtherCarInfo parseItemInfo(Map<String, String> attributes) {
		UsedCarDetailOtherCarInfo otherCarInfo = new UsedCarDetailOtherCarInfo();
		otherCarInfo.setCarId(attributes.get("car_id"));
		otherCarInfo.setCarName(attributes.get("car_name"));
		otherCarInfo.setPrice(attributes.get("price"));
		otherCarInfo.setImg(attributes.get("img"));
		return otherCarInfo;
	}
	
}
