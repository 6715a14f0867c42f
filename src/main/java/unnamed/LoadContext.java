/*
 * Immutable pair of shared objects handed to each load; the constructor's arrayPool argument is
 * kept in the field sourceKey.
 */
package unnamed;

/**
 * What every load shares: the component registry and the array pool (named sourceKey by its
 * caller).
 */
public class LoadContext {
    public final ComponentRegistry registry;
    public final ResourcePool sourceKey;

    public LoadContext(ComponentRegistry registry, ResourcePool arrayPool) {
        this.registry = registry;
        this.sourceKey = arrayPool;
    }
}
