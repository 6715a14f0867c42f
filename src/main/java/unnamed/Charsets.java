/*
 * Charset.forName runs once when the interface initialises, and implementers reach UTF_8
 * unqualified.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: it writes what identifies it into the digest the disk cache names files by; keys
 * are written as UTF-8.
 */
public interface Charsets {
    Charset UTF_8 = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
