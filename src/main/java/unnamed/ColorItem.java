/*
 * Adds only an int colour to BackgroundItem.
 */
package unnamed;

/** A solid-colour list item. */
public class ColorItem extends BackgroundItem {
    public int color;
}
