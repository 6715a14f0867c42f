/*
 * Creates an instance from a Context and lists related factory classes.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ModelFactory<T> {
  T createInstance(Context context);

  List<Class<? extends ModelFactory<?>>> getModelClasses();
}
