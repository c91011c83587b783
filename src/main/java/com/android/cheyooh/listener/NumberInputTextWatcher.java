/*
 * Keeps a decimal-number field within separate digit limits for the integer and fractional parts.
 * After each edit, afterTextChanged checks the text; when a rule is broken it rewrites the field
 * and puts the cursor at the end. Each call fixes at most one rule, and empty text or a null field
 * is left untouched.
 */
package com.android.cheyooh.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumberInputTextWatcher implements TextWatcher {

    private EditText mEditText;
    private int mIntegerLimit;
    private int mDecimalLimit;

    public NumberInputTextWatcher(EditText et, int integerLimit, int decimalLimit) {
        mIntegerLimit = integerLimit;
        mDecimalLimit = decimalLimit;
        mEditText = et;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mEditText != null) {
            String costValue = s.toString();
            int length = costValue.length();
            if (length > 0) {
                int pointIndex = costValue.indexOf(".");
                // A leading point gets a 0 in front, so "." becomes "0.". With a decimal limit of
                // 2, ".123" becomes "0.12".
                if (pointIndex == 0) {
                    if (length == 1) {
                        mEditText.setText("0" + costValue);
                        mEditText.setSelection(mEditText.length());// 设置光标位置
                    } else if (costValue.substring(pointIndex + 1).length() > mDecimalLimit) {// 计算小数位长度
                        mEditText.setText("0" + costValue.substring(0, mDecimalLimit + pointIndex + 1));
                        mEditText.setSelection(mEditText.length());
                    } else {
                        mEditText.setText("0" + costValue);
                        mEditText.setSelection(mEditText.length());
                    }
                } else if (pointIndex > 0) {// "."不是第一位出现
                    // The text is split at the first point, so "012.5" gives integer part "012"
                    // and decimal part "5".
                    String integerPart = costValue.substring(0, pointIndex);// 输入的整数部分的值
                    String decimalPart = costValue.substring(pointIndex + 1);// 输入的小数部分的值
                    // A zero-led integer part of two or more digits loses its first character, so
                    // "012.5" becomes "12.5" while "0.5" is kept.
                    if (integerPart.startsWith("0") && integerPart.length() > 1) {// 0开头
                        mEditText.setText(costValue.subSequence(1, costValue.length()));// 设置内容
                        mEditText.setSelection(mEditText.length());
                    } else if (integerPart.length() > mIntegerLimit) {// 计算整数位长度
                        mEditText.setText(integerPart.substring(0, mIntegerLimit) + costValue.substring(pointIndex));
                        mEditText.setSelection(mEditText.length());
                    } else if (decimalPart.length() > mDecimalLimit) {// 计算小数位长度
                        mEditText.setText(costValue.substring(0, pointIndex + 1) + decimalPart.substring(0, mDecimalLimit));
                        mEditText.setSelection(mEditText.length());
                    }
                } else if (costValue.startsWith("0") && costValue.length() > 1) {// 0开头
                    mEditText.setText(costValue.subSequence(1, costValue.length()));// 设置内容
                    mEditText.setSelection(mEditText.length());
                } else if (costValue.length() > mIntegerLimit) {// 计算整数位长度
                    mEditText.setText(costValue.substring(0, mIntegerLimit));
                    mEditText.setSelection(mEditText.length());
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
