package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.u;

/**
 * Chooses an EncodeStrategy from the given options. Annotated never to return null.
 */
public interface g<T> extends a<u<T>> {

    @NonNull
    EncodeStrategy a(@NonNull e options);
}
