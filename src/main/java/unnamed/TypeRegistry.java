/*
 * Holds Glide load-path lookup state: a shared default LoadPath, a cache from MultiClassKey to
 * LoadPath, and an atomic holder for one MultiClassKey.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {

    /**
     * Shared fallback path made of a single Object-to-Object step with an empty step list and a
     * UnitTranscoder.
     */
    public static final LoadPath<?, ?, ?> defaultAdapter = new LoadPath<>(
            Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new DecodePath<>(
                            Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder<>(), null)),
            null);
    /**
     * ArrayMap itself is unsynchronized, so concurrent access needs outside locking.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    /**
     * Holds at most one MultiClassKey, read and replaced atomically.
     */
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    public TypeRegistry() {
    }
}
