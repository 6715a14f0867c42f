// Stand-in for emoji2's R8-minified class `f` of this app's build (the font-request config, whose
// nested `b` is its metadata loader, `c()` its load step); the served emoji2 jar holds no class of
// that name.
package androidx.emoji2.text;

public class f {
    public abstract static class b {
        public abstract void c();
    }
}
