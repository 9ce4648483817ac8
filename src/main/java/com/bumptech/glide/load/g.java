package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Chooses an EncodeStrategy from the given options. Annotated never to return null.
 */
public interface g<T> extends Encoder<Resource<T>> {

    @NonNull
    EncodeStrategy a(@NonNull Options options);
}
