/*
 * Exposes an ActivityResultRegistry from whichever object implements it.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ResultRegistryOwner {
    public ActivityResultRegistry getResultRegistry();
}
