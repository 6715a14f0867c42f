/*
 * Contract for one asynchronous load: loadData reports the data or an exception through
 * DataCallback, and cancel and cleanup stop and release it.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Loads one piece of data and reports it, or the failure, to a callback.
 */
public interface DataFetcher<T> {
    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
