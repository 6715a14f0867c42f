package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public abstract class LifecycleTarget<Z> implements ImageTarget<Z> {
  /**
   * Null until setRequest is called, and only replaced by a later setRequest.
   */
  public RequestHandle request;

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
  public void setRequest(RequestHandle request) {
    this.request = request;
  }

  @Override
  public RequestHandle getRequest() {
    return request;
  }
}
