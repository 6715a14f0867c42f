/*
 * Mutable layout record: setName and addNode fill it, and nodes keep the order they were added in.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A named free-collage layout: one node per photo.
 */
public final class Stage {
    public String name;
    public final ArrayList<Node> nodes = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void addNode(Node node) {
        nodes.add(node);
    }
}
