/*
 * Tests CheckoutActivity started with a ClothesBean in the clothesBean extra: it shows the title,
 * the price with two decimals, the description with its HTML tags dropped, and a background picked
 * by drawable name. The tests also tap add to cart to open a confirmation dialog that names the
 * garment. The positive button finishes the screen; the negative button keeps it open, sets the
 * button label back to its string resource and shows the hint.
 */
package com.braronia.testapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.braronia.testapp.R;
import com.braronia.testapp.model.ClothesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScreenTest {

    /**
     * The garment rides in the clothesBean extra, and setup runs the activity through create,
     * start and resume before it is returned.
     */
    private static CheckoutActivity startWith(ClothesBean garment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class);
        intent.putExtra("clothesBean", garment);
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    /** Taps "Add to cart" and returns the confirmation dialog, checking that it names the garment. */
    private static AlertDialog openDialog(CheckoutActivity activity) {
        activity.binding.addToCartButton.performClick();
        // getLatestDialog returns the dialog shown most recently, which here is the one the click
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = shadowOf(dialog).getMessage().toString();
        // The message starts with the title, a newline and the formatted price.
        assertTrue(message, message.startsWith("Blue shirt\n$29.90"));
        return dialog;
    }

    @Test
    public void showsTheGarmentItWasStartedWith() {
        // 54.5 has to appear as $54.50, and the <i> tags in the description must not appear in the
        // shown text.
        CheckoutActivity activity = startWith(
                new ClothesBean("Summer dress", 54.5, "A light dress for <i>summer</i> days.", "garment_dress"));

        assertEquals("Summer dress", activity.binding.titleView.getText().toString());
        assertEquals("$54.50", activity.binding.priceView.getText().toString());
        assertEquals("A light dress for summer days.", activity.binding.descriptionView.getText().toString());
        int imageId = activity.getResources().getIdentifier("garment_dress", "drawable", activity.getPackageName());
        // An id of 0 would mean no drawable is named garment_dress.
        assertTrue(imageId != 0);
        assertNotNull(activity.binding.imageView.getBackground());
        assertEquals(imageId, shadowOf(activity.binding.imageView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void dialogCheckoutClosesTheScreen() {
        CheckoutActivity activity = startWith(new ClothesBean("Blue shirt", 29.9, "", "garment_shirt"));
        AlertDialog dialog = openDialog(activity);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the dismissal and finish have happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogCancelKeepsTheScreenAndShowsTheHint() {
        CheckoutActivity activity = startWith(new ClothesBean("Blue shirt", 29.9, "", "garment_shirt"));
        // The label is changed first, so the assertion below proves that cancel sets it back to
        // the string resource.
        activity.binding.addToCartButton.setText("Buy");
        AlertDialog dialog = openDialog(activity);

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.braronia_buy_item_addtocart),
                activity.binding.addToCartButton.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.hintView.getVisibility());
    }
}
