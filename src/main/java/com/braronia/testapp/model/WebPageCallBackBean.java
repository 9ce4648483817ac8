/*
 * Carries a code and an order status between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the two strings in the same order.
 */
package com.braronia.testapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebPageCallBackBean implements Parcelable {
    public String code;
    public String orderStatus;

    public WebPageCallBackBean() {
    }

    public String getCode() {
        return code;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // The Parcel constructor reads code first and orderStatus second, so a new field must go
        // in the same position in both. A null string round-trips as null.
        dest.writeString(this.orderStatus);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WebPageCallBackBean> CREATOR = new Parcelable.Creator<WebPageCallBackBean>() {
        @Override
        public WebPageCallBackBean createFromParcel(Parcel source) {
            return new WebPageCallBackBean(source);
        }

        @Override
        public WebPageCallBackBean[] newArray(int size) {
            return new WebPageCallBackBean[size];
        }
    };

    public WebPageCallBackBean(Parcel in) {
        this.code = in.readString();
        this.orderStatus = in.readString();
    }
}
