/*
 * Abstract holder of a float width and height, set through public fields.
 */
package unnamed;

/**
 * A shape of a given size on the sticker canvas.
 */
public abstract class BaseShape {
    public float width;
    public float height;
}
