/*
 * Saves a bitmap to a timestamped file on external storage without blocking the caller. saveBitmap
 * picks the target directory and calls saveBitmapToPath. That method builds the file name, checks
 * the bitmap, mount state and free space, installs a fresh ImageSaver as ImageSaver.instance and
 * submits its SaveTask to a single-thread executor. ScanningCallback sits between the saver and
 * the caller's callback: on either outcome it shuts down that save's executor, drops the bitmap
 * and clears the singleton, and on success it also asks the media scanner to index the new file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhotoSaver {

    public static final class FormatMap {
        /**
         * Maps each CompressFormat ordinal to a code (JPEG 1, PNG 2, WEBP 3), so the extension
         * choice does not depend on enum order; any other format keeps 0.
         */
        public static final int[] formatOrdinals;

        static {
            int[] iArr = new int[Bitmap.CompressFormat.values().length];
            formatOrdinals = iArr;
            try {
                iArr[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                formatOrdinals[Bitmap.CompressFormat.PNG.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                formatOrdinals[Bitmap.CompressFormat.WEBP.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
        }
    }

    public static final class ScanningCallback implements SaveCallback {
        public final SaveCallback delegate;
        public final Context context;
        public final String path;
        /**
         * Set by saveBitmapToPath after construction and before the task is submitted; while null,
         * completion still forwards to delegate but shuts nothing down.
         */
        private ImageSaver saver;

        public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
            @Override
            public final void onScanCompleted(String str, Uri uri) {
            }
        }

        public ScanningCallback(SaveCallback saveCallback, Context context, String str) {
            this.delegate = saveCallback;
            this.context = context;
            this.path = str;
        }

        @Override
        public final void onSuccess(String str, Uri uri) {
            // On either outcome this save's executor is shut down, its bitmap dropped and the
            // singleton cleared if it still points at this save's saver.
            ImageSaver imageSaver = this.saver;
            if (imageSaver != null) {
                ExecutorService executorService = imageSaver.executor;
                if (executorService != null) {
                    executorService.shutdown();
                }
                imageSaver.bitmap = null;
            }
            if (ImageSaver.instance == imageSaver) {
                ImageSaver.instance = null;
            }
            SaveCallback saveCallback = this.delegate;
            if (saveCallback != null) {
                // The media scan is only requested when there is a caller callback, and
                // ScanListener ignores the scan result.
                MediaScannerConnection.scanFile(this.context, new String[]{this.path}, null, new ScanListener());
                saveCallback.onSuccess(str, uri);
            }
        }

        @Override
        public final void onError(Exception exc) {
            ImageSaver imageSaver = this.saver;
            if (imageSaver != null) {
                ExecutorService executorService = imageSaver.executor;
                if (executorService != null) {
                    executorService.shutdown();
                }
                imageSaver.bitmap = null;
            }
            if (ImageSaver.instance == imageSaver) {
                ImageSaver.instance = null;
            }
            SaveCallback saveCallback = this.delegate;
            if (saveCallback != null) {
                saveCallback.onError(exc);
            }
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat, SaveCallback saveCallback) {
        if (context != null) {
            StringBuilder sb = new StringBuilder();
            // The photoslideshow folder is created on every call, even on API 29 and later where
            // the file goes to the app's VideoMaker directory instead.
            sb.append(Environment.getExternalStorageDirectory());
            sb.append("/photoslideshow");
            String sb2 = sb.toString();
            File file = new File(sb2);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (Build.VERSION.SDK_INT >= 29) {
                saveBitmapToPath(context, bitmap, context.getExternalFilesDir("VideoMaker").getAbsolutePath(), compressFormat, saveCallback);
            } else {
                saveBitmapToPath(context, bitmap, sb2, compressFormat, saveCallback);
            }
        } else {
            // A null context is reported through the callback, which therefore must be non-null.
            saveCallback.onError(new Exception("context is null"));
        }
    }

    public static void saveBitmapToPath(Context context, Bitmap bitmap, String directory, Bitmap.CompressFormat compressFormat, SaveCallback saveCallback) {
        String extension;
        String str3;
        if (context != null) {
            // The name takes the form prefix_timestamp.ext, with the prefix derived from the
            // package name by AdUnitIds.fileNamePrefix.
            String prefix = AdUnitIds.fileNamePrefix(context.getPackageName());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            StringBuilder sb = new StringBuilder();
            // The fields are appended without padding; month is 0-based, hence the +1.
            sb.append(Integer.toString(calendar.get(Calendar.YEAR)));
            sb.append(Integer.toString(calendar.get(Calendar.MONTH) + 1));
            sb.append(Integer.toString(calendar.get(Calendar.DAY_OF_MONTH)));
            sb.append(Integer.toString(calendar.get(Calendar.HOUR_OF_DAY)));
            sb.append(Integer.toString(calendar.get(Calendar.MINUTE)));
            sb.append(Integer.toString(calendar.get(Calendar.SECOND)));
            sb.append(Integer.toString(calendar.get(Calendar.MILLISECOND)));
            String timestamp = sb.toString();
            if (compressFormat != null) {
                // A null format, or a format left at 0 in formatOrdinals, falls back to .jpg.
                int i = FormatMap.formatOrdinals[compressFormat.ordinal()];
                if (i == 1) {
                    extension = ".jpg";
                } else if (i == 2) {
                    extension = ".png";
                } else if (i != 3) {
                    extension = ".jpg";
                } else {
                    extension = ".webp";
                }
            } else {
                extension = ".jpg";
            }
            String fileName = StringHelper.concat(prefix, "_", timestamp, extension);
            // Checks run in this order: bitmap, mount state, free space. The first failure shows a
            // toast, reports an error and stops the save.
            if (bitmap == null || bitmap.isRecycled()) {
                Toast.makeText(context, context.getResources().getString(2131820852), Toast.LENGTH_LONG).show();
                saveCallback.onError(new Exception("bitmap is null"));
            } else if (!Environment.getExternalStorageState().equals("mounted")) {
                Toast.makeText(context, context.getResources().getString(2131820855), Toast.LENGTH_LONG).show();
                saveCallback.onError(new Exception("sd is null"));
            } else {
                long freeKb = 0;
                // freeKb stays 0 when storage is not mounted, which the free-space check below rejects.
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    str3 = fileName;
                } else {
                    StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    str3 = fileName;
                    // Available bytes over 1024 gives kilobytes, and the check below divides again
                    // with integer division: 10,239 KB gives 9 MB and is refused, while 10,240 KB
                    // gives 10 and passes.
                    freeKb = (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / 1024;
                }
                // Require at least 10 MB of free space
                if (freeKb / 1024 < 10) {
                    Toast.makeText(context, context.getResources().getString(2131820856), Toast.LENGTH_LONG).show();
                    saveCallback.onError(new Exception("sd is full"));
                    return;
                }
                String path = StringHelper.concat(directory, "/", str3);
                // The path is published to AlbumResults.filePath before the write starts, so
                // readers can see it while the file is incomplete or if the save later fails.
                AlbumResults.filePath = path;
                // Each save replaces the singleton. A previous save keeps running on its own
                // executor, and its callback only clears instance if it still points at that
                // saver.
                ImageSaver.instance = new ImageSaver();
                ImageSaver imageSaver = ImageSaver.instance;
                ExecutorService executorService = imageSaver.executor;
                if (executorService != null) {
                    executorService.shutdown();
                    imageSaver.bitmap = null;
                }
                // One worker thread runs SaveTask off the caller's thread. The ImageSaver was
                // created above on the caller's thread, so its handler posts results back there.
                imageSaver.executor = Executors.newFixedThreadPool(1);
                ImageSaver.instance.bitmap = bitmap;
                ImageSaver.instance.path = path;
                ImageSaver.instance.format = compressFormat;
                ImageSaver imageSaver2 = ImageSaver.instance;
                ScanningCallback scanningCallback = new ScanningCallback(saveCallback, context, path);
                // saver is set before the task is submitted so the callback can shut down this
                // executor on completion.
                scanningCallback.saver = imageSaver2;
                imageSaver2.callback = scanningCallback;
                imageSaver2.executor.submit(imageSaver2.new SaveTask());
            }
        } else {
            saveCallback.onError(new Exception("context is null"));
        }
    }
}
