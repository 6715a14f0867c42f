/*
 * Six Android matrices, each created as an identity matrix in a final field, so code that places a
 * shape edits them in place rather than replacing them.
 */
package unnamed;

import android.graphics.Matrix;

/**
 * The matrices that place a shape on the sticker canvas; TransformableShape.buildMatrix says in
 * which order they apply.
 */
public final class Transform {
    public final Matrix innerMatrix = new Matrix();
    public final Matrix firstMatrix = new Matrix();
    public final Matrix middleMatrix = new Matrix();
    public final Matrix secondMatrix = new Matrix();
    public final Matrix postMatrix = new Matrix();
    public final Matrix outerMatrix = new Matrix();
}
