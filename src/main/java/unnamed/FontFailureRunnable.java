package unnamed;

public final class FontFailureRunnable implements Runnable {
    public final FontRequestListener callback;
    public final int resultCode;
    
    public FontFailureRunnable(FontRequestListener callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }
    
    public void run() {
        // The listener must be a FontLoader.CallbackAdapter, otherwise this cast throws
        // ClassCastException.
        ResourceFonts.FontLoadCallback fontCallback = ((FontLoader.CallbackAdapter) this.callback).fontCallback;
        // With no font callback the failure is silently dropped.
        if (fontCallback != null) {
            fontCallback.onFontRetrievalFailed(this.resultCode);
        }
    }
}
