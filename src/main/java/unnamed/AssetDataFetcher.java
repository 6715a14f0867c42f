/*
 * Loads one asset synchronously through the subclass's loadData and reports the result to the
 * callback; cleanup closes it through close2. Subclasses decide how their data type is opened and
 * closed.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * Opens an asset by path; cleanup releases it through close2.
 */
public abstract class AssetDataFetcher<T> implements DataFetcher<T> {
    public final String assetPath;
    public final AssetManager assetManager;
    public T data;

    public AssetDataFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract T loadData(AssetManager assetManager, String path) throws IOException;

    public abstract void close2(T data) throws IOException;

    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            // data is set only on success, so a failed load leaves it as it was.
            data = loadData(assetManager, assetPath);
        } catch (IOException e) {
            // The failure is logged only when debug logging is on for that tag, but the callback
            // is always told.
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        // Nothing needs closing if no load succeeded.
        if (data == null) {
            return;
        }
        try {
            close2(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    /**
     * Loading finishes inside loadData, so there is nothing to cancel.
     */
    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        // Reported as local data because it comes from the app's own assets.
        return DataSource.LOCAL;
    }
}
