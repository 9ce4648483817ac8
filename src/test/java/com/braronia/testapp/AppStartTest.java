/*
 * Boots the app under Robolectric through the launch intent that the package manager resolves from
 * the manifest, with GatewayStub started first, and checks that the launcher is CheckoutActivity
 * showing the first garment. It then walks the window's view tree, collects every shown TextView
 * with text, sorts them by screen position and prints them top to bottom. When the screenshot
 * system property names a file, it draws the decor view into a bitmap and writes it as a PNG.
 * Native graphics mode and the fixed 360x640dp xhdpi qualifiers give the views real sizes,
 * positions and pixels for both steps.
 */
package com.braronia.testapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braronia.testapp.activity.CheckoutActivity;

import gateway.GatewayStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the launcher activity that the manifest names, with the gateway
 * stand-in running. Prints the texts on the screen; with -Dscreenshot=FILE it saves a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherActivityStartsAndShowsItsViews() throws Exception {
        // The stub is started before the activity is built, and whatever start returns is only
        // printed.
        System.out.println("Gateway stand-in: " + GatewayStub.start());
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no MAIN/LAUNCHER
        // activity, and the next assert reports that case by name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        assertEquals(CheckoutActivity.class.getName(), launch.getComponent().getClassName());

        // The class is loaded from the resolved component rather than written as CheckoutActivity,
        // so the activity that gets built is the one the manifest names; asSubclass throws if it
        // is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs tasks that the activity posted to the main looper during setup, so views filled in
        // by posted work are checked in their final state.
        shadowOf(Looper.getMainLooper()).idle();

        // started with no garment: the first one of res/raw/clothes.json
        TextView button = activity.findViewById(R.id.add_to_cart_button);
        assertEquals(activity.getString(R.string.braronia_buy_item_addtocart), button.getText().toString());
        assertTrue(button.isShown());
        assertEquals("Blue shirt", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        assertEquals("$29.90", ((TextView) activity.findViewById(R.id.price_view)).getText().toString());
        // getIdentifier returns 0 for a missing drawable, so this also fails if garment_shirt does
        // not exist.
        assertEquals(activity.getResources().getIdentifier("garment_shirt", "drawable", activity.getPackageName()),
                shadowOf(activity.findViewById(R.id.image_view).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.hint_view).getVisibility());

        View window = activity.getWindow().getDecorView();
        List<TextView> shown = new ArrayList<>();
        collectTextViews(window, shown);
        // Orders by y and then by x, so a view at (200, 50) comes before one at (0, 100), and two
        // views on the same row read left to right.
        shown.sort(Comparator.comparingInt((TextView v) -> screenPosition(v)[1]).thenComparingInt(v -> screenPosition(v)[0]));
        List<String> texts = new ArrayList<>();
        for (TextView view : shown) {
            texts.add(view.getText().toString());
        }
        System.out.println("Texts on the screen of " + launcher.getSimpleName() + ", top to bottom:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Shows that the button passed collectTextViews, which means it is shown and its text is
        // not empty.
        assertTrue(texts.contains(button.getText().toString()));

        // Set with -Dscreenshot=FILE; an empty value counts the same as unset.
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null && !screenshot.isEmpty()) {
            // At the configured 360x640dp and xhdpi (2 px per dp), a full-screen decor view gives
            // a 720x1280 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // Making the path absolute keeps getParentFile from returning null when the bare file
            // name has no directory, so mkdirs can run.
            File file = new File(screenshot).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // compress returns false when writing fails; for PNG the quality value 100 is
                // ignored because the format is lossless.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("Screenshot (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "): " + file);
        }
    }

    /**
     * Fills a new two-element array with the view's x and y on screen; the sort comparator calls
     * this for every comparison.
     */
    private static int[] screenPosition(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    /** The TextViews with a text that are shown. */
    private static void collectTextViews(View view, List<TextView> found) {
        // isShown is false when the view or any ancestor is not visible, so returning here skips
        // whole hidden subtrees, such as every child of a GONE group.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so the add-to-cart button is collected here.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        // Recurses depth-first through children in index order; the caller's sort then decides the
        // final order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), found);
            }
        }
    }
}
