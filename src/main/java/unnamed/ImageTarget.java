/*
 * Declares the callbacks a load target receives: size measurement, load start, failure, success
 * and clearing, plus storing its request. As a LifecycleListener it also receives lifecycle
 * events.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget<R> extends LifecycleListener {

  void getSize(SizeReadyCallback callback);

  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(Object resource);

  void onLoadCleared(Drawable placeholder);

  Request getRequest();

  void removeCallback(SizeReadyCallback callback);

  void setRequest(Request request);
}
