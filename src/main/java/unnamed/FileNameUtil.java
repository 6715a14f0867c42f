/*
 * Appends an extension unless the name already ends with it; the check is case-sensitive, so
 * photo.JPG with .jpg becomes photo.JPG.jpg.
 */
package unnamed;

public final class FileNameUtil {
    /** The name with the extension, added only when it is not already there. */
    public static String withExtension(String name, String extension) {
        return name.endsWith(extension) ? name : name + extension;
    }
}
