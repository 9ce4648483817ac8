/*
 * Shows an order's trade number, order number, amount, currency and status from a payment response
 * passed in the intent. inflateLayout reads the extras and sets the layout only when both an order
 * number and a response are present. Otherwise binding stays null, showResult is skipped and no
 * content view is set.
 */
package com.braronia.testapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braronia.testapp.R;
import com.braronia.testapp.model.BraroNiaPayResponse;
import com.zz.za.ResultActivityBinding;

public class ResultActivity extends AppCompatActivity {

    public BraroNiaPayResponse payResponse;
    public ResultActivityBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        inflateLayout();
        if (binding != null) {
            showResult();
        }
    }


    /**
     * 显示结果
     *
     */
    public final void showResult() {
        // Requires payResponse to be non-null; onCreate calls this only when binding exists, which
        // inflateLayout guarantees.
        binding.tradeNoText.setText(String.format("tradeNo : %s", payResponse.getTradeNo()));
        binding.orderNoText.setText(String.format("orderNo : %s", payResponse.getOrderNo()));
        binding.orderAmountText.setText(String.format("orderAmount : %s", payResponse.getOrderAmount()));
        binding.orderCurrencyText.setText(String.format("orderCurrency : %s", payResponse.getOrderCurrency()));

        int colorOrderStatus = getResources().getColor(R.color.black);
        String orderStatus = getResources().getString(R.string.braronia_buy_item_fail);
        int orderStatusColor = getResources().getColor(R.color.colorPrimary);
        String payOrderStatusStr = payResponse.getOrderStatus();
        // Status "-1" shows pending in green and "1" shows success in blue; "0", any other value
        // and an empty status all show fail in the primary colour.
        if (!TextUtils.isEmpty(payOrderStatusStr)) {
            if (payOrderStatusStr.equals("-1")) {
                orderStatusColor = getResources().getColor(R.color.green);
                orderStatus = getResources().getString(R.string.braronia_buy_item_pending);
            } else if (payOrderStatusStr.equals("1")) {
                orderStatusColor = getResources().getColor(R.color.blue);
                orderStatus = getResources().getString(R.string.braronia_buy_item_successs);
            } else if (payOrderStatusStr.equals("0")) {
                orderStatusColor = getResources().getColor(R.color.colorPrimary);
                orderStatus = getResources().getString(R.string.braronia_buy_item_fail);
            }
        }

        binding.orderStatusText.setText(String.format("orderStatus : %s", orderStatus));
        binding.orderStatusText.setTextColor(orderStatusColor);
    }

    public final void inflateLayout() {
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("aisabillpaymentresultorderno");
        payResponse = (BraroNiaPayResponse) intent.getSerializableExtra("braroNiaPayResponse");
        // An empty order number only stops the layout from being set; its value is not shown
        // anywhere.
        if (orderNo == null || TextUtils.isEmpty(orderNo)) {
            return;
        }

        if (payResponse == null) {
            return;
        }
        binding = ResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
