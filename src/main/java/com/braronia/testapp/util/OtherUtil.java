/*
 * Clears private view fields of the InputMethodManager when they point at views belonging to the
 * given context, so those views stop being reachable from the manager.
 */
package com.braronia.testapp.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class OtherUtil {
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager)destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String [] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f;
        Object obj_get;
        for (int i = 0;i < arr.length;i ++) {
            String param = arr[i];
            try{
                // Each field is looked up on the runtime class. A field that is absent, or fails
                // to read, is caught below and the loop moves to the next name.
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // A null or non-View value is simply passed over.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // leak
                        f.set(imm, null); // break the leak
                    } else {
                        // A view from another context ends the whole method, so later names in the
                        // array are left unchecked.
                        return;
                    }
                }
            }catch(Throwable t){
                t.printStackTrace();
            }
        }
    }
}
