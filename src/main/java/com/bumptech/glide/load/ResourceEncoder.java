/*
 * Encoder for a Resource<T> that also reports, from the given Options, which EncodeStrategy it
 * uses.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
