/*
 * Exercises the free collage's filter strip under Robolectric. A FreeView is built and published
 * as FreeCollageActivity.freeView, with a current item whose state points at a MediaStore photo.
 * The strip's pick is then clicked. The pick stores its GPUImage filter on the view, reloads the
 * photo by URI and fails at the OpenGL render. The test finally reloads the photo itself to check
 * the size handed to the renderer.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.CollageItemState;
import unnamed.FreeItemSelection;

/** The free collage's filter strip: its rows, and a pick reloading the photo for GPUImage. */
@RunWith(RobolectricTestRunner.class)
public class FreeFilterStripTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pickReloadsThePhotoAndSendsItsFilterToTheRenderer() throws Exception {
        FreeView view = new FreeView(context, null);
        // The strip reaches the view through this static, so it must be set before the strip is
        // built or clicked.
        FreeCollageActivity.freeView = view;
        FreeView.currentItem = new FreeItemSelection(true, 0);
        CollageItemState state = new CollageItemState();
        state.uri = photo();
        // The state is filed under key 0, which the current selection's index refers to.
        view.itemsById.put(0, state);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        // Reporting OpenGL ES 2.0 lets the pick reach the GPUImage call.
        shadowOf(context.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);

        LibCollageViewSelectorFilterFreeee strip = new LibCollageViewSelectorFilterFreeee(context, null);
        // Row 21 is both the row whose label is checked and the row that is clicked.
        assertEquals(59, strip.adapter.getCount());
        TextView name = strip.adapter.getView(21, null, strip).findViewById(R.id.tvFilterName);
        assertEquals("Hue", name.getText().toString());
        // GPUImage renders with OpenGL, which the host lacks: the render call is the last step.
        assertThrows(LinkageError.class, strip.adapter.getView(21, null, strip)::performClick);
        // The filter is stored before the render throws, so it survives for this check.
        assertEquals(GPUImageHueFilter.class, view.currentFilter.getClass());
        // The reload handed to GPUImage has the size the first load gives a 1000x750 photo.
        Bitmap reload = view.loadBitmapFromUri(state.uri, view.cropSize);
        // 1000x750 loads as 720x540, a factor of 0.72 on both sides, which keeps the 4:3 shape.
        assertEquals(720, reload.getWidth());
        assertEquals(540, reload.getHeight());
    }

    /** A photo file with its MediaStore row, as setFilter reloads it by the row's path. */
    private Uri photo() throws Exception {
        // The file is a 1000x750 PNG, large enough that loading must scale it down.
        File file = new File(context.getCacheDir(), "free_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1000, 750, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Inserting creates the MediaStore row. The update then fills in its DATA column with the
        // file's path.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        ContentValues path = new ContentValues();
        path.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        resolver.update(uri, path, null, null);
        return uri;
    }
}
