/*
 * Gets and sets a named float value on an object of type T. createFloatPropertyCompat adapts a
 * platform FloatProperty to this form by forwarding both calls to it.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat<T> {

    public final String mPropertyName;

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    public FloatPropertyCompat(final String propertyName) {
        mPropertyName = propertyName;
    }

    public static <T> FloatPropertyCompat<T> createFloatPropertyCompat(
            final FloatProperty<T> property) {
        // The adapter takes its name from the platform property.
        return new FloatPropertyCompat<T>(property.getName()) {
            @Override
            public final float getValue(T object) {
                return property.get(object);
            }

            @Override
            public final void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }
}
