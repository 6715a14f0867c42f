/*
 * Wraps one value whose meaning is set by kind. Kind 3 holds Resources for convert, 2 a
 * WorkDatabase for runForId, and 5 a JSONObject read by the key accessors. From the int
 * constructor, 1 builds a main-looper Handler, 4 an ArrayList and any other int an ArrayDeque; the
 * two-argument constructor stores any value with any kind. Each accessor casts value to the type
 * it needs, so calling one on a holder of another kind throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.os.HandlerCompat;
import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.TextFixedView;

public final class ValueHolder implements ResourceConverter {
  public final int kind;
  public Object value;

  public ValueHolder(Resources _resources) {
    kind = 3;
    value = _resources;
  }

  public ValueHolder(WorkDatabase workDatabase) {
    kind = 2;
    Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
    value = workDatabase;
  }

  public ValueHolder(int type) {
    kind = type;
    switch (kind) {
      case 1:
        Object handler;
        // On API 28 and later the library creates an asynchronous handler. Below that, the
        // (Looper, Callback, boolean) constructor is tried by reflection with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
          handler = HandlerCompat.createAsync(Looper.getMainLooper());
        } else {
          handler = null;

          try {
            Constructor<Handler> constructor =
                Handler.class.getDeclaredConstructor(
                    Looper.class, Handler.Callback.class, boolean.class);

            handler = constructor.newInstance(Looper.getMainLooper(), null, true);
          } catch (InstantiationException
              | NoSuchMethodException
              | IllegalAccessException e) {
            // A lookup or access failure is only logged, which leaves handler null for the plain
            // fallback below.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
          } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor itself is unwrapped and rethrown instead
            // of falling back.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
              throw (RuntimeException) cause; // NOSONAR
            } else if (cause instanceof Error) {
              throw (Error) cause; // NOSONAR
            } else {
              throw new RuntimeException(cause);
            }
          }

          // Fall back to a plain handler when the async constructor is unavailable
          if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
          }
        }
        this.value = handler;
        break;
      case 5:
        value = new JSONObject();
        break;
      case 4:
        value = new ArrayList<>();
        break;
      default:
        value = new ArrayDeque<Object>();
    }
  }

  public ValueHolder(Object value, int type) {
      this.kind = type;
      this.value = value;
  }

  @Override
  public final ResourceHandle convert(ResourceHandle frameInfo, LoadOptions options) {
    return DrawableResources.obtain((Resources) value, frameInfo);
  }

  @Override
  public final String toString() {
    // Only kind 5 gets a custom form showing the JSON text; every other kind uses Object.toString.
    switch (kind) {
      case 5:
        return "ImmutableJSONObject{" + "jsonObject=" + value + '}';
    }
    return super.toString();
  }

  public final int runForId(int id) {
    // The non-null check and the cast to Number mean a null result throws NullPointerException and
    // a non-number result throws ClassCastException.
    Object result = ((WorkDatabase) value).o(new IdTransaction(this, id));
    Intrinsics.checkNotNullExpressionValue(result, "workDatabase.runInTransa\u2026            id\n        })");
    return ((Number) result).intValue();
  }

  public final boolean hasKey(String name) {
    return ((JSONObject) value).has(name);
  }

  public final boolean getBoolean(String name, boolean defaultValue) {
    return ((JSONObject) value).optBoolean(name, defaultValue);
  }

  /**
   * Null when tags is absent or is not a JSON object.
   */
  public final JSONObject getTags() {
    return ((JSONObject) value).optJSONObject("tags");
  }

  public final String getString(String name) {
    return ((JSONObject) value).optString(name);
  }

  public final void setCursorPosition(int position){
    var view = (TextFixedView) value;
    view.setSelection(position);
  }

  /**
   * Builds one rect per empty text line, each spanning the view's width and one font spacing tall,
   * then shifts them all down by the proper rect's top.
   */
  public final Rect[] getEmptyLineRects(){
    var rects = new ArrayList<Rect>();
    try {
      var lines = ((TextFixedView)value).getTextLines();
      for(int i = 0; i < lines.length; i++){
        if(lines[i].length() == 0){
          var rect = new Rect();
          var offsetY = (int)(((TextFixedView)value).getTextPaint().getFontSpacing() + ((TextFixedView)value).getLineSpaceOffset())*i;
          var left =  0 + ((TextFixedView)value).getWidth();
          Objects.requireNonNull(((TextFixedView)value).getTextDrawer());
          var top = (int)((TextFixedView)value).getTextPaint().getFontSpacing() + 0 + offsetY;
          rect.set(0, offsetY, left, top);
          rects.add(rect);
        }
      }
      int deltaY = (int) ((TextFixedView)value).getProperRect().top;
      for (Rect bound : rects) {
        bound.top = bound.top + deltaY;
        bound.bottom = bound.bottom + deltaY;
      }
    }catch(Exception e){
      rects.add(new Rect());
      e.printStackTrace();
    }
    return rects.toArray(new Rect[rects.size()]);
  }
}
