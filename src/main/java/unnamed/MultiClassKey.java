/*
 * reset goes through Glide's set, which changes the classes equals and hashCode use, so a key
 * stored in a map must not be reset.
 */
package unnamed;

/**
 * A key of up to three classes that can be reset and reused for lookups.
 */
public class MultiClassKey extends com.bumptech.glide.util.MultiClassKey {
    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }

    public void reset(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }
}
