// Stand-in for appcompat's R8-minified class `b` of this app's build (the holder of the
// fit-system-windows listener type `b.a`); the served appcompat jar holds no class of that name.
package androidx.appcompat.widget;

public class b {
    public interface a {
    }
}
