/*
 * Wraps one non-null object as a cache key: equals and hashCode delegate to that object, and the
 * disk digest is fed the object's toString text as UTF-8 bytes.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * A cache key made from one object (a file or a Uri): equal objects give equal keys.
 */
public final class UriDataFetcher implements Charsets {
    public final Object object;

    public UriDataFetcher(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString text give the same digest even when equals tells them
        // apart.
        messageDigest.update(object.toString().getBytes(UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriDataFetcher && object.equals(((UriDataFetcher) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
