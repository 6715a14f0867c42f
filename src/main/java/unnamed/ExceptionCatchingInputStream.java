/*
 * Wraps another InputStream so that an IOException from read or skip becomes an end-of-stream or
 * zero-byte result, with the exception kept for the caller to check afterwards. reset, available,
 * close and mark forward straight to the wrapped stream and still throw. wrapped must be assigned
 * before any call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionCatchingInputStream extends InputStream {

    public static final ArrayDeque POOL = new ArrayDeque<Void>(0);

    public InputStream wrapped;
    /**
     * Holds the most recent IOException swallowed by read or skip; a later successful call does
     * not clear it.
     */
    public IOException exception;

    @Override
    public final int read(byte[] b) {
        try {
            return wrapped.read(b);
        } catch (IOException e) {
            exception = e;
            // Returning -1 makes the reader stop as if the data had ended, so callers must check
            // exception to tell a failure from a real end.
            return -1;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public final long skip(long n) {
        try {
            return wrapped.skip(n);
        } catch (IOException e) {
            exception = e;
            // A result of zero skipped bytes on failure is the same as a skip that moved nothing.
            return 0;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        try {
            return wrapped.read(b, off, len);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public final int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public final int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        wrapped.close();
    }

    @Override
    public final void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        return wrapped.markSupported();
    }

}
