/*
 * Supplies texture coordinates for the four corners of a quad as four (x, y) pairs, each value 0
 * or 1. getTextureCoords maps its rotation argument through RotationIndexMap to one of four base
 * tables, then can mirror the result across either axis.
 */
package unnamed;

public final class TextureCoordinates {

    public static final float[] TEXTURE_NORMAL;
    public static final float[] TEXTURE_ROTATED_LEFT;
    public static final float[] TEXTURE_ROTATED_RIGHT;

    static {
        TEXTURE_NORMAL = new float[]{
                0f, 1f,
                1f, 1f,
                0f, 0f,
                1f, 0f
        };
        TEXTURE_ROTATED_LEFT = new float[]{
                1f, 0f,
                0f, 0f,
                1f, 1f,
                0f, 1f
        };
        TEXTURE_ROTATED_RIGHT = new float[]{
                0f, 0f,
                0f, 1f,
                1f, 0f,
                1f, 1f
        };
    }

    public static final float[] TEXTURE_ROTATED_180 = new float[] {
            1f, 1f,
            1f, 0f,
            0f, 1f,
            0f, 0f
    };

    /**
     * Only an exact 0 becomes 1, and every other value becomes 0; this inverts the 0 and 1 values
     * stored in the tables.
     */
    public static float flipCoord(final float coord) {
        return coord == 0.0f ? 1.0f : 0.0f;
    }

    public static float[] getTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] tex = TEXTURE_NORMAL;
        // rotation is 1-based, so rotation - 1 indexes the map and 0 throws
        // ArrayIndexOutOfBoundsException. Example: rotation 1 reads entry 0, which is 4 and gives
        // TEXTURE_NORMAL; rotation 2 reads 1, giving TEXTURE_ROTATED_180; rotation 3 gives LEFT
        // and rotation 4 gives RIGHT.
        switch (RotationIndexMap.rotationOrdinals[rotation - 1]) {
            case 1:
                tex = TEXTURE_ROTATED_180;
                break;
            case 2:
                tex = TEXTURE_ROTATED_LEFT;
                break;
            case 3:
                tex = TEXTURE_ROTATED_RIGHT;
                break;
            default:
                tex = TEXTURE_NORMAL;
                break;
        }
        if (flipHorizontal) {
            // Each flip builds a new array, so this method never writes into the shared static
            // tables.
            tex = new float[]{
                    flipCoord(tex[0]), tex[1],
                    flipCoord(tex[2]), tex[3],
                    flipCoord(tex[4]), tex[5],
                    flipCoord(tex[6]), tex[7],
            };
        }
        if (flipVertical) {
            // The vertical flip runs after any horizontal flip. Example: rotation 1 with both
            // flags turns (0,1),(1,1),(0,0),(1,0) into (1,0),(0,0),(1,1),(0,1), the same values as
            // TEXTURE_ROTATED_LEFT.
            tex = new float[]{
                    tex[0], flipCoord(tex[1]),
                    tex[2], flipCoord(tex[3]),
                    tex[4], flipCoord(tex[5]),
                    tex[6], flipCoord(tex[7]),
            };
        }
        return tex;
    }

    public static final class RotationIndexMap {
        public static final int[] rotationOrdinals;

        static {
            // The table is sized by NodeFactory.values(4).length; entries 0 to 3 are set below,
            // and any later entry stays 0, which selects the default case.
            rotationOrdinals = new int[NodeFactory.values(4).length];
            try {
                RotationIndexMap.rotationOrdinals[1] = 1;
            }
            catch (NoSuchFieldError e) {}
            try {
                RotationIndexMap.rotationOrdinals[2] = 2;
            }
            catch (NoSuchFieldError e2) {}
            try {
                RotationIndexMap.rotationOrdinals[3] = 3;
            }
            catch (NoSuchFieldError e3) {}
            try {
                RotationIndexMap.rotationOrdinals[0] = 4;
            }
            catch (NoSuchFieldError noSuchFieldError) {
            }
        }
    }
}
