/*
 * Robolectric tests of the collage frame editor and the selector that opens it: filling slots,
 * frame overlays, applying or cancelling an edit, swapping photos, back-key handling, the slot
 * popup, text stickers, the effect slider, and saving then sharing. The editor keeps most of its
 * state in static fields, so the tests read those fields directly. Every editor test opens a fresh
 * activity through open(), and close() destroys it afterwards.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;
import unnamed.FrameRes;
import unnamed.ShareSaveCallback;

@RunWith(RobolectricTestRunner.class)
public class FrameEditorActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<FrameEditorActivity> controller;
    /**
     * Photo i is filled with COLORS[i % 3], so the color of a pixel shows which photo ended up in
     * which slot.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Writes count solid 60×40 PNGs to the cache directory and starts the editor with their file
     * URIs as the "uris" extra. It then waits for the editor to load them.
     */
    private FrameEditorActivity open(int count) throws Exception {
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(context.getCacheDir(), "photo" + i + ".png");
            // The 60×40 shape lets the rotation test detect a 90-degree turn from the swapped
            // width and height.
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i % COLORS.length]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(file).toString());
        }
        Intent intent = new Intent(context, FrameEditorActivity.class).putStringArrayListExtra("uris", uris);
        controller = Robolectric.buildActivity(FrameEditorActivity.class, intent).setup();
        FrameEditorActivity activity = controller.get();
        // Waits up to 500 × 10 ms, idling the main looper each time so posted load results can
        // run, until pendingBitmaps is set. It does not assert, so a load that never finishes
        // shows up as later assertion failures.
        for (int i = 0; i < 500 && FrameEditorActivity.templateViewFrame.pendingBitmaps == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @After
    public void close() {
        // The editor's statics outlive it: onDestroy clears its panels for the next one.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void theSelectorHandsThePickedPhotosToTheEditor() {
        CollagePhotoSelectorFrame selector = Robolectric.buildActivity(CollagePhotoSelectorFrame.class).setup().get();
        // Calls onPhotosChosen directly instead of going through the system picker, then checks
        // the URIs are passed on unchanged as strings.
        selector.onPhotosChosen(Arrays.asList(Uri.parse("content://media/1"), Uri.parse("content://media/2")));
        Intent editor = shadowOf(selector).getNextStartedActivity();
        assertEquals(FrameEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Arrays.asList("content://media/1", "content://media/2"), editor.getStringArrayListExtra("uris"));
    }

    @Test
    public void openWithPhotosFillsTheSlots() throws Exception {
        open(3);
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        assertEquals(3, frame.bitmapList.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, frame.frameViews[i].getVisibility());
            // Slot i shows its own photo's color, so the slots keep the order the photos were
            // picked in.
            assertEquals(COLORS[i], frame.frameViews[i].bitmap.getPixel(5, 5));
        }
        // With three photos the fourth frame view stays invisible.
        assertEquals(View.INVISIBLE, frame.frameViews[3].getVisibility());
        assertNotNull(FrameEditorActivity.templatePanel);
    }

    @Test
    public void aPickedFrameOverlayIsAppliedAndKept() throws Exception {
        open(2);
        FrameEditorActivity.bottomBar.frameButton.performClick();
        HorizontalTemplatePicker picker = FrameEditorActivity.framePanel;
        // Item 1 of the frame picker becomes both pendingFilter and the overlay's current
        // resource, and it produces a bitmap.
        picker.onItemClick(null, null, 1, 1);
        FramesViewProcess frames = FrameEditorActivity.templateViewFrame.framesView;
        FrameRes res = (FrameRes) picker.source.getItem(1);
        assertSame(res, FrameEditorActivity.pendingFilter);
        assertSame(res, frames.getCurrentRes());
        assertNotNull(frames.getBitmap());
        // Item 0 clears the overlay, leaving it with no resource.
        picker.onItemClick(null, null, 0, 0);
        assertNull(frames.getCurrentRes());
        ((FrameRes) picker.source.getItem(2)).leftTop = null;
        picker.onItemClick(null, null, 2, 2);
        assertNotNull(frames.getBitmap());
    }

    @Test
    public void perPhotoApplyKeepsTheEditAndCancelRestoresIt() throws Exception {
        open(2);
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        frame.selectFrame(0);
        Bitmap original = TemplateViewFrame.selectedBitmap;
        Bitmap edited = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Setting tempBitmap and showing it without a reset stands for an edit that has not been
        // applied yet.
        TemplateViewFrame.tempBitmap = edited;
        frame.setPictureImageBitmapNoReset(edited);
        // Clicking flipIcon1 puts the slot's original bitmap back.
        FrameEditorActivity.flipIcon1.performClick();
        assertSame(original, frame.frameViews[0].bitmap);

        frame.setPictureImageBitmapNoReset(edited);
        // Clicking stickerIcon keeps the edit, both in templateBitmaps and as the selected bitmap.
        FrameEditorActivity.stickerIcon.performClick();
        assertSame(edited, FrameEditorActivity.templateBitmaps.get(0));
        assertSame(edited, TemplateViewFrame.selectedBitmap);
    }

    @Test
    public void longPressThenTapSwapsTwoPhotos() throws Exception {
        open(3);
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        Bitmap first = FrameEditorActivity.templateBitmaps.get(0);
        Bitmap third = FrameEditorActivity.templateBitmaps.get(2);
        Object firstCopy = FrameEditorActivity.bitmapList.get(0);
        // Selecting slot 0, long-pressing it, then selecting slot 2 swaps the two slots. The swap
        // covers templateBitmaps, bitmapList and what each frame view shows.
        frame.frameViews[0].actionListener.onItemSelected(0);
        frame.frameViews[0].longClickListener.onLongClick(0);
        frame.frameViews[2].actionListener.onItemSelected(2);
        assertSame(third, FrameEditorActivity.templateBitmaps.get(0));
        assertSame(first, FrameEditorActivity.templateBitmaps.get(2));
        assertSame(firstCopy, FrameEditorActivity.bitmapList.get(2));
        assertSame(first, frame.frameViews[2].bitmap);
    }

    @Test
    public void backClosesTheOpenPanelThenAsksToLeave() throws Exception {
        FrameEditorActivity activity = open(2);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only closes the open template panel. The second one shows the exit
        // dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(FrameEditorActivity.templatePanel);
        assertFalse(FrameEditorActivity.panelOpen);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(activity.getString(2131820610), shadowOf(exit).getTitle());
    }

    @Test
    public void aTapSelectsASlotAndASecondOpensThePopupThatRotates() throws Exception {
        FrameEditorActivity activity = open(2);
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        // The first tap on slot 1 sets its rectangle flag, and a second tap on the same slot opens
        // the popup.
        Finger.tap(activity, frame.frameViews[1]);
        assertTrue(frame.frameViews[1].getDrowRectangle());
        Finger.tap(activity, frame.frameViews[1]);
        assertTrue(frame.popupView.isAttachedToWindow());
        // The 90-degree button turns the 60×40 photo into 40×60 in bitmapList.
        frame.popupView.findViewById(R.id.img_id_r90).performClick();
        assertEquals(40, frame.bitmapList.get(1).getWidth());
        assertEquals(60, frame.bitmapList.get(1).getHeight());
    }

    @Test
    public void textTabShowsItsSwatchesAndTypedTextBecomesASticker() throws Exception {
        FrameEditorActivity activity = open(1);
        FrameEditorActivity.bottomBar.labelButton.performClick();
        // Idles the looper so the work the text tab posts, including its color swatches, has run
        // before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView swatch = activity.colorGrid.getChildAt(1).findViewById(R.id.text_swatch_image);
        assertNotNull(swatch.getDrawable());
        // Typed text is mirrored on textButton. okFontIcon then adds it as one sticker and closes
        // the dialog.
        activity.editText.setText("Hello");
        assertEquals("Hello", activity.textButton.getText().toString());
        activity.okFontIcon.performClick();
        assertEquals(1, FrameEditorActivity.templateViewFrame.getStickerCount());
        assertFalse(activity.textDialog.isShowing());
    }

    @Test
    public void effectSliderRendersTheSelectedPhotoAndLeavesTheSlotFilled() throws Exception {
        FrameEditorActivity activity = open(1);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion 0x20000 is Android's encoding of OpenGL ES 2.0, with the major version in
        // the upper 16 bits.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf(context.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        TemplateViewFrame frame = FrameEditorActivity.templateViewFrame;
        frame.frameViews[0].actionListener.onItemSelected(0);
        activity.zoomInIcon.performClick();
        // GPUImage renders with OpenGL, which the host lacks: the render call is the last step that
        // runs here.
        assertThrows(LinkageError.class, () -> FrameEditorActivity.alphaSeekBar.setProgress(50));
        // The slot still holds a bitmap after the render call fails.
        assertNotNull(frame.frameViews[0].bitmap);
    }

    @Test
    public void saveWithAPhotoSelectedWritesTheImageWithoutTheMarkAndOpensShare() throws Exception {
        FrameEditorActivity activity = open(1);
        FrameEditorActivity.templateViewFrame.frameViews[0].actionListener.onItemSelected(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is reported as mounted and its stat figures are registered, so the save runs
        // against an external storage directory with free space.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        activity.ux_toptemplatebar.getChildAt(1).performClick();
        Intent started = null;
        // The save finishes asynchronously. This waits up to 5 s, pumping the main looper, for the
        // share screen to be started.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ShareSaveCallback.SHARE_ACTIVITY, started.getComponent().getClassName());
        // AlbumResults.filePath names the written image, which must not be empty.
        assertTrue(new File(AlbumResults.filePath).length() > 0);
        // The default (legacy) canvas records what it drew: the photo, and no outline of the mark.
        String drawn = shadowOf(activity.capturedBitmapValue).getDescription();
        assertTrue(drawn.contains("Bitmap transformed"));
        assertFalse(drawn.contains("Path"));
    }
}
