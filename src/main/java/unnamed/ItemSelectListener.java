/*
 * Single no-argument callback, called when a thumbnail is tapped.
 */
package unnamed;

/** Told when a picker's thumbnail is tapped. */
public interface ItemSelectListener {
    void onPicked();
}
