/*
 * Base class for the XML response parsers. Each subclass sets mExpectPageType, calls
 * super.parseData as a precondition check, then pull-parses the stream. It hands the info tag's
 * attributes to parseInfoTag, which records the page type, error code and detail text read back by
 * the getters. The cancel flag set through setParseCanceled is read by subclass loops. The static
 * helpers turn tag attributes into maps, numbers with defaults, or reflectively filled beans.
 */
package com.android.cheyooh.network.resultdata;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 所有的解析页面的父类
 * 
 *
 */
public class BaseResultData{
	
	protected static final String INFO_TAG = "info";
	protected final static String TAG = "BaseResultData";
	
	/**用于判断是否是期望的页面类型*/
	public String mExpectPageType;
	
	private String mErrorTip = null;
	/**
	 * Stays -1 until an info tag with a matching type and an error attribute is parsed.
	 */
	private int mErrorCode = -1;
	// 返回的页面类型
	private String mPageType = null;
	
	protected boolean isParseDataCanceled = false;
	protected List<UserCarInfo> mCars;
	

	// 是否可代办
	protected boolean mCanAgency = false;

	public BaseResultData() {
	}

	public BaseResultData(String expectPageType) {
		mExpectPageType = expectPageType;
	}

	public boolean isCanAgency() {
		return mCanAgency;
	}
	public void setCanAgency(boolean canAgency){
		this.mCanAgency = canAgency;
	}
	
	
	public List<UserCarInfo> getCars() {
		return mCars;
	}
	public String getErrorTip() {
		return mErrorTip;
	}
	
	public String getPageType(){
		return mPageType;
	}	
	
	public int getErrorCode() {
		return mErrorCode;
	}
	/**
	 * 用于获取当前的期望页面类型
	 * @return 当前的页面类型
	 */
	public String getExpectPageType(){
		return mExpectPageType;
	}

	public void setParseCanceled(boolean isCanceled) {
		isParseDataCanceled = isCanceled;
	}
	
	/**
	 * 解析Info标签
	 * @param xmlMap
	 */
	protected boolean parseInfoTag(final Map<String, String> xmlMap){
		// Checks run in order, type first and then error; e.g. expecting register but receiving
		// announce_v2 returns false, yet getPageType still reports announce_v2.
		if(xmlMap == null){
			return false;
		}
		mPageType = xmlMap.get("type");
		if((mPageType == null) || mPageType.equals(mExpectPageType) == false){
			LogUtil.w(TAG, "xml type error:" + mPageType);
			return false;
		}
		String error = xmlMap.get("error");
		if(error == null){
			LogUtil.w(TAG, "xml error code wrong");
			return false;
		}
		// A non-numeric error value makes Integer.valueOf throw NumberFormatException, which
		// propagates to the subclass parser's catch.
		mErrorCode = Integer.valueOf(error);
		mErrorTip = xmlMap.get("detail");
		return true;
	}
	
	/**
	 * 
	 * 解析时间戳
	 * @param xmlMap
	 * @return 返回解析时间戳，如果hasUpdate为false，则返回的来源时间戳为null
	 */
	protected String parseTimestampTag(final Map<String, String> xmlMap){
		if(xmlMap == null){
			return null;
		}
		// A hasUpdate of 0, or a missing one, yields null; any other number returns the timestamp
		// attribute, itself null if absent; a non-numeric hasUpdate throws.
		String hasUpdate = xmlMap.get("hasUpdate");
		if(hasUpdate == null){
			return null;
		}
		int has = Integer.valueOf(hasUpdate);
		if(has == 0){
			return null;
		}
		return xmlMap.get("timestamp");
	}
	
	/**
	 * 获取xml标签后面的属性 例如<item des="helloworld"></item>，用于获取des
	 * 
	 * @param parser
	 *            xml解析器
	 * @return 当前标签对应的属性表
	 */
	public static Map<String, String> getXmlAttributes(XmlPullParser parser) {
		Map<String, String> xmlMap = new HashMap<String, String>();
		int count = parser.getAttributeCount();
		for (int i = 0; i < count; ++i) {
			xmlMap.put(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
		return xmlMap;
	}

	/**
	 * 解析数据接口
	 * @param dataInput 待需要解析的数据流
	 * @return 如果解析成功，则返回true，否则返回false
	 */
	public boolean parseData(InputStream dataInput){
		// A null stream simply fails, while a missing expected type is a programming error and
		// throws, so every subclass must set it before parsing.
		if(dataInput == null){
			return false;
		}
		if(mExpectPageType == null){
			throw new RuntimeException("mExpectPageType is not initialized, you should init it first");
		}
		return true;
	}
	
	/**
	 * 将输入的文本转到int型，如果转换不成功，就返回默认值
	 * 
	 * @param text
	 *            输入的文本
	 * @param deafultVal
	 *            默认值
	 * @return 转换后的值
	 */
	protected static int parseInt(String text, int deafultVal) {
		// e.g. parseInt("42", 0) gives 42, while parseInt("4x", 7) and parseInt(null, 7) both give
		// 7.
		int val = deafultVal;
		if (text != null) {
			try {
				val = Integer.parseInt(text);
			} catch (NumberFormatException ex) {
				val = deafultVal;
			}
		}
		return val;
	}
	
	protected static float parseFloat(String text, float defaultVal){
		float val = defaultVal;
		if(text != null){
			try {
				val = Float.parseFloat(text);
			}catch(NumberFormatException e){
				val = defaultVal;
			}
		}
		return val;
	}
	
	protected static double parseDouble(String text, double defaultVal){
		double val = defaultVal;
		if(text != null){
			try {
				val = Double.parseDouble(text);
			}catch(NumberFormatException e){
				val = defaultVal;
			}
		}
		return val;
	}
	
	/**
	 * 将一个类的对应Key-Value的值填充
	 * @param map 键值对
	 * @param bean 待填充的类
	 * @return 返回填充后的Bean值 【建议直接用返回值】
	 */
	static <T> T fillChild(Map<String, String> map, T bean){
		if(bean == null){
			return null;
		}
		for(Map.Entry<String, String> entry : map.entrySet()){
			String key = entry.getKey();
			String value = entry.getValue();
			try {
				// getDeclaredField only sees fields declared on the bean's own class, not
				// inherited ones; keys with no such field are logged and skipped.
				Field field = bean.getClass().getDeclaredField(key);
				field.setAccessible(true);
				Class<?> typeClass = field.getType();
				// Fields of other types, such as boolean or long, are left unchanged; unparsable
				// numbers become 0, e.g. "abc" into an int field gives 0.
				if(typeClass == String.class){
					field.set(bean, value);
				}else if(typeClass == Integer.TYPE || typeClass == Integer.class){// int|Integer
					// Uses set with autoboxing, so boxed Integer and Float fields are filled too.
					field.set(bean, parseInt(value, 0));
				}else if(typeClass == Float.TYPE || typeClass == Float.class){ // float|Float
					field.set(bean, parseFloat(value, 0));
				}else if(typeClass == Double.TYPE || typeClass == Double.class){// double|Double
					field.set(bean, parseDouble(value, 0));
				}
			} catch (NoSuchFieldException e) {
				LogUtil.w(TAG, "field " + key + " not found");
				continue;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return bean;
	}

}
