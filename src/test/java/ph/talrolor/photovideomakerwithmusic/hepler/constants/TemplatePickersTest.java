/*
 * Checks two template pickers, the bottom bar and the adjust panel by driving their views
 * directly. List clicks go through performItemClick, tab taps through performClick, and seek-bar
 * moves by calling the listener that Robolectric's shadow holds. Each listener is a method
 * reference or lambda that appends to a list, so the order and identity of what was reported can
 * be asserted.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.BackgroundItem;
import unnamed.CollageTemplateBuilder;

@RunWith(RobolectricTestRunner.class)
public class TemplatePickersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<BackgroundItem> picks = new ArrayList<>();

    @Test
    public void layoutPickerListsTheLayoutsAndReportsThePick() {
        // A builder for 2 photos supplies the layouts that ThemePicker lists.
        CollageTemplateBuilder builder = new CollageTemplateBuilder(context, 2);
        ThemePicker picker = new ThemePicker(context);
        picker.setManager(builder);
        picker.setOnTemplateChangedListener(picks::add);
        // The picker is measured and laid out at 1080×200 before its list is read.
        picker.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 1080, 200);
        AdapterView<?> list = picker.findViewById(R.id.theme_listview);
        assertEquals(builder.getCount(), list.getAdapter().getCount());
        list.performItemClick(null, 4, 4);
        // assertSame shows the listener receives the builder's own layer object for position 4,
        // and the adapter's selectedPosition moves to that position.
        assertSame(builder.getLayer(4), picks.get(0));
        assertEquals(4, picker.thumbnailAdapter.selectedPosition);
    }

    @Test
    public void framePickerListsTheFramesAndReportsThePick() {
        HorizontalTemplatePicker picker = new HorizontalTemplatePicker(context);
        // The frame picker owns its item source, so both the count and the picked item are
        // compared with picker.source.
        picker.setOnTemplateFrameSeletorListener(picks::add);
        AdapterView<?> list = picker.findViewById(R.id.listview);
        assertEquals(picker.source.getCount(), list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertSame(picker.source.getItem(1), picks.get(0));
    }

    @Test
    public void bottomBarReportsTheTappedTabAndMarksIt() {
        List<ViewTemplateBottomBar.TextViewPlus> tabs = new ArrayList<>();
        ViewTemplateBottomBar bar = new ViewTemplateBottomBar(context, null);
        bar.setOnTemplateBottomBarItemClickListener(tabs::add);
        bar.findViewById(R.id.bottom_item_sticker).performClick();
        bar.findViewById(R.id.bottom_item_bg).performClick();
        // Both taps are reported in tap order, sticker first and then background.
        assertEquals(List.of(ViewTemplateBottomBar.TextViewPlus.Sticker, ViewTemplateBottomBar.TextViewPlus.Background), tabs);
        // setItemSelected marks the tab's icon view, and deselectAll clears that mark again.
        bar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Sticker, true);
        assertTrue(bar.findViewById(R.id.icon_sticker).isSelected());
        bar.deselectAll();
        assertFalse(bar.findViewById(R.id.icon_sticker).isSelected());
    }

    @Test
    public void adjustSlidersReportTheirTypeAndShowStoredWidthsHalved() {
        List<int[]> moves = new ArrayList<>();
        AdjustPanel panel = new AdjustPanel(context);
        panel.adjustListener = (type, value) -> moves.add(new int[]{type, value});
        // The outer value 20 shows as progress 10, because the panel halves stored widths for its
        // bar.
        panel.setOuterValue(20);
        assertEquals(10, panel.outerBar.getProgress());
        // Calls the listeners directly with fromUser true. The inner bar reports type 2 with its
        // progress 7, and the rotation bar reports type 4 with 20.
        shadowOf(panel.innerBar).getOnSeekBarChangeListener().onProgressChanged(panel.innerBar, 7, true);
        shadowOf(panel.rotationBar).getOnSeekBarChangeListener().onProgressChanged(panel.rotationBar, 20, true);
        assertArrayEquals(new int[]{2, 7}, moves.get(0));
        assertArrayEquals(new int[]{4, 20}, moves.get(1));
    }
}
