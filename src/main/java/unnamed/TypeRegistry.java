package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {

    /**
     * Shared fallback path made of a single Object-to-Object step with an empty step list and a
     * StepConverter.
     */
    public static final ConversionPath<?, ?, ?> defaultAdapter = new ConversionPath<>(
            Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new ConversionStep<>(
                            Object.class, Object.class, Object.class,
                            Collections.emptyList(), new StepConverter<>(), null)),
            null);
    /**
     * Paths are cached per ClassKey.
     */
    public final SimpleMap<ClassKey, ConversionPath<?, ?, ?>> cache = new SimpleMap<>();
    public final AtomicReference<ClassKey> keyRef = new AtomicReference<>();

    public TypeRegistry() {
    }
}
