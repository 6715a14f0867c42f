/*
 * Extends MaterialItem with items whose bitmap can be read from a file through decodeFile, falling
 * back to MaterialItem or ResourceBitmapLoader otherwise. The no-argument loadBitmap picks the
 * file case by sourceType and reads path, while the callback variant and getPreview switch on kind
 * and read assetName.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ResourceBitmapLoader;

public final class FileBitmapSource extends MaterialItem {

    // Type 5 marks an item whose bitmap is read from a file path
    @Override
    public final Bitmap loadBitmap() {
        if (this.path == null) {
            return null;
        }
        // The icon is chosen by sourceType, while loadBitmap and getPreview use kind.
        if (this.sourceType == 5) {
            return decodeFile(this.context, this.path, 1);
        }
        return super.loadBitmap();
    }

    @Override
    public final void loadBitmap(Context context, MaterialItem.LoadCallback callback) {
        Bitmap bitmap;
        int type = this.kind;
        // Kind 0 reports failure, kinds 1 and 2 decode assetName from resources, kind 5 decodes
        // assetName as a file path, and any other kind returns without calling either callback
        // method.
        if (type == 0) {
            callback.onFailed();
            return;
        }
        if (type == 1) {
            bitmap = ResourceBitmapLoader.decode(getResources(), this.assetName);
        } else if (type == 2) {
            bitmap = ResourceBitmapLoader.decode(getResources(), this.assetName);
        } else if (type == 5) {
            bitmap = decodeFile(context, this.assetName, 1);
        } else {
            return;
        }
        callback.onLoaded(bitmap);
    }

    @Override
    public final Bitmap getPreview() {
        if (this.kind == 5) {
            return decodeFile(this.context, this.assetName, 1);
        }
        return super.getPreview();
    }

    /**
     * Opens the file with a FileInputStream and decodes it at full size in ARGB_8888. An
     * IOException, such as a missing file, is printed and yields null, and BitmapFactory also
     * returns null when the data cannot be decoded.
     */
    public final Bitmap decodeFile(Context context, String fileName, int sampleSize) {
        try {
            InputStream inputStreamFile = new FileInputStream(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStreamFile, null, options);
            inputStreamFile.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
