/*
 * Builds prompt dialogs in code, without layout resources, sized from the screen width. Both
 * create overloads stack a title row, a two-pixel divider and a button row in a vertical
 * LinearLayout, and they route button clicks to a DialogClickListener. The first overload has two
 * white buttons split by a vertical divider; the second has a single dark full-width button. A
 * click only calls the listener, so the dialog stays on screen unless the listener dismisses it.
 */
package com.braronia.testapp.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QBCustomDialog {

    /**
     * The single-button overload only ever calls cancel.
     */
    public interface DialogClickListener{
        void cancel();
        void confirm();
    }

    public static Dialog create(Context context, String title, String leftText, String rightText, DialogClickListener clickListener){
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(dm);
        // On a 1080-pixel-wide screen, widths is 864 and heights is 345 (from 345.6). Each row
        // height heights1 is then 172, and each button width widths1 is 432.
        int screenwidth = dm.widthPixels;
        int widths = (int) (screenwidth * 0.8);
        int heights = (int)(widths *0.4);
        Dialog dialog = new Dialog(context);
        // Touches outside are ignored, but the back key can still cancel because setCancelable is
        // left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before setContentView, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widths,heights);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView titleText = new TextView(context);
        int heights1 = (int)(heights * 0.5);
        titleText.setHeight(heights1);
        titleText.setWidth(widths);
        titleText.setBackgroundColor(Color.WHITE);
        titleText.setText(title);
        titleText.setTextColor(Color.parseColor("#262626"));
        titleText.setGravity(Gravity.CENTER);
        layout.addView(titleText);

        TextView line = new TextView(context);
        // A 2-pixel-tall view stretched to full width draws the horizontal divider.
        line.setHeight(2);
        line.setWidth(widths);
        line.setBackgroundColor(Color.parseColor("#dddddd"));
        layout.addView(line);

        LinearLayout layout1 = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(widths,heights1);
        layout1.setOrientation(LinearLayout.HORIZONTAL);

        TextView cancel = new TextView(context);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setHeight(heights1);
        int widths1 = (int)(widths * 0.5);
        cancel.setWidth(widths1);
        cancel.setText(leftText);
        cancel.setTextColor(Color.parseColor("#262626"));
        cancel.setGravity(Gravity.CENTER);
        layout1.addView(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button does nothing instead of throwing.
                if(clickListener == null){
                    return;
                }
                clickListener.cancel();
            }
        });

        TextView line1 = new TextView(context);
        line1.setHeight(heights1);
        // A 2-pixel-wide view between the two buttons draws the vertical divider.
        line1.setWidth(2);
        line1.setBackgroundColor(Color.parseColor("#dddddd"));
        line1.setGravity(Gravity.CENTER_VERTICAL);
        layout1.addView(line1);

        TextView confirm = new TextView(context);
        confirm.setBackgroundColor(Color.WHITE);
        confirm.setHeight(heights1);
        confirm.setWidth(widths1);
        confirm.setText(rightText);
        confirm.setTextColor(Color.parseColor("#262626"));
        confirm.setGravity(Gravity.CENTER);
        layout1.addView(confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener == null){
                    return;
                }
                clickListener.confirm();
            }
        });
        layout.addView(layout1,params1);

        // The outer layout gets widths by heights; the title row and button row each take half of
        // heights.
        dialog.setContentView(layout, params);

        return dialog;
    }


    /**
     * 提示窗
     * @param context 上下文
     * @param title 提示文字
     * @param cancelText 按钮文字
     * @param clickListener 按钮监听事件
     * @return dialog
     */
    public static Dialog create(Context context, String title, String cancelText, DialogClickListener clickListener){
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(dm);
        int screenwidth = dm.widthPixels;
        int widths = (int) (screenwidth * 0.8);
        int heights = (int)(widths *0.4);
        Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widths,heights);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView titleText = new TextView(context);
        int heights1 = (int)(heights * 0.5);
        titleText.setHeight(heights1);
        titleText.setWidth(widths);
        // This variant uses a dark title and button with white text and a blue divider.
        titleText.setBackgroundColor(Color.parseColor("#282828"));
        titleText.setText(title);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        layout.addView(titleText);

        TextView line = new TextView(context);
        line.setHeight(2);
        line.setWidth(widths);
        line.setBackgroundColor(Color.parseColor("#32ACD8"));
        layout.addView(line);

        LinearLayout layout1 = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(widths,heights1);
        layout1.setOrientation(LinearLayout.HORIZONTAL);

        TextView cancel = new TextView(context);
        cancel.setBackgroundColor(Color.parseColor("#282828"));
        cancel.setHeight(heights1);
        // The single button spans the full width, so its row has no divider.
        cancel.setWidth(widths);
        cancel.setText(cancelText);
        cancel.setTextColor(Color.WHITE);
        cancel.setGravity(Gravity.CENTER);
        layout1.addView(cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener == null){
                    return;
                }
                clickListener.cancel();
            }
        });

        layout.addView(layout1,params1);

        dialog.setContentView(layout, params);

        return dialog;
    }
}
