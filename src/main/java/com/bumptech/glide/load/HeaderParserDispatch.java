/*
 * Asks a list of image header parsers, in order, for an image's type or orientation and returns
 * the first answer that is not the unknown value. Public getType and getOrientation overloads take
 * a ByteBuffer, an InputStream or a ParcelFileDescriptorRewinder and wrap that source in a
 * TypeReader or OrientationReader. getTypeInternal and getOrientationInternal then loop over the
 * parsers with that reader. Each stream or descriptor reader rewinds its source after every
 * parser, by mark and reset or by re-fetching the descriptor, so each parser reads from the start
 * of the data.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HeaderParserDispatch {

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer) throws IOException {
        // A null buffer yields UNKNOWN without consulting any parser; otherwise every parser gets
        // the same buffer object, and nothing here resets it between parsers.
        return byteBuffer == null
                ? ImageHeaderParser.ImageType.UNKNOWN
                : getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(byteBuffer);
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream inputStream, @NonNull final ArrayPool byteArrayPool) throws IOException {
        // A null stream returns UNKNOWN at once.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream that takes
        // buffers from byteArrayPool, so the mark and reset below work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // The mark allows 5242880 bytes (5 MiB) of reading; under the InputStream contract, reset
        // may fail once a parser has read more than that since the mark.
        inputStream.mark(5242880);
        // A final reference is needed because the anonymous reader captures it.
        final InputStream resettable = inputStream;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(resettable);
                } finally {
                    // Resetting in finally returns the stream to the mark whether the parser
                    // returns or throws, so the next parser, or the caller, sees the stream from
                    // its marked position.
                    resettable.reset();
                }
            }
        });
    }

    @NonNull
    private static ImageHeaderParser.ImageType getTypeInternal(
            @NonNull List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        // List order sets priority: the first parser that returns a type other than UNKNOWN wins,
        // and later parsers are not called. An empty list, or one where every parser reports
        // UNKNOWN, returns UNKNOWN; an IOException from any parser ends the loop and propagates.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // Unlike the stream overload, no mark is used; each rewind goes through the descriptor
        // instead.
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                        // Each parser gets a fresh stream on the descriptor, closed in finally. A
                        // close error is ignored, so it cannot hide the parser's result or
                        // exception. rewinder.rewindAndGet() runs again after every parser, even on failure.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Do nothing.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Follows the same null check, wrapping and mark-and-reset steps as the InputStream getType
     * overload, but asks each parser for an orientation and passes byteArrayPool on to it.
     */
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        final InputStream resettable = is;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(resettable, byteArrayPool);
                } finally {
                    resettable.reset();
                }
            }
        });
    }

    @RequiresApi(21)
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder rewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        // The per-parser stream creation, the quiet close and the final rewind
                        // mirror the descriptor getType overload.
                        RecyclableBufferedInputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(
                                    new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Do nothing.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    private static int getOrientationInternal(
            @NonNull List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        // Returns the first orientation other than UNKNOWN_ORIENTATION, in list order; an empty
        // list, or unknown answers from every parser, yields UNKNOWN_ORIENTATION.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int orientation = reader.getOrientation(parsers.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * The two reader interfaces let one parser loop serve every input source; each overload
     * supplies how to read, and rewind, for a single parser.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
