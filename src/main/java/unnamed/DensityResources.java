/*
 * Static pass-through to Resources.getValueForDensity, which fills outValue for resource id at the
 * requested screen density.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DensityResources {

   public static void getValueForDensity(Resources r, int id, int density, TypedValue outValue, boolean resolveRefs) {
       r.getValueForDensity(id, density, outValue, resolveRefs);
   }

}
