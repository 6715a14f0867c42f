// Stand-in for appcompat's R8-minified class `e` of this app's build (the toolbar wrapper whose
// home click OverflowClickListener forwards); the served appcompat jar holds no class of that name.
// Fields as the callers read them: a the toolbar, i its title, l the window callback that gets the
// click, m whether the menu has been prepared.
package androidx.appcompat.widget;

import android.view.Window;

public class e {
    public Toolbar a;
    public CharSequence i;
    public Window.Callback l;
    public boolean m;
}
