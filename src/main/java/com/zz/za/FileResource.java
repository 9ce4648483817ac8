package com.zz.za;

import java.io.File;

/**
 * A simple resource wrapping a {@link File}.
 */
public class FileResource extends com.bumptech.glide.load.resource.SimpleResource<File> {

    /**
     * The file is wrapped as given; existence is not checked here.
     */
    public FileResource(File file) {
        super(file);
    }
}
