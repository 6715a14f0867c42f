/*
 * A background item whose kind decides where its bitmap comes from: named resources for kinds 1
 * and 2, or a file under the app's files directory for kind 4. loadBitmap reports through a
 * LoadCallback. getPreview returns the bitmap directly, and it returns null for kind 0 and for any
 * kind other than 1 or 2.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import unnamed.BackgroundItem;
import unnamed.ResourceBitmapLoader;
import unnamed.StringHelper;

public class MaterialItem extends BackgroundItem {
 public int kind;
    public int index;
    public String assetName;

    public interface LoadCallback {
        void onFailed();

        void onLoaded(Bitmap bitmap);
    }

    /**
     * Kind 0 reports failure. Kinds 1 and 2 load assetName, and kind 4 decodes the material file.
     * Other kinds get no callback.
     */
    public void loadBitmap(Context context, LoadCallback callback) {
        // Kind 0 matches none of the branches below, so onFailed is the only callback it gets.
        if (kind == 0) {
            callback.onFailed();
        }
        if (kind == 1) {
            callback.onLoaded(ResourceBitmapLoader.decode(getResources(), assetName));
        } else if (kind == 2) {
            callback.onLoaded(ResourceBitmapLoader.decode(getResources(), assetName));
        } else if (kind == 4) {
            String materialPath = getMaterialPath(context);
            callback.onLoaded(BitmapFactory.decodeFile(materialPath));
        }
    }

    public Bitmap getPreview() {
    	if (kind == 0) {
            return null;
        }
        if (kind == 1) {
            return ResourceBitmapLoader.decode(getResources(), assetName);
        }
        if (kind == 2) {
            return ResourceBitmapLoader.decode(getResources(), assetName);
        }
        return null;
    }

    /**
     * Builds filesDir/material/folderName/folderName, using the inherited folderName, and creates
     * the material folder if it is missing. It returns that path only when the file exists; a
     * missing subfolder or file yields null.
     */
    public final String getMaterialPath(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        File materialFlder = new File(StringHelper.concat(path, "/", "material"));
        if (!materialFlder.exists()) {
            materialFlder.mkdir();
        }
        File maskImageFolder = new File(path + "/material/" + this.folderName);
        if (!maskImageFolder.exists()) {
            return null;
        }
        String fielpath = path + "/material/" + this.folderName + "/" + this.folderName;
        File maskImageFile = new File(fielpath);
        if (maskImageFile.exists()) {
            return fielpath;
        }
        return null;
    }
}
