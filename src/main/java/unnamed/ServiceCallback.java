package unnamed;

/**
 * The callback a Custom Tabs session reports its events to.
 */
public interface ServiceCallback {
}
