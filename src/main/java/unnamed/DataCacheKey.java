/*
 * Identifies a transformed resource on disk by feeding every input of its decode into a digest. It
 * also matches the same inputs for in-memory lookups through equals and hashCode. All three cover
 * the same fields except arrayPool, which none of them reads.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * The disk cache key of a decoded and transformed resource: source, signature, size,
 * transformation, resource class and options.
 */
public final class DataCacheKey implements Charsets {
    public final ResourcePool arrayPool;
    public final Charsets sourceKey;
    public final Charsets signature;
    public final int width;
    public final int height;
    public final Transformation<?> transformation;
    public final Class<?> decodedResourceClass;
    public final LoadOptions options;

    public DataCacheKey(ResourcePool arrayPool, Charsets sourceKey, Charsets signature, int width,
                        int height, Transformation<?> transformation, Class<?> decodedResourceClass,
                        LoadOptions options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    /**
     * Writes in a fixed order: signature, source key, size, transformation, option values,
     * resource class name. Changing the order or any field changes every digest, so entries
     * written before would no longer be found. A null transformation adds nothing.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        // Eight bytes, width then height, big-endian as ByteBuffer writes by default; width 100
        // and height 200 give 00 00 00 64 00 00 00 C8.
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.values.updateDiskCacheKey(messageDigest);
        messageDigest.update(decodedResourceClass.getName().getBytes(UTF_8));
    }

    /**
     * Only transformation may be null on either side; the other fields are dereferenced directly
     * and must be set.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        return height == other.height && width == other.width
                && Objects.equals(transformation, other.transformation)
                && decodedResourceClass.equals(other.decodedResourceClass)
                && sourceKey.equals(other.sourceKey) && signature.equals(other.signature)
                && options.values.equals(other.options.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, signature, width, height, transformation,
                decodedResourceClass, options.values);
    }
}
