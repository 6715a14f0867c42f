/*
 * Plain data for one frame with no logic; callers fill the fields and the drawing code reads them.
 */
package unnamed;

/**
 * A frame drawn over a collage: either one whole image (frameType 1, loaded from path) or border
 * pieces (asset names) that BitmapLayout lays around the canvas. The name "ori" means no frame.
 */
public class FrameRes extends BackgroundItem {
    public int frameType;
    public String leftTop;
    public String rightTop;
    public String leftBottom;
    public String rightBottom;
    public String left;
    public String right;
    public String top;
    public String bottom;
    public String inner;
}
