/*
 * Checks that HeaderParserDispatch asks a list of image header parsers in order and returns the
 * first real answer. CONSUMER, which drains a stream and answers nothing, is placed ahead of the
 * default parser. The stream variants therefore pass only if the dispatcher lets each parser read
 * from the start of the stream, even when the stream from noMark cannot mark and reset. The second
 * test expects UNKNOWN or -1 for a null input, unrecognised bytes, an empty parser list, and the
 * plain JPEG sample's orientation.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderParserDispatchTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0};
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xDB, 0, 4, 0, 0, (byte) 0xFF, (byte) 0xD9};
    /** A JPEG whose Exif block says orientation 6. */
    private static final byte[] EXIF_JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};
    /**
     * The pool lends buffers to the stream variants; the ByteBuffer variants take no pool.
     */
    private final ArrayPool pool = new LruArrayPool();

    /** Has no answer; it reads a whole stream, so the next parser must see the stream from its start. */
    private static final ImageHeaderParser CONSUMER = new ImageHeaderParser() {
        // Reads to end of input before answering UNKNOWN, so a later parser handed the same stream
        // without a rewind would see no bytes.
        public ImageType getType(InputStream is) throws IOException { while (is.read() != -1) { } return ImageType.UNKNOWN; }
        public ImageType getType(ByteBuffer buffer) { return ImageType.UNKNOWN; }
        // Orientation also drains the stream first, then answers -1, the no-answer value.
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException { getType(is); return -1; }
        public int getOrientation(ByteBuffer buffer, ArrayPool pool) { return -1; }
    };

    /**
     * Order matters: the consuming parser runs first and the default parser second.
     */
    private final List<ImageHeaderParser> parsers = Arrays.asList(CONSUMER, new DefaultImageHeaderParser());

    @Test
    public void firstParserWithAnAnswerWins() throws IOException {
        // The type here and the orientation below come from the default parser, which is reached
        // only after CONSUMER has drained the stream.
        assertEquals(ImageHeaderParser.ImageType.PNG_A, HeaderParserDispatch.getType(parsers, noMark(PNG), pool));
        assertEquals(6, HeaderParserDispatch.getOrientation(parsers, noMark(EXIF_JPEG), pool));
        // On the ByteBuffer path CONSUMER answers UNKNOWN without touching the buffer, and the
        // dispatcher moves on to the default parser.
        assertEquals(ImageHeaderParser.ImageType.JPEG, HeaderParserDispatch.getType(parsers, ByteBuffer.wrap(JPEG)));
    }

    /**
     * The wrapper reports no mark support, so a pass shows the dispatcher does not depend on the
     * caller's stream to rewind between parsers.
     */
    private static InputStream noMark(byte[] bytes) {
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void noAnswerGivesUnknownOrMinusOne() throws IOException {
        // A null buffer gives UNKNOWN rather than an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserDispatch.getType(parsers, (ByteBuffer) null));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserDispatch.getType(parsers, new ByteArrayInputStream(new byte[]{1, 2, 3}), pool));
        // With no parsers at all, even the PNG sample yields UNKNOWN.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, HeaderParserDispatch.getType(Collections.<ImageHeaderParser>emptyList(), new ByteArrayInputStream(PNG), pool));
        // A null stream likewise gives -1, the no-orientation result.
        assertEquals(-1, HeaderParserDispatch.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(-1, HeaderParserDispatch.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
    }
}
