/*
 * Static bitmap helpers with no shared state. One blurs a background with RenderScript and draws
 * an image fitted and centered on it, one decodes a file and rotates it by its EXIF orientation,
 * and one scales and center-crops a bitmap to an exact size. Only the blur helper needs a context,
 * which it takes from the application singleton.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.IOException;

import ph.talrolor.photovideomakerwithmusic.MyApplication;

public final class ImageUtils {

    /**
     * The result has the background's size, not width by height; width and height only steer how
     * the image is scaled and placed. So centering lines up with the background only when they
     * match its size.
     */
    public static Bitmap drawBlurredFit(Bitmap image, Bitmap background, int width, int height) {
        MyApplication context = MyApplication.instance;
        Bitmap blurred = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, background);
        Allocation output = Allocation.createFromBitmap(renderScript, blurred);
        // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest blur
        // available in a single pass.
        scriptIntrinsicBlur.setRadius(25);
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(blurred);
        // The RenderScript context is destroyed only after the blurred pixels have been copied
        // back into the bitmap.
        renderScript.destroy();
        Canvas canvas = new Canvas(blurred);
        Paint paint = new Paint();
        float imageWidth = image.getWidth();
        float imageHeight = image.getHeight();
        float targetWidth = width;
        float scale = targetWidth / imageWidth;
        float targetHeight = height;
        float heightScale = targetHeight / imageHeight;
        // The image is fitted to the width first. For example, a 100×200 image in a 300×300 target
        // gets scale 3 and height 600, so top is -150. The fallback then picks scale 1.5, left
        // (300 - 150) / 2 = 75 and top 0.
        float top = (targetHeight - imageHeight * scale) / 2.0f;
        float left = 0.0f;
        // Fit to the height instead when fitting to the width overflows vertically
        if (top < 0.0f) {
            left = (targetWidth - imageWidth * heightScale) / 2.0f;
            scale = heightScale;
            top = 0.0f;
        }
        Matrix matrix = new Matrix();
        matrix.postTranslate(left, top);
        // preScale after postTranslate makes the matrix scale first and then translate, so left
        // and top are measured in target pixels.
        matrix.preScale(scale, scale);
        canvas.drawBitmap(image, matrix, paint);
        return blurred;
    }

    public static Bitmap decodeOriented(String path) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, and those
        // sizes become the crop size below. The real decode uses separate default options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        Bitmap defaultImageBitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
        try {
            String orientStr = new ExifInterface(path).getAttribute("Orientation");
            int orientInt = 1;
            if (orientStr != null)
                orientInt = Integer.parseInt(orientStr);

            // Map the EXIF orientation value to a rotation in degrees
            int rotate;
            // EXIF values 3, 6 and 8 map to 180, 90 and 270 degrees. Every other value, including
            // the mirrored ones, gets no rotation.
            if (orientInt == 3)
                rotate = 180;
            else if (orientInt == 6)
                rotate = 90;
            else if (orientInt == 8)
                rotate = 270;
            else
                rotate = 0;

            Matrix matrix = new Matrix();
            // The rotation is about the bitmap's center, and createBitmap applies the matrix with
            // filtering. For 90 and 270 degrees the output's width and height swap.
            matrix.setRotate(rotate, (float)defaultImageBitmap.getWidth() / 2, (float)defaultImageBitmap.getHeight() / 2);
            bitmap = Bitmap.createBitmap(defaultImageBitmap, 0, 0, options.outWidth, options.outHeight, matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Scales by the larger ratio so the image covers the whole target. For example, 400×200 into
     * 100×100 gives max(0.25, 0.5) = 0.5, scaled to 200×100, so left is -50 and 50 pixels are cut
     * from each side.
     */
    public static Bitmap centerCrop(Bitmap oldBmp, int width, int height) {
        float widthRatio = width;
        float heightRatio = height;
        int oldWidth = oldBmp.getWidth();
        int oldHeight = oldBmp.getHeight();
        // When the size already matches, the input bitmap itself is returned rather than a copy.
        if (oldWidth == width && oldHeight == height)
            return oldBmp;
        float scale = Math.max(widthRatio / oldWidth, heightRatio / oldHeight);

        float scaledWidth = scale * oldWidth;
        float scaledHeight = scale * oldHeight;
        float left = (widthRatio - scaledWidth) / 2;
        float top = (heightRatio - scaledHeight) / 2;

        RectF rectF = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        // The output keeps the source's config, and the null source rectangle means the whole
        // source is drawn into rectF.
        Bitmap bitmap = Bitmap.createBitmap(width, height, oldBmp.getConfig());
        new Canvas(bitmap).drawBitmap(oldBmp, null, rectF, null);
        return bitmap;
    }
}
