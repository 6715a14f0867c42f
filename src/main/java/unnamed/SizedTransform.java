/*
 * Abstract operation with a width and height fixed at construction; subclasses implement apply,
 * which receives a BitmapOp.
 */
package unnamed;

public abstract class SizedTransform {

  public final int width;
  public final int height;

  public SizedTransform(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public abstract void apply(BitmapOp op);
}
