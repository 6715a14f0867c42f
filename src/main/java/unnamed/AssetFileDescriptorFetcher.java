/*
 * Opens an asset through the AssetManager as a ParcelFileDescriptor and later closes it, which
 * gives AssetDataFetcher the load and close steps it needs for that data type.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class AssetFileDescriptorFetcher extends AssetDataFetcher {

    @Override
    public final void close2(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final Object loadData(AssetManager assetManager, String fileName) throws IOException {
        // openFd only succeeds for assets stored uncompressed in the package, and only the inner
        // descriptor is returned. Because of that, close2 must be what later closes it.
        return assetManager.openFd(fileName).getParcelFileDescriptor();
    }

    public AssetFileDescriptorFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }
}
