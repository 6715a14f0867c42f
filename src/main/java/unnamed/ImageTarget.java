package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives a load's size request and lifecycle callbacks, and stores the request currently bound
 * to it.
 */
public interface ImageTarget<R> extends LifecycleListener {

  void getSize(SizeReadyCallback callback);

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(Object resource);

  void onLoadCleared(Drawable placeholder);

  RequestHandle getRequest();

  void removeCallback(SizeReadyCallback callback);

  void setRequest(RequestHandle request);
}
