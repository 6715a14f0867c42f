/*
 * Read-only access by index to the items a picker shows.
 */
package unnamed;

/** A fixed list of items that pickers and adapters read by position. */
public interface ItemProvider {
    int getCount();

    BackgroundItem getItem(int position);
}
