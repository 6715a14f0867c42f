/*
 * Caches values in an access-ordered map and evicts least recently used entries while the summed
 * getSize of stored values exceeds maxSize. entryRemoved is an overridable hook told about
 * evicted, replaced and rejected values.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache<T, Y>
{
	public long size;
	// access-ordered, so iteration starts at the least recently used entry
	public final LinkedHashMap<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
	public long maxSize;

	public SizeLimitedCache(long maxSize)
	{
		this.maxSize = maxSize;
	}

	public final synchronized Y get(T key){
		return map.get(key);
	}

	public final synchronized Y put(T key, Y value)
	{
		long itemSize = getSize(value);
		// With the default size of 1 and maxSize 1, every put is rejected; any existing entry for
		// the key is left untouched.
		if(itemSize >= this.maxSize)
		{
			entryRemoved(key, value);
			return null;
		}

		if(value != null)
			size += itemSize;

		Y oldValue = map.put(key, value);
		if(oldValue != null)
		{
			size -= getSize(oldValue);
			// Replacing a value with an equal one skips the removal hook.
			if(!oldValue.equals(value))
				entryRemoved(key, oldValue);
		}

		trimToSize(maxSize);
		return oldValue;
	}

	public final synchronized void trimToSize(long maxSize)
	{
		while(size > maxSize)
		{
			Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
			Map.Entry<T, Y> toRemove = iterator.next();
			Y value = toRemove.getValue();
			size -= getSize(value);
			T key = toRemove.getKey();

			iterator.remove();
			entryRemoved(key, value);
		}
	}

	public int getSize(Y value)
	{
		return 1;
	}

	public void entryRemoved(T key, Y value)
	{
	}
}
