/*
 * Serves fonts by index from a fixed list of asset names.
 */
package unnamed;

/** The fonts offered by the text tools: the 29 font files at the root of the assets. */
public final class FontProvider {
    public static final String[] FILES = {
            "1.otf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf", "9.ttf", "10.ttf",
            "11.ttf", "12.ttf", "13.ttf", "14.ttf", "15.ttf", "16.ttf", "17.ttf", "18.otf", "19.ttf", "20.ttf",
            "21.ttf", "22.ttf", "23.ttf", "24.otf", "25.ttf", "26.ttf", "27.ttf", "28.ttf", "29.ttf"
    };

    public int getCount() {
        return FILES.length;
    }

    public Font getFont(int index) {
        // Builds a new Font on each call; index must run from 0 to getCount() - 1, here 28, or the
        // array access throws.
        return new Font(FILES[index]);
    }
}
