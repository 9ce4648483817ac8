/*
 * Displays one garment's title, price, description and image, taken from a Parcelable intent extra
 * or, when that is absent, from the first entry of the raw clothes JSON. onCreate inflates the
 * layout through setupCheckoutButton before bindClothesData fills it, because the binding is
 * created there. The checkout button opens an AlertDialog summarising the item; Checkout closes
 * the activity, while Cancel resets the button text and reveals a hint.
 */
package com.braronia.testapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.braronia.testapp.R;
import com.braronia.testapp.model.ClothesBean;
import com.braronia.testapp.util.Json;
import com.module.common.base.BaseActivity;
import com.zz.za.CheckoutBinding;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买商品的界面 Checkout page
 */
public class CheckoutActivity extends BaseActivity {
  public ClothesBean clothes;
  public TextView checkoutButton;
  public CheckoutBinding binding;
  /**
   * Holds the confirmation dialog so its button listeners and onDestroy can dismiss it.
   */
  public Dialog dialog = null;
  public CheckoutActivity activityRef = null;

  @RequiresApi(api = Build.VERSION_CODES.N)
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.activityRef = this;
    // Must precede bindClothesData because it inflates binding, which bindClothesData writes into.
    setupCheckoutButton();
    // The item name, description and image are included in the
    // Intent as arguments when this Activity is created.
    // Bind your UI to the values passed from the starting Intent.
    try {
      bindClothesData();
    } catch (Exception e) {
      // Any failure, including JSON errors or a missing extra with a malformed raw resource, is
      // rethrown as a RuntimeException that ends onCreate.
      throw new RuntimeException("The list of garments cannot be loaded");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (null != activityRef) {
      activityRef = null;
    }

    // Dismisses a dialog still showing when the activity is destroyed and drops the reference.
    if (dialog != null) {
      dialog.dismiss();
      dialog.onDetachedFromWindow();
      dialog = null;
    }
  }

  public final void setupCheckoutButton() {
    this.binding = CheckoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Handle the incoming payment intent if it exists.
    if ("com.google.android.gms.samples.wallet.PAY_GOOGLE_PAY".equals(getIntent().getAction())) {
      this.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    checkoutButton = binding.addToCartButton;
    checkoutButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setTitle("Do you want to do next");
                // The quantity is fixed at one, so the total repeats the price, e.g. a $12.00 item
                // reads "$12.00 x1 = $12.00".
                builder.setMessage(
                        binding.titleView.getText() + "\n"
                                + binding.priceView.getText()
                                + " x1 = " + binding.priceView.getText());

                builder.setPositiveButton("Checkout", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Uses the outer field rather than the callback parameter; both refer to the
                    // dialog created below.
                    CheckoutActivity.this.dialog.dismiss();
                    finish();
                  }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Cancel restores the add-to-cart label and shows the hint instead of closing.
                    checkoutButton.setText(R.string.braronia_buy_item_addtocart);
                    binding.hintView.setVisibility(View.VISIBLE);
                    CheckoutActivity.this.dialog.dismiss();
                  }
                });

                //参数都设置完成了，创建并显示出来
                dialog = builder.create();
                dialog.show();
              }
            });
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  public final void bindClothesData() throws JSONException {
    Intent intent = getIntent();
    // A missing extra falls back to the first object of R.raw.clothes, which must hold title,
    // price, description and image keys or JSONException is thrown.
    clothes = intent.getParcelableExtra("clothesBean");
    if(clothes==null){
      JSONObject first = Json.readFromResources(this, R.raw.clothes).getJSONObject(0);
      clothes = new ClothesBean(first.getString("title"), first.getDouble("price"),
              first.getString("description"), first.getString("image"));
    }
    binding.titleView.setText(clothes.getTitle());
    // Formats with the device locale, e.g. 12.5 becomes $12.50 with a dot decimal separator but
    // $12,50 with a comma one.
    binding.priceView.setText(String.format(Locale.getDefault(), "$%.2f", clothes.getPrice()));
    // The description is parsed twice: the first pass turns escaped markup such as &lt;b&gt; into
    // literal tags, which the second pass renders as formatting.
    String desc = Html.fromHtml(clothes.getDescription(), Html.FROM_HTML_MODE_COMPACT).toString();
    binding.descriptionView.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT));

    String resPath = String.format("drawable/%s", clothes.getImage());
    // Resolves the image name to a drawable id at runtime; an unknown name gives 0, and then no
    // background is set.
    int iconId = getResources().getIdentifier(resPath, null, getPackageName());
    binding.imageView.setBackgroundResource(iconId);
  }
}
