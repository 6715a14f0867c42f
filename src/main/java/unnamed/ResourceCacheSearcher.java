/*
 * Looks in the disk cache for an already transformed resource and starts loading it. startNext
 * first works out which resource classes the model can be decoded into and transcoded from, and
 * caches that list in the registry. It then walks each pair of model key and resource class,
 * builds a DataCacheKey and asks the disk cache for a file. On a hit it tries the file's model
 * loaders until one yields a usable fetcher, whose results are forwarded to the callback tagged
 * RESOURCE_DISK_CACHE. The index fields persist between calls, so each startNext resumes where the
 * previous one stopped.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCacheSearcher implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public final DecodeHelper<?> request;

    public int listIndex;
    public Charsets sourceKey;

    /**
     * Starts at -1 because the search loop increments it before use, which makes resource class 0
     * of model key 0 the first pair tried.
     */
    public int resourceIndex = -1;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int loaderIndex;
    public File cacheFile;
    public DataCacheKey cacheKey;
    /**
     * Declared volatile so that a cancel call from another thread sees the most recent value.
     */
    public volatile ModelLoader.LoadData<?> loadData;

    public ResourceCacheSearcher(DecodeHelper<?> request, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel act on the same object even if
        // loadData changes between them.
        final ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public boolean startNext() {
        final List<Charsets> list = request.getModels();
        if (list.isEmpty()) {
            return false;
        }
        final DecodeHelper<?> decodeRequest = this.request;
        final ComponentRegistry registry = decodeRequest.glideContext.registry;
        final Class<?> modelClass = decodeRequest.model.getClass();
        final Class<?> datatype = decodeRequest.dataClass;
        final Class<?> transcodeType = decodeRequest.transcodeClass;
        // Resource classes reachable from this model are cached per (model, data, transcode) key.
        ModelToResourceClassCache classCache = registry.modelToResourceClassCache;
        // getAndSet(null) takes the pooled key out, so two threads never mutate the same key. A
        // thread that finds the slot empty builds its own key, and the key is put back after the
        // lookup.
        MultiClassKey multiclasskey = (MultiClassKey) ((AtomicReference) classCache.keyRef).getAndSet(null);
        if (multiclasskey == null) {
            multiclasskey = new MultiClassKey(modelClass, datatype, transcodeType);
        } else {
            multiclasskey.reset(modelClass, datatype, transcodeType);
        }
        List loadPaths;
        synchronized ((ArrayMap) classCache.classMap) {
            loadPaths = (List) ((ArrayMap) classCache.classMap).getOrDefault(multiclasskey, null);
        }
        ((AtomicReference) classCache.keyRef).set(multiclasskey);
        if (loadPaths == null) {
            // For each data class the model can load, every resource class a decoder produces from
            // it is kept if some transcoder reaches the transcode type and the class is not
            // already listed.
            ArrayList<Class<?>> resourceClasses = new ArrayList<>();
            loadPaths = resourceClasses;
            ModelLoaderRegistry modelloaderregistry = registry.modelLoaderRegistry;
            List dataClasses;
            synchronized (modelloaderregistry) {
                dataClasses = modelloaderregistry.factory.getDataClasses(modelClass);
            }
            for (Object dataClass : dataClasses) {
                for (Object resourceClass : registry.decoderRegistry.getResourceClasses((Class<?>) dataClass, datatype)) {
                    if (!registry.transcoderRegistry.getTranscodeClasses((Class<?>) resourceClass, transcodeType).isEmpty()
                            && !resourceClasses.contains(resourceClass)) {
                        resourceClasses.add((Class<?>) resourceClass);
                    }
                }
            }
            ModelToResourceClassCache cacheToFill = registry.modelToResourceClassCache;
            List unmodifiable = Collections.unmodifiableList(loadPaths);
            // The list is stored under a new MultiClassKey rather than the pooled one, which later
            // lookups reset, and it is wrapped as unmodifiable before being shared.
            synchronized ((ArrayMap) cacheToFill.classMap) {
                ((ArrayMap) cacheToFill.classMap).put(new MultiClassKey(modelClass, datatype, transcodeType), unmodifiable);
            }
        }

        if (loadPaths.isEmpty()) {
            // An empty list is accepted only when File itself is the transcode class; otherwise no
            // decode path exists and this throws IllegalStateException.
            if (!File.class.equals(request.transcodeClass)) {
                throw new IllegalStateException("Failed to find any load path from "
                        + request.model.getClass() + " to " + request.transcodeClass);
            }
            return false;
        }
        // Advances the resource class fastest and the model key slowest. With 2 keys and 3 classes
        // the order is (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), after which it returns false. A
        // cache hit whose loader list is empty keeps the search going.
        while ((modelLoaders == null || !(loaderIndex < modelLoaders.size()))) {
            resourceIndex++;
            if (resourceIndex >= loadPaths.size()) {
                listIndex++;
                if (listIndex >= list.size()) {
                    return false;
                }
                resourceIndex = 0;
            }
            Charsets sourceId = list.get(listIndex);
            Class<?> resourceClass = (Class<?>) loadPaths.get(resourceIndex);
            Transformation<?> transformation = request.getTransformation(resourceClass);
            // The key combines the source key, this model key, the signature, the target size, the
            // transformation for this class, the class itself and the options, so a change in any
            // of them misses the cache.
            cacheKey =
                    new DataCacheKey(
                            request.glideContext.sourceKey,
                            sourceId,
                            request.signature,
                            request.width,
                            request.height,
                            transformation,
                            resourceClass,
                            request.options);
            cacheFile = request.getDiskCache().get(cacheKey);
            if (cacheFile != null) {
                sourceKey = sourceId;
                // Resetting loaderIndex makes the inner loop start with the first loader for this
                // newly found file.
                modelLoaders = request.glideContext.registry.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        loadData = null;
        boolean started = false;
        while (!started && loaderIndex < modelLoaders.size()) {
            // loaderIndex moves forward before the attempt, so a later call resumes with the next
            // loader instead of retrying this one.
            final ModelLoader<File, ?> modelLoader = modelLoaders.get(loaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            cacheFile, request.width, request.height, request.options);
            // A loader is used only when it builds load data and the request has a path for that
            // fetcher's data class; the first such loader starts loading and ends the loop.
            if (loadData != null && request.hasFetcher(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(request.priority, this);
            }
        }
        return started;
    }

    @Override
    public void onDataReady(Object data) {
        // The source passed on is the model key that hit the cache, and the cache key is passed as
        // the last argument.
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE,
                cacheKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
