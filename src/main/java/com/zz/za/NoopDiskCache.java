/*
 * FileCache that discards every write and never finds a file: getFile returns null, while put and
 * clear do nothing.
 */
package com.zz.za;

import java.io.File;

/**
 * A disk cache that stores nothing.
 */
public class NoopDiskCache implements FileCache {

    @Override
    public File getFile(com.bumptech.glide.load.Key key) {
        return null;
    }

    /**
     * The writer callback is never invoked, so nothing is written.
     */
    @Override
    public void put(com.bumptech.glide.load.Key key, FileCache.Writer writeCallback) {

    }

    @Override
    public void clear() {

    }
}
