/*
 * Checks that the header lookup asks a list of parsers in turn and returns the first known answer,
 * for both type and orientation. A parser that always answers UNKNOWN and -1 is placed first, so
 * every expected result has to come from the default parser behind it. The stream overloads get
 * streams that refuse mark, while the buffer overload gets a wrapped array.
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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderLookupTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};
    /** A JPEG whose EXIF says orientation 6 (rotate 90). */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /** A parser that knows nothing, so the lookup has to go on to the next one. */
    private static final ImageHeaderParser BLIND = new ImageHeaderParser() {
        @Override
        public ImageType getType(InputStream is) {
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool pool) {
            return -1;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool pool) {
            return -1;
        }
    };

    /**
     * Wraps the bytes so that markSupported returns false, giving the lookup a stream it cannot
     * mark and reset.
     */
    private static InputStream unmarkable(byte[] bytes) {
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void firstKnownAnswerWinsForTypeAndOrientation() throws Exception {
        // The order matters here. Each assertion passes only if the lookup moves past the blind
        // parser's UNKNOWN or -1 to the next parser.
        List<ImageHeaderParser> parsers = Arrays.asList(BLIND, new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderLookup.getType(parsers, unmarkable(PNG), pool));
        // The buffer overload takes no array pool, unlike the stream overloads.
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderLookup.getType(parsers, ByteBuffer.wrap(JPEG)));
        assertEquals(6, ImageHeaderLookup.getOrientation(parsers, unmarkable(JPEG), pool));
        // Neither parser finds an orientation in the PNG bytes, so the lookup ends with -1.
        assertEquals(-1, ImageHeaderLookup.getOrientation(parsers, unmarkable(PNG), pool));
        // A null stream yields UNKNOWN rather than an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderLookup.getType(parsers, null, pool));
    }
}
