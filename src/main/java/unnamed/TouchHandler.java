/*
 * Declares a callback that applies a gesture to a view and returns a boolean, plus seven empty
 * gesture classes under a common abstract base.
 */
package unnamed;

import android.view.View;

public interface TouchHandler {

  public boolean perform(View view, Gesture gesture);

  public static abstract class Gesture {}

  public static final class Swipe extends Gesture {}

  public static final class Fling extends Gesture {}

  public static final class Drag extends Gesture {}

  public static final class Pinch extends Gesture {}

  public static final class Zoom extends Gesture {}

  public static final class Hold extends Gesture {}

  public static final class Tap extends Gesture {}
}
