/*
 * Reformats an EditText so that a slash follows its first two characters as the user types.
 * beforeTextChanged records the old length and slash count and clears the buffer, onTextChanged
 * copies the new text into the buffer and flags a real change, and afterTextChanged rebuilds the
 * text and moves the cursor. The three callbacks share buffer, slashCount and isChanged, so they
 * depend on being called in that order for each edit.
 */
package com.braronia.testapp.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Desc: 用于日期的EditText
 */
public class DateTextWatcher implements TextWatcher {
    public final static int DEFAULT_MAX_LENGTH = 5;
    public int maxLength = DEFAULT_MAX_LENGTH;

    public EditText editText;

    /**
     * 监听前的文本长度
     */
    public int beforeTextLength = 0;
    /**
     * 是否改变了
     */
    public boolean isChanged = false;

    public int slashCount = 0;

    /**
     * 缓存用户输入数字
     */
    public StringBuffer buffer = new StringBuffer();

    /**
     * Registering here means that creating an instance, as bind does, is enough to attach the
     * watcher.
     */
    public DateTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.editText.addTextChangedListener(this);
    }

    public static void bind(EditText editText) {
        new DateTextWatcher(editText, DEFAULT_MAX_LENGTH);
    }
    public static void bind(EditText editText, int maxLength) {
        new DateTextWatcher(editText, maxLength);
    }


    @Override
    public void afterTextChanged(Editable editable) {
        if (isChanged) {
            // 当文本改变的时候，获取输入框光标所在的位置
            int selectIndex = editText.getSelectionEnd();
            // 遍历StringBuffer，remove掉‘/’
            int i = 0;
            while (i < buffer.length()) {
                if (buffer.charAt(i) == '/') {
                    buffer.deleteCharAt(i);
                    continue;
                }
                i++;
            }

            // 将需要添加/的位置添加上/
            int currentSlashCount = 0;
            // Only index 2 ever gets a slash, and only when the buffer holds at least two
            // characters: "1" stays "1", "12" becomes "12/", and "123" becomes "12/3".
            for (int j = 0; j <= buffer.length(); j++) {
                if (j == 2) {
                    buffer.insert(j, '/');
                    ++currentSlashCount;
                }
            }

            // Typing "3" after "12" gives "12/3": the old text had no slash and the new text has
            // one, so the cursor moves from 3 to 4, after the 3.
            if (currentSlashCount > slashCount) {
                selectIndex = selectIndex + (currentSlashCount - slashCount);
            }

            // 将buffer放入一个数组中
            char[] tempChar = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChar, 0);
            String bufferStr = buffer.toString();
            if (selectIndex > bufferStr.length()) {
                selectIndex = bufferStr.length();
            } else if (selectIndex < 0) {
                selectIndex = 0;
            }
            // setText fires the callbacks again. onTextChanged sees isChanged still true, clears
            // it and returns, so the nested afterTextChanged skips the rebuild and no loop occurs.
            editText.setText(bufferStr);
            Editable mEditable = editText.getText();

            // The cursor is capped at maxLength, which is 5 by default: room for two characters,
            // the slash and two more.
            selectIndex = selectIndex >= maxLength ? maxLength : selectIndex;

            Selection.setSelection(mEditable, selectIndex);
            isChanged = false;

        }


    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // 因为是在文本监听前调用的，所以这里的长度，是变化前的长度
        beforeTextLength = charSequence.length();
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        slashCount = 0;
        for (int j = 0; j < charSequence.length(); j++) {
            if (charSequence.charAt(j) == '/') {
                ++slashCount;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int onTextLength = charSequence.length();
        buffer.append(charSequence.toString());
        // 如果相等的话，说明修改数值没有变化，不用进行下面的判断
        if (onTextLength == beforeTextLength || onTextLength <= 1 || isChanged) {
            // An edit that leaves the length unchanged, or leaves at most one character, is not
            // reformatted.
            isChanged = false;
            return;
        }
        isChanged = true;

    }

}
