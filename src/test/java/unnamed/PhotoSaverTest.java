/*
 * Drives PhotoSaver.saveBitmap with a SaveCallback that records the saved path or the error.
 * Before each test, storage is marked mounted with ample free blocks, so only the test that
 * re-registers the stats with few free blocks sees full storage. Successful saves call back later
 * through the main looper, so those tests poll and idle it. Refusals have already called back when
 * saveBitmap returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoSaverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String savedPath;
    private Exception error;

    private final SaveCallback callback = new SaveCallback() {
        @Override
        public void onSuccess(String path, Uri uri) {
            savedPath = path;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    };

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Total, free and available blocks are all 100000; the full-storage case drops free and
        // available to 100.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @Test
    public void saveWritesAReadableImageAndCallsBackWithItsPath() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        PhotoSaver.saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, callback);
        // Polls up to about 5 s, idling the main looper so the posted callback can set savedPath
        // or error.
        for (int i = 0; i < 500 && savedPath == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(error);
        // The saver also stores the path in the static AlbumResults.filePath.
        assertEquals(AlbumResults.filePath, savedPath);
        File file = new File(savedPath);
        // Files land in the VideoMaker external files dir, with a numeric part in the name and the
        // format's extension.
        assertEquals(context.getExternalFilesDir("VideoMaker"), file.getParentFile());
        assertTrue(file.getName().matches("photovideomakerwithmusic_\\d+\\.png"));
        // Decoding the file back checks that size and colour survived the PNG round trip.
        Bitmap read = BitmapFactory.decodeFile(savedPath);
        assertNotNull(read);
        assertEquals(20, read.getWidth());
        assertEquals(Color.RED, read.getPixel(5, 5));
    }

    @Test
    public void refusesANullBitmapAndFullStorageWithTheirMessages() {
        // A null bitmap is refused before saveBitmap returns: onError gets the message bitmap is
        // null and a toast is shown, so no polling is needed.
        PhotoSaver.saveBitmap(context, null, Bitmap.CompressFormat.JPEG, callback);
        assertEquals("bitmap is null", error.getMessage());
        assertEquals(context.getString(2131820852), ShadowToast.getTextOfLatestToast());

        // With only 100 free and available blocks the saver reports sd is full, and savedPath
        // stays null.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100, 100);
        PhotoSaver.saveBitmap(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, callback);
        assertEquals("sd is full", error.getMessage());
        assertEquals(context.getString(2131820856), ShadowToast.getTextOfLatestToast());
        assertNull(savedPath);
    }

    @Test
    public void aSecondSaveBeforeTheFirstEndsCallsBothBack() throws Exception {
        // Each save gets its own callback writing its own slot, so both results can be checked
        // independently.
        final String[] paths = new String[2];
        for (int i = 0; i < 2; i++) {
            final int n = i;
            PhotoSaver.saveBitmap(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG, new SaveCallback() {
                @Override
                public void onSuccess(String path, Uri uri) {
                    paths[n] = path;
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
        // Waits up to about 3 s for both callbacks.
        for (int i = 0; i < 300 && (paths[0] == null || paths[1] == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(paths[0]);
        assertNotNull(paths[1]);
    }
}
