/*
 * Keeps push tags in the SharedPreferences file "push_tags": one city tag, car tags derived from
 * the user's licence plates, and tags supplied by the server. Each set is stored as one string
 * joined with SPLIT and split back on read. checkCarsTags and checkServerTags compare a fresh set
 * with the stored one, write it when they differ, and return true so the caller knows the tags
 * changed. getAllTags merges all three into one set.
 */
package com.android.cheyooh.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.Chinese2PinyinConverter;
import com.android.cheyooh.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;

public class TagUtils {
    private static final String TAG = "TagUtils";
    /**
     * Separator written after every tag. String.split treats it as a regex, and it has no special
     * characters; a tag containing this text would come back split into pieces.
     */
    private static final String SPLIT = "##split##";
    private static final String SERVER_TAG_FILE = "push_tags";
    private static final String KEY_CAR = "car_tag";
    private static final String KEY_CITY = "city_tag";
    private static final String KEY_SERVER = "server_tag";

    public static HashSet<String> getAllTags(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SERVER_TAG_FILE,
                Context.MODE_PRIVATE);

        String geo = settings.getString(KEY_CITY, "");
        String car = settings.getString(KEY_CAR, "");
        String srv = settings.getString(KEY_SERVER, "");

        LogUtil.d(TAG, "geo:" + geo + " car:" + car + " srv:" + srv);

        HashSet<String> carTagSet = convertStringToSet(car);
        HashSet<String> serverTagSet = convertStringToSet(srv);

        HashSet<String> allTagSet = new HashSet<String>();
        allTagSet.addAll(serverTagSet);
        allTagSet.addAll(carTagSet);
        // The city tag is added even when it is the empty default, so the result can contain "".
        allTagSet.add(geo);

        return allTagSet;
    }

    public static void setCityTag(Context context, String cityName) {
        SharedPreferences settings = context.getSharedPreferences(SERVER_TAG_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The tag is "geo_" followed by the pinyin of the city name.
        String tag = "geo_" + Chinese2PinyinConverter.convertChineseToPinyin(cityName);
        editor.putString(KEY_CITY, tag);
        editor.commit();
    }

    public static boolean checkCarsTags(Context context) {
        boolean isChange = false;
        SharedPreferences settings = context.getSharedPreferences(SERVER_TAG_FILE,
                Context.MODE_PRIVATE);
        String carstags = settings.getString(KEY_CAR, "");
        HashSet<String> preSet = convertStringToSet(carstags);
        HashSet<String> curSet = generateCarsSet(context);
        // HashSet equality ignores order, so the same tags stored in a different order count as
        // unchanged and nothing is written.
        if (preSet == null || !curSet.equals(preSet)) {
            SharedPreferences.Editor editor = settings.edit();
            String tags = convertSetToString(curSet);
            editor.putString(KEY_CAR, tags);
            editor.commit();
            isChange = true;
        }
        return isChange;
    }

    public static boolean checkServerTags(Context context, HashSet<String> latestSet) {
        boolean isChange = false;
        // A null set returns false and leaves the stored server tags untouched.
        if (latestSet != null) {
            SharedPreferences settings = context.getSharedPreferences(SERVER_TAG_FILE,
                    Context.MODE_PRIVATE);
            String server = settings.getString(KEY_SERVER, "");
            HashSet<String> preSet = convertStringToSet(server);
            if (preSet == null || !latestSet.equals(preSet)) {
                SharedPreferences.Editor editor = settings.edit();
                String tags = convertSetToString(latestSet);
                editor.putString(KEY_SERVER, tags);
                editor.commit();
                isChange = true;
            }
        }
        return isChange;
    }

    private static HashSet<String> generateCarsSet(Context context) {
        HashSet<String> curSet = new HashSet<String>();
        ArrayList<UserCarInfo> carsList = UserCarInfo.getUserCarInfoList(context);
        // Without cars the set is empty; if tags were stored before, checkCarsTags then stores ""
        // and reports a change.
        if (carsList != null && carsList.size() != 0) {
            for (UserCarInfo car : carsList) {
                String[] carTag = createCarTag(context, car);
                if (carTag != null) {
                    curSet.add(carTag[0]);
                    curSet.add(carTag[1]);
                }

            }
        }
        return curSet;
    }

    /**
     * For a plate whose first character converts to "yue", with "A" second and "5" last, this
     * gives wz_yueA and cp_yueA5. A one-character plate throws in substring, and that exception is
     * caught so the car gets no tags.
     */
    private static String[] createCarTag(Context context, UserCarInfo car) {
        String lpn = car.getLpn();
        String[] tag = null;
        if (!TextUtils.isEmpty(lpn)) {
            try {
                String wzTag = Chinese2PinyinConverter.convertChineseToPinyin(lpn
                        .substring(0, 1));
                tag = new String[] { "wz_" + wzTag + lpn.substring(1, 2),
                 "cp_" + wzTag + lpn.substring(1, 2) + lpn.substring(lpn.length() - 1) };
                
                LogUtil.d(TAG, "tag:" + tag[0] + tag[1]);
            } catch (Exception e) {
                e.printStackTrace();
                tag = null;
            }
        }
        return tag;
    }

    private static String convertSetToString(HashSet<String> set) {
        String joined = "";
        if (set != null && set.size() != 0) {
            for (String str : set) {
                // Every element is followed by SPLIT, including the last one; for example {a,b}
                // becomes "a##split##b##split##", in HashSet iteration order.
                joined += str + SPLIT;
            }
        }
        return joined;
    }

    private static HashSet<String> convertStringToSet(String str) {
        HashSet<String> set = new HashSet<String>();
        if (!TextUtils.isEmpty(str)) {
            // split drops trailing empty strings, so the final separator adds no "" element;
            // "a##split##b##split##" gives back {a,b}.
            String[] strArray = str.split(SPLIT);
            if (strArray != null && strArray.length != 0) {
                for (int i = 0; i < strArray.length; i++) {
                    set.add(strArray[i]);
                }

            }
        }
        return set;

    }
}
