/*
 * Callback that merges a result into a model; the merged model may be null.
 */
package com.zz.za;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult> {
    @Nullable TInput combine(TInput model, TResult result);
}
