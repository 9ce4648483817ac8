// Stands in for the Google Pay API's AutoResolveHelper (com.google.android.gms.wallet), not served.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns a payment sheet's answer into the activity's onActivityResult: RESULT_OK with the payment
 * data, RESULT_CANCELED when the buyer closed the sheet, RESULT_ERROR with the status otherwise.
 */
public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.Status";

    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                data.putExtra(PaymentData.EXTRA, done.getResult().toJson());
                resultCode = Activity.RESULT_OK;
            } else {
                int status = ((ApiException) done.getException()).getStatus().getStatusCode();
                data.putExtra(EXTRA_STATUS, status);
                resultCode = status == Status.CANCELED ? Activity.RESULT_CANCELED : RESULT_ERROR;
            }
            try {
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                onResult.invoke(activity, requestCode, resultCode, data);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The status an error result carries. */
    public static Status getStatusFromIntent(Intent data) {
        return new Status(data.getIntExtra(EXTRA_STATUS, 0));
    }
}
