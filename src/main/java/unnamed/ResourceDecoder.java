/*
 * Two-step contract: callers ask canHandle first and call decode only when it answers true,
 * passing the wanted width and height.
 */
package unnamed;

import java.io.IOException;

/**
 * Decodes data of type T into a resource of type Z, if canHandle says it can.
 */
public interface ResourceDecoder<T, Z> {
    boolean canHandle(T source, LoadOptions options) throws IOException;

    ResourceHandle<Z> decode(T source, int width, int height, LoadOptions options) throws IOException;
}
