/*
 * Registry of Entry records, each pairing a model class and a data class with a factory;
 * getDataClasses answers which data types a model can be loaded into. throwableListPool is only
 * stored here.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered loader factories, each for a model class and the data class it loads.
 */
public final class LoaderRegistry {
    public final List<Entry<?, ?>> entries = new ArrayList<>();
    public final Pools.Pool<List<Throwable>> throwableListPool;

    public LoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    /** The data classes of the factories that handle this model class, each once, in order. */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            // isAssignableFrom matches entries registered for the model class or any of its
            // supertypes, and contains drops repeats. Example: entries (Uri, InputStream),
            // (Object, InputStream), (Uri, ParcelFileDescriptor) asked for Uri give [InputStream,
            // ParcelFileDescriptor].
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public static final class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClass, Class<Data> dataClass,
                     ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
