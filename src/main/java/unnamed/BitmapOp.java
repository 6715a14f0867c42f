package unnamed;

/**
 * An operation a SizedTransform applies to a bitmap.
 */
public interface BitmapOp {
}
