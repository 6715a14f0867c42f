/*
 * Supplies the InputStream form of LocalUriFetcher: open asks the ContentResolver for a stream,
 * close closes whatever open returned, and getDataClass tells callers which data type they
 * receive.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a local Uri as an InputStream.
 */
public final class ResolverStreamFetcher extends LocalUriFetcher<InputStream> {
    public ResolverStreamFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public InputStream open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        // ContentResolver.openInputStream can return null instead of throwing, so null becomes a
        // FileNotFoundException and open never hands back null.
        if (inputStream == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return inputStream;
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
