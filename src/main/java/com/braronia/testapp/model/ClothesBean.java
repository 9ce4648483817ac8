/*
 * Carries one garment as a Parcelable, so it can travel in an Intent extra. The Parcel constructor
 * and writeToParcel use the same field order: title, price, description, image. CREATOR rebuilds
 * the object from a Parcel through that constructor.
 */
package com.braronia.testapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A garment shown on the checkout page: title, price, HTML description and the name of its
 * drawable. Travels to CheckoutActivity in the "clothesBean" extra.
 */
public class ClothesBean implements Parcelable {
    public String title;
    public double price;
    public String description;
    public String image;

    public ClothesBean(String title, double price, String description, String image) {
        this.title = title;
        this.price = price;
        this.description = description;
        this.image = image;
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other would
     * put, for example, the description into title.
     */
    protected ClothesBean(Parcel in) {
        title = in.readString();
        price = in.readDouble();
        description = in.readString();
        image = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object from the
     * extra.
     */
    public static final Creator<ClothesBean> CREATOR = new Creator<ClothesBean>() {
        @Override
        public ClothesBean createFromParcel(Parcel in) {
            return new ClothesBean(in);
        }

        @Override
        public ClothesBean[] newArray(int size) {
            return new ClothesBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /**
     * 0 means no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeDouble(price);
        dest.writeString(description);
        dest.writeString(image);
    }
}
