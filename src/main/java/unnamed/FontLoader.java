/*
 * Holder for a font request callback subclass; its fontCallback field is set by callers and is
 * null until then.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

public final class FontLoader {
    /**
     * A font request callback that carries the resources callback a font result is passed to.
     */
    public static class CallbackAdapter extends FontsContractCompat.FontRequestCallback {
        public ResourcesCompat.FontCallback fontCallback;
    }
}
