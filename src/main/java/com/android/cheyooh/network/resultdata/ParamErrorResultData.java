/*
 * Parses a parameter-error response carrying a reason, four field values with their length limits,
 * and a list of cars. Once the base class parse succeeds, the info element is validated and also
 * sets the inherited mCanAgency flag, and the param_error element gives the reason. The vin, vfn,
 * rn and owner elements each store a value in this object and a length in the CityRule. The cars
 * element starts a new inherited car list that each following car element fills.
 */
package com.android.cheyooh.network.resultdata;

import android.text.TextUtils;
import android.util.Xml;

import com.android.cheyooh.Models.CityRule;
import com.android.cheyooh.Models.UserCarInfo;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ParamErrorResultData extends BaseResultData {
    private static final String TAG = ParamErrorResultData.class
            .getSimpleName();

    private String reason;
    private String vin;
    private String vfn;
    private String rn;
    private String owner;
    /**
     * Built with a fixed argument when the object is created. The vin, vfn, rn and owner elements
     * update its lengths in place, so a rule set through setRule before parsing receives those
     * updates instead.
     */
    private CityRule rule = new CityRule(1);

    public ParamErrorResultData() {
        super();

        mExpectPageType = "param_error";
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVfn() {
        return vfn;
    }

    public void setVfn(String vfn) {
        this.vfn = vfn;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public CityRule getRule() {
        return rule;
    }

    public void setRule(CityRule rule) {
        this.rule = rule;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }

        try {
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(dataInput, "UTF-8");
            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = xmlParser.next();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    String tagName = xmlParser.getName();
                    Map<String, String> map = getXmlAttributes(xmlParser);
                    if ("info".equals(tagName)) {
                        if (!parseInfoTag(map)) {
                            LogUtil.w(TAG, "parseInfoTag error...");
                            return false;
                        }
                        String agency = map.get("can_agency");
                        // Only the exact string "1" enables agency; a missing or empty value, or
                        // any other value such as "0" or "true", sets it false.
                        if(!TextUtils.isEmpty(agency) && agency.equals("1")){
                            mCanAgency = true;
                        }else{
                            mCanAgency = false;
                        }
                    } else if ("param_error".equals(tagName)) {
                        setReason(map.get("reason"));
                    } else if ("vin".equals(tagName)) {
                        setVin(map.get("vin"));
                        // The len attribute is passed to the rule as an unconverted string, and a
                        // missing attribute passes null; the vfn, rn and owner branches below
                        // follow the same pattern.
                        rule.setVinLen(map.get("len"));
                    } else if ("vfn".equals(tagName)) {
                        setVfn(map.get("vfn"));
                        rule.setVfnLen(map.get("len"));
                    } else if ("rn".equals(tagName)) {
                        setRn(map.get("rn"));
                        rule.setRnLen(map.get("len"));
                    } else if ("owner".equals(tagName)) {
                        this.setOwner(map.get("owner"));
                        rule.setOwnerLen(map.get("len"));
                    } else if (tagName.equals("cars")) {
                        // Each cars element replaces the inherited list, so car elements are
                        // expected after it, and cars gathered under an earlier cars element are
                        // dropped.
                        mCars = new ArrayList<UserCarInfo>();
                    } else if (tagName.equals("car")) {
                        map = getXmlAttributes(xmlParser);
                        UserCarInfo carInfo = new UserCarInfo();
                        // fillChild returns the instance to keep, so its result is used in place
                        // of the object just created. Every parsed car then gets its local value
                        // set to "1".
                        carInfo = fillChild(map, carInfo);
                        carInfo.setLocal("1");
                        mCars.add(carInfo);
                    }
                default:
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "parseXml error:" + e.toString());
            return false;
        }
        return true;
    }
}
