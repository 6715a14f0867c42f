/*
 * Bound value reference: getValue passes its receiver to AppGlobals.of, which requires this object
 * to be a ValueHolder.BoundValue, and resolve returns itself.
 */
package unnamed;

import java.util.Objects;

public class ResolvableValue extends ValueReference implements ValueGetter {
    @Override
    public final Object getValue() {
        return AppGlobals.of(((ValueHolder.BoundValue) this).receiver);
    }

    public ResolvableValue(Object obj) {
        super(obj);
    }

    @Override
    public final ReflectedValue resolve() {
        Objects.requireNonNull(KotlinReflection.factory);
        return this;
    }
}
