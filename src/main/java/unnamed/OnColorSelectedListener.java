/*
 * Receives the colour that was selected, as an int.
 */
package unnamed;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
