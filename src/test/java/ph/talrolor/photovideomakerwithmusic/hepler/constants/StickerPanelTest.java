/*
 * Exercises StickerPanel through its chooser listener, which counts closes and records each picked
 * item; the picked item's bitmap is then loaded through MaterialItem.loadBitmap. Views are found
 * by numeric id and grid picks go through performItemClick, so the asserts pin the item order of
 * each category's list. The last test looks an emoji item up by name in EmojiAssetList after
 * populateEmojiList has filled it.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackgroundItem;
import unnamed.EmojiAssetList;
import unnamed.EmojiListBase;

@RunWith(RobolectricTestRunner.class)
public class StickerPanelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so these lists and the close counter start empty
     * in every test.
     */
    private final List<BackgroundItem> chosen = new ArrayList<>();
    private final List<Bitmap> loaded = new ArrayList<>();
    private int closed;

    private StickerPanel panel() {
        StickerPanel panel = new StickerPanel(context);
        panel.setOnStickerChooseListener(new StickerPanel.StickerChooseListener() {
            @Override
            public void onClose() {
                closed++;
            }

            @Override
            public void onStickerChosen(BackgroundItem item) {
                chosen.add(item);
            }
        });
        return panel;
    }

    @Test
    public void pickReportsTheStickerAndItsBitmapLoads() {
        StickerPanel panel = panel();
        GridView grid = panel.findViewById(2131297156);
        assertEquals(26, grid.getAdapter().getCount());
        // Position 3 gives mx_7 while position 0 gives mx_1, so item names do not follow grid
        // positions one to one.
        grid.performItemClick(null, 3, 3);
        assertEquals("mx_7", chosen.get(0).name);
        ((MaterialItem) chosen.get(0)).loadBitmap(context, new MaterialItem.LoadCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                loaded.add(bitmap);
            }
        });
        // Asserting right after loadBitmap returns relies on the callback having run before the
        // call returned. The asset decodes to a bitmap 32 pixels wide.
        assertNotNull(loaded.get(0));
        assertEquals(32, loaded.get(0).getWidth());
    }

    @Test
    public void categoryIconsSwitchTheListAndCloseIsReported() {
        StickerPanel panel = panel();
        GridView grid = panel.findViewById(2131297156);
        // One category icon switches the grid to a 14-item list, and the other brings back the 26
        // items shown first.
        panel.findViewById(2131296726).performClick();
        assertEquals(14, grid.getAdapter().getCount());
        panel.findViewById(2131296739).performClick();
        assertEquals(26, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("mx_1", chosen.get(0).name);
        // This click reaches onClose exactly once.
        panel.findViewById(2131297258).performClick();
        assertEquals(1, closed);
    }

    @Test
    public void stickerReturnedByIdLoadsItsOwnImage() {
        EmojiListBase emoji = new EmojiAssetList();
        emoji.context = context;
        emoji.populateEmojiList();
        // The item named emoji_0005 loads the asset emoji/6.png, as asserted below, so the name
        // and the file number differ by one.
        MaterialItem item = emoji.getItem("emoji_0005");
        item.loadBitmap(context, new MaterialItem.LoadCallback() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                loaded.add(bitmap);
            }
        });
        assertEquals("emoji/6.png", item.assetName);
        assertNotNull(loaded.get(0));
    }
}
