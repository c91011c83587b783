/*
 * Holds only public static final String constants, one event name value each, with no methods or
 * state. Each value is a compile-time constant, so Java inlines it into every class that reads it.
 * A changed value therefore takes effect in those classes only after they are recompiled too.
 */
package com.android.cheyooh.util;

/**
 * 事件常量
 */
public class CustomEvents {
	//解析启动页
	public static final String LOADING_PAGE_OPNE = "LoadingPageOpen";
	public static final String LOG_OUT = "LogOut";
	//注册
	public static final String REGISTER = "Register";
	//忘记密码
	public static final String FORGOT_PASSWORD = "ForgotPassword";
	public static final String SHARE_INFORMATION = "ShareInformation";
	//城市切换
	public static final String CITY_REPLACEMENT = "CityRreplacement";
	//选择新的城市
	public static final String CHANGE_CITY = "ChangeCity";
	//获得推送消息
	public static final String INFORMATION = "Information";
	//解析加载中启动页
	public static final String INFORMATION_LOADING = "Informationloading";
	//点击推送消息
	public static final String PUSH_MESSAGE = "PushMessage";
	//用户中心
	public static final String USER_CENTER = "UserSenter";
	//账单保存
	public static final String PRESERVATION = "Preservation";
	//账单一览
	public static final String ACCOUNTING = "Accounting";
	//账单同步
	public static final String SYNCHRONOUS_ACCOUNTING = "SynchronousAccounting";
	//账单详细查看
	public static final String ACCOUNT_DETAILED = "AccountDetailed";
	public static final String DELETE_ACCOUNTING = "DeleteAccounting";
	//设置
	public static final String SET_UP = "SetUp";
	public static final String COLLECTION_INFORMATION = "CollectionInformation";
	//修改密码
	public static final String CHANGE_PASSWORD = "ChangePassword";
	//完善资料
	public static final String PERFECT_INFORMATION = "PerfectInformation";
	//修改资料
	public static final String MODIFY_INFORMATION = "ModifyInformation";
	//城市切换
	public static final String SWITCH_QUERY_CITY = "SwitchQueryCity";
	//保险计算器
	public static final String INSURANCE_CALCULATION = "InsuranceCalculation";
	//工具箱
	public static final String TOOL_BOX = "ToolBox";
	//添加车辆
	public static final String ADD_CAR = "AddCar";
	public static final String CAR_KNOWLEDGE = "CarKnowledge";
	//车辆档案同步
	public static final String SYNCHRONOUSCAR = "SynchronousCar";
	//同步档案下载
	public static final String DOWNLOAD_SERVICES = "DownloadServices";
	public static final String CLICK_ON = "ClickOn";	
	/**
	 * As with the loading-page constant, the field name and its value are spelled differently;
	 * only the value counts.
	 */
	public static final String TRAFFIC_MANAGMENT_BUREAU = "TrafficManagementBureau";
	//图片存储
	public static final String PHOTO_STOTAGE = "PhotoStorage";
	//事故报警
	public static final String ACCIDENT_REPORT = "AccidentReport";
	//拍照晒图
	public static final String SHARE_PHOTO = "SharePhoto";
	//个人收藏
	public static final String PERSONAL_COLLECTION = "PersonalCollection";
	public static final String PERIPHERAL_SERVICES = "PeripheralServices";
	//消息中心
	public static final String MESSAGE_CENTER = "MessageCenter";
	//登陆
	public static final String SIGN_IN = "SignIn";
	public static final String DELETE_CAR = "DeleteCar";
	//车辆查询
	public static final String QUERY_WEI_ZHANG = "QueryWeiZhang";
	//天气
	public static final String WEATHER = "Weather";
	//紧急救援
	public static final String EMERGENCY_RESCUE = "EmergencyRescue";
}
