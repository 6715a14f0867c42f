/*
 * Static-only utility; the private constructor prevents instances.
 */
package unnamed;

/**
 * Builds strings from parts: the one string helper that the app's files call under several names.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Joins the parts' string forms in order. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // append(Object) writes null as "null": concat("a", 1, null) gives "a1null".
            builder.append(part);
        }
        return builder.toString();
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
