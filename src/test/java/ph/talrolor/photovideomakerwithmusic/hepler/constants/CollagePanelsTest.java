/*
 * Robolectric tests for the sticker, background and gradient panels as opened from
 * CollageActivity, checking that each pick changes the collage's TemplateView. open writes one
 * blank 40 by 30 PNG, starts the editor with it and waits about five seconds at most, as
 * CollageActivityTest does, until the static templatePanel is set. Panels are reached through
 * CollageActivity's static view fields.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.R;

/** The panels of job 13 as the grid collage joins them: a pick reaches the collage. */
@RunWith(RobolectricTestRunner.class)
public class CollagePanelsTest {

    private CollageActivity open() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file).toString());
        CollageActivity.templatePanel = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("uris", uris);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && CollageActivity.templatePanel == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void pickedStickersReachTheCollageUpToEight() throws Exception {
        CollageActivity activity = open();
        // Nine picks are made, reopening the panel before each; the collage keeps eight stickers
        // and the ninth pick shows the limit toast.
        for (int i = 0; i < 9; i++) {
            activity.showStickerPanel();
            AdapterView<?> grid = CollageActivity.stickerView.findViewById(2131297156);
            grid.performItemClick(null, i, i);
        }
        assertEquals(8, CollageActivity.templateView.getStickerCount());
        assertEquals(activity.getString(R.string.sticker_up_to_num), ShadowToast.getTextOfLatestToast());
        assertNotNull(CollageActivity.stickerView);
    }

    @Test
    public void aStickerThatFailsToLoadClosesThePanelWithAToast() throws Exception {
        CollageActivity activity = open();
        activity.showStickerPanel();
        // A bare MaterialItem goes straight to the listener; it fails to load, which shows the
        // toast, clears stickerView and adds no sticker.
        CollageActivity.stickerView.stickerListener.onStickerChosen(new MaterialItem());
        assertEquals("Resource Load faile !", ShadowToast.getTextOfLatestToast());
        assertNull(CollageActivity.stickerView);
        assertEquals(0, CollageActivity.templateView.getStickerCount());
    }

    @Test
    public void backgroundColourImageAndGradientBecomeTheCollageBackground() throws Exception {
        CollageActivity activity = open();
        TemplateView view = CollageActivity.templateView;
        activity.showBackgroundPanel();
        AdapterView<?> local = CollageActivity.backgroundView.findViewById(2131296694);
        // Position 1 sets a plain colour; position 3 sets an image, which resets backgroundColor
        // to -1 and gives a 64-pixel-wide bitmap.
        local.performItemClick(null, 1, 1);
        assertEquals(activity.getResources().getColor(2131099799), view.backgroundColor);
        local.performItemClick(null, 3, 3);
        assertEquals(-1, view.backgroundColor);
        assertEquals(64, view.backgroundBitmap.getWidth());

        activity.addGradientBackground();
        AdapterView<?> gradients = CollageActivity.gradientView.findViewById(2131296693);
        // A gradient replaces the image: the drawable becomes a GradientDrawable and the bitmap is
        // dropped.
        gradients.performItemClick(null, 0, 0);
        assertTrue(view.backgroundDrawable instanceof GradientDrawable);
        assertNull(view.backgroundBitmap);
    }
}
