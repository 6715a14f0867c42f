/*
 * Bundles an Encoder, the data it acts on and the load options into one CacheStore.Writer value;
 * all three are fixed at construction.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

public final class DecodeRequest<DataType> implements CacheStore.Writer {
    public final Encoder<DataType> decoder;
    public final DataType data;
    public final LoadOptions options;

    public DecodeRequest(Encoder<DataType> decoder, DataType data, LoadOptions options) {
        this.decoder = decoder;
        this.data = data;
        this.options = options;
    }
}
