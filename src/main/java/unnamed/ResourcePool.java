/*
 * Glide ArrayPool extension that declares typed array get and put, bulk clearing, level-based
 * trimming and a peek accessor.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ResourcePool extends ArrayPool {
  <T> T get(int size, Class<T> arrayType);

  <T> void put(T toRelease);

  void clearAll();

  void trimMemory(int level);

  Object peek();
}
