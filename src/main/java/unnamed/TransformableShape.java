/*
 * Wraps a FreeItemSelection in a chain of matrices so it can be placed, rotated, scaled and
 * hit-tested. buildMatrix composes the Transform's matrices around the shape's centre, and
 * containsPoint inverts that matrix to map a point back into the shape's own box. clone copies
 * each matrix so the copy can move independently.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/** 能变换的 shape */
public final class TransformableShape extends BaseShape implements Cloneable {

    public FreeItemSelection shape;
    public Transform transform;

    public TransformableShape(FreeItemSelection shape) {
        this.shape = shape;
        width = shape.getWidth();
        height = shape.getHeight();
        if(this.shape != null) transform = new Transform();
    }

    public boolean containsPoint(float x, float y) {
        Matrix inv = new Matrix();
        // 尝试取逆，如果矩阵缩小为0将取逆失败
        Matrix buildMatrix = buildMatrix();
        if (!buildMatrix.invert(inv))
            // 如果失败，返回 false
            return false;
        // 数组映射，它将表示为 [x0, y0, x1, y1] 的坐标值集映射到同样表示为 [x0, y0, x1, y1] 的坐标值的目的数组中的集。
        // 变换坐标
        float[] pointMapped = {x, y};
        inv.mapPoints(pointMapped);
        // The test uses the untransformed box: with every matrix at identity and a 100 × 50 shape,
        // the point (120, 10) maps to itself and lies outside.
        return new RectF(0, 0, width, height).contains(pointMapped[0], pointMapped[1]);
    }

    // region Matrix相关

    public Matrix buildMatrix() {
        // A point first goes through the translate by -w/2, -h/2, then the inner, first, middle
        // and second matrices, then the translate back, and last the post and outer matrices. As a
        // result the four middle stages rotate and scale about the shape's centre.
        Matrix matrix = new Matrix();
        matrix.setTranslate(width / 2.0F, height / 2.0F);
        matrix.preConcat(transform.secondMatrix);
        matrix.preConcat(transform.middleMatrix);
        matrix.preConcat(transform.firstMatrix);
        matrix.preConcat(transform.innerMatrix);
        matrix.preTranslate(-width / 2.0F, -height / 2.0F);
        matrix.postConcat(transform.postMatrix);
        matrix.postConcat(transform.outerMatrix);
        return matrix;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the shape is shared, but a new Transform gets
        // copies of all six matrices so later changes to one object do not alter the other.
        TransformableShape transformableView = (TransformableShape) super.clone();
        transformableView.transform = new Transform();
        transformableView.transform.innerMatrix.set(transform.innerMatrix);
        transformableView.transform.firstMatrix.set(transform.firstMatrix);
        transformableView.transform.middleMatrix.set(transform.middleMatrix);
        transformableView.transform.secondMatrix.set(transform.secondMatrix);
        transformableView.transform.postMatrix.set(transform.postMatrix);
        transformableView.transform.outerMatrix.set(transform.outerMatrix);
        return transformableView;
    }

    public void appendFirstMatrix(Matrix matrix) {
        // postConcat applies the new matrix after what firstMatrix already holds, so repeated
        // calls add up within that stage.
        transform.firstMatrix.postConcat(matrix);
    }

    public void appendSecondMatrix(Matrix matrix) {
        transform.secondMatrix.postConcat(matrix);
    }

    // endregion
}
