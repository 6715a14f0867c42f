/*
 * Wraps a stream so that after mark(n) at most n bytes can be read or skipped, and reads past that
 * point report end of stream until reset. mark stores n in markLimit, each read and skip asks
 * clampToLimit how much may pass, consume subtracts what the delegate delivered, and reset lifts
 * the limit.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends FilterInputStream {

  // Indicates the remaining bytes in the delegated stream, but only if it has been marked,
  // Integer.MIN_VALUE otherwise.
  public int markLimit = Integer.MIN_VALUE;

  public BoundedInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {

    return markLimit == Integer.MIN_VALUE
        ? super.available()
        : Math.min(markLimit, super.available());
  }

  /** Updates {@link #markLimit} if it is not Integer.MIN_VALUE. */
  public final void consume(long amount) {
    // A -1 count is the delegate's end-of-stream result and must not raise the budget.
    if (markLimit == Integer.MIN_VALUE || amount == -1) {
      return;
    }
    markLimit = (int) (markLimit - amount);
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);
    markLimit = readLimit;
  }

  @Override
  public int read() throws IOException {
    long bytes = clampToLimit(1L);
    if (bytes == -1L) {
      return -1;
    }
    int value = super.read();
    consume(1);
    return value;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    markLimit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long n) throws IOException {
    n = clampToLimit(n);
    if (n == -1) {
      return 0;
    }
    n = super.skip(n);
    consume(n);
    return n;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    long bytesToRead = clampToLimit(len);
    if (bytesToRead == -1) {
      return -1;
    }
    int bytes = super.read(b, off, (int) bytesToRead);
    consume(bytes);
    return bytes;
  }

  /**
   * With markLimit 4, a request for 10 becomes 4; once the budget reaches 0 this returns -1, which
   * read turns into end of stream and skip turns into 0.
   */
  public final long clampToLimit(long byteCount) {
    if (markLimit == 0) {
      return -1L;
    }
    if (markLimit != Integer.MIN_VALUE && byteCount > markLimit) {
      return markLimit;
    }
    return byteCount;
  }
}
