/*
 * Holds the state of one asynchronous bitmap save and the task that performs it. SaveTask
 * compresses bitmap into memory in format, writes the bytes to path and reports back through
 * callback. Results are posted to handler, so onSuccess and onError run on the thread that created
 * the ImageSaver, not on the executor thread. The static instance field tracks the save in
 * progress.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class ImageSaver {
    public static ImageSaver instance;
    public Bitmap bitmap;
    public SaveCallback callback;
    public ExecutorService executor;
    public Bitmap.CompressFormat format;
    public String path;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so an ImageSaver must be
     * created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public final class SaveTask implements Runnable {

        public final class ErrorNotifier implements Runnable {
            public final Exception exception;

            public ErrorNotifier(Exception exc) {
                this.exception = exc;
            }

            @Override
            public final void run() {
                ImageSaver.this.callback.onError(this.exception);
            }
        }

        public final class SuccessNotifier implements Runnable {
            public final Uri uri;

            public SuccessNotifier(Uri uri) {
                this.uri = uri;
            }

            @Override
            public final void run() {
                ImageSaver imageSaver = ImageSaver.this;
                imageSaver.callback.onSuccess(imageSaver.path, this.uri);
            }
        }

        @Override
        public final void run() {
            FileOutputStream fileOutputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ImageSaver imageSaver = ImageSaver.this;
                // Quality 100 is the maximum; PNG ignores the quality value.
                imageSaver.bitmap.compress(imageSaver.format, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                int length = byteArray.length;
                FileOutputStream fileOutputStream2 = new FileOutputStream(ImageSaver.this.path);
                fileOutputStream = fileOutputStream2;
                try {
                    fileOutputStream2.write(byteArray, 0, length);
                    // The file is closed before its Uri is built and reported.
                    fileOutputStream2.close();
                    byteArrayOutputStream.close();
                    Uri fromFile = Uri.fromFile(new File(ImageSaver.this.path));
                    ImageSaver imageSaver2 = ImageSaver.this;
                    // With no callback the result is dropped and nothing is posted.
                    if (imageSaver2.callback != null) {
                        imageSaver2.handler.post(new SuccessNotifier(fromFile));
                    }
                } catch (Exception e) {
                    try {
                        fileOutputStream2.close();
                    } catch (IOException ignored) {
                    }
                    ImageSaver imageSaver3 = ImageSaver.this;
                    if (imageSaver3.callback != null) {
                        imageSaver3.handler.post(new ErrorNotifier(e));
                    }
                }
            } catch (Exception e2) {
                // Reached when compressing or opening the file fails, so fileOutputStream is
                // usually still null and only the error is posted.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                ImageSaver imageSaver4 = ImageSaver.this;
                if (imageSaver4.callback != null) {
                    imageSaver4.handler.post(new ErrorNotifier(e2));
                }
            }
        }
    }
}
