/*
 * Robolectric tests for three picker views, each built on the application context and driven by
 * clicking directly: the background picker, the gradient picker and the common bar. Every callback
 * appends to the shared picks list, so the assertions read picks by index in the order the clicks
 * happened. Views holding adapter lists are measured and laid out at 1080 by 200 pixels before
 * their items are clicked.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundItem;
import unnamed.ColorItem;
import unnamed.GradientOption;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPanelsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<Object> picks = new ArrayList<>();

    private static void layOut(View view) {
        // Exact measure specs force the view to 1080 by 200 pixels whatever its layout params ask
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 200);
    }

    @Test
    public void backgroundPickerReportsColourAndImageAndOpensTheColourPanel() {
        BackgroundPickerView picker = new BackgroundPickerView(context);
        picker.setOnNewBgItemClickListener(picks::add);
        layOut(picker);
        AdapterView<?> local = picker.findViewById(2131296694);
        // The local list holds 32 entries; item 0 reports a ColorItem and item 3 a
        // BitmapSourceLoader for an asset image.
        assertEquals(32, local.getAdapter().getCount());
        // performItemClick accepts a null view and still calls the list's item-click listener with
        // the given position and id.
        local.performItemClick(null, 0, 0);
        assertEquals(context.getResources().getColor(2131100723), ((ColorItem) picks.get(0)).color);
        local.performItemClick(null, 3, 3);
        BitmapSourceLoader image = (BitmapSourceLoader) picks.get(1);
        assertEquals("bckgrnd/bckmain/bck55.jpg", image.assetName);
        // A non-null preview shows the asset image could be read and decoded.
        assertNotNull(image.getPreview());

        // Position 2 reports nothing: picks stays at two entries and the second colour panel
        // becomes visible instead.
        local.performItemClick(null, 2, 2);
        assertEquals(2, picks.size());
        assertEquals(View.VISIBLE, picker.findViewById(2131296524).getVisibility());
        AdapterView<?> remote = picker.findViewById(2131296696);
        assertEquals(28, remote.getAdapter().getCount());
        // Index 27 is the last of the 28 remote entries, and it reports a ColorItem like the local
        // colours.
        remote.performItemClick(null, 27, 27);
        assertEquals(context.getResources().getColor(2131099878), ((ColorItem) picks.get(2)).color);
        // This click returns to the local list, which must be visible again.
        picker.findViewById(2131296859).performClick();
        assertEquals(View.VISIBLE, local.getVisibility());
    }

    @Test
    public void gradientPickerReportsTheGradientAndTheAddButton() {
        GradientBgPicker picker = new GradientBgPicker(context);
        picker.setOnGradientBgChangedListener(new GradientBgPicker.GradientBgChangedListener() {
            @Override
            public void onAddClicked() {
                picks.add("add");
            }

            @Override
            public void onGradientSelected(BackgroundItem item) {
                picks.add(item);
            }
        });
        layOut(picker);
        AdapterView<?> list = picker.findViewById(2131296693);
        // Position 1 reports a GradientOption whose drawable carries the option's own colours and
        // runs top to bottom.
        list.performItemClick(null, 1, 1);
        GradientOption option = (GradientOption) picks.get(0);
        GradientDrawable drawable = option.createDrawable();
        assertArrayEquals(option.colors, drawable.getColors());
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, drawable.getOrientation());
        // The add button reports through onAddClicked, so the string add lands after the gradient.
        picker.findViewById(2131297259).performClick();
        assertEquals("add", picks.get(1));
    }

    @Test
    public void commonBarButtonsReportTheirIndex() {
        ImageTypeBarView bar = new ImageTypeBarView(context);
        // The bar reports indices, not views: the three buttons clicked here give 0, 3 and 4 in
        // that order.
        bar.setOnCommonClickedListener(picks::add);
        bar.findViewById(2131296773).performClick();
        bar.findViewById(2131296769).performClick();
        bar.findViewById(2131296776).performClick();
        assertEquals(List.of(0, 3, 4), picks);
        // A positive width means the bar set a pixel size, since the match-parent and wrap-content
        // constants are negative.
        assertTrue(bar.findViewById(2131296528).getLayoutParams().width > 0);
    }
}
