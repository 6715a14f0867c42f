/*
 * Runnable that carries one of two deferred callbacks, chosen by kind. Kind 0 hands a typeface to
 * a font callback, and any other kind tells every listener in a list the tracker's current state.
 * Both objects are stored untyped and cast in run, so the pair passed in must match the kind.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            default:
                List list = (List) this.first;
                StateTracker tracker = (StateTracker) this.second;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                Iterator it = list.iterator();
                // tracker.currentState is read for each listener when run executes, not when the
                // runnable was built, so listeners see the state as of dispatch.
                while (it.hasNext()) {
                    ((StateListener) it.next()).onStateChanged(tracker.currentState);
                }
        }
    }
    public CallbackRunnable(Object obj, Object obj2, int i) {
        // 0 - typeface callback (callback, typeface)
        // otherwise - state tracker (listenersList, tracker)
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
