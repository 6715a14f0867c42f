/*
 * Single-method wrapper that decoders return and converters take in.
 */
package unnamed;

/**
 * A loaded resource; get() gives the value to use.
 */
public interface ResourceHandle<Z> {
    Z get();
}
