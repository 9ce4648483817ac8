// Stands in for Google Play services' OnCompleteListener (com.google.android.gms.tasks), not served.
package com.google.android.gms.tasks;

/**
 * Told when a task has completed.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
