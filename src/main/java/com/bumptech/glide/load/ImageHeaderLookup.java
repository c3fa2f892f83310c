/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first definite answer. The stream methods mark the stream once and rewind it after every
 * parser, so each parser reads from the same starting byte. The ByteBuffer variant hands the same
 * buffer to each parser in turn. Empty parser lists and null inputs give -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderLookup {

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                         ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // A stream that cannot mark is wrapped in a buffered stream backed by the array pool,
        // because the mark and reset calls below depend on it.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 * 1024 * 1024 = 5,242,880 bytes is the read limit passed to mark, so a parser may read
        // up to that far and still be rewound.
        final int MARK_POSITION = 5 * 1024 * 1024;
        is.mark(MARK_POSITION);
        int result = -1;
        for (ImageHeaderParser parser : parsers) {
            int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Resetting in finally rewinds the stream even when a parser throws, before the
                // exception leaves this method.
                is.reset();
            }

            // -1 means this parser found no orientation, and the first other value stops the loop.
            if (orientation != -1) {
                result = orientation;
                break;
            }
        }

        return result;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                InputStream is,
                                                ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        final int MARK_POSITION = 5 * 1024 * 1024;
        is.mark(MARK_POSITION);
        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (ImageHeaderParser parser : parsers) {
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                result = type;
                break;
            }
        }
        return result;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
                                                ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
