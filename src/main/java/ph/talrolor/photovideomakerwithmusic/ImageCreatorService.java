/*
 * Renders the slideshow's frames on a worker thread and publishes them one at a time for
 * CreateVideoService. onStartCommand snapshots the theme, the photo list and
 * RenderState.generation. renderFrames draws each frame, saves it as a JPEG in a folder per theme
 * and appends its path. It stops as soon as RenderState.generation differs from the snapshot. One
 * lock, the imageFrames list, guards the appends, the generation checks and previewReady.
 */
package ph.talrolor.photovideomakerwithmusic;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.SlideShow_Video_Activity;

import unnamed.ImageUtils;
import unnamed.RenderState;
import unnamed.SlideshowPreferences;
import unnamed.StorageUtil;
import unnamed.Theme;

/**
 * Renders each photo of the selection into a square frame of the stored video quality for the
 * theme (extra "selected_theme"): the photo fitted over its blurred crop, in the theme's border.
 * The frames' paths go to SlideShow_Video_Activity.imageFrames; previewReady marks the end.
 */
public class ImageCreatorService extends Service {
    public static final int DEFAULT_QUALITY = 480;
    public Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Theme theme = (Theme) intent.getSerializableExtra("selected_theme");
        // Copied so later changes to the selection do not reach this render.
        final ArrayList<String> photos = new ArrayList<>(MyApplication.instance.selection);
        final int generation = RenderState.generation;
        worker = new Thread() {
            @Override
            public void run() {
                renderFrames(theme, photos, generation);
                stopSelf(startId);
            }
        };
        worker.start();
        return START_NOT_STICKY;
    }

    public void renderFrames(Theme theme, ArrayList<String> photos, int generation) {
        // Frame edge in pixels; 480 when no quality is stored.
        int size = SlideshowPreferences.create(this).getVideoQuality(DEFAULT_QUALITY);
        File directory = new File(StorageUtil.framesDirectory, theme.toString());
        directory.mkdirs();
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the frame's edge, so only half of it shows: at size 480 the
        // width is 24 and 12 pixels lie inside.
        border.setStrokeWidth(size / 20f);
        border.setColor(theme.color);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = ImageUtils.decodeOriented(photos.get(i));
            Bitmap frame = ImageUtils.drawBlurredFit(photo, ImageUtils.centerCrop(photo, size, size), size, size);
            new Canvas(frame).drawRect(0, 0, size, size, border);
            // Names repeat within a theme's folder, so each render overwrites the files of the one
            // before.
            File file = new File(directory, "frame_" + i + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            synchronized (SlideShow_Video_Activity.imageFrames) {
                // Checked under the lock so no frame of an old generation is added once the
                // generation has changed.
                if (RenderState.generation != generation) {
                    return;
                }
                SlideShow_Video_Activity.imageFrames.add(file.getAbsolutePath());
            }
        }
        synchronized (SlideShow_Video_Activity.imageFrames) {
            // False when the generation changed, so CreateVideoService keeps waiting.
            MyApplication.previewReady = RenderState.generation == generation;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
