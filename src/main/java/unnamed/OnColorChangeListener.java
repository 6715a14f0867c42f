/*
 * Receives the new colour, as an int, whenever it changes.
 */
package unnamed;

public interface OnColorChangeListener {
    void onColorChanged(int color);
}
