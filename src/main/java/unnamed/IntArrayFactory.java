package unnamed;

/**
 * Static steps of the layout tables.
 */
public final class IntArrayFactory {
    private IntArrayFactory() {
    }

    /** Adds the finished node to the stage and returns a new node for the stage's next photo. */
    public static Node createNode(Stage stage, Node finished) {
        stage.addNode(finished);
        return new Node();
    }
}
