/*
 * Asynchronous content-provider query handler that adds nothing beyond passing the resolver up to
 * AsyncQueryHandler.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public final class ContentQueryHandler extends AsyncQueryHandler {

    public ContentQueryHandler(ContentResolver contentResolver) {
        super(contentResolver);
    }
}
