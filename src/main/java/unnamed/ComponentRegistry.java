/*
 * Groups the registries a load draws on. getModelLoaders looks up the model's exact runtime class
 * in the loader cache and keeps the loaders whose handles accepts this instance.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.TranscoderRegistry;
import com.bumptech.glide.provider.ResourceDecoderRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaders, decoders and transcoders loads are built from.
 */
public class ComponentRegistry {
    public final ModelLoaderRegistry modelLoaderRegistry;
    public final ResourceDecoderRegistry decoderRegistry = new ResourceDecoderRegistry();
    public final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();
    public final ModelToResourceClassCache modelToResourceClassCache = new ModelToResourceClassCache();

    public ComponentRegistry(ModelLoaderRegistry modelLoaderRegistry) {
        this.modelLoaderRegistry = modelLoaderRegistry;
    }

    /** The loaders registered for the model's class that handle this model. */
    @SuppressWarnings("unchecked")
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(Model model) {
        List<ModelLoader<Model, ?>> result = new ArrayList<>();
        // Keyed by getClass(), so loaders cached under a superclass or interface are not found
        // here; no entry gives an empty list, never null.
        ModelLoaderRegistry.LoaderCache.ModelLoaders<?> cached =
                modelLoaderRegistry.cache.loadersByClass.get(model.getClass());
        if (cached != null) {
            for (ModelLoader<?, ?> loader : cached.loaders) {
                // The unchecked cast is what lets handles take this model, and the order of the
                // cached list is kept.
                if (((ModelLoader<Model, ?>) loader).handles(model)) {
                    result.add((ModelLoader<Model, ?>) loader);
                }
            }
        }
        return result;
    }
}
