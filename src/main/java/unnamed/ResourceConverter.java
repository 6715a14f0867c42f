/*
 * One conversion step, given the same LoadOptions as the load that produced the resource.
 */
package unnamed;

/**
 * Turns a loaded resource into a resource of another type.
 */
public interface ResourceConverter {
    ResourceHandle convert(ResourceHandle resource, LoadOptions options);
}
