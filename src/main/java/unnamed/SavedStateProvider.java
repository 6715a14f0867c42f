/*
 * Supplies a saved-state Bundle for one of two owners, chosen by kind. Kind 0 saves a
 * ComponentActivity's activity-result registry, and any other kind delegates to
 * StateHandle.buildSavedState.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;

import java.util.ArrayList;
import java.util.Objects;

public final class SavedStateProvider implements StateRegistry.StateProvider {
    public final int kind;
    public final Object owner;

    @Override
    public final Bundle saveState() {
        switch (kind) {
            default:
                return StateHandle.buildSavedState((StateHandle)owner);
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) owner;
                Objects.requireNonNull(componentActivity);
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = componentActivity.j;
                Objects.requireNonNull(activityResultRegistry);
                // Codes and keys come from values() and keySet() of the same map, which iterate in
                // the same order, so position i in one list pairs with position i in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(activityResultRegistry.c_3.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(activityResultRegistry.c_3.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.e));
                // The pending-result bundle is cloned so later changes to the registry do not
                // alter what is saved.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle)activityResultRegistry.h.clone());
                bundle.putSerializable("KEY_COMPONENT_ACTIVITY_RANDOM_OBJECT", activityResultRegistry.a_4);
                return bundle;
        }
    }

    public SavedStateProvider(Object obj, int i) {
        // 0 - componentActivity
        // otherwise - state handle
        this.kind = i;
        this.owner = obj;
    }
}
