/*
 * Decides whether a Uri can be loaded and builds the load data for it, leaving the actual opening
 * to an Opener. Each of the three nested factories holds a ContentResolver and builds a UriLoader
 * that uses the factory itself as its Opener. Depending on the factory, the Uri opens as an
 * InputStream, an AssetFileDescriptor or a ParcelFileDescriptor. handles filters by scheme, and
 * buildLoadData pairs a UriDataFetcher for the Uri with the fetcher that the Opener returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader {

    /**
     * Scheme matching is exact and case-sensitive. A relative Uri has a null scheme, which the set
     * does not contain, so that Uri is rejected.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<String>(
            Arrays.asList("file", "android.resource", "content"))
    );

    /**
     * Set once by the factory that built this loader, and used to create the data fetcher for each
     * Uri.
     */
    public final Opener<Data> opener;

    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, Opener<InputStream> {

        public final ContentResolver resolver;

        public StreamFactory(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(LoaderRegistry multiFactory) {
            // The registry argument is not used; each call returns a new loader bound to this
            // factory.
            return new UriLoader<InputStream>(this);
        }

        @Override
        public final DataFetcher<InputStream> open(Uri uri) {
            return new ResolverStreamFetcher(resolver, uri);
        }
    }

    public interface Opener<Data> {

        public abstract DataFetcher<Data> open(Uri uri);
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri,
            AssetFileDescriptor>, Opener<AssetFileDescriptor> {

        public final ContentResolver resolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(LoaderRegistry multiFactory) {
            return new UriLoader<AssetFileDescriptor>(this);
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> open(Uri uri) {
            // ResolverDescriptorFetcher is shared with ParcelFileDescriptorFactory, which passes 1
            // here instead of 0.
            return new ResolverDescriptorFetcher(resolver, uri, 0);
        }
    }

    public UriLoader(Opener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public final boolean handles(Object model) {
        // The cast assumes model is a Uri, so any other type throws ClassCastException.
        Uri uri = (Uri) model;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final LoadData<Data> buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        // width, height and options play no part; the Uri alone decides what is fetched.
        // opener.open runs here, so the fetcher is created while the load data is built.
        return new LoadData<Data>(
                new UriDataFetcher(uri),
                opener.open(uri)
        );
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri,
            ParcelFileDescriptor>, Opener<ParcelFileDescriptor> {

        public final ContentResolver resolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            resolver = contentResolver;
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(LoaderRegistry multiFactory) {
            return new UriLoader<ParcelFileDescriptor>(this);
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> open(Uri uri) {
            return new ResolverDescriptorFetcher(resolver, uri, 1);
        }
    }
}
