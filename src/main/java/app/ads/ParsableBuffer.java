/*
 * Holds a byte array with a read cursor and an end mark; bytesLeft is the gap between them.
 */
package app.ads;

/**
 * Bytes being parsed: data up to limit, read from position.
 */
public final class ParsableBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBuffer() {
        this(new byte[0]);
    }

    public ParsableBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * Masking with 0xFF turns a stored -1 into 255, then the cursor moves on one.
     */
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
