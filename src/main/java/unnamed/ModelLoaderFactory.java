/*
 * Single method; each build call returns a loader for this model and data pair.
 */
package unnamed;

/**
 * Builds a model loader; the registry gives it the loaders it may delegate to.
 */
public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(LoaderRegistry registry);
}
