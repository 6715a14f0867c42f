/*
 * Builds the fixed gradient list at construction; each option gets two parsed colours, one
 * orientation and a name taken from its position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

/** The gradient backgrounds offered by the gradient picker: two colours and a direction each. */
public final class GradientRepository {
    public ArrayList<GradientOption> gradients = new ArrayList<>();

    public GradientRepository(Context context) {
        add(context, "#FF5F6D", "#FFC371", GradientDrawable.Orientation.LEFT_RIGHT);
        add(context, "#2193B0", "#6DD5ED", GradientDrawable.Orientation.TOP_BOTTOM);
        add(context, "#CC2B5E", "#753A88", GradientDrawable.Orientation.TL_BR);
        add(context, "#56AB2F", "#A8E063", GradientDrawable.Orientation.BL_TR);
        add(context, "#000428", "#004E92", GradientDrawable.Orientation.TOP_BOTTOM);
        add(context, "#F7971E", "#FFD200", GradientDrawable.Orientation.LEFT_RIGHT);
        add(context, "#ED4264", "#FFEDBC", GradientDrawable.Orientation.TR_BL);
        add(context, "#8E2DE2", "#4A00E0", GradientDrawable.Orientation.BOTTOM_TOP);
    }

    private void add(Context context, String start, String end, GradientDrawable.Orientation orientation) {
        GradientOption option = new GradientOption();
        option.context = context;
        // The name comes from the list size before adding, so the eight options are gradient_0 to
        // gradient_7 in call order; reordering the calls renames them.
        option.name = "gradient_" + gradients.size();
        // Color.parseColor throws IllegalArgumentException on a malformed string, which would make
        // the constructor fail.
        option.colors = new int[]{Color.parseColor(start), Color.parseColor(end)};
        option.startOrientation = orientation;
        // Start and end orientation are always the same here.
        option.endOrientation = orientation;
        gradients.add(option);
    }
}
