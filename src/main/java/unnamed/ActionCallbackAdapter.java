package unnamed;

/**
 * Implements b.a and keeps a reference to its ToolbarDelegate host.
 */
public final class ActionCallbackAdapter implements androidx.appcompat.widget.b.a {
    public final ToolbarDelegate host;

    public ActionCallbackAdapter(ToolbarDelegate host) {
        this.host = host;
    }
}
