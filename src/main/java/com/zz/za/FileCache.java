package com.zz.za;

import com.bumptech.glide.load.Key;

import java.io.File;

/**
 * A cache of files on disk, keyed by Glide keys.
 */
public interface FileCache {

    /**
     * Returns the cached file for the key, or null when there is none.
     */
    File getFile(Key key);

    /**
     * Stores the file that the writer writes under the key.
     */
    void put(Key key, Writer writer);

    /**
     * Removes every entry.
     */
    void clear();

    /**
     * Writes the data of one entry to the given file.
     */
    interface Writer {

        /**
         * Returns true when the file was written and may be kept.
         */
        boolean write(File file);
    }
}
