/*
 * get takes a Charsets key; Writer is an empty type nested inside.
 */
package unnamed;

import java.io.File;

/**
 * The disk cache: the file a key is cached in, or null when it is not cached.
 */
public interface CacheStore {
    File get(Charsets key);

    /** Writes one entry's data into the cache. */
    interface Writer {
    }
}
