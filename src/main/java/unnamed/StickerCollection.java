/*
 * Holds the canvas shapes in one mutable list that callers may also replace.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * The shapes on the sticker canvas, bottom to top.
 */
public final class StickerCollection {
    public List<TransformableShape> shapes = new LinkedList<>();
}
