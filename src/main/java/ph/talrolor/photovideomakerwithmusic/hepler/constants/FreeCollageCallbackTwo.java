/*
 * Binds a FreeCollageActivity to the editor bar listener interface and keeps only the activity
 * reference.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

public final class FreeCollageCallbackTwo implements FreePhotoEditorBar.OnFreePhotoEditorBarListener {
    public final FreeCollageActivity activity;

    public FreeCollageCallbackTwo(FreeCollageActivity activity) {
        super();
        this.activity = activity;
    }
}
