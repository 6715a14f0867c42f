package unnamed;

/**
 * The callback a new Custom Tabs session is opened with.
 */
public class SessionCallback implements ServiceCallback {
}
