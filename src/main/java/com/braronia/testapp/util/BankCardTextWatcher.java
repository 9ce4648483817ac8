/*
 * Regroups a card-number field's text into blocks of four digits split by spaces, keeping the
 * cursor behind the same digit. The constructor (or bind) registers the watcher, and
 * afterTextChanged strips the spaces, regroups the digits and writes back only changed text.
 */
package com.braronia.testapp.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Desc: 用于银行卡号的EditText，每4位数字后加一个空格
 */
public class BankCardTextWatcher implements TextWatcher {
    public EditText editText;

    /**
     * True while afterTextChanged writes the grouped text back, so that write is not grouped again.
     */
    public boolean isChanged = false;

    /**
     * The field's listener list holds the watcher, so bind needs no reference to it.
     */
    public BankCardTextWatcher(EditText editText) {
        this.editText = editText;
        this.editText.addTextChangedListener(this);
    }

    public static void bind(EditText editText) {
        new BankCardTextWatcher(editText);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (isChanged) {
            return;
        }
        String text = editable.toString();
        // Digits typed before the cursor, so the cursor stays behind the same digit.
        int selectIndex = editText.getSelectionEnd();
        int digitsBefore = 0;
        for (int i = 0; i < selectIndex && i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                digitsBefore++;
            }
        }
        // "4111111111111111" becomes "4111 1111 1111 1111".
        String digits = text.replace(" ", "");
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                buffer.append(' ');
            }
            buffer.append(digits.charAt(i));
        }
        String bufferStr = buffer.toString();
        // Text that is already grouped is left alone, so the field keeps its own cursor.
        if (bufferStr.equals(text)) {
            return;
        }
        isChanged = true;
        editText.setText(bufferStr);
        isChanged = false;
        // One space comes after each full group before the cursor's digit: 5 digits give 5 + 4/4 =
        // 6, just after "4111 1", and 4 digits give 4, before the space.
        int cursor = digitsBefore == 0 ? 0 : digitsBefore + (digitsBefore - 1) / 4;
        editText.setSelection(Math.min(cursor, editText.getText().length()));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
