/*
 * Restyles a send button according to whether the comment field has text, and caps that field at
 * 500 characters. Only afterTextChanged acts, and it reads the field's current text rather than
 * the Editable passed in.
 */
package com.android.cheyooh.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.android.cheyooh.guangzhou.R;

public class EditTextWatcher implements TextWatcher {

    private EditText mCommontEditText;
    private TextView mSendTv;
    private Context mContext;

    public EditTextWatcher(Context context, EditText commontEditText, TextView sendTv) {
        mContext = context;
        mCommontEditText = commontEditText;
        mSendTv = sendTv;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String msg = mCommontEditText.getText().toString();
        int length = msg.length();
        // Any text gives the send button its active background and normal text colour, and an
        // empty field restores the idle look.
        if (length > 0) {
            mSendTv.setBackgroundResource(R.drawable.comment_send_bg);
            mSendTv.setTextColor(mContext.getResources().getColor(R.color.list_item_txt_color_normal));
            // Longer input is cut to its first 500 characters, so a 510-character paste keeps
            // characters 0 to 499. At exactly 500 the cursor is moved to the end.
            if (length > 500) {
                mCommontEditText.setSelection(500);
                mCommontEditText.setText(msg.subSequence(0, 500));
            } else if (length == 500) {
                mCommontEditText.setSelection(500);
            }
        } else {
            mSendTv.setBackgroundResource(R.drawable.comment_send_bg_normal);
            mSendTv.setTextColor(mContext.getResources().getColor(R.color.color_828282));
        }
    }
}
