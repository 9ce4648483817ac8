package com.zz.za;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Builds the model loader of one model and data class pair.
 */
public interface LoaderFactory<T, Y> {

    ModelLoader<T, Y> build(ModelLoaderFactories multiFactory);

    /**
     * Releases what the factory holds once it leaves the registry.
     */
    void teardown();
}
