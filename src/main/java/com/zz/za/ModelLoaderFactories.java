package com.zz.za;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The registered loader factories in priority order, each for a model and a data class.
 */
public class ModelLoaderFactories {

    private final List<Entry<?, ?>> entries = new ArrayList<>();

    /**
     * Takes Glide's throwable-list pool; the loader lists built here do not use it.
     */
    public ModelLoaderFactories(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    }

    synchronized <Model, Data> void append(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                                           @NonNull LoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    /**
     * Puts the factory first and removes the earlier ones for the same model and data class.
     *
     * @return the factories removed
     */
    @NonNull
    synchronized <Model, Data> List<LoaderFactory<? extends Model, ? extends Data>> prepend(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
            @NonNull LoaderFactory<? extends Model, ? extends Data> factory) {
        List<LoaderFactory<? extends Model, ? extends Data>> displaced = new ArrayList<>();
        for (Iterator<Entry<?, ?>> it = entries.iterator(); it.hasNext(); ) {
            Entry<?, ?> entry = it.next();
            if (entry.modelClass == modelClass && entry.dataClass == dataClass) {
                it.remove();
                @SuppressWarnings("unchecked")
                LoaderFactory<? extends Model, ? extends Data> old =
                        (LoaderFactory<? extends Model, ? extends Data>) entry.factory;
                displaced.add(old);
            }
        }
        entries.add(0, new Entry<>(modelClass, dataClass, factory));
        return displaced;
    }

    /**
     * Builds one loader from every factory whose model class takes the given class, in order.
     */
    @NonNull
    synchronized <Model> List<ModelLoader<Model, ?>> build(@NonNull Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.handles(modelClass)) {
                @SuppressWarnings("unchecked")
                ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) entry.factory.build(this);
                loaders.add(loader);
            }
        }
        return loaders;
    }

    /**
     * The data classes that loaders for the model class give, each once, in order.
     */
    @NonNull
    synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    private static class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final LoaderFactory<? extends Model, ? extends Data> factory;

        Entry(Class<Model> modelClass, Class<Data> dataClass, LoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        boolean handles(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }
}
