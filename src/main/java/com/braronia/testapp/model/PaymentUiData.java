/*
 * Bundles five display values as Serializable data with plain getters and setters: two int
 * colours, two int resource values and a float text size. Nothing is checked or derived here.
 */
package com.braronia.testapp.model;

import java.io.Serializable;

public class PaymentUiData implements Serializable {

    public int toolbarBackgroundColor;
    public int textColor;
    public int backResource;
    /**
     * textSize is a float, unlike the int fields, and is 0.0f when never set.
     */
    public float textSize;


    /**
     * Like the other int fields, this defaults to 0 when never set. Nothing here checks it, so
     * whoever reads this object decides what 0 means.
     */
    public int dialogLayoutResource;

    public int getBackResource() {
        return backResource;
    }

    public int getDialogLayoutResource() {
        return dialogLayoutResource;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getToolbarBackgroundColor() {
        return toolbarBackgroundColor;
    }

    public void setBackResource(int backResource) {
        this.backResource = backResource;
    }

    public void setDialogLayoutResource(int dialogLayoutResource) {
        this.dialogLayoutResource = dialogLayoutResource;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setToolbarBackgroundColor(int toolbarBackgroundColor) {
        this.toolbarBackgroundColor = toolbarBackgroundColor;
    }
}
