/*
 * Both fields are final, so an entry's key and loader never change after construction.
 */
package unnamed;

/**
 * A grid cell's request to ImageCache: the cache key and the loader that receives the bitmap.
 */
public final class CacheEntry {
    public final String key;
    public final AlbumLoader loader;

    public CacheEntry(String key, AlbumLoader loader) {
        this.key = key;
        this.loader = loader;
    }
}
