/*
 * Hosts a collage editor: it inflates a layout holding a background image view, a sticker canvas
 * and a frame overlay, and keeps a registry that pairs filter labels with filter types. Each
 * background setter releases the previous background before installing a new one. layoutFrames
 * places one canvas item per photo using a stored pattern, and setFilter re-renders the selected
 * photo with a GPUImage filter. saveCollage stacks background, canvas result and frame into one
 * bitmap and hands it to the activity for saving. Selection and thumbnails live in static fields
 * that FreeCollageActivity also uses, so frameBitmaps and itemsById must be filled before
 * layoutFrames, setFilter or a photo selection run.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import unnamed.AlbumResults;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import unnamed.BackgroundClickListener;
import unnamed.BackgroundItem;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import unnamed.BitmapUtils;
import unnamed.ImageLoader;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import unnamed.CollageItemState;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import unnamed.CurveFilterA;
import unnamed.CurveFilterB;
import unnamed.CurveFilterC;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import unnamed.DensityUtil;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import unnamed.FrameRes;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import unnamed.FreeItemSelection;
import unnamed.StickerCallBack;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import unnamed.Node;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import unnamed.PatternLevels;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import unnamed.Stage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import unnamed.ThumbnailLoader;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import unnamed.PhotoSaver;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

public class FreeView extends RelativeLayout implements StickerCallBack {
    /**
     * Static, but every constructor call replaces it with a new empty list. addSticker appends
     * sticker bitmaps here, and onStickerDeleted removes and recycles a deleted sticker's bitmap
     * only if it is found in this list by reference.
     */
    public static ArrayList<Bitmap> loadedBitmaps;
    public ArrayList<StickerCallBack> listeners;
    /**
     * Largest width passed to loadBitmapFromUri when setFilter reloads a photo; the constructor
     * sets 720 and setCropSize changes it for later calls.
     */
    public int cropSize;
    /**
     * Last filter that setFilter built successfully; if createFilter throws, setFilter renders
     * with this earlier value instead.
     */
    public GPUImageFilter currentFilter;
    /**
     * Drawable background, laid out on backgroundView's background slot. saveCollage checks it
     * first, then backgroundBitmap, then backgroundColor.
     */
    public Drawable backgroundDrawable;
    /**
     * Bitmap background owned by this view; the next background setter recycles it through
     * BitmapUtils.recycleBitmap, so callers must not keep using a bitmap they passed in.
     */
    public Bitmap backgroundBitmap;
    public ImageView backgroundView;
    public FrameLayout frameContainer;
    /**
     * Canvas holding every collage item, both photos and stickers; its getResultBitmap is the
     * middle layer of saveCollage.
     */
    public StickerCanvasView stickerView;
    public FramesViewProcess framesView;
    /**
     * Set by setViewFreePhotoEditorBarOnClickListener; onStickerSelected casts it to
     * FreeCollageActivity, so any other implementation fails that cast.
     */
    public OnEditorBarClickListener editorBarListener;
    /**
     * Positions in this registry are the indices that setFilter receives.
     */
    public FilterRegistry filterRegistry = new FilterRegistry();
    /**
     * Selected canvas item, shared statically. onStickerSelected sets it, onStickerDeselected and
     * onStickerDeleted clear it, and setFilter acts on it.
     */
    public static FreeItemSelection currentItem = null;
    /**
     * Holds the output of loadResourceFilter and of setFilter's rotated or mirrored branch.
     */
    public static Bitmap filteredBitmap = null;
    /**
     * Thumbnail of the selected photo, loaded at size 300 in onStickerSelected; loadResourceFilter
     * and createFilteredThumbnail both read it, so a photo must be selected first.
     */
    public static Bitmap thumbnailBitmap;
    /**
     * Sizes the local title array built in the constructor.
     */
    public int textSlotCount = 9;
    /**
     * Passed to the FreeItemSelection constructor for every sticker that addSticker creates.
     */
    public int renderSquareSize = 720;

    /** Filter display names and their types, kept in the same order. */
    public static final class FilterRegistry {
        public LinkedList<String> names = new LinkedList<String>();
        public LinkedList<FilterType> types = new LinkedList<FilterType>();

        /**
         * Appends to both lists in one call so their sizes stay equal and names.get(i) labels
         * types.get(i); duplicate names or types are accepted without any check.
         */
        public final void addFilter(final String name, final FilterType type) {
            names.add(name);
            types.add(type);
        }
    }

    /**
     * Marker type; saveCollage casts the listener it receives to
     * FreeCollageActivity.ShareRequestHandler.
     */
    public interface OnSaveListener {
    }
    /**
     * Stored by setViewFreePhotoEditorBarOnClickListener and used by onStickerSelected as a
     * FreeCollageActivity.
     */
    public interface OnEditorBarClickListener {
        void onEditorBarAction();
    }

    /**
     * Has no methods, and setItemOnClickListener keeps no reference to it.
     */
    public interface OnItemClickListener {

    }

    /**
     * Returns the canvas that holds all collage items.
     */
    public StickerCanvasView getSfcView_faces() {
        return stickerView;
    }



    /**
     * createFilter has no case for BRIGHTNESS, OPACITY, RGB, WHITE_BALANCE, BLEND_SOURCE_OVER or
     * BLEND_NORMAL, so those values reach its default branch and throw; none of them is put in the
     * registry.
     */
    public enum FilterType {
        NORMAL, CONTRAST, GRAYSCALE, SHARPEN, SEPIA, SOBEL_EDGE_DETECTION, FILTER_GROUP, EMBOSS, POSTERIZE,
        GAMMA, BRIGHTNESS, INVERT, HUE, PIXELATION, SATURATION, EXPOSURE, HIGHLIGHT_SHADOW, MONOCHROME,
        OPACITY, RGB, WHITE_BALANCE, VIGNETTE, TONE_CURVE, BLEND_COLOR_BURN, BLEND_COLOR_DODGE,
        BLEND_DARKEN, BLEND_DIFFERENCE, BLEND_DISSOLVE, BLEND_EXCLUSION, BLEND_SOURCE_OVER, BLEND_HARD_LIGHT,
        BLEND_LIGHTEN, BLEND_ADD, BLEND_DIVIDE, BLEND_MULTIPLY, BLEND_OVERLAY, BLEND_SCREEN, BLEND_ALPHA,
        BLEND_COLOR, BLEND_HUE, BLEND_SATURATION, BLEND_LUMINOSITY, BLEND_LINEAR_BURN, BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT, BLEND_CHROMA_KEY, BLEND_NORMAL, LOOKUP_AMATORKA, I_1977, I_AMARO, I_BRANNAN,
        I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE,
        I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII
    }

    /**
     * Field initializers have already run when this body starts, so backgroundColor is white when
     * it is first applied to backgroundView.
     */
    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the static list, which drops references to bitmaps that an earlier instance
        // tracked.
        loadedBitmaps = new ArrayList<Bitmap>();
        cropSize = 720;
        // Saved for onStickerSelected, which loads thumbnails through it.
        this.context = context;
        ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.free_videos_control_view, this, true);

        backgroundView = this.findViewById(R.id.backgroundView);
        backgroundView.setBackgroundColor(backgroundColor);

        // Local array of textSlotCount (9) entries, all null.
        String[] configImageTitles = new String[textSlotCount];

        frameContainer = findViewById(R.id.stickers_frame);

        ImageView transparent = findViewById(R.id.frame_background);

        framesView = findViewById(R.id.frame_view);

        stickerView = findViewById(R.id.stickersView);
        // The canvas is initialised and reset before this view registers as its callback, so
        // events start reaching this class only after setup.
        stickerView.init();
        stickerView.reset();
        // Canvas events arrive in the onSticker methods below, which forward them to listeners;
        // listeners is created just after, and each forwarding method checks it for null.
        stickerView.setStickerCallBack(this);
        listeners = new ArrayList<StickerCallBack>();
        RelativeLayout frameShadowView = this.findViewById(R.id.frame_shadowView);
        // Registration order fixes setFilter's indices: 0 is "normal", 1 to 17 are the curve
        // filters, 18 onward are the GPUImage filters, and "Lookup (Amatorka)" ends the list at
        // index 58 of 59 entries.
        filterRegistry.addFilter("normal", FilterType.NORMAL);
        filterRegistry.addFilter("1977", FilterType.I_1977);
        filterRegistry.addFilter("Amaro", FilterType.I_AMARO);
        filterRegistry.addFilter("Brannan", FilterType.I_BRANNAN);
        filterRegistry.addFilter("Earlybird", FilterType.I_EARLYBIRD);
        filterRegistry.addFilter("Hefe", FilterType.I_HEFE);
        filterRegistry.addFilter("Hudson", FilterType.I_HUDSON);
        filterRegistry.addFilter("Inkwell", FilterType.I_INKWELL);
        filterRegistry.addFilter("Lomo", FilterType.I_LOMO);
        filterRegistry.addFilter("LordKelvin", FilterType.I_LORDKELVIN);
        filterRegistry.addFilter("Nashville", FilterType.I_NASHVILLE);
        filterRegistry.addFilter("Rise", FilterType.I_RISE);
        filterRegistry.addFilter("Sierra", FilterType.I_SIERRA);
        filterRegistry.addFilter("sutro", FilterType.I_SUTRO);
        filterRegistry.addFilter("Toaster", FilterType.I_TOASTER);
        filterRegistry.addFilter("Valencia", FilterType.I_VALENCIA);
        filterRegistry.addFilter("Walden", FilterType.I_WALDEN);
        filterRegistry.addFilter("Xproll", FilterType.I_XPROII);

        filterRegistry.addFilter("Contrast", FilterType.CONTRAST);
        filterRegistry.addFilter("Invert", FilterType.INVERT);
        filterRegistry.addFilter("Pixelation", FilterType.PIXELATION);
        filterRegistry.addFilter("Hue", FilterType.HUE);
        filterRegistry.addFilter("Gamma", FilterType.GAMMA);
        filterRegistry.addFilter("Sepia", FilterType.SEPIA);
        filterRegistry.addFilter("Grayscale", FilterType.GRAYSCALE);
        filterRegistry.addFilter("Sharpness", FilterType.SHARPEN);
        filterRegistry.addFilter("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        filterRegistry.addFilter("Emboss", FilterType.EMBOSS);
        filterRegistry.addFilter("Posterize", FilterType.POSTERIZE);
        filterRegistry.addFilter("Grouped fltr", FilterType.FILTER_GROUP);
        filterRegistry.addFilter("Saturation", FilterType.SATURATION);
        filterRegistry.addFilter("Exposure", FilterType.EXPOSURE);
        filterRegistry.addFilter("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
        filterRegistry.addFilter("Monochrome", FilterType.MONOCHROME);
        filterRegistry.addFilter("Vignette", FilterType.VIGNETTE);
        filterRegistry.addFilter("ToneCurve", FilterType.TONE_CURVE);
        filterRegistry.addFilter("Blend (Difference)", FilterType.BLEND_DIFFERENCE);
        filterRegistry.addFilter("Blend (Color Burn)", FilterType.BLEND_COLOR_BURN);
        filterRegistry.addFilter("Blend (Color Dodge)", FilterType.BLEND_COLOR_DODGE);
        filterRegistry.addFilter("Blend (Darken)", FilterType.BLEND_DARKEN);
        filterRegistry.addFilter("Blend (Dissolve)", FilterType.BLEND_DISSOLVE);
        filterRegistry.addFilter("Blend (Exclusion)", FilterType.BLEND_EXCLUSION);
        filterRegistry.addFilter("Blend (Hard Light)", FilterType.BLEND_HARD_LIGHT);
        filterRegistry.addFilter("Blend (Lighten)", FilterType.BLEND_LIGHTEN);
        filterRegistry.addFilter("Blend (Add)", FilterType.BLEND_ADD);
        filterRegistry.addFilter("Blend (Divide)", FilterType.BLEND_DIVIDE);
        filterRegistry.addFilter("Blend (Multiply)", FilterType.BLEND_MULTIPLY);
        filterRegistry.addFilter("Blend (Overlay)", FilterType.BLEND_OVERLAY);
        filterRegistry.addFilter("Blend (Screen)", FilterType.BLEND_SCREEN);
        filterRegistry.addFilter("Blend (Alpha)", FilterType.BLEND_ALPHA);
        filterRegistry.addFilter("Blend (Color)", FilterType.BLEND_COLOR);
        filterRegistry.addFilter("Blend (Hue)", FilterType.BLEND_HUE);
        filterRegistry.addFilter("Blend (Saturation)", FilterType.BLEND_SATURATION);
        filterRegistry.addFilter("Blend (Luminosity)", FilterType.BLEND_LUMINOSITY);
        filterRegistry.addFilter("Blend (Linear Burn)", FilterType.BLEND_LINEAR_BURN);
        filterRegistry.addFilter("Blend (Soft Light)", FilterType.BLEND_SOFT_LIGHT);
        filterRegistry.addFilter("Blend (Subtract)", FilterType.BLEND_SUBTRACT);
        filterRegistry.addFilter("Blend (Chroma Key)", FilterType.BLEND_CHROMA_KEY);
        filterRegistry.addFilter("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);
        // Taps on the background image go to BackgroundClickListener, which receives this view.
        backgroundView.setOnClickListener(new BackgroundClickListener(this));
    }

    /**
     * Casts the item to MaterialItem; kind 1 shows its preview as a repeating tile and any other
     * kind shows it as a single image. A null item changes nothing.
     */
    public final void setBackgroundFromItem(int colorIndex, BackgroundItem backgroundItem) {

        if (backgroundItem != null){
            MaterialItem item = (MaterialItem) backgroundItem;
            if (item.kind == 1){
                setBackgroundBitmap(item.getPreview(), true);
            }else {
                setBackgroundBitmap(item.getPreview(), false);
            }

        }

    }

    /**
     * Recycles the old drawable's bitmap only when it is a BitmapDrawable other than the new one,
     * since recycling the incoming drawable's bitmap would leave it unusable. backgroundColor is
     * left as it was.
     */
    public final void changeBackgroundDrawable(final Drawable background) {
        final Drawable oldDrawable = this.backgroundDrawable;
        if (oldDrawable instanceof BitmapDrawable && oldDrawable != background) {
            this.recycleDrawable(oldDrawable);
        }
        // The image is cleared before the old bitmap is recycled so the ImageView never draws a
        // recycled bitmap.
        this.backgroundView.setImageBitmap(null);
        if (this.backgroundBitmap != null) {
            this.backgroundView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            this.backgroundBitmap = null;
        }

        this.backgroundDrawable = background;
        this.backgroundView.setBackground(background);
    }

    /**
     * Resets backgroundColor to white, then drops any drawable reference without recycling it and
     * recycles the previous bitmap before taking ownership of srcBitmap.
     */
    public final void setBackgroundBitmap(final Bitmap srcBitmap, final boolean asTile) {
        this.backgroundColor = Color.WHITE;
        if (this.backgroundDrawable != null) {
            this.backgroundView.setImageDrawable(null);
            this.backgroundDrawable = null;
        }
        if (this.backgroundBitmap != null) {
            this.backgroundView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            this.backgroundBitmap = null;
        }
        // A null or recycled source leaves no image and backgroundBitmap null, so a later
        // saveCollage falls back to the white color fill.
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            this.backgroundView.setImageBitmap(null);
            return;
        }

        this.backgroundBitmap = srcBitmap;
        if (asTile) {
            // The tile repeats on both axes inside fixed 1280 by 1280 bounds; saveCollage builds
            // its own tiling through createTiledBitmap rather than from this drawable.
            final BitmapDrawable drawable = new BitmapDrawable(this.backgroundBitmap);
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);
            drawable.setBounds(0, 0, 1280, 1280);
            this.backgroundView.setImageDrawable(drawable);
        }
        else {
            this.backgroundView.setImageBitmap(srcBitmap);
        }
    }

    /**
     * Builds a .jpg path in the external storage root whose name uses the current time to the
     * minute, so two calls within the same minute give the same name. It returns null when the
     * directory is missing and cannot be created.
     */
    private File getOutputMediaFile() {

        final File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            return new File(mediaStorageDir.getPath() + File.separator + "photoslideshow_"
                    + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date()) + ".jpg");
        }
        return null;
    }
    /**
     * Creates the blend filter by reflection, which needs a public no-argument constructor, and
     * gives it a second input decoded from a fixed drawable resource on each call. Any exception
     * is printed and null is returned, so createFilter yields null for that blend type.
     */
    public static GPUImageFilter instantiateFilter(final Context context, final Class<? extends GPUImageTwoInputFilter> filterCls) {
        try {
            final GPUImageTwoInputFilter filter = filterCls.newInstance();
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), 2131230854));
            return filter;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a new filter instance on every call. Blend types can return null through
     * instantiateFilter, and types without a case throw IllegalStateException, which setFilter
     * catches.
     */
    public static GPUImageFilter createFilter(final Context context, final FilterType filterType) {
        GPUImageFilter filter = null;
        switch (filterType) {
            case NORMAL: {
                filter = new GPUImageFilter();
                break;
            }
            case CONTRAST: {
                // createFilteredThumbnail also uses the contrast filter.
                filter = new GPUImageContrastFilter(2.0f);
                break;
            }
            case GAMMA: {
                // Gamma 1.0 here, saturation 1.0 and exposure 0.0 below are values that leave the
                // image's colors as they are.
                filter = new GPUImageGammaFilter(1.0f);
                break;
            }
            case INVERT: {
                filter = new GPUImageColorInvertFilter();
                break;
            }
            case PIXELATION: {
                filter = new GPUImagePixelationFilter();
                break;
            }
            case HUE: {
                // Shifts hue by 140 degrees.
                filter = new GPUImageHueFilter(140.0f);
                break;
            }
            case GRAYSCALE: {
                filter = new GPUImageGrayscaleFilter();
                break;
            }
            case SEPIA: {
                filter = new GPUImageSepiaToneFilter();
                break;
            }
            case SHARPEN: {
                filter = new GPUImageSharpenFilter();
                ((GPUImageSharpenFilter)filter).setSharpness(2.0f);
                break;
            }
            case SOBEL_EDGE_DETECTION: {
                filter = new GPUImageSobelEdgeDetectionFilter();
                break;
            }
            case EMBOSS: {
                filter = new GPUImageEmbossFilter();
                break;
            }
            case POSTERIZE: {
                filter = new GPUImagePosterizeFilter();
                break;
            }
            case FILTER_GROUP: {
                final List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                // The group applies its filters in list order: contrast, then directional edge
                // detection, then grayscale.
                filters.add(new GPUImageContrastFilter());
                filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                filters.add(new GPUImageGrayscaleFilter());
                filter = new GPUImageFilterGroup(filters);
                break;
            }
            case SATURATION: {
                filter = new GPUImageSaturationFilter(1.0f);
                break;
            }
            case EXPOSURE: {
                filter = new GPUImageExposureFilter(0.0f);
                break;
            }
            case HIGHLIGHT_SHADOW: {
                filter = new GPUImageHighlightShadowFilter();
                break;
            }
            case MONOCHROME: {
                // Full intensity, with the tint given as an RGBA array.
                filter = new GPUImageMonochromeFilter(1.0f, new float[] { 0.6f, 0.45f, 0.3f, 1.0f });
                break;
            }
            case VIGNETTE: {
                // The center is in normalized coordinates, so 0.5, 0.5 is the image middle; the
                // vignette color is black, starting at 0.3 and ending at 0.75.
                final PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                filter = new GPUImageVignetteFilter(centerPoint, new float[] { 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f);
                break;
            }
            case TONE_CURVE: {
                filter = new GPUImageToneCurveFilter();
                break;
            }
            case BLEND_DIFFERENCE: {
                filter = instantiateFilter(context, GPUImageDifferenceBlendFilter.class);
                break;
            }
            case BLEND_COLOR_BURN: {
                filter = instantiateFilter(context, GPUImageColorBurnBlendFilter.class);
                break;
            }
            case BLEND_COLOR_DODGE: {
                filter = instantiateFilter(context, GPUImageColorDodgeBlendFilter.class);
                break;
            }
            case BLEND_DARKEN: {
                filter = instantiateFilter(context, GPUImageDarkenBlendFilter.class);
                break;
            }
            case BLEND_DISSOLVE: {
                filter = instantiateFilter(context, GPUImageDissolveBlendFilter.class);
                break;
            }
            case BLEND_EXCLUSION: {
                filter = instantiateFilter(context, GPUImageExclusionBlendFilter.class);
                break;
            }
            case BLEND_HARD_LIGHT: {
                filter = instantiateFilter(context, GPUImageHardLightBlendFilter.class);
                break;
            }
            case BLEND_LIGHTEN: {
                filter = instantiateFilter(context, GPUImageLightenBlendFilter.class);
                break;
            }
            case BLEND_ADD: {
                filter = instantiateFilter(context, GPUImageAddBlendFilter.class);
                break;
            }
            case BLEND_DIVIDE: {
                filter = instantiateFilter(context, GPUImageDivideBlendFilter.class);
                break;
            }
            case BLEND_MULTIPLY: {
                filter = instantiateFilter(context, GPUImageMultiplyBlendFilter.class);
                break;
            }
            case BLEND_OVERLAY: {
                filter = instantiateFilter(context, GPUImageOverlayBlendFilter.class);
                break;
            }
            case BLEND_SCREEN: {
                filter = instantiateFilter(context, GPUImageScreenBlendFilter.class);
                break;
            }
            case BLEND_ALPHA: {
                filter = instantiateFilter(context, GPUImageAlphaBlendFilter.class);
                break;
            }
            case BLEND_COLOR: {
                filter = instantiateFilter(context, GPUImageColorBlendFilter.class);
                break;
            }
            case BLEND_HUE: {
                filter = instantiateFilter(context, GPUImageHueBlendFilter.class);
                break;
            }
            case BLEND_SATURATION: {
                filter = instantiateFilter(context, GPUImageSaturationBlendFilter.class);
                break;
            }
            case BLEND_LUMINOSITY: {
                filter = instantiateFilter(context, GPUImageLuminosityBlendFilter.class);
                break;
            }
            case BLEND_LINEAR_BURN: {
                filter = instantiateFilter(context, GPUImageLinearBurnBlendFilter.class);
                break;
            }
            case BLEND_SOFT_LIGHT: {
                filter = instantiateFilter(context, GPUImageSoftLightBlendFilter.class);
                break;
            }
            case BLEND_SUBTRACT: {
                filter = instantiateFilter(context, GPUImageSubtractBlendFilter.class);
                break;
            }
            case BLEND_CHROMA_KEY: {
                filter = instantiateFilter(context, GPUImageChromaKeyBlendFilter.class);
                break;
            }
            case LOOKUP_AMATORKA: {
                filter = new GPUImageLookupFilter();
                ((GPUImageTwoInputFilter)filter).setBitmap(BitmapFactory.decodeResource(context.getResources(), 2131231213));
                break;
            }
            case I_1977: {
                // The I_ types cycle through the three curve classes: the nth type from I_1977
                // (counting from 0) uses class A, B or C by n mod 3 and index n / 3. For example,
                // I_XPROII is n = 16, giving CurveFilterB with index 5.
                filter = new CurveFilterA(context, 0);
                break;
            }
            case I_AMARO: {
                filter = new CurveFilterB(context, 0);
                break;
            }
            case I_BRANNAN: {
                filter = new CurveFilterC(context, 0);
                break;
            }
            case I_EARLYBIRD: {
                filter = new CurveFilterA(context, 1);
                break;
            }
            case I_HEFE: {
                filter = new CurveFilterB(context, 1);
                break;
            }
            case I_HUDSON: {
                filter = new CurveFilterC(context, 1);
                break;
            }
            case I_INKWELL: {
                filter = new CurveFilterA(context, 2);
                break;
            }
            case I_LOMO: {
                filter = new CurveFilterB(context, 2);
                break;
            }
            case I_LORDKELVIN: {
                filter = new CurveFilterC(context, 2);
                break;
            }
            case I_NASHVILLE: {
                filter = new CurveFilterA(context, 3);
                break;
            }
            case I_RISE: {
                filter = new CurveFilterB(context, 3);
                break;
            }
            case I_SIERRA: {
                filter = new CurveFilterC(context, 3);
                break;
            }
            case I_SUTRO: {
                filter = new CurveFilterA(context, 4);
                break;
            }
            case I_TOASTER: {
                filter = new CurveFilterB(context, 4);
                break;
            }
            case I_VALENCIA: {
                filter = new CurveFilterC(context, 4);
                break;
            }
            case I_WALDEN: {
                filter = new CurveFilterA(context, 5);
                break;
            }
            case I_XPROII: {
                filter = new CurveFilterB(context, 5);
                break;
            }
            default: {
                throw new IllegalStateException("No filter of that type!");
            }
        }
        return filter;
    }
    /**
     * Recycles the old drawable's bitmap if it is a BitmapDrawable, then recycles any bitmap
     * background. backgroundColor is first set to white but ends as transparent.
     */
    public void setViewGradientBackground(Drawable drawable) {


        backgroundColor = Color.WHITE;
        final Drawable oldDrawable = this.backgroundDrawable;
        if (oldDrawable != null) {
            this.recycleDrawable(oldDrawable);
            this.backgroundDrawable = null;
        }
        if (this.backgroundBitmap != null) {
            this.backgroundView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(this.backgroundBitmap);
            this.backgroundBitmap = null;
        }

        backgroundColor = Color.TRANSPARENT;
        this.backgroundDrawable = drawable;

        // Before layout, getWidth and getHeight are 0, so the bounds are empty until
        // applyBackgroundDrawable fits them again.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        setMyViewBackgroud(drawable);
    }

    private void setMyViewBackgroud(Drawable drawable) {
        this.backgroundView.setBackground(drawable);
    }

    /**
     * Acts only on a BitmapDrawable whose bitmap exists and is not yet recycled; it does not clear
     * backgroundDrawable, so callers null that field themselves.
     */
    public final void recycleDrawable(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Re-fits the stored drawable to the view's current size, for example once layout has given it
     * a size, and drops any bitmap background. It does nothing when no drawable is set.
     */
    public final void applyBackgroundDrawable() {
        if (this.backgroundDrawable != null) {
            this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            this.backgroundColor = Color.TRANSPARENT;
            if (this.backgroundBitmap != null) {
                this.backgroundView.setImageBitmap(null);
                BitmapUtils.recycleBitmap(this.backgroundBitmap);
                this.backgroundBitmap = null;
            }
            setMyViewBackgroud(this.backgroundDrawable);
        }
    }

    /**
     * Only forwards the event to the registered listeners.
     */
    @Override
    public final void onStickerChanged() {
        if (this.listeners != null) {
            for (final StickerCallBack listener : this.listeners) {
                listener.onStickerChanged();
            }
        }
    }

    /**
     * Removes the selected item from the canvas, then looks for its bitmap in loadedBitmaps by
     * reference and recycles it if found. Only addSticker adds to that list, so photo bitmaps are
     * not recycled here.
     */
    @Override
    public final void onStickerDeleted() {
        if (FreeView.currentItem != null) {
            this.stickerView.removeCurrentSticker();
            Bitmap bitmap1 = FreeView.currentItem.bitmap;
            for (int index = 0; index < loadedBitmaps.size(); ++index) {
                if (bitmap1 == loadedBitmaps.get(index)) {
                    loadedBitmaps.remove(bitmap1);
                    bitmap1.recycle();
                    bitmap1 = null;
                }
            }
            // Selection is cleared whether or not the bitmap was found.
            FreeView.currentItem = null;
        }
        // Listeners hear about the deletion after currentItem is already null.
        if (this.listeners != null) {
            for (final StickerCallBack listener : this.listeners) {
                listener.onStickerDeleted();
            }
        }
    }

    @Override
    public final void onStickerTouched(final FreeItemSelection item) {
    }

    /**
     * Listeners are notified first, even when the same photo is selected again.
     */
    @Override
    public final void onStickerSelected(final FreeItemSelection item) {
        if (listeners != null) {
            for (final StickerCallBack listener : listeners) {
                listener.onStickerSelected(item);
            }
        }
        // Reselecting the photo that is already current, matched by id, returns early so the
        // editor bar is not rebuilt.
        if (FreeView.currentItem != null && FreeView.currentItem.isPhoto && item.isPhoto && FreeView.currentItem.id == item.id) {
            return;
        }
        FreeView.currentItem = item;
        // Selecting a non-photo item resets the activity panels and shows its bottom bar.
        if (!item.isPhoto) {
            FreeCollageActivity.resetPanels();
            FreeCollageActivity.bottomBar.setVisibility(View.VISIBLE);
        } else if (item.isPhoto) {
            if (editorBarListener != null) {
                ((FreeCollageActivity) editorBarListener).removeTextPanel();
            }
            // itemsById must hold an entry for this id, since its uri feeds the thumbnail and the
            // editor bar.
            final CollageItemState state = this.itemsById.get(FreeView.currentItem.id);
            if (editorBarListener != null) {
                // The previous static thumbnail is recycled before it is replaced.
                if (FreeView.thumbnailBitmap != null) {
                    if (!FreeView.thumbnailBitmap.isRecycled()) {
                        FreeView.thumbnailBitmap.recycle();
                    }
                    FreeView.thumbnailBitmap = null;
                }
                // Loads the selected photo's thumbnail at size 300.
                FreeView.thumbnailBitmap = ThumbnailLoader.loadThumbnail(context, state.uri, 300);
                final Bitmap thumbnail = FreeView.thumbnailBitmap;
                final Uri uri = state.uri;
                final FreeCollageActivity activity = (FreeCollageActivity) editorBarListener;
                // Replace whatever bottom panel is open with the photo editor bar
                if (FreeCollageActivity.textPanel == null) {
                    // Hides the bottom bar and empties the activity's containers before the editor
                    // bar is added.
                    FreeCollageActivity.bottomBar.setVisibility(View.GONE);
                    FreeCollageActivity.overlayLayout.removeAllViews();
                    FreeCollageActivity.bottomContainer.removeAllViews();
                    FreeCollageActivity.panelContainer.removeAllViews();
                    FreeCollageActivity.opacitySeekBar = null;
                    Integer[] toolIcons = FreeCollageActivity.stickerResIds;
                    // Each open panel is released and its static reference cleared, so the
                    // activity rebuilds it the next time it opens.
                    if (FreeCollageActivity.framePanel != null) {
                        FreeCollageActivity.framePanel.release();
                        FreeCollageActivity.framePanel = null;
                    }
                    if (FreeCollageActivity.stickerPanel != null) {
                        FreeCollageActivity.stickerPanel.release();
                        FreeCollageActivity.stickerPanel = null;
                    }
                    if (FreeCollageActivity.backgroundPanel != null) {
                        FreeCollageActivity.backgroundPanel.clearAdapters();
                        FreeCollageActivity.backgroundPanel = null;
                    }
                    if (FreeCollageActivity.effectPanel != null) {
                        FreeCollageActivity.effectPanel = null;
                    }
                    if (FreeCollageActivity.textPanel != null) {
                        FreeCollageActivity.textPanel.release();
                        FreeCollageActivity.textPanel = null;
                    }
                    FreeCollageActivity.bottomBar.clearSelection();
                    FreeCollageActivity.panelOpen = false;
                    // The new editor bar gets the thumbnail and uri, and its events go to
                    // FreeCollageCallbackTwo wrapping the activity.
                    FreeCollageActivity.textPanel = new FreePhotoEditorBar(activity, thumbnail);
                    FreeCollageActivity.textPanel.setImageUri(uri);
                    FreeCollageActivity.textPanel.setOnViewFreePhotoEditorBarListener(new FreeCollageCallbackTwo(activity));
                    // Existing layout params are reused if present; otherwise the bar spans the
                    // full width at 120 dp high, centered in the overlay.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) FreeCollageActivity.textPanel.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, 120.0F));
                    }
                    layoutParams.gravity = Gravity.CENTER;
                    FreeCollageActivity.textPanel.setLayoutParams(layoutParams);
                    FreeCollageActivity.overlayLayout.addView(FreeCollageActivity.textPanel);
                    // Marks a panel as open once the bar is in the overlay.
                    FreeCollageActivity.panelOpen = true;
                }
            }
        }
    }

    @Override
    public final void onStickerDeselected() {
        // Selection is cleared before listeners run, so they see no current item.
        FreeView.currentItem = null;
        if (listeners != null) {
            for (final StickerCallBack listener : listeners) {
                listener.onStickerDeselected();
            }
        }
    }

    /**
     * Soft-light blends the static thumbnail with a drawable resource and stores the result in
     * filteredBitmap. The field is cleared first, so it stays null if the render throws.
     */
    public final void loadResourceFilter(final int resId) {
        FreeView.filteredBitmap = null;
        final GPUImageTwoInputFilter filter = new GPUImageSoftLightBlendFilter();
        filter.setBitmap(BitmapFactory.decodeResource(this.getContext().getResources(), resId));
        final GPUImage filterRenderer = new GPUImage(this.getContext());
        filterRenderer.setFilter(filter);
        FreeView.filteredBitmap = filterRenderer.getBitmapWithFilterApplied(FreeView.thumbnailBitmap);
    }

    /**
     * Returns a new contrast-filtered copy of the static thumbnail, with the int level used as the
     * contrast value; level 2 matches the CONTRAST entry of createFilter. The thumbnail itself is
     * not changed.
     */
    public final Bitmap createFilteredThumbnail(final int level) {
        final GPUImageContrastFilter filter = new GPUImageContrastFilter(level);
        final GPUImage filterRenderer = new GPUImage(this.getContext());
        filterRenderer.setFilter(filter);
        return filterRenderer.getBitmapWithFilterApplied(FreeView.thumbnailBitmap);
    }

    /**
     * Returns 0 when no canvas is attached.
     */
    public int getStickerCount() {
        if (stickerView != null) {
            return stickerView.getStickersCount();
        }
        return 0;
    }

    /**
     * A null resource or one named "ori" removes the frame by setting width to 0; any other frame
     * is sized to this view's current width and height before it is installed.
     */
    public final void applyFrame(final FrameRes res) {
        if (res == null || res.name.compareTo("ori") == 0) {
            this.framesView.width = 0;
            this.framesView.setCurrentRes(null);
        }
        else {
            this.frameContainer.invalidate();
            this.framesView.width = getWidth();
            this.framesView.height = getHeight();
            this.framesView.setCurrentRes(res);
        }
        this.framesView.getCurrentRes();
        // Redraws the overlay so the frame change shows at once.
        this.framesView.invalidate();
    }


    /**
     * Scales the sticker so its height becomes one third of the view width, then offsets it by a
     * third of the view's width and height. For example, width 1080 and item height 720 give 1080
     * / 3 / 720 = 0.5.
     */
    public final void addSticker(Bitmap bitmap) {

        FreeItemSelection item = new FreeItemSelection(renderSquareSize);
        item.setBitmap(bitmap);
        final float minScale = getWidth() / 3.0f / item.getHeight();
        final Matrix matrix = new Matrix();
        final Matrix transMatrix = new Matrix();
        final Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(minScale, minScale);
        transMatrix.postTranslate(getWidth() / 3.0f, getHeight() / 3.0f);
        // Tracked so onStickerDeleted can find and recycle this bitmap.
        FreeView.loadedBitmaps.add(bitmap);
        // Non-photo items make onStickerSelected show the bottom bar instead of the photo editor
        // bar.
        item.isPhoto = false;
        stickerView.addSticker(item, matrix, transMatrix, scaleMatrix);
        // Selects the new sticker and redraws the canvas.
        stickerView.focusLastItem();
        stickerView.invalidate();
    }

    /**
     * Per-photo state keyed by item id; onStickerSelected and setFilter read the uri, rotation and
     * mirror flag from it.
     */
    public HashMap<Integer, CollageItemState> itemsById = new HashMap<Integer, CollageItemState>();
    /**
     * viewHeight and viewWidth are stored by layoutFrames and bound the fitting loop there.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * One bitmap per photo; layoutFrames makes item i from entry i, and setFilter reads and
     * replaces the entry at the selected item's id.
     */
    public List<Bitmap> frameBitmaps = null;
    /**
     * Which matching pattern layoutFrames uses next; it advances on each call and wraps to 0.
     */
    public int frameIndex = 0;
    /**
     * Given to items made by layoutFrames and to the canvas by setShadowEnabled and setShowShadow.
     */
    public boolean showShadow = false;

    /**
     * Positions come from a 306-unit reference width. For a 1080-pixel view the scale is about
     * 3.53, so a node at x = 153 lands at about 540.
     */
    public final void layoutFrames(int width, int height) {
        this.viewHeight = height;
        viewWidth = width;
        float scale = (float) viewWidth / 306;


        final PatternLevels patternLevels = new PatternLevels();
        final int frame_count = frameBitmaps.size();

        // A new PatternLevels is made on each call and its levels are built when it starts out
        // empty.
        if (patternLevels.levels.size() == 0) {
            patternLevels.buildLevels();
        }
        final ArrayList<Stage> levels = patternLevels.levels;

        ArrayList<Stage> pickedLevels = new ArrayList<Stage>();

        // Only patterns with exactly one node per photo are kept. If none match, or frameIndex is
        // past the end because the photo count changed, get throws.
        for(int i = 0; i < levels.size(); i++) {
            Stage stage = levels.get(i);
            if(stage.nodes.size() == frame_count) {
                pickedLevels.add(stage);
            }
        }


        for (int i = 0; i < frameBitmaps.size(); i++) {
            final Stage availStage = pickedLevels.get(frameIndex);

            final Node node = availStage.nodes.get(i);
            // Each photo becomes a canvas item with index -1 and 6 dp padding, carrying the
            // current shadow setting.
            final FreeItemSelection item = new FreeItemSelection(true, i);
            item.setShadowEnabled(this.showShadow);
            item.setBitmap(this.frameBitmaps.get(i));
            item.index = -1;
            item.padding = DensityUtil.dpToPx(this.getContext(), 6.0f);
            final float itemWidth = item.bitmap.getWidth();
            final float itemHeight = item.bitmap.getHeight();
            item.width = itemWidth;
            item.height = itemHeight;
            final Matrix matrix = new Matrix();
            final Matrix transMatrix = new Matrix();
            final Matrix scaleMatrix = new Matrix();
            // Node rotation is in radians and the matrix takes degrees.
            final float angle = (float) Math.toDegrees(node.rotation);
            matrix.setRotate(angle);
            // Node position scaled into view pixels; it is the item center used by the fit test
            // below.
            final int x = (int) (node.position.x * scale);
            final int y = (int) (node.position.y * scale);
            // Translation puts the bitmap center on the node, then shifts it by 6 dp on each axis
            // to match the padding.
            float xOffset = x - (int) (itemWidth / 2.0f) + DensityUtil.dpToPx(this.getContext(), 6.0f);
            float yOffset = DensityUtil.dpToPx(this.getContext(), 6.0f);
            transMatrix.setTranslate(xOffset, y - (int) (itemHeight / 2.0f) + yOffset);
            // Rotating a bitmap-sized rectangle about its center gives the bounding box of the
            // rotated item, which the fit test measures.
            RectF bounds = new RectF(0f, 0f, itemWidth, itemHeight);
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(angle, itemWidth / 2.0f, itemHeight / 2.0f);
            rotationMatrix.mapRect(bounds);
            final int stickerWidth = (int) (bounds.right - bounds.left);
            final int stickerHeight = (int) (bounds.bottom - bounds.top);
            // Usable area is the view less 12 dp, 6 dp on each side.
            final int realWidth = this.viewWidth - DensityUtil.dpToPx(this.getContext(), 12.0f);
            final int realHeight = this.viewHeight - DensityUtil.dpToPx(this.getContext(), 12.0f);
            // Starting scale is node.scale times half the view width plus 0.5, over the bitmap
            // width. For example, scale 1, width 1080 and a 720-wide bitmap give 540.5 / 720,
            // about 0.75.
            float factor = node.scale * ((float) this.viewWidth / 2f + 0.5f) / itemWidth;
            // Shrink the item until its rotated bounds fit inside the view
            while (true) {
                // The width and height are halved with integer division before scaling, so a
                // 721-wide box becomes 360 times factor.
                final int stickerHalfWidth = (int) (stickerWidth / 2 * factor);
                final int stickerHalfHeight = (int) (stickerHeight / 2 * factor);
                if (x - stickerHalfWidth > 0 && x + stickerHalfWidth < realWidth && y - stickerHalfHeight > 0 && y + stickerHalfHeight < realHeight) {
                    break;
                }
                // Each failed fit lowers factor by 0.05. The loop stops once factor drops below
                // 0.1: for example, 0.12 fails, becomes 0.07 and is used even though it was not
                // tested.
                float factor2 = (float) (factor - 0.05);
                factor = factor2;
                if (factor2 < 0.1D) {
                    break;
                }


            }

            // The last factor tried becomes the item's uniform scale.
            scaleMatrix.setScale(factor, factor);
            stickerView.addSticker(item, matrix, transMatrix, scaleMatrix);
            stickerView.invalidate();


        }
        // Repeated calls with the same photo count cycle through all matching patterns in order.
        frameIndex++;
        if (frameIndex >= pickedLevels.size()) {
            frameIndex = 0;
        }
    }

    /**
     * Saved by the constructor; onStickerSelected passes it to ThumbnailLoader.
     */
    public Context context;
    /**
     * Fill color that saveCollage uses when there is neither a drawable nor a bitmap background.
     */
    public int backgroundColor = Color.WHITE;

    /**
     * Loads the image behind the given content uri, scaled to the given size as the editor's first
     * load (ImageLoader) scales it, and rotated by its stored orientation.
     *
     * @param uri content uri of the image
     * @param maxWidth int
     * @return bitmap after resize
     */
    public final Bitmap loadBitmapFromUri(final Uri uri, final int maxWidth) throws Exception {
        // Reads the "_data" and "orientation" columns from the first row. The decode itself works
        // from the uri, and the path only gates whether it happens. If no row or no path is found,
        // the method returns null.
        final Cursor cursor = this.getContext().getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final String filePath = cursor.getString(cursor.getColumnIndex("_data"));
                final String exifOrientation = cursor.getString(cursor.getColumnIndex("orientation"));
                cursor.close();
                if (filePath != null) {
                    Bitmap bitmap = ImageLoader.decode(getContext(), uri, maxWidth);
                    int orientation = 0;
                    // A missing or empty orientation counts as 0, and the decoded bitmap is
                    // returned as it is.
                    if (exifOrientation != null && !"".equals(exifOrientation)) {
                        orientation = Integer.parseInt(exifOrientation);
                    }
                    if (orientation == 0) {
                        return bitmap;
                    }
                    final Matrix m = new Matrix();
                    final int sWidth = bitmap.getWidth();
                    final int sHeight = bitmap.getHeight();

                    // Rotates by the stored degrees; 90 turns a 1280 by 720 bitmap into 720 by
                    // 1280.
                    m.setRotate(orientation);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, sWidth, sHeight, m, true);
                    // createBitmap can hand back its input, so the source is recycled only when a
                    // new bitmap was made.
                    if (bitmap != rotatedBitmap) {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    return rotatedBitmap;
                }
            }
        }
        return null;
    }

    /**
     * Output height keeps the view's aspect ratio: a 1080 by 1350 view with resultSize 1080 gives
     * 1350 / 1080 * 1080 + 0.5, which truncates to 1350.
     */
    public final void saveCollage(final int resultSize, OnSaveListener saveListener) {
        final Paint paint = new Paint();
        final int resultHeight;

        resultHeight = (int) ((float) this.getHeight() / this.getWidth() * resultSize + 0.5f);

        int bgResultHeight = (int) ((float) this.getHeight() / this.getWidth() * resultSize + 0.5f);
        // When the ratio rounds to 0, the background layer falls back to a square of resultSize.
        if (bgResultHeight == 0) {
            bgResultHeight = resultSize;
        }

        Bitmap bgBitmap;

        // Background priority: drawable first, then a live bitmap tiled by createTiledBitmap, then
        // a solid backgroundColor fill.
        if (this.backgroundDrawable != null) {
            bgBitmap = Bitmap.createBitmap(resultSize, bgResultHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bgBitmap);
            final Rect backgroundBounds = new Rect();
            backgroundBounds.left = 0;
            backgroundBounds.right = resultSize;
            backgroundBounds.top = 0;
            backgroundBounds.bottom = bgResultHeight;
            // The drawable's bounds are changed to the export size here and restored to the view
            // size after compositing.
            this.backgroundDrawable.setBounds(backgroundBounds);
            this.backgroundDrawable.draw(canvas);

        } else if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            bgBitmap = this.createTiledBitmap(resultSize);
        } else {

            bgBitmap = Bitmap.createBitmap(resultSize, bgResultHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bgBitmap);
            final Paint bgPaint = new Paint();
            bgPaint.setColor(this.backgroundColor);
            bgPaint.setDither(false);
            canvas.drawRect(new Rect(0, 0, resultSize, bgResultHeight), bgPaint);
        }


        final Bitmap mResultBitmap = Bitmap.createBitmap(resultSize, resultHeight, Bitmap.Config.ARGB_8888);

        final Canvas sMask = new Canvas(mResultBitmap);


        if (bgBitmap != null) {

            // The background is drawn first, and its temporary bitmap is recycled as soon as it
            // has been copied in.
            sMask.drawBitmap(bgBitmap, 0, 0, paint);
            if (!bgBitmap.isRecycled()) {
                bgBitmap.recycle();
            }
        }


        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        final Bitmap faceBitmap;
        faceBitmap = this.stickerView.getResultBitmap();

        // The canvas result is scaled from its own size to the whole output and then recycled.
        sMask.drawBitmap(faceBitmap, new Rect(0, 0, faceBitmap.getWidth(), faceBitmap.getHeight()), new Rect(0, 0, resultSize, resultHeight), null);
        if (!faceBitmap.isRecycled()) {
            faceBitmap.recycle();
        }

        if (this.framesView != null) {
            Bitmap frameBitmapFrame = this.framesView.getBitmap();

            if (frameBitmapFrame != null && !frameBitmapFrame.isRecycled()) {
                // The frame overlay, if present, is scaled over the whole output as the top layer
                // and then recycled.
                sMask.drawBitmap(frameBitmapFrame, null, new Rect(0, 0, resultSize, resultHeight), new Paint());
                if (!frameBitmapFrame.isRecycled()) {
                    frameBitmapFrame.recycle();
                }
            }
        }

        if (this.backgroundDrawable != null) {
            // Puts the drawable back to the view's size, undoing the export bounds.
            this.backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            setMyViewBackgroud(this.backgroundDrawable);
        }

        // Both casts require the caller to pass a FreeCollageActivity.ShareRequestHandler and this
        // view to live in a FreeCollageActivity; otherwise a ClassCastException is thrown.
        final FreeCollageActivity.ShareRequestHandler handler = (FreeCollageActivity.ShareRequestHandler) saveListener;
        // A mutable copy goes to AlbumResults, while the activity keeps the result bitmap itself,
        // which is written out as JPEG.
        AlbumResults.bitmap = mResultBitmap.copy(mResultBitmap.getConfig(), true);
        final FreeCollageActivity activity = (FreeCollageActivity) getContext();
        activity.shareBitmap = mResultBitmap;
        PhotoSaver.saveBitmap(activity, mResultBitmap, Bitmap.CompressFormat.JPEG, handler.new ShareResultCallback());
    }

    /**
     * Tile counts are ceiling divisions. For a 1080 by 1350 output and a 400 by 400 tile, (1080 +
     * 399) / 400 = 3 columns and (1350 + 399) / 400 = 4 rows, with the last ones clipped by the
     * canvas. It needs a non-null backgroundBitmap with nonzero size.
     */
    public final Bitmap createTiledBitmap(final int maxSize) {
        final int mergeBitmapWidth = maxSize;
        final int mergeBitmapHeight = (int) ((float) this.getHeight() / this.getWidth() * mergeBitmapWidth + 0.5f);
        final int tileWidth = this.backgroundBitmap.getWidth();
        final int tileHeight = this.backgroundBitmap.getHeight();
        final int bitmapTileCountX = (mergeBitmapWidth + tileWidth - 1) / tileWidth;
        final int bitmapTileCountY = (mergeBitmapHeight + tileHeight - 1) / tileHeight;
        final Bitmap tiledBitmap = Bitmap.createBitmap(mergeBitmapWidth, mergeBitmapHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(tiledBitmap);
        for (int x = 0; x < bitmapTileCountX; ++x) {
            // Row 0 of each column is drawn here, so the inner loop starts at row 1.
            canvas.drawBitmap(this.backgroundBitmap, (float) (x * tileWidth), 0f, null);
            for (int y = 1; y < bitmapTileCountY; ++y) {
                canvas.drawBitmap(this.backgroundBitmap, (float) (x * tileWidth), (float) (y * tileHeight), null);
            }
        }
        return tiledBitmap;
    }

    /**
     * Takes effect on the next setFilter call.
     */
    public void setCropSize(int cropSize) {
        this.cropSize = cropSize;
    }

    /**
     * Drops any drawable and bitmap background, then paints the color on backgroundView rather
     * than on this layout. The constructor colors backgroundView directly, not through this
     * method.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = Color.WHITE;

        if (backgroundDrawable != null) {
            recycleDrawable(backgroundDrawable);
            backgroundDrawable = null;
        }
        if (backgroundBitmap != null) {
            backgroundView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(backgroundBitmap);
            backgroundBitmap = null;
        }
        backgroundColor = color;
        backgroundView.setBackgroundColor(color);
    }

    /**
     * Stores bm as the tile source, builds a 1024-wide tiling of it, and draws the top-left
     * bm-sized region into a new bitmap. saveCollage later tiles bm itself, not this blended
     * image.
     */
    public void setBackgroundImageBitmap(Bitmap bm) {
        if (backgroundBitmap != null) {
            backgroundView.setImageBitmap(null);
            BitmapUtils.recycleBitmap(backgroundBitmap);
            backgroundBitmap = null;
        }
        if (backgroundDrawable instanceof BitmapDrawable) {
            recycleDrawable(backgroundDrawable);
            setMyViewBackgroud(null);
            backgroundDrawable = null;
        }
        if (bm != null) {

            backgroundBitmap = bm;
            ImageView backgroundView = this.backgroundView;
            Bitmap bgBitmap = createTiledBitmap(1024);
            // to create bitmap which has same size in bitmap passed in parameter
            Bitmap tempBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // Paint alpha 240 applies when bitmaps are drawn, so each layer is drawn at about 94
            // percent opacity.
            paint.setColor(Color.argb(240, 255, 255, 255));
            paint.setDither(false);

            Canvas tempCanvas = new Canvas(tempBitmap);
            paint.setAntiAlias(true);
            tempCanvas.drawBitmap(bgBitmap, 0, 0, paint);
            // XOR keeps only where one layer is present. Where both are opaque, alpha becomes 0.94
            // × 0.06 + 0.06 × 0.94, about 0.11, leaving mostly transparent pixels.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
            paint.setXfermode(xfermode);
            tempCanvas.drawBitmap(bm, 0, 0, paint);
            backgroundView.setImageBitmap(tempBitmap);
        } else {
            // A null bitmap falls back to a white color background through the override above.
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Reloads the selected photo from its uri at cropSize, applies the filter registered at index,
     * and replaces both the item's bitmap and its frameBitmaps entry. Any exception ends the
     * method silently, so a failure partway can leave earlier steps done.
     */
    public void setFilter(int index) {
        try {
            if (FreeView.currentItem != null) {
                int id = FreeView.currentItem.id;
                final CollageItemState state = this.itemsById.get(id);
                Bitmap bitmap = this.loadBitmapFromUri(state.uri, this.cropSize);

                final Matrix transMatrix = new Matrix();
                Bitmap loadedBitmap;
                // Photos that are neither rotated nor mirrored are filtered directly.
                if (state.getRotation() <= 0 && !state.mirrored) {
                    try {
                        // An index outside the registry or a type without a case throws here, and
                        // is caught so currentFilter keeps its previous value.
                        this.currentFilter = createFilter(this.getContext(), filterRegistry.types.get(index));
                    } catch (Exception ignored) {

                    }
                    final GPUImage filterRenderer = new GPUImage(this.getContext());
                    filterRenderer.setFilter(this.currentFilter);
                    loadedBitmap = filterRenderer.getBitmapWithFilterApplied(bitmap);
                    // The reloaded source is recycled when the render produced a different bitmap.
                    if (loadedBitmap != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } else {
                    final float srcBmpWidthCx = bitmap.getWidth();
                    final float srcBmpHeightCy = bitmap.getHeight();
                    if (state.mirrored) {
                        // A vertical flip about the center followed by a 180-degree turn leaves x
                        // negated and y unchanged, which is a horizontal mirror.
                        transMatrix.postScale(1.0f, -1.0f, (srcBmpWidthCx / 2.0F), (srcBmpHeightCy / 2.0F));
                        transMatrix.postRotate(180.0f, srcBmpWidthCx / 2.0F, srcBmpHeightCy / 2.0F);
                    }
                    // Any positive rotation adds a vertical flip; combined with the mirror above,
                    // the result is a 180-degree turn. Only the sign of the rotation is used, not
                    // its value.
                    if (state.getRotation() > 0) {
                        transMatrix.postScale(1.0f, -1.0f, (srcBmpWidthCx / 2.0F), srcBmpHeightCy / 2.0F);
                    }

                    Bitmap tempbtmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), transMatrix, true);
                    if (tempbtmap != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    try {
                        this.currentFilter = createFilter(this.getContext(), filterRegistry.types.get(index));
                    } catch (Exception ignored) {

                    }
                    final GPUImage filterRenderer = new GPUImage(this.getContext());
                    filterRenderer.setFilter(this.currentFilter);
                    // The filter runs twice on the transformed bitmap. The first result goes to
                    // filteredBitmap and briefly to the item, and the second becomes loadedBitmap,
                    // which the item ends up with.
                    FreeView.filteredBitmap = null;
                    FreeView.filteredBitmap = filterRenderer.getBitmapWithFilterApplied(tempbtmap);
                    FreeView.currentItem.setBitmap(FreeView.filteredBitmap);
                    loadedBitmap = filterRenderer.getBitmapWithFilterApplied(tempbtmap);
                    if (tempbtmap != loadedBitmap && !tempbtmap.isRecycled()) {
                        tempbtmap.recycle();
                    }
                }
                FreeView.currentItem.setBitmap(loadedBitmap);
                // frameBitmaps must have an entry at the item's id; the old bitmap there is
                // recycled before the new one takes its place.
                Bitmap prevBitmap = this.frameBitmaps.get(id);
                if (prevBitmap != null && !prevBitmap.isRecycled()) {
                    prevBitmap.recycle();
                }
                this.frameBitmaps.set(id, loadedBitmap);
                this.stickerView.invalidate();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stored for onStickerSelected, which casts it to FreeCollageActivity.
     */
    public void setViewFreePhotoEditorBarOnClickListener(final OnEditorBarClickListener callback) {
        this.editorBarListener = callback;
    }

    /**
     * The canvas updates existing items, and the field makes later layoutFrames items use the same
     * setting.
     */
    public void setShowShadow(boolean isShowShadow) {
        showShadow = isShowShadow;
        stickerView.setIsShowShadow(isShowShadow);
        stickerView.invalidate();
    }

    /**
     * The body is empty, so the listener is not kept.
     */
    public void setItemOnClickListener(OnItemClickListener itemOnClickListener) {

    }

    /**
     * Only the reference changes; this method does not register this view as the new canvas's
     * callback.
     */
    public void setSfcView_faces(StickerCanvasView sfcView_faces) {
        this.stickerView = sfcView_faces;
    }
}
