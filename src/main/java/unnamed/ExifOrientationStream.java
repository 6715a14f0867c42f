/*
 * Wraps an input stream and inserts a fixed 29-byte header, followed by one orientation byte,
 * after the first two bytes of the wrapped data. position counts the bytes handed out so far and
 * picks the source for each read. Positions 0–1 come from the wrapped stream, 2–30 from
 * exifHeader, and 31 is the orientation byte. Later positions continue the wrapped stream where it
 * stopped. Mark and reset are not supported.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {

    public static final byte[] exifHeader = new byte[]{(byte) -1, (byte) -31, (byte) 0, (byte) 28, (byte) 69, (byte) 120, (byte) 105, (byte) 102, (byte) 0, (byte) 0, (byte) 77, (byte) 77, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 8, (byte) 0, (byte) 1, (byte) 1, (byte) 18, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0};
    /**
     * Set to 31 in the static block: the header length of 29 plus the 2 leading bytes.
     */
    public static final int orientationOffset;
    public final byte orientation;
    public int position;


    @Override
    public final long skip(long byteCount) throws IOException {
        byteCount = super.skip(byteCount);
        if (byteCount > 0) {
            position = (int) (((long) position) + byteCount);
        }
        return byteCount;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read() throws IOException {
        // Header bytes are masked with 255 so they come back as 0 to 255 rather than negative, as
        // read() requires.
        int val = (position < 2 || position > orientationOffset) ? super.read() : position == orientationOffset ? orientation : exifHeader[position - 2] & 255;
        if (val != -1) {
            position++;
        }
        return val;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read;
        if (position > orientationOffset) {
            read = super.read(buffer, byteOffset, byteCount);
        } else if (position == orientationOffset) {
            buffer[byteOffset] = orientation;
            read = 1;
        } else if (position < 2) {
            // Below position 2, only the bytes left of the leading pair are read, so the splice
            // begins exactly at position 2.
            read = super.read(buffer, byteOffset, 2 - position);
        } else {
            // Copies no further than position 30, so a large buffer stops before the orientation
            // byte and the next call supplies it.
            read = Math.min(orientationOffset - position, byteCount);
            System.arraycopy(exifHeader, position - 2, buffer, byteOffset, read);
        }
        if (read > 0) {
            position += read;
        }
        return read;
    }

    @Override
    public final void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);
        // Accepts -1 through 8; anything else is rejected before the stream is used.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(StringHelper.concat("Cannot add invalid orientation: ", orientation));
        }
        this.orientation = (byte) orientation;
    }

    static {
        orientationOffset = exifHeader.length + 2;
    }
}
