/*
 * Runnable that reports a failed font fetch: when run, it reads the ResourcesCompat callback from
 * the adapter and passes it the stored failure code.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

public final class FontFailureRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int resultCode;
    
    public FontFailureRunnable(FontsContractCompat.FontRequestCallback callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }
    
    public void run() {
        // The callback must be a FontLoader.CallbackAdapter or the cast throws; a null
        // fontCallback makes run do nothing.
        ResourcesCompat.FontCallback fontCallback = ((FontLoader.CallbackAdapter) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrievalFailed(this.resultCode);
        }
    }
}
