package unnamed;

import androidx.core.util.Pools;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the loader factory and a cache of model loaders keyed by model class.
 */
public final class ModelLoaderRegistry {
  public final LoaderRegistry factory;
  public final LoaderCache cache;

  public ModelLoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
    LoaderRegistry factory = new LoaderRegistry(throwableListPool);
    this.cache = new LoaderCache();
    this.factory = factory;
  }

  public static final class LoaderCache {
    /**
     * Holds at most one loader list per model class.
     */
    public final HashMap<Class<?>, ModelLoaders<?>> loadersByClass = new HashMap<>();

    /**
     * Caches the given list of {@link ModelLoader} for the given {@code modelClass}.
     *
     * @param modelClass The model class the given list of loaders can load.
     * @param loaders The list of loaders that can be used to load resources for the given model
     *     class.
     */
    public <Model> void register(
        Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
      // put runs before the check. On a duplicate, the new list has already replaced the old one
      // when the exception is thrown.
      ModelLoaders<?> previous =
          loadersByClass.put(modelClass, new ModelLoaders<Model>(loaders));
      if (previous != null) {
        throw new IllegalStateException("Already cached loaders for model: " + modelClass);
      }
    }

    public static final class ModelLoaders<Model> {
      public final List<ModelLoader<Model, ?>> loaders;

      public ModelLoaders(List<ModelLoader<Model, ?>> loaders) {
        // Keeps the caller's list reference, so later changes to that list are visible here.
        this.loaders = loaders;
      }
    }
  }
}
