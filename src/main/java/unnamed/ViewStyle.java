/*
 * Abstract base for a named style entry carrying an index, a parent index and a map of
 * ConstraintAttribute values; subclasses clone themselves, list their keys, apply values to
 * SplineSets and read XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.widget.SplineSet;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewStyle
{
	public String name;

	public HashMap<String, ConstraintAttribute> styleMap;

	public int index;
	public int parentIndex;

	public ViewStyle(){
        // Both indices start at -1 until set or copied.
        this.index = -1;
        this.parentIndex = -1;
        this.name = null;
    }

	@Override
	public abstract ViewStyle clone();

	public void collectValues(HashMap<String, Integer> values) {
	}

	public abstract void collectKeys(HashSet<String> keys);

	public ViewStyle copyFrom(ViewStyle viewStyle) {
		this.index = viewStyle.index;
		this.parentIndex = viewStyle.parentIndex;
		this.name = viewStyle.name;
		// The map reference is shared, so changes through either object show in both.
		this.styleMap = viewStyle.styleMap;
		return this;
	}

	public abstract void applyStyles(HashMap<String, SplineSet> styles);

	public abstract void inflateAttributes(Context context, AttributeSet attributes);
}
