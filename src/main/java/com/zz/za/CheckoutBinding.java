/*
 * Inflates the checkout layout without a parent and looks up its six child views once, so callers
 * reach them as fields. getRoot hands back the LinearLayout to use as the content view.
 */
package com.zz.za;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braronia.testapp.R;

/**
 * View binding of res/layout/checkout.xml, the checkout page.
 */
public final class CheckoutBinding {
    private final LinearLayout rootView;
    public final TextView addToCartButton;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView descriptionView;
    public final TextView hintView;
    public final ImageView imageView;

    private CheckoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null when the layout has no view with that id, and that field then
        // stays null.
        this.addToCartButton = rootView.findViewById(R.id.add_to_cart_button);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.priceView = rootView.findViewById(R.id.price_view);
        this.descriptionView = rootView.findViewById(R.id.description_view);
        this.hintView = rootView.findViewById(R.id.hint_view);
        this.imageView = rootView.findViewById(R.id.image_view);
    }

    public static CheckoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached, and the cast
        // below throws ClassCastException if the layout's root is not a LinearLayout.
        View root = inflater.inflate(R.layout.checkout, null, false);
        return new CheckoutBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
