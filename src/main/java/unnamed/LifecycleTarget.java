/*
 * Image target whose lifecycle and load callbacks are all empty, with onDestroy final and not
 * overridable. Its only state is the Glide Request that setRequest stores and getRequest returns.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;

@Deprecated
public abstract class LifecycleTarget<Z> implements ImageTarget<Z> {
  public Request request;

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {

  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {

  }

  @Override
  public void onLoadCleared(Drawable placeholder) {

  }

  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public Request getRequest() {
    return request;
  }
}
