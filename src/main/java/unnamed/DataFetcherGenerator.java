/*
 * Contract for stepping through candidate sources of a load. Each started fetcher ends in
 * FetcherReadyCallback with data or a failure, and attemptedKey names the key that was tried.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Tries, one source after another, to start a fetcher for a load; the callback hears how it went.
 */
public interface DataFetcherGenerator {
    /** Starts the next fetcher; false when there is none left to try. */
    boolean startNext();

    void cancel();

    interface FetcherReadyCallback {
        void onDataFetcherReady(Charsets sourceKey, Object data, DataFetcher<?> fetcher,
                                DataSource dataSource, Charsets attemptedKey);

        void onDataFetcherFailed(Charsets attemptedKey, Exception e, DataFetcher<?> fetcher,
                                 DataSource dataSource);
    }
}
