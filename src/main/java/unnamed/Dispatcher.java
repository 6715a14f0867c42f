/*
 * Namespace holding an empty nested Base class.
 */
package unnamed;

/**
 * Holds the base type that dispatchers extend.
 */
public final class Dispatcher {
    public static class Base {
    }
}
