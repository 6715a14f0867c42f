/*
 * Single no-argument notice, posted after loadImages returns.
 */
package unnamed;

/**
 * Told on the UI thread once MediaManager has loaded the albums.
 */
public interface OnLoadedCallback {
    void onLoaded();
}
