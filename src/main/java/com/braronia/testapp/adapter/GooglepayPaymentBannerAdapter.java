/*
 * Shows a list of banner pictures, each given as a drawable resource id. The constructor keeps the
 * caller's list and an inflater made from the context. onCreateViewHolder inflates one item layout
 * and finds its ImageView once, and onBindViewHolder paints the drawable for that position. The
 * item count is the list size, read on every call, so the list must not be null.
 */
package com.braronia.testapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braronia.testapp.R;

import java.util.List;

/**
 * Adapter for the banner images of the Google Pay payment screen.
 */
public class GooglepayPaymentBannerAdapter extends RecyclerView.Adapter<GooglepayPaymentBannerAdapter.ViewHolder> {

    public List<Integer> bannerResIds;
    public Context context;
    public LayoutInflater layoutInflater;

    public GooglepayPaymentBannerAdapter(Context context, List<Integer> bannerResIds){
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied, so a change to the caller's list shows here
        // only once the adapter is notified.
        this.bannerResIds = bannerResIds;
    }

    @Override
    public GooglepayPaymentBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself, while the parent still supplies
        // the layout params for the item's root.
        View view = layoutInflater.inflate(R.layout.googlepay_paymentadapter_item_banneritem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The ImageView is looked up once per holder, so later binds reuse it instead of searching
        // the view tree again.
        viewHolder.imageView = view.findViewById(R.id.googlepay_paymentadapter_item_banneritem_iv);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return bannerResIds.size();
    }

    /**
     * The drawable at this position is set as the ImageView's background, not its image source, so
     * the view's scale type does not apply to it. An id that does not name a drawable resource
     * throws when the drawable is loaded.
     */
    @Override
    public void onBindViewHolder(GooglepayPaymentBannerAdapter.ViewHolder holder, int position) {
        // bind data
        holder.imageView.setBackground(context.getResources().getDrawable(bannerResIds.get(position)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
