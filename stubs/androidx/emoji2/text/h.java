// Stand-in for emoji2's R8-minified class `h` of this app's build (the metadata repository, whose
// field `a` is the flatbuffer metadata list); the served emoji2 jar holds no class of that name.
package androidx.emoji2.text;

import unnamed.FlatTable;

public class h {
    public FlatTable a;
}
