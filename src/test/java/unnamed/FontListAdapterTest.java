/*
 * Checks FontListAdapter. Typefaces from FontProvider are installed through the static
 * InstaTextView.setTfList before the adapter is built, and tapping a cell puts that typeface on
 * the drawer of the adapter's text view and moves the highlight.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.InstaTextView;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.TextFixedView;

@RunWith(RobolectricTestRunner.class)
public class FontListAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fontCellTapPutsItsFontOnTheTextAndMovesTheHighlight() {
        List<Typeface> fonts = new ArrayList<>();
        FontProvider provider = new FontProvider();
        for (int i = 0; i < provider.getCount(); i++) {
            fonts.add(provider.getFont(i).getTypeface(context));
        }
        // The list is held in a static field, so it stays set for later code in the same run.
        InstaTextView.setTfList(fonts);
        FontListAdapter adapter = new FontListAdapter(context);
        adapter.textView = new TextFixedView(context, null);
        assertEquals(15, adapter.getCount());

        // The right cell of row 1 maps to font 3, which matches two fonts per row: 2 × 1 + 1 = 3.
        View row = adapter.getView(1, null, null);
        TextView right = row.findViewById(R.id.tv_text2);
        assertEquals("Photovideomakerwithmusic", right.getText().toString());
        right.performClick();
        // assertSame proves the drawer gets the exact Typeface object from the list, and
        // selectedIndex becomes 3.
        assertSame(fonts.get(3), adapter.textView.getTextDrawer().typeface);
        assertEquals(3, adapter.selectedIndex);
    }
}
