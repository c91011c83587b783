/*
 * Parses a backup_note reply into a list of AccountingModel entries. The inherited parseData must
 * accept the stream first. An XML pull loop then walks the start tags: info goes to parseInfoTag,
 * notes creates the list, and each note element's attributes fill one AccountingModel that is
 * appended. A rejected info block, a cancellation or any thrown exception ends the parse with
 * false, and reaching the end of the document returns true.
 */
package com.android.cheyooh.network.resultdata;

import android.util.Xml;

import com.android.cheyooh.Models.AccountingModel;
import com.android.cheyooh.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class UserNoteBackupResultData extends BaseResultData {

    private static final String TAG = "UserNoteBackupResultData";

    private static final String CMD = "backup_note";

    private static final String INFO_TAG = "info";
    private static final String NOTES_TAG = "notes";
    private static final String NOTE_TAG = "note";

    private static final String AMOUNT_TAG = "amount";
    private static final String TYPE_TAG = "type";
    private static final String DATE_TAG = "date";
    private static final String REMARK_TAG = "remark";
    private static final String SERVER_ID_TAG = "server_id";


    /**
     * Stays null until a notes element is seen, so getDataList returns null for a reply without
     * one; entries keep document order.
     */
    private List<AccountingModel> mDataList;

    public UserNoteBackupResultData() {
        mExpectPageType = CMD;
    }

    public List<AccountingModel> getDataList() {
        return mDataList;
    }

    @Override
    public boolean parseData(InputStream dataInput) {
        if (!super.parseData(dataInput)) {
            return false;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(dataInput, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Checked before each parser.next(), so a cancellation stops the walk before the
                // next event is read and yields false, keeping any notes already added.
                if (isParseDataCanceled) {
                    return false;
                }
                eventType = parser.next();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals(INFO_TAG)) {
                            Map<String, String> xmlMap = getXmlAttributes(parser);
                            if (!parseInfoTag(xmlMap)) {
                                LogUtil.w(TAG, "parseInfoTag error...");
                                return false;
                            }
                        } else if (name.equals(NOTES_TAG)) {
                            // Only the first notes element creates the list; a repeated notes
                            // element keeps appending to the same list.
                            if (mDataList == null) {
                                mDataList = new ArrayList<AccountingModel>();
                            }
                        } else if (name.equals(NOTE_TAG)) {
                            AccountingModel data = new AccountingModel();
                            Map<String, String> xmlMap = getXmlAttributes(parser);

                            // amount and type must be present and numeric: a missing or malformed
                            // value throws here and the catch returns false. For amount="12.5"
                            // type="1" the model gets 12.5 and ConsumptionType.getType(1).
                            double amount = Double.valueOf(xmlMap.get(AMOUNT_TAG));
                            data.setAmount(amount);
                            int type = Integer.valueOf(xmlMap.get(TYPE_TAG));
                            data.setType(AccountingModel.ConsumptionType.getType(type));
                            data.setDate(xmlMap.get(DATE_TAG));
                            data.setRemark(xmlMap.get(REMARK_TAG));
                            data.setServerId(xmlMap.get(SERVER_ID_TAG));

                            // A note element that comes before any notes element finds mDataList
                            // still null, so this add throws and the parse returns false.
                            mDataList.add(data);
                        }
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

}
