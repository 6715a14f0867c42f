/*
 * Plain data holder; extending BackgroundItem lets a layout be returned by an ItemProvider like
 * any other picker item.
 */
package unnamed;

import java.util.List;

/**
 * One collage layout: its cells (maskLayers) on the 3060 design grid, with the preview shown in
 * the layout picker.
 */
public class Layer extends BackgroundItem {
    public int maskSource;
    public int layoutType;
    public int size;
    public int borderWidth;
    public int frameWidth;
    public float radius;
    public List<MaskLayer> maskLayers;
}
