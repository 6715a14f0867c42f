/*
 * handles says whether a loader takes a model, and buildLoadData returns an immutable LoadData
 * pairing a sourceKey with the fetcher for the given size and options.
 */
package unnamed;

/**
 * Turns a model (a file, a Uri) into a fetcher for its data and the key the data is cached under.
 */
public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

    boolean handles(Model model);

    final class LoadData<Data> {
        public final Charsets sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Charsets sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
