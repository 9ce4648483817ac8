/*
 * Keeps the registered model-loader factories and answers which loaders can handle a given model
 * object. append and prepend pass registration to ModelLoaderFactories and clear a cache keyed by
 * model class. A lookup builds the loader list for the model's runtime class once, caches it
 * unmodifiable, then filters it by each loader's handles check. Registration, cache access and
 * data-class queries are synchronized on the registry, while the filtering in getModelLoaders runs
 * outside the lock on the cached list.
 */
package com.zz.za;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    /**
     * Maps a model class to the loader list built for it; each class may be stored only once
     * between clears.
     */
    private static class ModelLoaderCache {
        @SuppressWarnings("rawtypes")
        private static class CachedLoaders<Model> {
            final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }

        private final Map<Class<?>, CachedLoaders<?>> cache = new HashMap<>();

        ModelLoaderCache() {
        }

        public void clear() {
            cache.clear();
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // Storing a class twice without a clear in between throws; getCachedLoaders avoids
            // this by checking get first under the registry lock.
            CachedLoaders<?> previous = cache.put(modelClass, new CachedLoaders<Model>(loaders));
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            // The unchecked cast holds because put only stores a CachedLoaders of Model under
            // Class of Model.
            CachedLoaders<Model> result = (CachedLoaders<Model>) cache.get(modelClass);
            return result == null ? null : result.loaders;
        }
    }

    private final ModelLoaderFactories multiModelLoaderFactory;
    private final ModelLoaderCache cache = new ModelLoaderCache();

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
        this(new ModelLoaderFactories(throwableListPool));
    }

    private ModelLoaderRegistry(@NonNull ModelLoaderFactories multiModelLoaderFactory) {
        this.multiModelLoaderFactory = multiModelLoaderFactory;
    }

    public synchronized <Model, Data> void append(@NonNull Class<Model> modelClass,
                                                  @NonNull Class<Data> dataClass, @NonNull LoaderFactory<? extends Model, ? extends Data> factory) {
        multiModelLoaderFactory.append(modelClass, dataClass, factory);
        // Any cached list may be stale after a registration, so the whole cache is cleared, not
        // only the entry for modelClass.
        cache.clear();
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass,
                                                   @NonNull Class<Data> dataClass, @NonNull LoaderFactory<? extends Model, ? extends Data> factory) {
        // The factory list returned by prepend is torn down first, then the cache is cleared.
        teardown(multiModelLoaderFactory.prepend(modelClass, dataClass, factory));
        cache.clear();
    }

    private <Model, Data> void teardown(@NonNull List<LoaderFactory<? extends Model, ? extends Data>> factories) {
        // Calls teardown on each factory in list order; an empty list does nothing.
        for (LoaderFactory<? extends Model, ? extends Data> factory : factories) {
            factory.teardown();
        }
    }

    @NonNull
    private synchronized  <A> List<ModelLoader<A, ?>> getCachedLoaders(@NonNull Class<A> modelClass) {
        // Null means no list was built since the last clear, so one is built and stored; the
        // unmodifiable wrapper keeps callers from changing the shared cached list.
        List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
        if (loaders == null) {
            loaders = Collections.unmodifiableList(multiModelLoaderFactory.build(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        // The lookup uses the exact runtime class, so a subclass instance gets its own cache
        // entry.
        List<ModelLoader<A, ?>> modelLoaders = getCachedLoaders(classOf(model));
        // Two different exceptions separate no loaders for the class from loaders that all decline
        // this model.
        if (modelLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = modelLoaders.size();
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    // The filtered list is allocated only at the first match, sized for the
                    // remaining candidates: with 4 loaders and the first match at index 1,
                    // capacity is 3. Until then it is the shared empty list.
                    filteredLoaders = new ArrayList<>(size - i);
                    isEmpty = false;
                }
                filteredLoaders.add(loader);
            }
        }
        if (filteredLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
        return filteredLoaders;
    }

    @NonNull
    private static <A> Class<A> classOf(@NonNull A model) {
        // getClass returns a wildcard subtype of A; the unchecked cast narrows it for use as the
        // cache key.
        @SuppressWarnings("unchecked") Class<A> clazz = (Class<A>) model.getClass();
        return clazz;
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return multiModelLoaderFactory.getDataClasses(modelClass);
    }
}
