/*
 * Static helpers for activities. They start an APK download, asking first when on mobile data, and
 * run a NetTask on a new thread. They place a drawable on one side of a TextView or EditText,
 * color part of a text, and format a float to a fixed number of decimals. They also show or hide
 * the soft keyboard and open the ShareSDK one-key share panel for an article. The helpers keep no
 * state of their own and each call works only on its arguments.
 */
package com.android.cheyooh.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatHelper;

import com.android.cheyooh.Models.InfoDetailData;
import com.android.cheyooh.guangzhou.R;
import com.android.cheyooh.network.engine.BaseNetEngine;
import com.android.cheyooh.network.task.NetTask;
import com.android.cheyooh.service.DownloadApkService;
import com.android.cheyooh.view.dialog.TextDialog;

import java.text.DecimalFormat;

/**
 * @description Activity工具类
 */
public class ActivityUtil {
    public final static String TAG = "ActivityUtil";
    // 设置图片位置
    public final static int LEFT = 0;
    public final static int TOP = 1;
    public final static int RIGHT = 2;
    public final static int BOTTOM = 3;
    public final static int NORMAL = 4;

    public static void downloadApk(final Context context, final String url) {
    	final String name = URLUtil.guessFileName(url, null, null);
    	// Without a file name there is nothing to save the download as, so the call gives up
    	// before any dialog or download.
    	if (TextUtils.isEmpty(name)) {
    		LogUtil.d(context.getClass().getSimpleName(), "can not guess the file name");
    		return;
    	}
    	
    	// On a mobile connection the user must confirm. "Yes" closes the dialog and starts the
    	// download, and "no" only closes it. On other connections the download starts at once.
    	if (NetTools.isMobileState(context)) {
			final TextDialog dlg = new TextDialog(context);
			dlg.setContent(context.getString(R.string.sure_to_download)).showTitle(R.string.tip);
			dlg.showButton1(context.getString(R.string.yes), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.cancel();
					DownloadApkService.triggerDownload(context, url, name);
				}
			});
			dlg.showButton2(context.getString(R.string.no), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.cancel();
				}
			});
			dlg.show();
		} else {
			DownloadApkService.triggerDownload(context, url, name);
		}
	}
    
    /**
     * 进行网络数据请求
     * 
     * @param contex
     *            需要进行更新的UI
     * @param engine
     *            该响应请求的引擎
     * @param netTaskListener
     *            任务处理完成后，通知接收者的监听器
     */
    public static void requestData(Context contex, BaseNetEngine engine,
            NetTask.NetTaskListener netTaskListener) {
        requestData(contex, engine, netTaskListener, 0);
    }

    /**
     * 进行网络请求处理
     * 
     * @param contex
     *            操作该请求的上下文
     * @param engine
     *            该请求的引擎
     * @param netTaskListener
     *            任务处理完成后，通知接收者的监听器
     * @param requestType
     *            请求类型（当前未使用）
     */
    public static void requestData(Context contex, BaseNetEngine engine,
            NetTask.NetTaskListener netTaskListener,int requestType) {
        // The listener is set before the thread starts, so the task has it when it runs and
        // reports completion.
        NetTask netTask = new NetTask(contex, engine, 0);
        netTask.setListener(netTaskListener);
        new Thread(netTask).start();
    }

    /**
     * 设置TextView的图片
     * 
     * @param activity
     *            当前操作该请求的当前活动
     * @param txtView
     *            需要进行设置的txtView
     * @param drawId
     *            需要设置的图片id
     * @param position
     *            左、上、右、下(0,1,2,3);
     */
    public static void setTextViewDrawable(Activity activity,
            TextView txtView, int drawId, int position) {
        Drawable drawable;
        drawable = activity.getResources().getDrawable(drawId);
        // 对图片进行预处理
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        switch (position) {
            case LEFT:
                txtView.setCompoundDrawables(drawable, null, null, null);
                break;
            case TOP:
                txtView.setCompoundDrawables(null, drawable, null, null);
                break;
            case RIGHT:
                txtView.setCompoundDrawables(null, null, drawable, null);
                break;
            case BOTTOM:
                txtView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
            	// Any position outside 0–3, NORMAL included, removes every compound drawable.
            	txtView.setCompoundDrawables(null, null, null, null);
            	break;
        }
    }

    /**
     * 设置EditText的图片
     * 
     * @param activity
     *            当前操作该请求的当前活动
     * @param editText
     *            需要进行设置的editText
     * @param drawId
     *            需要设置的图片id
     * @param position
     *            左、上、右、下(0,1,2,3);
     */
    public static void setEditTextDrawable(Activity activity,
            EditText editText, int drawId, int position) {
        Drawable drawable;
        drawable = activity.getResources().getDrawable(drawId);
        // 对图片进行预处理
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Same side mapping and default as setTextViewDrawable.
        switch (position) {
            case LEFT:
                editText.setCompoundDrawables(drawable, null, null, null);
                break;
            case TOP:
                editText.setCompoundDrawables(null, drawable, null, null);
                break;
            case RIGHT:
                editText.setCompoundDrawables(null, null, drawable, null);
                break;
            case BOTTOM:
                editText.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
            	editText.setCompoundDrawables(null, null, null, null);
            	break;
        }
    }

    /**
     * 设置TextView内容部分字体的颜色不同
     * 
     * @param activity
     *            当前操作该请求的当前活动
     * @param txtView
     *            需要进行设置颜色的txtView
     * @param string
     *            该txtView里面的全部内容
     * @param color
     *            需设置的颜色
     * @param startIndex
     *            颜色部分的起始
     * @param endIndex
     *            颜色部分的结束
     */
    public static void setTextViewSpannable(Activity activity,
            TextView txtView, String string, int color, int startIndex,
            int endIndex) {
        SpannableString spannableString = new SpannableString(string);
        // color is a resource id resolved through getColor. The span covers startIndex up to
        // endIndex, and indices outside the string make setSpan throw. INCLUSIVE_INCLUSIVE also
        // colors text later inserted at either edge.
        spannableString.setSpan(new ForegroundColorSpan(activity
                .getResources().getColor(color)), startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtView.setText(spannableString);
    }
    
    /**
     * 保留字符后的数值
     * @param f 需要进行处理的数值
     * @param n 需要保留几位
     * @return 格式化后的字符串，n小于0时返回空串
     */
    public static String formatFractionDigits(float f, int n) {
    	if (n < 0) {
			return "";
		}
		// Builds the DecimalFormat pattern: n=0 gives "0" and n=2 gives "0.00". DecimalFormat
		// rounds half-even by default, so 0.125f with n=2 becomes "0.12".
		StringBuffer sb = new StringBuffer("0");
		for (int i = 0; i < n; i++) {
			if (i == 0) {
				sb.append(".");
			}
			sb.append("0");
		}
    	
    	DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
    	// Returned only if format throws.
    	String result = "0";
    	try {
    		result = decimalFormat.format(f);
		} catch (NumberFormatException e) {}
        return result;
    }

    public static void showSoftInput(Context context,EditText editText){
    	InputMethodManager m = (InputMethodManager) 
    	context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    	// SHOW_IMPLICIT marks the request as not made directly by the user.
    	m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
   
    public static void hideSoftInput(Activity context){
    	InputMethodManager mInputMethodManager = (InputMethodManager) 
    	context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    	// With no focused view there is no window token to pass, so the keyboard is left alone.
    	if (context.getCurrentFocus() !=null) { 
    		mInputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 
    			InputMethodManager.HIDE_NOT_ALWAYS); 
    	}
    }
    
    public static void showShare(Activity activity, final InfoDetailData infoDetailData) {	
	    OnekeyShare oks = OnekeyShare.getInstance(activity);
	    oks.setNotification(R.drawable.ic_launcher_new, activity.getString(R.string.app_name));
		// title标题，微信、QQ和QQ空间等平台使用
	    oks.setTitle(infoDetailData.getTitle());
		// titleUrl QQ和QQ空间跳转链接
	    oks.setTitleUrl(infoDetailData.getShareurl());
		// text是分享文本，所有平台都需要这个字段
	    oks.setText(infoDetailData.getTitle());
		// url在微信、Facebook等平台中使用
	    oks.setUrl(infoDetailData.getShareurl());
		// comment是我对这条分享的评论，仅在人人网和QQ空间使用
	    oks.setComment(activity.getString(R.string.share));
		// site是分享此内容的网站名称，仅在QQ空间使用
	    oks.setSite(activity.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址，仅在QQ空间使用
	    oks.setSiteUrl(infoDetailData.getShareurl()); 
	    oks.setText(infoDetailData.getTitle() + infoDetailData.getShareurl()); 
	    if (!TextUtils.isEmpty(infoDetailData.getShareimage())) {
	    	oks.setImageUrl(infoDetailData.getShareimage());
		}
	    // For WeChat, WeChat Moments and QQ, the text goes back to the bare title. When the params
	    // are WechatHelper.ShareParams, it switches to type 4 and uses the share detail as text.
	    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
	    	public void onShare(Platform platform,Platform.ShareParams paramsToShare) {
	    		String name = platform.getName();
	    		if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME) || name.equals(QQ.NAME)) {
	    			paramsToShare.text = infoDetailData.getTitle();
	    			if (paramsToShare instanceof WechatHelper.ShareParams) {
	    				WechatHelper.ShareParams sp = (WechatHelper.ShareParams) paramsToShare;
	    				sp.shareType = 4; // 网页分享
	    				sp.text = infoDetailData.getSharedetail();
	    			}
	    		}
	    	}
	    });
	    oks.setSilent(false);
	    // Errors raised while opening the share panel are printed and not passed on to the caller.
	    try {
	    	oks.show(activity);	    
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	   
   }
}
