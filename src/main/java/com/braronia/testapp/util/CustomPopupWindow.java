package com.braronia.testapp.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over one inflated layout, built with {@link Builder}.
 */
public class CustomPopupWindow {
    public PopupWindow popupWindow;
    public View contentView;

    private CustomPopupWindow(final Builder builder) {
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, true);
        // A background lets the window close on outside touches and on back.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void showAtLocation(final View parent, final int gravity, final int x, final int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Drops the window and its views; the object is not shown again afterwards.
     */
    public void releaseCustompop() {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow = null;
        }
        contentView = null;
    }

    /**
     * @return the view with this id in the popup's layout
     */
    public View getItemView(final int viewId) {
        return contentView.findViewById(viewId);
    }

    public void setOnClickListener(final int viewId, final View.OnClickListener listener) {
        getItemView(viewId).setOnClickListener(listener);
    }

    /**
     * @return the window whose dismiss listener callers set
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        private int width;
        private int height;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder setContentView(final int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(final int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(final int height) {
            this.height = height;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
