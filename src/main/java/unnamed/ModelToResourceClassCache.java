/*
 * Fields only; classMap is an androidx ArrayMap, which does no locking of its own, and keyRef
 * holds at most one spare key.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The resource classes found for each (model, resource, transcode) class triple, and a spare key
 * for lookups.
 */
public class ModelToResourceClassCache {
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> classMap = new ArrayMap<>();
}
