/*
 * Carries one load's fixed inputs and answers the questions a cache search asks of them. It
 * reports which source keys the model's loaders produce and which transformation applies to a
 * resource class. It also reports whether a fetched data class can reach the transcode class
 * through the registry's decoders and transcoders.
 */
package unnamed;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One load's request: model, classes, size, options and transformations, with the lookups the
 * cache searcher makes on them.
 */
public class DecodeHelper<Transcode> {
    public final LoadContext glideContext;
    public final Object model;
    public final Class<?> dataClass;
    public final Class<Transcode> transcodeClass;
    public final Charsets signature;
    public final int width;
    public final int height;
    public final LoadOptions options;
    public final Priority priority;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final CacheStore diskCache;

    public DecodeHelper(LoadContext glideContext, Object model, Class<?> dataClass,
                        Class<Transcode> transcodeClass, Charsets signature, int width, int height,
                        LoadOptions options, Priority priority,
                        Map<Class<?>, Transformation<?>> transformations, CacheStore diskCache) {
        this.glideContext = glideContext;
        this.model = model;
        this.dataClass = dataClass;
        this.transcodeClass = transcodeClass;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.transformations = transformations;
        this.diskCache = diskCache;
    }

    /** The source keys of the model's loaders, each once. */
    public List<Charsets> getModels() {
        // Deduplication uses List.contains, so equals decides, and keys keep the order in which
        // loaders first produce them. buildLoadData runs for every loader; loaders returning null
        // load data are skipped, and a model with no loaders gives an empty list.
        List<Charsets> keys = new ArrayList<>();
        for (ModelLoader<Object, ?> loader : glideContext.registry.getModelLoaders(model)) {
            ModelLoader.LoadData<?> loadData = loader.buildLoadData(model, width, height, options);
            if (loadData != null && !keys.contains(loadData.sourceKey)) {
                keys.add(loadData.sourceKey);
            }
        }
        return keys;
    }

    /** The transformation for this resource class or a supertype of it; else none. */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        // The exact class is looked up first; a key mapped to null also falls through to the scan.
        // On a miss, the first assignable key in the map's iteration order wins, so with two
        // matching supertypes the map's order decides. Example: a map holding only a Drawable key,
        // asked for BitmapDrawable, misses here and returns the Drawable entry below.
        Transformation<Z> result = (Transformation<Z>) transformations.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    return (Transformation<Z>) entry.getValue();
                }
            }
            // No match gives the identity transformation from UnitTransformation rather than null.
            return UnitTransformation.get();
        }
        return result;
    }

    public CacheStore getDiskCache() {
        return diskCache;
    }

    /** Whether data of this class can be decoded and then transcoded to the transcode class. */
    public boolean hasFetcher(Class<?> fetchedClass) {
        ComponentRegistry registry = glideContext.registry;
        // True as soon as one resource class that the decoder registry lists for fetchedClass and
        // dataClass has any transcode path to transcodeClass. An empty list at either stage gives
        // false.
        for (Class<?> resourceClass : registry.decoderRegistry.getResourceClasses(fetchedClass, dataClass)) {
            if (!registry.transcoderRegistry.getTranscodeClasses(resourceClass, transcodeClass).isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
