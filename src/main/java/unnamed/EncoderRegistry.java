/*
 * Looks up an Encoder by data class in a list of registered entries and returns the first entry
 * able to take that class.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EncoderRegistry {

    public final ArrayList entries = new ArrayList();

    public final synchronized <Z> Encoder<Z> getEncoder(Class<Z> dataClass) {
        Encoder encoder = null;

        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) entries.get(i);
            // isAssignableFrom also matches an entry registered for a supertype, so list order
            // decides which entry wins. With no match the result is null.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                encoder = entry.encoder;
                break;
            }
        }
        return encoder;
    }

    public static final class Entry<T> {

        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(Class<T> dataClass, Encoder<T> encoder) {

            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
