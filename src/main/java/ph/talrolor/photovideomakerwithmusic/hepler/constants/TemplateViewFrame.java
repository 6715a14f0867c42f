/*
 * Lays out up to nine masked photo frames over a background layer, a texture overlay and a sticker
 * canvas for a collage editor, and applies GPU filters, turns and mirroring to the photo in the
 * selected frame. The constructor registers the named filters and builds every frame view.
 * applyCollageLayout then sizes and masks the frames from a Layer's mask layers, scaled from a
 * 3060-unit grid. Frame callbacks lead into selectFrame or the long-click handler, which set the
 * static selectedView and selectedBitmap that the filter, rotate and flip methods read. The photo
 * of frame i sits at index i of bitmapList, and bitmapCache maps an unfiltered photo to its
 * filtered version. Many steps also show, hide or clear static views and panels of
 * FrameEditorActivity, so that activity's fields must be set before these methods run.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import unnamed.AlbumResults;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import unnamed.BitmapUtils;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import unnamed.FilterPreviewView;
import unnamed.FrameRes;
import unnamed.FreeItemSelection;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import unnamed.Layer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import unnamed.MaskLayer;
import unnamed.ResourceBitmapLoader;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import unnamed.CurveFilterA;
import unnamed.CurveFilterC;
import unnamed.CurveFilterB;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import unnamed.StickerCallBack;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class TemplateViewFrame extends FrameLayout implements AdapterView.OnItemClickListener, StickerCallBack {

    /**
     * Sentinel for pendingIndex meaning that no swap partner is pending. setExchangeViewBitmap
     * puts pendingIndex back to this value after each swap.
     */
    private static final int NO_POP = 555;
    /**
     * Holds the result of the last applyFilterResource call. It is cleared to null at the start of
     * each call, so a render that throws leaves no earlier result here.
     */
    public static Bitmap tempBitmap;
    /**
     * Index of the frame picked through the long-click path. It is one end of the swap in
     * FrameEditorActivity.bitmapList. It is static, so all instances share it.
     */
    public static int selectedIndex;
    /**
     * Index paired with selectedIndex when entries of FrameEditorActivity.bitmapList are swapped.
     * It holds NO_POP whenever no swap is in progress.
     */
    public static int pendingIndex = NO_POP;
    /**
     * The filter preview panel now on screen, or null. ToggleClickListener creates and removes it,
     * and onSelectedItemClicked removes it. While it is non-null, the selection paths click
     * LibCollageViewSelectorFilterFrame.previewImage.
     */
    public static FilterPreviewView stickerEditor;
    // source bitmap for applying filters
    public static Bitmap selectedBitmap;
    /**
     * Maps an unfiltered frame photo to its filtered render. The constructor replaces it with a
     * new empty map, so creating another instance drops every cached render. Rotate and flip move
     * the entry to the new key bitmap.
     */
    public static HashMap<Bitmap, Bitmap> bitmapCache;
    /**
     * The frame being edited. It is static and shared by all instances. rotateBitmap90,
     * flipVertical and getSelBitmap set it to frame 0 when it is null.
     */
    public static ImageLayer selectedView;
    /**
     * Set by applyCollageLayout. updateFrameWidths divides by it, and setBackgroundImageBitmap
     * uses it for the tile aspect, so it must be non-zero before those run.
     */
    public int collageWidth;
    /**
     * Scratch slot shared by swapFrameBitmaps, setOriginalBitmap and setExchangeViewBitmap. It
     * holds the bitmap that setExchangeViewBitmap writes into a frame's bitmapList slot.
     */
    public Bitmap currentBitmap;
    /**
     * The frame recorded by saveOriginalBitmap. When drawingEnabled is set, the next selection of
     * a different frame exchanges photos with this one.
     */
    public ImageLayer previousView;
    /**
     * Each FrameClickListener constructor overwrites this. After the constructor's loop it holds
     * the last index, 8.
     */
    public int clickedIndex;
    public ImageView rotate180Button;
    public ImageView rotate90Button;
    public Bitmap backgroundBitmap;
    /**
     * Photo i is shown in frameViews[i]. It is stored by reference through setBitmapList and
     * changed in place with set. The list must therefore be modifiable, and long enough for every
     * index that is written.
     */
    public List<Bitmap> bitmapList; //list bitmap
    public View popupView;
    public GPUImageFilter filter;
    public FilterSelectionListener filterListener;
    public ImageView toggleButton;
    public ItemClickCallback itemClickListener;
    public Drawable backgroundDrawable;
    /**
     * Its maskLayers decide which frames get positioned and shown. getFrameWidth,
     * updateFrameWidths, setRotationDegree and setShadowValue read it without a null check, so
     * applyCollageLayout or setCollageStyle must run first.
     */
    public Layer collageStyle;
    public FreeItemSelection currentImage;
    public int collageHeight;
    /**
     * Only its index is read, in setBackgroundImageBitmap.
     */
    public MaterialItem frameStyle;
    public FrameEditorActivity.HintUpdater selectListener;
    public FrameEditorActivity.FrameCallback viewListener;
    /**
     * As an Android color int, -1 is opaque white. The drawable-background paths set it to 0, and
     * setBackgroundColor stores the chosen color.
     */
    public int backgroundColor = -1;
    public List<Bitmap> pendingBitmaps = null;
    /**
     * Filled by the constructor. Its order fixes the list position of each name and type.
     */
    public FilterRegistry filterMap = new FilterRegistry();
    public int sampleSize = 1;
    /**
     * Set to true by saveOriginalBitmap and cleared by the next swapFrameBitmaps call. While it is
     * true, onSelectedItemClicked opens no popup and a frame selection exchanges photos.
     */
    public Boolean drawingEnabled = Boolean.FALSE;
    public ArrayList tempList = new ArrayList();
    /**
     * The scale passed to replaceBitmap when two frames exchange photos.
     */
    public float scale = 2.5f;
    public int rotationDegree = 0;
    /**
     * Length of frameNames and frameViews. Mask layers are used as indexes into frameViews, so a
     * layout may hold at most this many masks.
     */
    public int frameCount = 9;
    /**
     * Copied from the first mask layer by applyCollageLayout, rounded half up. updateFrameWidths
     * can overwrite it.
     */
    public int innerWidth = 0;
    public int outerWidth = 0;
    public float radius = 0;
    /**
     * Passed to each new sticker item. replaceSelectedBitmap resets it to half the new photo's
     * width: a 1080-pixel-wide photo gives 540.
     */
    public int maxSize = 720;
    /**
     * Bitmaps added with addSticker. onStickerDeleted recycles a deleted sticker's bitmap only if
     * it is found here.
     */
    public ArrayList addedBitmaps = new ArrayList();
    /**
     * Stored by setShadowValue and passed to each frame's setChangePadding.
     */
    public int shadowValue = 10; //shadow default
    public Context context;
    public IgnoreRecycleImageView backgroundImageView;
    /**
     * One entry per frame, indexed like frameViews. The constructor only allocates the array.
     */
    public String[] frameNames;
    public FrameLayout frameContainer;
    /**
     * Built once in the constructor. Each frame's position here matches its tag, its index and its
     * bitmapList slot.
     */
    public ImageLayer[] frameViews;
    /**
     * Texture overlay. applyCollageLayout gives it the collage size, and applyTexture sets its
     * content.
     */
    public FramesViewProcess framesView;
    public StickerCanvasView stickerView;
    /**
     * Receives forwarded sticker events. Each element is cast to StickerCallBack, so an element of
     * any other type makes the forwarding throw ClassCastException.
     */
    public ArrayList listeners;

    /**
     * Registers the filter names, inflates the layout and builds all frame views hidden. The
     * static bitmapCache is replaced here, so a second instance also clears the cache of the
     * first.
     */
    public TemplateViewFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapCache = new HashMap<>();
        this.context = context;
        // Names and types go into the two lists in this order, so index n of one list always pairs
        // with index n of the other.
        this.filterMap.addFilter("normal", FilterType.NORMAL);
        this.filterMap.addFilter("1977", FilterType.I_1977);
        this.filterMap.addFilter("Amaro", FilterType.I_AMARO);
        this.filterMap.addFilter("Brannan", FilterType.I_BRANNAN);
        this.filterMap.addFilter("Earlybird", FilterType.I_EARLYBIRD);
        this.filterMap.addFilter("Hefe", FilterType.I_HEFE);
        this.filterMap.addFilter("Hudson", FilterType.I_HUDSON);
        this.filterMap.addFilter("Inkwell", FilterType.I_INKWELL);
        this.filterMap.addFilter("Lomo", FilterType.I_LOMO);
        this.filterMap.addFilter("LordKelvin", FilterType.I_LORDKELVIN);
        this.filterMap.addFilter("Nashville", FilterType.I_NASHVILLE);
        this.filterMap.addFilter("Rise", FilterType.I_RISE);
        this.filterMap.addFilter("Sierra", FilterType.I_SIERRA);
        this.filterMap.addFilter("sutro", FilterType.I_SUTRO);
        this.filterMap.addFilter("Toaster", FilterType.I_TOASTER);
        this.filterMap.addFilter("Valencia", FilterType.I_VALENCIA);
        this.filterMap.addFilter("Walden", FilterType.I_WALDEN);
        this.filterMap.addFilter("Xproll", FilterType.I_XPROII);
        this.filterMap.addFilter("Contrast", FilterType.CONTRAST);
        this.filterMap.addFilter("Invert", FilterType.INVERT);
        this.filterMap.addFilter("Pixelation", FilterType.PIXELATION);
        this.filterMap.addFilter("Hue", FilterType.HUE);
        this.filterMap.addFilter("Gamma", FilterType.GAMMA);
        this.filterMap.addFilter("Sepia", FilterType.SEPIA);
        this.filterMap.addFilter("Grayscale", FilterType.GRAYSCALE);
        this.filterMap.addFilter("Sharpness", FilterType.SHARPEN);
        this.filterMap.addFilter("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        this.filterMap.addFilter("Emboss", FilterType.EMBOSS);
        this.filterMap.addFilter("Posterize", FilterType.POSTERIZE);
        this.filterMap.addFilter("Grouped fltr", FilterType.FILTER_GROUP);
        this.filterMap.addFilter("Saturation", FilterType.SATURATION);
        this.filterMap.addFilter("Exposure", FilterType.EXPOSURE);
        this.filterMap.addFilter("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
        this.filterMap.addFilter("Monochrome", FilterType.MONOCHROME);
        this.filterMap.addFilter("Vignette", FilterType.VIGNETTE);
        this.filterMap.addFilter("ToneCurve", FilterType.TONE_CURVE);
        this.filterMap.addFilter("Blend (Difference)", FilterType.BLEND_DIFFERENCE);
        this.filterMap.addFilter("Blend (Color Burn)", FilterType.BLEND_COLOR_BURN);
        this.filterMap.addFilter("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE);
        this.filterMap.addFilter("Blend (Darken)", FilterType.BLEND_DARKEN);
        this.filterMap.addFilter("Blend (Dissolve)", FilterType.BLEND_DISSOLVE);
        this.filterMap.addFilter("Blend (Exclusion)", FilterType.BLEND_EXCLUSION);
        this.filterMap.addFilter("Blend (Hard Light)", FilterType.BLEND_HARD_LIGHT);
        this.filterMap.addFilter("Blend (Lighten)", FilterType.BLEND_LIGHTEN);
        this.filterMap.addFilter("Blend (Add)", FilterType.BLEND_ADD);
        this.filterMap.addFilter("Blend (Divide)", FilterType.BLEND_DIVIDE);
        this.filterMap.addFilter("Blend (Multiply)", FilterType.BLEND_MULTIPLY);
        this.filterMap.addFilter("Blend (Overlay)", FilterType.BLEND_OVERLAY);
        this.filterMap.addFilter("Blend (Screen)", FilterType.BLEND_SCREEN);
        this.filterMap.addFilter("Blend (Alpha)", FilterType.BLEND_ALPHA);
        this.filterMap.addFilter("Blend (Color)", FilterType.BLEND_COLOR);
        this.filterMap.addFilter("Blend (Hue)", FilterType.BLEND_HUE);
        this.filterMap.addFilter("Blend (Saturation)", FilterType.BLEND_SATURATION);
        this.filterMap.addFilter("Blend (Luminosity)", FilterType.BLEND_LUMINOSITY);
        this.filterMap.addFilter("Blend (Linear Burn)", FilterType.BLEND_LINEAR_BURN);
        this.filterMap.addFilter("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT);
        this.filterMap.addFilter("Blend (Subtract)", FilterType.BLEND_SUBTRACT);
        this.filterMap.addFilter("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY);
        this.filterMap.addFilter("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);
        ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.template_view_frame, this, true);

        // These lookups work only because the layout above was inflated with this view as its
        // attached root, so its children are now this view's descendants.
        this.backgroundImageView = (IgnoreRecycleImageView) this.findViewById(R.id.background_image_view);
        // backgroundColor is still -1 here, so the background starts out white.
        this.backgroundImageView.setBackgroundColor(this.backgroundColor);
        this.frameNames = new String[frameCount];

        this.frameContainer = (FrameLayout) this.findViewById(R.id.frame_group);
        final ImageView backgroundView = (ImageView) this.findViewById(R.id.iv_background);
        tempList.clear();
        this.frameViews = new ImageLayer[frameCount];

        // Every frame starts invisible until applyCollageLayout shows one per mask layer. Its tag,
        // click listener and setIndex all carry i, so callbacks can report which frame fired.
        for (int i = 0; i < this.frameCount; ++i) {
            ImageLayer myFrameView = new ImageLayer(this.context);
            myFrameView.setFitToScreen(true);
            myFrameView.setVisibility(View.INVISIBLE);
            myFrameView.setTag(i);
            myFrameView.setOnClickListener(new FrameClickListener(i));
            this.frameViews[i] = myFrameView;
            this.frameViews[i].setIndex(i);
            // FrameCallback sends onItemSelected to selectFrame and onSelectedItemClicked to the edit
            // popup; the OnClickListener above only forwards to itemClickListener.
            myFrameView.actionListener = new FrameCallback();
            // A long click goes to FrameSelectListener. That arms a photo exchange with the next
            // frame selected.
            myFrameView.setCustomeLongClickListener(new FrameSelectListener());
            // Added at child position i, so drawing order follows frame index.
            this.frameContainer.addView(myFrameView, i);
        }
        this.framesView = (FramesViewProcess) this.findViewById(R.id.image_frames_old);
        this.stickerView = (StickerCanvasView) this.findViewById(R.id.sticker_canvas_view);
        // init and then reset prepare the sticker canvas. Registering this view as its callback
        // sends sticker events to the onSticker methods below.
        this.stickerView.init();
        this.stickerView.reset();
        this.stickerView.setStickerCallBack(this);
        // The forwarding methods check listeners for null, so a sticker event that arrives before
        // this assignment reaches no one.
        this.listeners = new ArrayList();
    }

    /**
     * Creates a two-input blend filter through its public no-argument constructor and gives it a
     * bundled image as the second input. A fresh copy of that image is decoded on every call. Any
     * exception is printed and gives null, which createFilter passes on to its own caller.
     */
    public static GPUImageFilter createFilterByClass(Context context, Class<? extends GPUImageTwoInputFilter> filterClass) {
        try {
            GPUImageTwoInputFilter blendFilter = filterClass.newInstance();
            blendFilter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.blend_green_screen));
            return blendFilter;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new filter with fixed settings for the given type. The six types with no case
     * below throw IllegalStateException. Every type the constructor registers has a case. Only the
     * BLEND_ cases can return null, when createFilterByClass fails.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // Declared as Object so that each case can assign a different filter class. The single
        // cast at the end turns it back into a filter.
        Object result;
        LinkedList<GPUImageFilter> group;
        switch (type) {
            case NORMAL:
                result = new GPUImageFilter();
                break;
            case CONTRAST:
                result = new GPUImageContrastFilter(2.0F);
                break;
            case GAMMA:
                result = new GPUImageGammaFilter(1.0F);
                break;
            case INVERT:
                result = new GPUImageColorInvertFilter();
                break;
            case PIXELATION:
                result = new GPUImagePixelationFilter();
                break;
            case HUE:
                result = new GPUImageHueFilter(140.0F);
                break;
            case GRAYSCALE:
                result = new GPUImageGrayscaleFilter();
                break;
            case SEPIA:
                result = new GPUImageSepiaToneFilter();
                break;
            case SHARPEN:
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                sharpenFilter.setSharpness(2.0F);
                result = sharpenFilter;
                break;
            case SOBEL_EDGE_DETECTION:
                result = new GPUImageSobelEdgeDetectionFilter();
                break;
            case EMBOSS:
                result = new GPUImageEmbossFilter();
                break;
            case POSTERIZE:
                result = new GPUImagePosterizeFilter();
                break;
            // The group runs contrast first, then directional Sobel edge detection, then
            // grayscale, in list order. The contrast filter uses its default strength.
            case FILTER_GROUP:
                group = new LinkedList<>();
                group.add(new GPUImageContrastFilter());
                group.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                group.add(new GPUImageGrayscaleFilter());
                result = new GPUImageFilterGroup(group);
                break;
            case SATURATION:
                result = new GPUImageSaturationFilter(1.0F);
                break;
            case EXPOSURE:
                result = new GPUImageExposureFilter(0.0F);
                break;
            case HIGHLIGHT_SHADOW:
                result = new GPUImageHighlightShadowFilter();
                break;
            case MONOCHROME:
                // Full intensity, with the given four-component color.
                result = new GPUImageMonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
                break;
            case BRIGHTNESS:
            case OPACITY:
            case RGB:
            case WHITE_BALANCE:
            case BLEND_SOURCE_OVER:
            case BLEND_NORMAL:
            default:
                // Because default throws, control never falls from it into later cases. The cases
                // written after it are still matched normally by the switch.
                throw new IllegalStateException("No filter of that type!");
            case VIGNETTE:
                PointF center = new PointF();
                center.x = 0.5F;
                center.y = 0.5F;
                // Centered at the normalized middle (0.5, 0.5), in black, with the vignette
                // starting at 0.3 and ending at 0.75.
                result = new GPUImageVignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 0.75F);
                break;
            case TONE_CURVE:
                result = new GPUImageToneCurveFilter();
                break;
            case BLEND_COLOR_BURN:
                result = createFilterByClass(context, GPUImageColorBurnBlendFilter.class);
                break;
            case BLEND_COLOR_DODGE:
                result = createFilterByClass(context, GPUImageColorDodgeBlendFilter.class);
                break;
            case BLEND_DARKEN:
                result = createFilterByClass(context, GPUImageDarkenBlendFilter.class);
                break;
            case BLEND_DIFFERENCE:
                result = createFilterByClass(context, GPUImageDifferenceBlendFilter.class);
                break;
            case BLEND_DISSOLVE:
                result = createFilterByClass(context, GPUImageDissolveBlendFilter.class);
                break;
            case BLEND_EXCLUSION:
                result = createFilterByClass(context, GPUImageExclusionBlendFilter.class);
                break;
            case BLEND_HARD_LIGHT:
                result = createFilterByClass(context, GPUImageHardLightBlendFilter.class);
                break;
            case BLEND_LIGHTEN:
                result = createFilterByClass(context, GPUImageLightenBlendFilter.class);
                break;
            case BLEND_ADD:
                result = createFilterByClass(context, GPUImageAddBlendFilter.class);
                break;
            case BLEND_DIVIDE:
                result = createFilterByClass(context, GPUImageDivideBlendFilter.class);
                break;
            case BLEND_MULTIPLY:
                result = createFilterByClass(context, GPUImageMultiplyBlendFilter.class);
                break;
            case BLEND_OVERLAY:
                result = createFilterByClass(context, GPUImageOverlayBlendFilter.class);
                break;
            case BLEND_SCREEN:
                result = createFilterByClass(context, GPUImageScreenBlendFilter.class);
                break;
            case BLEND_ALPHA:
                result = createFilterByClass(context, GPUImageAlphaBlendFilter.class);
                break;
            case BLEND_COLOR:
                result = createFilterByClass(context, GPUImageColorBlendFilter.class);
                break;
            case BLEND_HUE:
                result = createFilterByClass(context, GPUImageHueBlendFilter.class);
                break;
            case BLEND_SATURATION:
                result = createFilterByClass(context, GPUImageSaturationBlendFilter.class);
                break;
            case BLEND_LUMINOSITY:
                result = createFilterByClass(context, GPUImageLuminosityBlendFilter.class);
                break;
            case BLEND_CHROMA_KEY:
                result = createFilterByClass(context, GPUImageChromaKeyBlendFilter.class);
                break;
            case BLEND_LINEAR_BURN:
                result = createFilterByClass(context, GPUImageLinearBurnBlendFilter.class);
                break;
            case BLEND_SOFT_LIGHT:
                result = createFilterByClass(context, GPUImageSoftLightBlendFilter.class);
                break;
            case BLEND_SUBTRACT:
                result = createFilterByClass(context, GPUImageSubtractBlendFilter.class);
                break;
            case LOOKUP_AMATORKA:
                // A lookup filter needs a second input. It gets a color table decoded from a
                // drawable resource on the next line.
                result = new GPUImageLookupFilter();
                ((GPUImageTwoInputFilter) result).setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_autumn));
                break;
            // The presets cycle through three classes in enum order. The n-th preset, counting
            // from 0, uses CurveFilterA, B or C for n mod 3 = 0, 1 or 2, with index n /
            // 3. I_LOMO is n = 7, so it gets CurveFilterB with index 2.
            case I_1977:
                result = new CurveFilterA(context, 0);
                break;
            case I_AMARO:
                result = new CurveFilterB(context, 0);
                break;
            case I_BRANNAN:
                result = new CurveFilterC(context, 0);
                break;
            case I_EARLYBIRD:
                result = new CurveFilterA(context, 1);
                break;
            case I_HEFE:
                result = new CurveFilterB(context, 1);
                break;
            case I_HUDSON:
                result = new CurveFilterC(context, 1);
                break;
            case I_INKWELL:
                result = new CurveFilterA(context, 2);
                break;
            case I_LOMO:
                result = new CurveFilterB(context, 2);
                break;
            case I_LORDKELVIN:
                result = new CurveFilterC(context, 2);
                break;
            case I_NASHVILLE:
                result = new CurveFilterA(context, 3);
                break;
            case I_RISE:
                result = new CurveFilterB(context, 3);
                break;
            case I_SIERRA:
                result = new CurveFilterC(context, 3);
                break;
            case I_SUTRO:
                result = new CurveFilterA(context, 4);
                break;
            case I_TOASTER:
                result = new CurveFilterB(context, 4);
                break;
            case I_VALENCIA:
                result = new CurveFilterC(context, 4);
                break;
            case I_WALDEN:
                result = new CurveFilterA(context, 5);
                break;
            case I_XPROII:
                result = new CurveFilterB(context, 5);
                break;
        }
        // Every case that does not throw assigns result, so only a null from createFilterByClass
        // can reach the caller.
        return (GPUImageFilter) result;
    }

    /**
     * Drops any drawable background, recycles the previous background bitmap and then shows the
     * given bitmap, tiled or plain. From then on, the bitmap is owned and later recycled here. A
     * null or already recycled argument just clears the image. The tiled check decides between the
     * two display modes.
     */
    public final void setBackgroundTiled(Bitmap bitmap, boolean tiled) {
        this.backgroundColor = -1;
        if (this.backgroundDrawable != null) {
            this.backgroundImageView.setImageDrawable(null);
            this.backgroundDrawable = null;
        }

        if (this.backgroundBitmap != null) {
            this.backgroundImageView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            this.backgroundBitmap = null;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            this.backgroundBitmap = bitmap;
            if (tiled) {
                BitmapDrawable drawable = new BitmapDrawable(this.backgroundBitmap);
                // Repeats in both directions. The drawable bounds are fixed at 1280 by 1280
                // whatever the view size is.
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawable.setDither(true);
                drawable.setBounds(0, 0, 1280, 1280);
                this.backgroundImageView.setImageDrawable(drawable);
            } else {
                this.backgroundImageView.setImageBitmap(bitmap);
            }
        } else {
            this.backgroundImageView.setImageBitmap(null);
        }

    }

    /**
     * Recycles the bitmap behind a BitmapDrawable. Other drawable kinds are left as they are, and
     * an already recycled bitmap is skipped so that recycle is not called on it twice.
     */
    public final void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }

    /**
     * Sizes the stored drawable to this view and makes it the background image view's background,
     * recycling any bitmap background first. getWidth and getHeight are 0 before layout, so an
     * earlier call gives empty bounds.
     */
    public final void applyBackgroundDrawable() {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
            this.backgroundColor = 0;
            if (this.backgroundBitmap != null) {
                this.backgroundImageView.setImageBitmap(null);
                BitmapUtils.recycleBitmap(this.backgroundBitmap);
                this.backgroundBitmap = null;
            }

            this.setMyViewBackgroud(this.backgroundDrawable);
        }
    }

    /**
     * Handles a normal tap selection. It closes any open tool panel, clears all frame highlights
     * and runs swapFrameBitmaps, which acts only right after a long-click pick. If no exchange
     * happens, the tapped frame's highlight is toggled: a frame that was highlighted ends up off,
     * otherwise it is turned on. It then resets panel state and reloads selectedBitmap from the
     * new selection.
     */
    public final void selectFrame(int index) {
        AlbumResults.selectedFrame = index;
        // Each open panel is closed by clicking its own icon, so the teardown is left to that
        // icon's click handler.
        if (FrameEditorActivity.layerContainer.isShown()) {
            FrameEditorActivity.borderIcon.performClick();
        }

        if (FrameEditorActivity.alphaSeekBarLayout.isShown()) {
            FrameEditorActivity.textIcon.performClick();
        }

        if (FrameEditorActivity.seekBarContainer.isShown()) {
            FrameEditorActivity.stickerIcon.performClick();
        }

        if (FrameEditorActivity.fontLay.isShown()) {
            FrameEditorActivity.filterIcon.performClick();
        }

        if (stickerEditor != null) {
            LibCollageViewSelectorFilterFrame.previewImage.performClick();
        }

        selectedView = this.frameViews[index];
        // Read before the loop below clears every highlight. Reading it afterwards would always
        // give false.
        Boolean wasDrawn = selectedView.getDrowRectangle();

        for (int i = 0; i < frameCount; ++i) {
            this.frameViews[i].setDrowRectangle(false);
        }

        // Runs before the highlight is set, because a completed exchange itself highlights the
        // target frame.
        this.swapFrameBitmaps(selectedView);
        if (!wasDrawn) {
            selectedView.setDrowRectangle(true);
        }

        FrameEditorActivity.bottomBar.setVisibility(View.GONE);
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
        // selectedView is static, so reaching it through the activity's templateViewFrame gives
        // the same object as this instance's selectedView.
        FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
        FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        this.clearFilterState();
        // clearFilterState sets templatePanel to null only after its release succeeds. This branch
        // therefore runs only if that release threw.
        if (FrameEditorActivity.templatePanel != null) {
            FrameEditorActivity.templatePanel.release();
            FrameEditorActivity.templatePanel = null;
        }

        // Read after the possible exchange, so it holds the photo now in the tapped frame, or null
        // if bitmapList has no entry there.
        selectedBitmap = this.getSelBitmap();

        // The hint label is hidden only when viewListener is set.
        if (this.viewListener != null) {
            String frameName = this.frameNames[index];
            FrameEditorActivity.hintLabel.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows the bottom bar and hides the other panels. Only when selectListener is set does it
     * then pick the frame, arm an exchange through saveOriginalBitmap, update the hint and store
     * selectedIndex. Long click is turned off on the frame that was selected before this call,
     * because selectedView is reassigned only further down.
     */
    public final void showFrameEditor(int index) {
        FrameEditorActivity.bottomBar.setVisibility(View.VISIBLE);
        FrameEditorActivity.bottomLinearLayout.setVisibility(View.GONE);
        FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(false));
        FrameEditorActivity.bottomContainer.setVisibility(View.GONE);
        FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
        FrameEditorActivity.layerContainer.setVisibility(View.GONE);
        FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
        FrameEditorActivity.fontLay.setVisibility(View.GONE);
        if (this.selectListener != null) {

            selectedView = this.frameViews[index];
            selectedView.setDrowRectangle(true);
            this.saveOriginalBitmap();
            FrameEditorActivity.HintUpdater hintUpdater = this.selectListener;
            ImageLayer frameView = this.frameViews[index];
            String frameName = this.frameNames[index];
            hintUpdater.updateHint();
            selectedIndex = index;
        }
    }

    // exchanges the bitmaps of the previously chosen frame and the given one
    public final void swapFrameBitmaps(View view) {
        // Acts only while drawingEnabled is set, and clears it first, so the selection after that
        // does not swap again. Picking the frame already recorded just clears the flag. Example:
        // the recorded frame 1 holds A and frame 3 holding B is tapped. Frame 3 gets A and
        // bitmapList[3] becomes A, then frame 1 gets B and bitmapList[1] becomes B.
        if (this.drawingEnabled) {
            Boolean disabled = false;
            this.drawingEnabled = disabled.booleanValue();
            if (view != this.previousView) {
                ImageLayer target = (ImageLayer) view;
                Bitmap previousBitmap = this.getBitmapForView(this.previousView);
                this.getResources();
                Bitmap targetBitmap = this.getBitmapForView(view);
                // currentBitmap copies previousBitmap, including null.
                if (previousBitmap != null) {
                    this.currentBitmap = previousBitmap;
                } else {
                    this.currentBitmap = null;
                }

                // If the recorded frame had no photo, the target keeps its image on screen, but
                // setExchangeViewBitmap still writes null into the target's bitmapList slot.
                if (this.currentBitmap != null) {
                    target.replaceBitmap(this.currentBitmap, true, this.scale);
                }

                this.setExchangeViewBitmap(view);
                target.setlongclickEnable(disabled);
                // Likewise, a target with no photo leaves the recorded frame's image on screen,
                // while that frame's slot is set to null.
                if (targetBitmap != null) {
                    this.previousView.replaceBitmap(targetBitmap, true, this.scale);
                }

                this.currentBitmap = targetBitmap;
                this.setExchangeViewBitmap(this.previousView);
                this.drawingEnabled = disabled.booleanValue();
                target.setDrowRectangle(true);
            }
        }

    }

    /**
     * Finds the view in frameViews by identity and returns the photo at the same index. The scan
     * stops at the length of bitmapList, so frames past it, views that are not frames, and unset
     * arrays or lists all give null.
     */
    public final Bitmap getBitmapForView(View view) {
        if (this.frameViews != null && this.bitmapList != null) {
            for (int i = 0; i < this.bitmapList.size(); ++i) {
                if (view == this.frameViews[i]) {
                    return this.bitmapList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Loads currentBitmap from the given frame's slot, or null when bitmapList is shorter than
     * that index. If the view is not a frame or either array is unset, currentBitmap is left
     * unchanged.
     */
    private void setOriginalBitmap(View view) {
        if (this.frameViews != null && this.bitmapList != null) {
            for (int i = 0; i < this.frameCount; ++i) {
                if (view == this.frameViews[i]) {
                    if (i < this.bitmapList.size()) {
                        this.currentBitmap = (Bitmap) this.bitmapList.get(i);
                    } else {
                        this.currentBitmap = null;
                    }

                    return;
                }
            }
        }

    }

    /**
     * Stores currentBitmap in the bitmapList slot of the given frame and swaps the matching
     * entries of FrameEditorActivity.bitmapList. bitmapList must already hold an entry
     * at that index, or set throws.
     */
    private void setExchangeViewBitmap(View view) {
        for (int i = 0; i < this.frameCount; ++i) {
            if (view == this.frameViews[i]) {
                // pendingIndex starts at NO_POP, so it takes this frame's index, and the swap
                // below pairs selectedIndex with this frame.
                if (pendingIndex == NO_POP) {
                    pendingIndex = i;
                }

                this.bitmapList.set(i, this.currentBitmap);
                // Example: selectedIndex 1 and frame 3 tapped. This swaps entries 1 and 3, and the
                // later call for frame 1 swaps 1 with 1, which changes nothing. So the activity's
                // list sees entries 1 and 3 exchanged once.
                Collections.swap(FrameEditorActivity.bitmapList, selectedIndex, pendingIndex);

                pendingIndex = NO_POP;
            }
        }
        // pendingIndex is back at NO_POP, 555, here. For any list of 555 entries or fewer this
        // swap throws an index exception, which is caught so that the method finishes.
        try {
            Collections.swap(FrameEditorActivity.bitmapList, selectedIndex, pendingIndex);

        } catch (Exception e) {
            e.getMessage();
        }
        pendingIndex = NO_POP;
    }

    /**
     * Shows bitmap in the selected frame, stores it in that frame's bitmapList slot, sets maxSize
     * to half the bitmap's width and reapplies the corner radius to every frame. bitmap must be
     * non-null, because its width is read. The radius is cut to an int and stored back, so 12.7
     * becomes 12 for good.
     */
    public final void replaceSelectedBitmap(Bitmap bitmap) {
        if (selectedView != null) {
            int i = 0;

            // If selectedView is not one of the frames, no slot is written and maxSize keeps its
            // value. The radius is reapplied either way.
            for (i = 0; i < this.frameCount; ++i) {
                if (this.frameViews[i] == selectedView) {
                    this.frameViews[i].setImageBitmap(bitmap);
                    this.bitmapList.set(i, bitmap);
                    this.maxSize = bitmap.getWidth() / 2;
                    break;
                }
            }

            int cornerRadius = (int) this.radius;

            for (i = 0; i < this.frameCount; ++i) {
                this.frameViews[i].setRadius(cornerRadius);
            }

            this.radius = (float) cornerRadius;
        }

    }

    /**
     * Sets the View background of the image view, not its image content, so a bitmap set as its
     * image draws over it.
     */
    private void setMyViewBackgroud(Drawable drawable) {
        this.backgroundImageView.setBackground(drawable);
    }

    /**
     * Turns the selected frame's photo by 90 degrees; the turn is the fixed 90 below, whatever
     * angle is passed. If a filtered render is cached for the photo, that render is turned as
     * well, shown in the frame and stored under the new photo, so the filter survives the turn.
     * Does nothing when the frame has no photo.
     */
    public final void rotateBitmap90(float angle) {
        if (selectedView == null) {
            selectedView = this.frameViews[0];
        }

        Bitmap source = this.getBitmapForView(selectedView);
        Matrix matrix;
        Bitmap rotated = null;
        Bitmap filtered = null;
        if (source != null && bitmapCache.get(source) != null) {
            filtered = bitmapCache.get(source);
        }

        if (source != null) {

            matrix = new Matrix();
            // createBitmap moves the transformed bounds back to the origin, so the pivot does not
            // shift the output. Only the turn counts: a 1200 by 800 photo becomes 800 by 1200.
            matrix.postRotate(90.0F, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
            rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

            // This also sets maxSize from the new width: 800 gives 400.
            this.replaceSelectedBitmap(rotated);
            if (filtered != null) {
                bitmapCache.remove(source);
            }

            if (filtered != null) {
                matrix = new Matrix();
                matrix.postRotate(90.0F, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
                Bitmap rotatedFiltered = Bitmap.createBitmap(filtered, 0, 0, filtered.getWidth(), filtered.getHeight(), matrix, true);
                // Shown last, so the frame shows the filtered render while bitmapList holds the
                // unfiltered turned photo.
                this.setPictureImageBitmapNoReset(rotatedFiltered);
                bitmapCache.put(rotated, rotatedFiltered);
            }

            // Reloaded so that later filters start from the turned photo and not from the old one.
            selectedBitmap = this.getSelBitmap();
        }

    }

    /**
     * Mirrors the selected frame's photo, carrying any cached filtered render along just as
     * rotateBitmap90 does. The angle argument does not change the transform. The photo keeps its
     * size.
     */
    public final void flipVertical(float angle) {
        if (selectedView == null) {
            selectedView = this.frameViews[0];
        }

        Bitmap source = this.getBitmapForView(selectedView);
        Matrix matrix;
        Bitmap flipped = null;
        Bitmap filtered = null;
        if (source != null && bitmapCache.get(source) != null) {
            filtered = bitmapCache.get(source);
        }

        if (source != null) {
            matrix = new Matrix();
            matrix.postScale(1.0F, -1.0F, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
            // Scaling y by -1 and then turning 180 degrees maps a point (x, y) to (-x, y) about
            // the pivot, which mirrors left to right.
            matrix.postRotate(180.0F, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
            flipped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            // Here the old cache entry is removed before the photo is replaced. Either way the new
            // entry is added only after replaceSelectedBitmap.
            if (filtered != null) {
                bitmapCache.remove(source);
            }

            this.replaceSelectedBitmap(flipped);
            if (filtered != null) {
                matrix = new Matrix();
                matrix.postScale(1.0F, -1.0F, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
                matrix.postRotate(180.0F, (float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
                Bitmap flippedFiltered = Bitmap.createBitmap(filtered, 0, 0, filtered.getWidth(), filtered.getHeight(), matrix, true);
                this.setPictureImageBitmapNoReset(flippedFiltered);
                bitmapCache.put(flipped, flippedFiltered);
            }

            selectedBitmap = this.getSelBitmap();
        }

    }

    /**
     * Records the selected frame and loads its photo into currentBitmap, then sets drawingEnabled
     * so that the next selectFrame exchanges photos with it. selectedView must already point at
     * the chosen frame.
     */
    public final void saveOriginalBitmap() {
        this.previousView = selectedView;
        this.setOriginalBitmap(this.previousView);
        this.drawingEnabled = true;
    }

    /**
     * Sizes this view to width by height and places one frame for each mask layer. scaleY works
     * out equal to scaleX, because height / (3060 × height / width) = width / 3060. For width 1080
     * both are about 0.353, so a mask left edge at 1530 lands at pixel 540. The view must already
     * have layout params, and the layout needs at least one mask.
     */
    public final void applyCollageLayout(Layer layer, int height, int width) {
        this.collageHeight = height;
        this.collageWidth = width;
        // A null layer keeps the current collageStyle and radius, so the frames are placed again
        // with the old layout at the new size.
        if (layer != null) {
            this.collageStyle = layer;
            this.radius = layer.radius;
        }

        ViewGroup.LayoutParams frameParams = this.getLayoutParams();
        frameParams.height = height;
        frameParams.width = width;
        this.setLayoutParams(frameParams);

        if (this.collageStyle != null) {
            // mask layouts are defined on a 3060 unit grid
            float scaleX = (float) width / 3060.0F;
            float ratio = (float) height / (float) width;
            float scaleY = (float) height / (3060.0F * ratio);
            // Adding 0.5 before the int cast rounds a non-negative width half up.
            this.innerWidth = (int) (this.collageStyle.maskLayers.get(0).innerWidth + 0.5F);
            this.outerWidth = this.collageStyle.maskLayers.get(0).outerWidth;
            List<MaskLayer> masks = this.collageStyle.maskLayers;

            // Inside the loop masks.size() is always at least 1, so each mask gets its frame laid
            // out and shown. Frames past the mask count are not visited and keep whatever
            // visibility they had.
            for (int i = 0; i < masks.size(); ++i) {
                if (masks.size() >= 1) {
                    MaskLayer mask = this.collageStyle.maskLayers.get(i);
                    Rect bounds = mask.getBounds(ratio);
                    int left = (int) ((float) bounds.left * 1.0F * scaleX + 0.5F);
                    int top = (int) ((float) bounds.top * 1.0F * scaleY + 0.5F);
                    // Size is the scaled span of the bounds, rounded once: a span of 567.4 pixels
                    // gives 567.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ((float) (bounds.right - bounds.left) * 1.0F * scaleX + 0.5F), (int) ((float) (bounds.bottom - bounds.top) * 1.0F * scaleY + 0.5F));
                    params.setMargins(left, top, 0, 0);
                    Path path = mask.createPath(scaleX, scaleY, bounds.left, bounds.top, ratio);
                    // The mask image is decoded again on every layout call. A mask with no path
                    // clears any mask the frame had before.
                    if (mask.maskPath != null) {
                        this.frameViews[i].setMask(ResourceBitmapLoader.decode(this.getContext().getResources(), mask.maskPath));
                    } else {
                        this.frameViews[i].setMask(null);
                    }

                    this.frameViews[i].setIsCanCorner(mask.canCorner);
                    this.frameViews[i].setIsShowFrame(mask.showFrame);
                    this.frameViews[i].setLayoutParams(params);
                    this.frameViews[i].setPath(path);
                    // Reset so the photo's placement inside the resized frame starts again from
                    // identity.
                    this.frameViews[i].drawMatrix.reset();
                    this.frameViews[i].setRadius((int) this.radius);
                    this.frameViews[i].setFitToScreen(true);
                    this.frameViews[i].setVisibility(View.VISIBLE);
                    this.frameViews[i].invalidate();
                } else {
                    this.frameViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }

        // The texture overlay gets the same size as the collage, so a texture covers the whole
        // layout.
        ViewGroup.LayoutParams framesParams = this.framesView.getLayoutParams();
        framesParams.height = height;
        framesParams.width = width;
        this.framesView.setLayoutParams(framesParams);
        this.framesView.invalidate();
        this.requestLayout();
    }

    /**
     * Applies new inner and outer widths to every mask layer and places the frames again. Passing
     * -1 for either argument keeps that width. Here the size is found by rounding both edges and
     * then subtracting. Scaled edges 100.4 and 300.6 give 100 and 301, a width of 201, while
     * applyCollageLayout would round the span 200.2 to 200.
     */
    public final void updateFrameWidths(int innerWidth, int outerWidth) {
        int height = this.collageHeight;
        float width = (float) this.collageWidth;
        float scaleX = width / 3060.0F;
        float heightF = (float) height;
        float ratio = heightF / width;
        float scaleY = heightF / (3060.0F * ratio);
        for (int i = 0; i < this.collageStyle.maskLayers.size(); i++) {
            if (this.collageStyle.maskLayers.size() >= 1) {
                MaskLayer mask = this.collageStyle.maskLayers.get(i);
                // Written into the shared mask objects before their bounds and path are built
                // below, so later layouts of the same Layer keep the new widths.
                if (innerWidth != -1) {
                    mask.innerWidth = innerWidth;
                    this.innerWidth = innerWidth;
                }
                if (outerWidth != -1) {
                    mask.outerWidth = outerWidth;
                    this.outerWidth = outerWidth;
                }
                Rect bounds = this.collageStyle.maskLayers.get(i).getBounds(ratio);
                Path path = this.collageStyle.maskLayers.get(i).createPath(scaleX, scaleY, bounds.left, bounds.top, ratio);
                int left = (int) (bounds.left * scaleX * 1.0F + 0.5F);
                int top = (int) (bounds.top * scaleY * 1.0F + 0.5F);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (bounds.right * scaleX * 1.0F + 0.5F)
                        - left, (int) (bounds.bottom * scaleY * 1.0F + 0.5F) - top);
                params.setMargins(left, top, 0, 0);
                this.frameViews[i].setLayoutParams(params);
                this.frameViews[i].setPath(path);
                this.frameViews[i].setRadius((int) this.getRadius());
                this.frameViews[i].invalidate();
                this.frameViews[i].setVisibility(View.VISIBLE);
            } else {
                this.frameViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Adds bitmap as a sticker scaled to a third of this view's width and moved by a third of the
     * view's width and height. Example: view 900 wide and image 600 wide give scale 900 / 3 / 600
     * = 0.5 and a shift of 300 on x. Before layout the width is 0, so the scale would be 0.
     */
    public final void addSticker(Bitmap bitmap) {
        FreeItemSelection item = new FreeItemSelection(this.maxSize);
        item.setBitmap(bitmap);
        float stickerScale = (float) this.getWidth() / 3.0F / item.getImageWidth();
        Matrix matrix = new Matrix();
        Matrix translateMatrix = new Matrix();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(stickerScale, stickerScale);
        translateMatrix.postTranslate((float) this.getWidth() / 3.0F, (float) this.getHeight() / 3.0F);
        // Recorded so that onStickerDeleted can recognise and recycle this bitmap.
        this.addedBitmaps.add(bitmap);
        this.stickerView.addSticker(item, matrix, translateMatrix, scaleMatrix);
        this.stickerView.focusLastItem();
        this.stickerView.invalidate();
    }

    /**
     * Blends a drawable resource over selectedBitmap in soft-light mode on the GPU, caches the
     * render under selectedBitmap and shows it in the selected frame. The input is always the
     * unfiltered selectedBitmap, so a second texture replaces the first instead of stacking.
     * bitmapList keeps the unfiltered photo. selectedBitmap and selectedView must be set.
     */
    public final void applyFilterResource(int resId) {
        tempBitmap = null;
        GPUImageSoftLightBlendFilter blendFilter = new GPUImageSoftLightBlendFilter();
        Bitmap overlay = BitmapFactory.decodeResource(this.getContext().getResources(), resId);
        blendFilter.setBitmap(overlay);
        GPUImage renderer = new GPUImage(this.getContext());
        renderer.setFilter(blendFilter);
        Bitmap result = renderer.getBitmapWithFilterApplied(selectedBitmap);
        tempBitmap = result;
        bitmapCache.put(selectedBitmap, result);
        this.setPictureImageBitmapNoReset(tempBitmap);

        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.loadBitmap(tempBitmap, false);

        selectedView.invalidate();
    }

    /**
     * Uses the same filter class as the CONTRAST case in createFilter, with
     * level in place of 2.0. It always renders from the unfiltered selectedBitmap, so successive
     * levels replace each other rather than add up.
     */
    public final Bitmap applyFilterLevel(int level) {
        // The int becomes the contrast value, so only whole steps are possible. In this library 1
        // means unchanged, so level 1 returns an image that looks the same as the input.
        GPUImageContrastFilter adjustFilter = new GPUImageContrastFilter(level);
        GPUImage renderer = new GPUImage(this.getContext());
        renderer.setFilter(adjustFilter);
        Bitmap result = renderer.getBitmapWithFilterApplied(selectedBitmap);
        // Overwrites any cached render for this photo, so rotate and flip carry over only the
        // latest level.
        bitmapCache.put(selectedBitmap, result);
        this.setPictureImageBitmapNoReset(result);
        return result;
    }

    /**
     * Empties the activity's content and overlay layers, releases each tool panel held in static
     * FrameEditorActivity fields and sets it to null, then deselects every bottom bar item. Panels
     * without a release call are only set to null. Only templatePanel's release is guarded: if it
     * throws, the exception is swallowed and the field stays set.
     */
    public final void clearFilterState() {
        FrameEditorActivity.contentLayer.removeAllViews();
        FrameEditorActivity.overlayLayer.removeAllViews();
        if (FrameEditorActivity.adjustPanel != null) {
            FrameEditorActivity.adjustPanel = null;
        }
        if (FrameEditorActivity.templatePanel != null) {
            try {
                FrameEditorActivity.templatePanel.release();
                FrameEditorActivity.templatePanel = null;
            } catch (Throwable ignored) {
            }
        }

        if (FrameEditorActivity.framePanel != null) {
            FrameEditorActivity.framePanel.release();
            FrameEditorActivity.framePanel = null;
        }

        if (FrameEditorActivity.stickerPanel != null) {
            FrameEditorActivity.stickerPanel.release();
            FrameEditorActivity.stickerPanel = null;
        }
        if (FrameEditorActivity.backgroundPanel != null) {
            FrameEditorActivity.backgroundPanel.clearAdapters();
            FrameEditorActivity.backgroundPanel = null;
        }

        if (FrameEditorActivity.commonPanel != null) {
            FrameEditorActivity.commonPanel = null;
        }
        if (FrameEditorActivity.gradientView != null) {
            FrameEditorActivity.gradientView = null;
        }

        FrameEditorActivity.bottomBar.deselectAll();
        FrameEditorActivity.panelOpen = false;
    }

    /**
     * Shows a texture over the collage, sized to this view, unless res is null or is named "ori".
     * In those cases the overlay's width becomes 0 and its resource is cleared.
     */
    public final void applyTexture(FrameRes res) {
        if (res != null && res.name.compareTo("ori") != 0) {
            this.frameContainer.invalidate();
            this.framesView.width = this.getWidth();
            this.framesView.height = this.getHeight();
            this.framesView.setCurrentRes(res);
        } else {
            this.framesView.width = 0;
            this.framesView.setCurrentRes((FrameRes) null);
        }

        this.framesView.getCurrentRes();
        this.framesView.invalidate();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the click only when the clicked item view has layout params and a listener is
        // set. The position and id are not passed on.
        if (this.itemClickListener != null && view.getLayoutParams() != null) {
            ItemClickCallback listener = this.itemClickListener;
            if (listener != null) {
                listener.onItemClick2();
            }
        }
    }

    /**
     * Builds a background from image. It tiles the image over a canvas 1024 pixels wide whose
     * height follows the collage aspect, draws that canvas at 240/255 opacity onto a bitmap the
     * size of image, and XORs image over it. Old bitmap and BitmapDrawable backgrounds are
     * recycled first, and image becomes the owned backgroundBitmap. It needs the collage size from
     * applyCollageLayout. A null image falls back to a white background color.
     */
    public void setBackgroundImageBitmap(Bitmap image) {
        if (this.backgroundBitmap != null) {
            this.backgroundImageView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            backgroundBitmap = null;
        }

        if (this.backgroundDrawable instanceof BitmapDrawable) {
            this.setMyViewBackgroud(null);
            this.recycleDrawable(backgroundDrawable);
            this.backgroundDrawable = null;
        }

        if (image != null) {
            this.backgroundBitmap = image;
            final IgnoreRecycleImageView imageView = this.backgroundImageView;
            // Example: a 1080 by 1350 collage gives 1350 / 1080 × 1024 = 1280, plus 0.5, which
            // truncates to 1280.
            int tiledHeight = (int) ((float) this.collageHeight / (float) this.collageWidth * 1024F + 0.5F);
            final int backgroundWidth = image.getWidth();
            final int backgroundHeight = backgroundBitmap.getHeight();
            // Ceiling division: (w + 1023) / w equals ceil(1024 / w), the number of columns needed
            // to cover 1024. For w = 300 this is 4. repeatY does the same for height: 1280 over
            // 500-pixel tiles gives 3 rows.
            int repeatX = (backgroundWidth + 1024 - 1) / backgroundWidth;
            int repeatY = (tiledHeight + backgroundHeight - 1) / backgroundHeight;
            Bitmap tiledBitmap = Bitmap.createBitmap(1024, tiledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tiledBitmap);
            // index 2 stretches the image over the whole tile canvas instead of repeating it.
            if (this.frameStyle != null && this.frameStyle.index == 2) {
                canvas.drawBitmap(this.backgroundBitmap, null, new Rect(0, 0, 1024, tiledHeight), null);
            } else {
                // Each column draws row 0 first and then rows 1 up to repeatY − 1 below it.
                for (int x = 0; x < repeatX; ++x) {
                    canvas.drawBitmap(backgroundBitmap, (float) (x * backgroundWidth), 0F, null);

                    for (int y = 1; y < repeatY; ++y) {
                        canvas.drawBitmap(backgroundBitmap, (float) (x * backgroundWidth), (float) (y * backgroundHeight), null);
                    }
                }
            }

            // The result has the source image's size, so only the top-left part of the 1024-wide
            // tiling that fits is kept.
            Bitmap resultBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // For bitmap drawing only the paint's alpha counts, so the tiles land at 240/255
            // opacity and the white color has no effect.
            paint.setColor(Color.argb(240, 255, 255, 255));
            paint.setDither(false);
            Canvas resultCanvas = new Canvas(resultBitmap);
            paint.setAntiAlias(true);
            resultCanvas.drawBitmap(tiledBitmap, 0.0F, 0.0F, paint);

            // XOR keeps the source where the tiles are clear, and the tiles where the source is
            // clear. Where an opaque image pixel meets a 240-alpha tile, the alpha becomes 1 × (1
            // − 240/255), about 15/255, so that area turns almost see-through.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            resultCanvas.drawBitmap(image, 0.0F, 0.0F, paint);
            imageView.setImageBitmap(resultBitmap);
            return;
        }
        // -1 is opaque white. This call also clears any bitmap or drawable background that is
        // left.
        this.setBackgroundColor(-1);
    }

    public int getFrameWidth() {
        return this.collageStyle.frameWidth;
    }

    // returns the bitmap inside the selected frame
    public Bitmap getSelBitmap() {
        // Falls back to frame 0 and stores it as the selection. With no bitmapList entry for that
        // frame, the result is null.
        if (selectedView == null) {
            selectedView = this.frameViews[0];
        }

        return this.getBitmapForView(selectedView);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = -1;
        if (this.backgroundDrawable != null) {
            this.recycleDrawable(this.backgroundDrawable);
            this.backgroundDrawable = null;
        }

        if (this.backgroundBitmap != null) {
            this.backgroundImageView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            backgroundBitmap = null;
        }
        this.backgroundColor = color;
        this.backgroundImageView.setBackgroundColor(color);
    }

    public void setCollageStyle(Layer collageStyle) {
        // Only stores the layout. Frames are not moved until applyCollageLayout or
        // updateFrameWidths runs.
        this.collageStyle = collageStyle;
        this.invalidate();
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        // Kept by reference, so later set calls change the caller's list.
        this.bitmapList = bitmapList;
    }

    public void setFilterOnClickListener(FilterSelectionListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setItemOnClickListener(ItemClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onStickerChanged() {
        if (this.listeners != null) {
            for (Object listener : this.listeners) {
                ((StickerCallBack) listener).onStickerChanged();
            }
        }

    }

    @Override
    public final void onStickerDeleted() {
        if (this.currentImage != null) {
            this.stickerView.removeCurrentSticker();
            Bitmap stickerBitmap = currentImage.bitmap;
            for (int i = 0; i < addedBitmaps.size(); i++) {
                if (stickerBitmap == addedBitmaps.get(i)) {
                    addedBitmaps.remove(stickerBitmap);
                    stickerBitmap.recycle();
                    stickerBitmap = null;
                }
            }
            this.currentImage = null;

        }

        if (this.listeners != null) {
            for (Object listener : this.listeners) {
                ((StickerCallBack) listener).onStickerDeleted();
            }
        }

    }

    @Override
    public final void onStickerSelected(final FreeItemSelection item) {
        this.currentImage = item;
        if (this.listeners != null) {
            for (Object listener : this.listeners) {
                ((StickerCallBack) listener).onStickerSelected(item);
            }
        }

    }

    @Override
    public final void onStickerDeselected() {
        this.currentImage = null;
        if (this.listeners != null) {
            for (Object listener : this.listeners) {
                ((StickerCallBack) listener).onStickerDeselected();
            }
        }

    }

    @Override
    public final void onStickerTouched(final FreeItemSelection item) {
        this.currentImage = item;
    }

    /**
     * Sets the turn angle on each frame that has a mask, and stores it only when the layout has
     * masks. Frames past the mask count are not visited. collageStyle must be set.
     */
    public void setRotationDegree(int rotationDegree) {
        for (int i = 0; i < this.collageStyle.maskLayers.size(); ++i) {
            if (this.collageStyle.maskLayers.size() >= 1) {
                this.rotationDegree = rotationDegree;
                this.frameViews[i].setRotationDegree(rotationDegree);
                this.frameViews[i].invalidate();
                this.frameViews[i].setVisibility(View.VISIBLE);
            } else {
                this.frameViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A frame shows a shadow only if its mask has useShadow; frames without it are turned off
     * whatever the argument.
     */
    public void setShadow(boolean isUsingShadow) {
        // Unlike its sibling setters, this one does nothing when collageStyle is null.
        if (this.collageStyle != null) {
            for (int i = 0; i < this.collageStyle.maskLayers.size(); i++) {
                if (this.collageStyle.maskLayers.size() >= 1) {
                    if (this.collageStyle.maskLayers.get(i).useShadow) {
                        this.frameViews[i].setIsUsingShadow(isUsingShadow);
                    } else {
                        this.frameViews[i].setIsUsingShadow(false);
                    }

                    this.frameViews[i].invalidate();
                    this.frameViews[i].setVisibility(View.VISIBLE);
                } else {
                    this.frameViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Passes the value to each masked frame's setChangePadding, and stores it only when the layout
     * has masks. collageStyle must be set.
     */
    public void setShadowValue(int shadowValue) {
        for (int i = 0; i < this.collageStyle.maskLayers.size(); ++i) {
            if (this.collageStyle.maskLayers.size() >= 1) {
                this.shadowValue = shadowValue;
                this.frameViews[i].setChangePadding(shadowValue);
                this.frameViews[i].invalidate();
                this.frameViews[i].setVisibility(View.VISIBLE);
            } else {
                this.frameViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Recycles the bitmap behind any earlier drawable and the background bitmap, then installs the
     * drawable as the background, sized to the current view. backgroundColor 0 marks that a
     * drawable is in use. The argument must be non-null, because setBounds is called on it.
     */
    public void setViewGradientBackground(Drawable backgroundDrawable) {
        this.backgroundColor = -1;
        if (this.backgroundDrawable != null) {
            this.recycleDrawable(this.backgroundDrawable);
            this.backgroundDrawable = null;
        }

        if (this.backgroundBitmap != null) {
            this.backgroundImageView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            backgroundBitmap = null;
        }

        this.backgroundColor = 0;
        this.backgroundDrawable = backgroundDrawable;
        this.backgroundDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
        this.setMyViewBackgroud(backgroundDrawable);
    }

    /**
     * Clears the selected frame's image and loads bitmap into it with the flag false. bitmapList
     * is not changed, so the frame can show a filtered render while its slot keeps the unfiltered
     * photo. selectedView must be non-null.
     */
    public void setPictureImageBitmapNoReset(Bitmap bitmap) {
        selectedView.setImageBitmapWithStatKeep(null);
        selectedView.loadBitmap(bitmap, false);

        selectedView.invalidate();
    }

    public int getCollageHeight() {
        return this.collageHeight;
    }

    public int getCollageWidth() {
        return this.collageWidth;
    }

    public float getInnerWidth() {
        return (float) this.innerWidth;
    }

    public float getOuterWidth() {
        return (float) this.outerWidth;
    }

    public float getRadius() {
        return this.radius;
    }

    public int getRotaitonDegree() {
        return this.rotationDegree;
    }

    public int getStickerCount() {
        // Gives 0 when no sticker canvas is set.
        return this.stickerView != null ? this.stickerView.getStickersCount() : 0;
    }

    public StickerCanvasView getSfcView_faces() {
        return this.stickerView;
    }

    public int getShadowValue() {
        return this.shadowValue;
    }

    public void setHueValue(float hueValue) {
    }

    public void setSfcView_faces(StickerCanvasView sfcView_faces) {
        this.stickerView = sfcView_faces;
    }

    /**
     * The order matters for the I_ presets, whose filter class and index in createFilter follow
     * their position. Six members have no case there and make it throw.
     */
    public enum FilterType {
        NORMAL, CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION, FILTER_GROUP, EMBOSS, POSTERIZE, GAMMA, BRIGHTNESS, INVERT, HUE, PIXELATION, SATURATION, EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME, OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE, BLEND_COLOR_BURN, BLEND_COLOR_DODGE, BLEND_DARKEN, BLEND_DIFFERENCE, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT, BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA, BLEND_COLOR, BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT, BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII;

        FilterType() {
        }
    }

    /**
     * Two parallel lists: entry n of filterNames names entry n of filterTypes. Both are raw
     * LinkedLists, so readers must cast what they take out.
     */
    public static final class FilterRegistry {
        public LinkedList filterNames = new LinkedList();
        public LinkedList filterTypes = new LinkedList();

        public final void addFilter(String name, FilterType type) {
            this.filterNames.add(name);
            this.filterTypes.add(type);
        }
    }

    /**
     * Declares no methods. A listener passed to setFilterOnClickListener must also be a
     * FrameEditorActivity, because ToggleClickListener and onSelectedItemClicked cast it to one.
     */
    public interface FilterSelectionListener {
    }

    /**
     * Receives frame callbacks: a selection goes to selectFrame, and a click on the already
     * selected frame opens the edit popup.
     */
    public final class FrameCallback implements ImageLayer.OnItemActionListener {

        @Override
        public final void onItemSelected(int index) {
            TemplateViewFrame.this.selectFrame(index);
        }

        @Override
        public final void onSelectedItemClicked() {
            // The popup opens only when the selected frame is highlighted and no photo exchange is
            // armed, so a pending long-click pick blocks it.
            if (selectedView.getDrowRectangle() && !TemplateViewFrame.this.drawingEnabled) {
                // Any open filter preview is closed and removed before the popup appears.
                if (stickerEditor != null) {
                    stickerEditor.clearFilter();
                    ((FrameEditorActivity) TemplateViewFrame.this.filterListener).removePanelLayout(stickerEditor);
                    stickerEditor = null;
                }
                selectedView.setDrowRectangle(true);
                PopupListener touchListener = new PopupListener();
                TemplateViewFrame.this.popupView = ((LayoutInflater) TemplateViewFrame.this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.edit_frame_popup_item, (ViewGroup) null);
                TemplateViewFrame.this.popupView.setOnTouchListener(touchListener);

                if (FrameEditorActivity.layerContainer.isShown()) {
                    FrameEditorActivity.borderIcon.performClick();
                }

                if (FrameEditorActivity.alphaSeekBarLayout.isShown()) {
                    FrameEditorActivity.textIcon.performClick();
                }

                if (FrameEditorActivity.seekBarContainer.isShown()) {
                    FrameEditorActivity.stickerIcon.performClick();
                }

                if (FrameEditorActivity.fontLay.isShown()) {
                    FrameEditorActivity.filterIcon.performClick();
                }

                if (stickerEditor != null) {
                    LibCollageViewSelectorFilterFrame.previewImage.performClick();
                }

                // The panel reset runs only when FrameEditorActivity.isanisnclose is false.
                if (!FrameEditorActivity.isanisnclose) {
                    FrameEditorActivity.bottomBar.setVisibility(View.GONE);
                    FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
                    FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
                    FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
                    FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
                    FrameEditorActivity.layerContainer.setVisibility(View.GONE);
                    FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
                    FrameEditorActivity.fontLay.setVisibility(View.GONE);
                    if (FrameEditorActivity.templatePanel != null) {
                        FrameEditorActivity.templatePanel.release();
                        FrameEditorActivity.templatePanel = null;
                    }
                }

                if (TemplateViewFrame.this.popupView != null) {
                    selectedBitmap = getSelBitmap();
                    // The popup is shown only when the frame has a photo that is not recycled,
                    // because its buttons work on that photo.
                    if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
                        TemplateViewFrame.this.rotate90Button = (ImageView) TemplateViewFrame.this.popupView.findViewById(R.id.img_id_r90);
                        RotateLeftClickListener rotateLeft = new RotateLeftClickListener();
                        TemplateViewFrame.this.rotate90Button.setOnClickListener(rotateLeft);
                        TemplateViewFrame.this.toggleButton = (ImageView) TemplateViewFrame.this.popupView.findViewById(R.id.img_id_toggleView);
                        ToggleClickListener toggle = new ToggleClickListener();
                        TemplateViewFrame.this.toggleButton.setOnClickListener(toggle);
                        TemplateViewFrame.this.rotate180Button = (ImageView) TemplateViewFrame.this.popupView.findViewById(R.id.img_id_r180);
                        RotateRightClickListener rotateRight = new RotateRightClickListener();
                        TemplateViewFrame.this.rotate180Button.setOnClickListener(rotateRight);
                        // Focusable and wrapped to its content, shown as a drop-down anchored
                        // below the selected frame.
                        new PopupWindow(TemplateViewFrame.this.popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(selectedView);
                    }
                }

            }
        }
    }

    public final class PopupListener implements OnTouchListener {

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Returning false leaves every touch to the popup's normal handling.
            return false;
        }
    }

    public final class RotateLeftClickListener implements OnClickListener {

        @Override
        public final void onClick(View view) {
            // Turns the selected photo by 90 degrees.
            TemplateViewFrame.this.rotateBitmap90(90.0F);
        }
    }

    public final class RotateRightClickListener implements OnClickListener {

        @Override
        public final void onClick(View view) {
            // Mirrors the selected photo left to right; see flipVertical for the transform.
            TemplateViewFrame.this.flipVertical(180.0F);
        }
    }

    /**
     * Toggles the filter preview for the selected bitmap: one click creates and adds a preview,
     * the next clears and removes it. filterListener must be a FrameEditorActivity, since it
     * is cast to one.
     */
    public final class ToggleClickListener implements OnClickListener {

        @Override
        public final void onClick(View view) {
            // Closes any open panel and resets the panel state before the preview is toggled, as
            // selectFrame does.
            if (FrameEditorActivity.layerContainer.isShown()) {
                FrameEditorActivity.borderIcon.performClick();
            }

            if (FrameEditorActivity.alphaSeekBarLayout.isShown()) {
                FrameEditorActivity.textIcon.performClick();
            }

            if (FrameEditorActivity.seekBarContainer.isShown()) {
                FrameEditorActivity.stickerIcon.performClick();
            }

            if (FrameEditorActivity.fontLay.isShown()) {
                FrameEditorActivity.filterIcon.performClick();
            }

            if (stickerEditor != null) {
                LibCollageViewSelectorFilterFrame.previewImage.performClick();
            }

            FrameEditorActivity.bottomBar.setVisibility(View.GONE);
            FrameEditorActivity.bottomLinearLayout.setVisibility(View.VISIBLE);
            FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(true));
            FrameEditorActivity.bottomContainer.setVisibility(View.VISIBLE);
            FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
            FrameEditorActivity.layerContainer.setVisibility(View.GONE);
            FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
            FrameEditorActivity.fontLay.setVisibility(View.GONE);
            clearFilterState();
            if (FrameEditorActivity.templatePanel != null) {
                FrameEditorActivity.templatePanel.release();
                FrameEditorActivity.templatePanel = null;
            }

            // Without a filterListener nothing is toggled, and only the panel reset above takes
            // effect.
            if (TemplateViewFrame.this.filterListener != null) {
                if (stickerEditor == null) {
                    // The preview is built from the current selectedBitmap, so it reflects the
                    // latest rotate or flip.
                    FilterPreviewView preview = new FilterPreviewView(TemplateViewFrame.this.context, selectedBitmap);
                    stickerEditor = preview;
                    ((FrameEditorActivity) TemplateViewFrame.this.filterListener).addPanelLayout(preview);
                    return;
                }

                stickerEditor.clearFilter();
                ((FrameEditorActivity) TemplateViewFrame.this.filterListener).removePanelLayout(stickerEditor);
                stickerEditor = null;
            }
        }
    }

    /**
     * Forwards a tap on a frame to itemClickListener. Its constructor also writes the outer
     * clickedIndex.
     */
    public final class FrameClickListener implements OnClickListener {
        public int index;

        public FrameClickListener(int index) {
            clickedIndex = index;
            this.index = index;
        }

        @Override
        public final void onClick(View view) {
            // Inside a FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams. Frame
            // views sit in a FrameLayout and get that type from applyCollageLayout, so the cast
            // holds.
            if ((LayoutParams) view.getLayoutParams() != null) {
                ItemClickCallback listener = TemplateViewFrame.this.itemClickListener;
                if (listener != null) {
                    listener.onItemClick2();
                }
            }

        }
    }

    /**
     * Handles a long click on a frame with the same steps as showFrameEditor. It picks the frame,
     * arms a photo exchange and stores selectedIndex, but only when selectListener is set.
     */
    public final class FrameSelectListener implements ImageLayer.OnCustomLongClickListener {

        @Override
        public final void onLongClick(int index) {
            FrameEditorActivity.bottomBar.setVisibility(View.VISIBLE);
            FrameEditorActivity.bottomLinearLayout.setVisibility(View.GONE);
            // Runs before selectedView is reassigned below, so it turns off long click on the
            // frame that was selected earlier.
            FrameEditorActivity.templateViewFrame.selectedView.setlongclickEnable(Boolean.valueOf(false));
            FrameEditorActivity.bottomContainer.setVisibility(View.GONE);
            FrameEditorActivity.alphaSeekBarLayout.setVisibility(View.GONE);
            FrameEditorActivity.layerContainer.setVisibility(View.GONE);
            FrameEditorActivity.seekBarContainer.setVisibility(View.GONE);
            FrameEditorActivity.fontLay.setVisibility(View.GONE);
            if (TemplateViewFrame.this.selectListener != null) {
                selectedView = TemplateViewFrame.this.frameViews[index];
                selectedView.setDrowRectangle(true);
                TemplateViewFrame.this.saveOriginalBitmap();
                FrameEditorActivity.HintUpdater hintUpdater = TemplateViewFrame.this.selectListener;
                ImageLayer frameView = TemplateViewFrame.this.frameViews[index];
                String frameName = TemplateViewFrame.this.frameNames[index];
                hintUpdater.updateHint();
                selectedIndex = index;
            }
        }
    }

    /**
     * Callback for taps on frames or adapter items. No click details are passed to it.
     */
    public interface ItemClickCallback {
        void onItemClick2();
    }

}
