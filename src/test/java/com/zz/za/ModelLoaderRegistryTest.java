/*
 * Exercises ModelLoaderRegistry with fake factories whose loaders accept strings by prefix. The
 * tests check lookup order, what prepend does to factories already registered, failure when no
 * loader fits, and that NoopDiskCache stores nothing. Each factory returns one fixed loader and
 * counts its teardowns, so tests can compare loaders by identity and see which factories the
 * registry discarded.
 */
package com.zz.za;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelLoaderRegistryTest {

    /** Loads the strings that start with its prefix. */
    static class PrefixLoader<D> implements ModelLoader<String, D> {
        final String prefix;

        PrefixLoader(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public LoadData<D> buildLoadData(String model, int width, int height, Options options) {
            // Null load data is enough, since the tests only ask which loaders the registry
            // selects and never load anything with them.
            return null;
        }

        @Override
        public boolean handles(String model) {
            // An empty prefix matches every string, which the tests use for catch-all loaders.
            return model.startsWith(prefix);
        }
    }

    static class Factory<D> implements LoaderFactory<String, D> {
        final PrefixLoader<D> loader;
        int teardowns;

        Factory(String prefix) {
            loader = new PrefixLoader<>(prefix);
        }

        @Override
        public ModelLoader<String, D> build(ModelLoaderFactories multiFactory) {
            // Returns the same loader on every build, so the registry's results can be compared
            // against factory.loader.
            return loader;
        }

        @Override
        public void teardown() {
            teardowns++;
        }
    }

    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty
     * registry.
     */
    private final ModelLoaderRegistry registry = new ModelLoaderRegistry(new Pools.SimplePool<List<Throwable>>(4));

    @Test
    public void givesLoadersThatHandleTheModelInOrder() {
        Factory<InputStream> web = new Factory<>("http");
        Factory<File> file = new Factory<>("");
        registry.append(String.class, InputStream.class, web);
        registry.append(String.class, File.class, file);

        assertEquals(Arrays.asList(web.loader, file.loader), registry.getModelLoaders("http://a"));
        assertEquals(Collections.singletonList(file.loader), registry.getModelLoaders("/sdcard/a"));
        assertEquals(Arrays.asList(InputStream.class, File.class), registry.getDataClasses(String.class));
    }

    @Test
    public void prependTearsDownTheFactoryItDisplaces() {
        Factory<InputStream> old = new Factory<>("");
        Factory<File> other = new Factory<>("");
        Factory<InputStream> first = new Factory<>("");
        registry.append(String.class, InputStream.class, old);
        registry.append(String.class, File.class, other);
        // Asks for loaders once before prepend, so the displaced factory has already been used
        // when it is replaced.
        registry.getModelLoaders("a");

        registry.prepend(String.class, InputStream.class, first);

        // Only the factory for the same String to InputStream pair is torn down; the File factory
        // is kept.
        assertEquals(1, old.teardowns);
        assertEquals(0, other.teardowns);
        // The new factory takes the front place, and the displaced factory's loader no longer
        // appears.
        assertEquals(Arrays.asList(first.loader, other.loader), registry.getModelLoaders("a"));
    }

    @Test
    public void noLoaderForTheModelThrows() {
        registry.append(String.class, InputStream.class, new Factory<InputStream>("http"));
        // Covers a string that no prefix matches and an Integer model, for which no factory is
        // registered at all.
        for (Object model : new Object[]{"ftp://a", 1}) {
            try {
                registry.getModelLoaders(model);
                fail();
            } catch (Registry.NoModelLoaderAvailableException expected) {
            }
        }
    }

    @Test
    public void noopDiskCacheKeepsNothing() {
        NoopDiskCache cache = new NoopDiskCache();
        // The writer throws if it is called, so this also checks that put never invokes it.
        cache.put(new com.bumptech.glide.signature.ObjectKey("k"), file -> {
            throw new AssertionError("written");
        });
        assertNull(cache.getFile(new com.bumptech.glide.signature.ObjectKey("k")));
    }
}
