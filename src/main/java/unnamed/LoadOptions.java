/*
 * Thin wrapper over a Glide Options; values is public, so options are set on it directly and get
 * only reads through.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

/**
 * The options of one load; an option not set reads as its default.
 */
public final class LoadOptions {
    public final Options values = new Options();

    public <T> T get(Option<T> option) {
        return values.get(option);
    }
}
