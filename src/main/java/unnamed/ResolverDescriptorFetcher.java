/*
 * LocalUriFetcher subclass whose open always asks the resolver for an AssetFileDescriptor in read
 * mode, then returns it or the ParcelFileDescriptor inside it according to kind; getDataClass
 * reports the matching class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a local Uri as a file descriptor: kind 0 an AssetFileDescriptor, kind 1 a
 * ParcelFileDescriptor.
 */
public final class ResolverDescriptorFetcher<T extends Closeable> extends LocalUriFetcher<T> {
    public final int kind;

    public ResolverDescriptorFetcher(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // A null descriptor becomes FileNotFoundException, so loadData reports it as a failed
        // load.
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Any kind other than 0 takes the ParcelFileDescriptor branch, here and in getDataClass.
        return (T) (kind == 0 ? descriptor : descriptor.getParcelFileDescriptor());
    }

    @Override
    public void close(T data) throws IOException {
        data.close();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getDataClass() {
        return (Class<T>) (kind == 0 ? AssetFileDescriptor.class : android.os.ParcelFileDescriptor.class);
    }
}
