/*
 * Hosts a collage of nine masked image cells over a background layer, with a frame overlay and a
 * sticker canvas on top, and runs the cell editing actions of the surrounding activity. A Layer
 * style supplies mask regions on a 3060-unit design width, and applyCollageStyle or layoutFrames
 * scales them into cell margins, sizes and clip paths, while bitmapList holds each cell's bitmap
 * by index. Selection state is static and shared: selectedView, selectedIndex and pendingSwapIndex
 * drive a two-step swap in which a long press or enterEditMode starts swap mode and the next
 * selected cell exchanges bitmaps with it. Filters run through GPUImage on the static
 * sourceBitmap, and bitmapPairs maps each unfiltered bitmap to its filtered result so rotating and
 * mirroring can carry the filter along. Sticker events from the canvas are recorded here and then
 * forwarded to the entries in listeners.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;
import unnamed.BitmapUtils;
import unnamed.FrameRes;
import unnamed.FreeItemSelection;
import unnamed.Layer;
import unnamed.MaskLayer;
import unnamed.ResourceBitmapLoader;
import unnamed.StickerCallBack;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSubtractBlendFilter;
import unnamed.CurveFilterA;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import unnamed.CurveFilterB;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import unnamed.CurveFilterC;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminosityBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;

/**
 * Implements StickerCallBack so the sticker canvas reports to this view, which records the touched
 * item and forwards each event; the cells' own listeners are the inner classes at the end of the
 * file.
 */
public class TemplateView extends FrameLayout implements AdapterView.OnItemClickListener, StickerCallBack {
   /**
    * Filled in the constructor with every display label and its FilterType, in the order they are
    * registered there.
    */
   public FilterRegistry filterRegistry = new FilterRegistry();
   public int innerWidth = 0;
   public int outerWidth = 0;
   public float radius = 0.0F;
   public Context context;
   public int rotationDegree = 0;
   public int shadowValue = 10;
   /**
    * Pixel size of the collage, set by applyCollageStyle; layoutFrames and
    * setBackgroundImageBitmap derive their scale factors from these, so both are zero until that
    * call.
    */
   public int collageWidth;
   public int collageHeight;
   /**
    * Fixed at construction, where collageViews and filterNames are sized from it; every later loop
    * bounded by it assumes arrays of this length.
    */
   public int maxViewCount = 9;
   /**
    * Index of the cell whose long press or enterEditMode started the current swap;
    * setExchangeViewBitmap swaps CollageActivity.originalBitmaps at this index.
    */
   public static int selectedIndex;
   public Layer collageStyle;
   public FramesViewProcess framesView;
   public CollageActivity.TemplateCallback selectionCallback;
   public IgnoreRecycleImageView backgroundImageView;
   public FrameLayout viewContainer;
   /**
    * -1 is opaque white as an ARGB int; setViewGradientBackground and refreshBackground set 0,
    * fully transparent, while a drawable is the background.
    */
   public int backgroundColor = -1;
   public FilterSelectListener filterChangeListener;
   /**
    * Cell captured when swap mode starts; swapViews exchanges its bitmap with the next selected
    * cell.
    */
   public ImageLayer pendingView;
   /**
    * Static input for the filter methods, refreshed from the selected cell on each selection,
    * rotation and mirror, so it holds the unfiltered bitmap from bitmapList rather than what the
    * cell shows.
    */
   public static Bitmap sourceBitmap;
   public View overlayView;
   public ImageView rotate90Button;
   public ImageView rotate180Button;
   public ImageView confirmButton;
   /**
    * Passed to each new FreeItemSelection in addSticker; replaceSelectedBitmap resets it to half
    * the new bitmap's width.
    */
   public int bitmapSize = 720;
   /**
    * True from beginSwap or enterEditMode until the next swapViews call; while it is set,
    * onSelectedItemClicked ignores taps on the marked cell.
    */
   public Boolean modeActive = false;
   /**
    * Bitmap of each cell by index; getBitmapForView and replaceSelectedBitmap read and write it,
    * and because index i is also used into collageViews it must not hold more than maxViewCount
    * entries.
    */
   public List<Bitmap> bitmapList;
   public List<Bitmap> cachedBitmaps = null;
   public Bitmap backgroundBitmap;
   public MaterialItem backgroundStyle;
   public Drawable backgroundDrawable;
   /**
    * Latest result of applyFilterFromResource, cleared at the start of that method.
    */
   public static Bitmap processedBitmap;
   /**
    * Static map from an unfiltered cell bitmap to the filtered bitmap shown for it; each
    * constructor call replaces it with an empty map, so every instance uses the most recently
    * created one.
    */
   public static HashMap<Bitmap, Bitmap> bitmapPairs;
   /**
    * Scratch slot for swaps: setExchangeViewBitmap writes whatever it holds into bitmapList, so
    * swapViews sets it right before each call.
    */
   public Bitmap originalBitmap;
   /**
    * Static and shared; getSelBitmap, flipVertical and rotateSelected fall back to cell 0 when it
    * is null, while setPictureImageBitmapNoReset, enterEditMode and the long-press handler
    * dereference it directly.
    */
   public static ImageLayer selectedView;
   // 555 marks that no swap target is pending
   public static int pendingSwapIndex = 555;
   public CollageActivity.HintUpdater selectionListener;
   /**
    * Non-null while the filter bar panel is open; ConfirmdListener opens and closes it, and the
    * selection handlers click its done button before changing cells.
    */
   public static FilterBarView activeSelector;
   public ItemClickCallback itemClickCallback;
   public String[] filterNames;
   /**
    * Cells in the same order as viewContainer's children; each cell's tag and setIndex value are
    * also its array index.
    */
   public ImageLayer[] collageViews;
   public ArrayList childViews;
   /**
    * Sticker bitmaps added through addSticker, kept so onStickerDeleted can recycle the one that
    * is removed.
    */
   public ArrayList pendingBitmaps;
   public FreeItemSelection imageSource;
   public StickerCanvasView stickerView;
   /**
    * Raw list of StickerCallBack receivers; it is created after setStickerCallBack in the
    * constructor, and the null checks in the sticker callbacks cover events that arrive before
    * that.
    */
   public ArrayList listeners;
   public GPUImageFilter currentFilter;
   public int collageMode = 1;
   public float edgeSoftness = 2.5F;
   /**
    * Overwritten by every ItemClickListener constructor, so after the constructor's loop it holds
    * maxViewCount - 1, that is 8.
    */
   public int clickedIndex;

   /**
    * Because bitmapPairs is static, building a second TemplateView discards the filter pairs
    * recorded by the first. The order below matters: the layout must be inflated before
    * findViewById can find the container, and the container must exist before the loop adds cells
    * to it.
    */
   public TemplateView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.childViews = new ArrayList();
      bitmapPairs = new HashMap<>();
      this.pendingBitmaps = new ArrayList();
      this.context = context;
      this.filterRegistry.register("normal", TemplateView.FilterType.NORMAL);
      this.filterRegistry.register("1977", TemplateView.FilterType.I_1977);
      this.filterRegistry.register("Amaro", TemplateView.FilterType.I_AMARO);
      this.filterRegistry.register("Brannan", TemplateView.FilterType.I_BRANNAN);
      this.filterRegistry.register("Earlybird", TemplateView.FilterType.I_EARLYBIRD);
      this.filterRegistry.register("Hefe", TemplateView.FilterType.I_HEFE);
      this.filterRegistry.register("Hudson", TemplateView.FilterType.I_HUDSON);
      this.filterRegistry.register("Inkwell", TemplateView.FilterType.I_INKWELL);
      this.filterRegistry.register("Lomo", TemplateView.FilterType.I_LOMO);
      this.filterRegistry.register("LordKelvin", TemplateView.FilterType.I_LORDKELVIN);
      this.filterRegistry.register("Nashville", TemplateView.FilterType.I_NASHVILLE);
      this.filterRegistry.register("Rise", TemplateView.FilterType.I_RISE);
      this.filterRegistry.register("Sierra", TemplateView.FilterType.I_SIERRA);
      this.filterRegistry.register("sutro", TemplateView.FilterType.I_SUTRO);
      this.filterRegistry.register("Toaster", TemplateView.FilterType.I_TOASTER);
      this.filterRegistry.register("Valencia", TemplateView.FilterType.I_VALENCIA);
      this.filterRegistry.register("Walden", TemplateView.FilterType.I_WALDEN);
      this.filterRegistry.register("Xproll", TemplateView.FilterType.I_XPROII);
      this.filterRegistry.register("Contrast", TemplateView.FilterType.CONTRAST);
      this.filterRegistry.register("Invert", TemplateView.FilterType.INVERT);
      this.filterRegistry.register("Pixelation", TemplateView.FilterType.PIXELATION);
      this.filterRegistry.register("Hue", TemplateView.FilterType.HUE);
      this.filterRegistry.register("Gamma", TemplateView.FilterType.GAMMA);
      this.filterRegistry.register("Sepia", TemplateView.FilterType.SEPIA);
      this.filterRegistry.register("Grayscale", TemplateView.FilterType.GRAYSCALE);
      this.filterRegistry.register("Sharpness", TemplateView.FilterType.SHARPEN);
      this.filterRegistry.register("Sobel Edge Detection", TemplateView.FilterType.SOBEL_EDGE_DETECTION);
      this.filterRegistry.register("Emboss", TemplateView.FilterType.EMBOSS);
      this.filterRegistry.register("Posterize", TemplateView.FilterType.POSTERIZE);
      this.filterRegistry.register("Grouped fltr", TemplateView.FilterType.FILTER_GROUP);
      this.filterRegistry.register("Saturation", TemplateView.FilterType.SATURATION);
      this.filterRegistry.register("Exposure", TemplateView.FilterType.EXPOSURE);
      this.filterRegistry.register("Highlight Shadow", TemplateView.FilterType.HIGHLIGHT_SHADOW);
      this.filterRegistry.register("Monochrome", TemplateView.FilterType.MONOCHROME);
      this.filterRegistry.register("Vignette", TemplateView.FilterType.VIGNETTE);
      this.filterRegistry.register("ToneCurve", TemplateView.FilterType.TONE_CURVE);
      this.filterRegistry.register("Blend (Difference)", TemplateView.FilterType.BLEND_DIFFERENCE);
      this.filterRegistry.register("Blend (Color Burn)", TemplateView.FilterType.BLEND_COLOR_BURN);
      this.filterRegistry.register("Blend (Color Dodge)", TemplateView.FilterType.BLEND_COLOR_DODGE);
      this.filterRegistry.register("Blend (Darken)", TemplateView.FilterType.BLEND_DARKEN);
      this.filterRegistry.register("Blend (Dissolve)", TemplateView.FilterType.BLEND_DISSOLVE);
      this.filterRegistry.register("Blend (Exclusion)", TemplateView.FilterType.BLEND_EXCLUSION);
      this.filterRegistry.register("Blend (Hard Light)", TemplateView.FilterType.BLEND_HARD_LIGHT);
      this.filterRegistry.register("Blend (Lighten)", TemplateView.FilterType.BLEND_LIGHTEN);
      this.filterRegistry.register("Blend (Add)", TemplateView.FilterType.BLEND_ADD);
      this.filterRegistry.register("Blend (Divide)", TemplateView.FilterType.BLEND_DIVIDE);
      this.filterRegistry.register("Blend (Multiply)", TemplateView.FilterType.BLEND_MULTIPLY);
      this.filterRegistry.register("Blend (Overlay)", TemplateView.FilterType.BLEND_OVERLAY);
      this.filterRegistry.register("Blend (Screen)", TemplateView.FilterType.BLEND_SCREEN);
      this.filterRegistry.register("Blend (Alpha)", TemplateView.FilterType.BLEND_ALPHA);
      this.filterRegistry.register("Blend (Color)", TemplateView.FilterType.BLEND_COLOR);
      this.filterRegistry.register("Blend (Hue)", TemplateView.FilterType.BLEND_HUE);
      this.filterRegistry.register("Blend (Saturation)", TemplateView.FilterType.BLEND_SATURATION);
      this.filterRegistry.register("Blend (Luminosity)", TemplateView.FilterType.BLEND_LUMINOSITY);
      this.filterRegistry.register("Blend (Linear Burn)", TemplateView.FilterType.BLEND_LINEAR_BURN);
      this.filterRegistry.register("Blend (Soft Light)", TemplateView.FilterType.BLEND_SOFT_LIGHT);
      this.filterRegistry.register("Blend (Subtract)", TemplateView.FilterType.BLEND_SUBTRACT);
      this.filterRegistry.register("Blend (Chroma Key)", TemplateView.FilterType.BLEND_CHROMA_KEY);
      this.filterRegistry.register("Lookup (Amatorka)", TemplateView.FilterType.LOOKUP_AMATORKA);
      // Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
      // and the following findViewById calls resolve against them.
      LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
      inflater.inflate(R.layout.my_view, this, true);
      this.backgroundImageView = (IgnoreRecycleImageView)this.findViewById(R.id.iv_backgroud);
      this.backgroundImageView.setBackgroundColor(this.backgroundColor);
      this.filterNames = new String[this.maxViewCount];
      this.viewContainer = (FrameLayout)this.findViewById(R.id.fl_view_container);
      ImageView clickedItemView = (ImageView)this.findViewById(R.id.iv_temp);
      this.childViews.clear();
      this.collageViews = new ImageLayer[this.maxViewCount];

      // Each cell starts invisible and is shown only once applyCollageStyle or layoutFrames gives
      // it bounds from a mask layer; adding at index i keeps the child order equal to the array
      // order.
      for(int i = 0; i < this.maxViewCount; ++i) {
         ImageLayer imageLayerView = new ImageLayer(this.context);
         imageLayerView.setFitToScreen(true);
         imageLayerView.setVisibility(View.INVISIBLE);
         imageLayerView.setTag(i);
         imageLayerView.setOnClickListener(new ItemClickListener(i));
         this.collageViews[i] = imageLayerView;
         this.collageViews[i].setIndex(i);
         imageLayerView.actionListener = new ItemActionListener();
         imageLayerView.setCustomeLongClickListener(new ItemSelectListener());
         this.viewContainer.addView(imageLayerView, i);
      }

      this.framesView = (FramesViewProcess)this.findViewById(R.id.frame_process_view);
      this.stickerView = (StickerCanvasView)this.findViewById(R.id.sfc__view_);
      // init and reset come first, then this view becomes the canvas's callback and relays each
      // event to listeners.
      this.stickerView.init();
      this.stickerView.reset();
      this.stickerView.setStickerCallBack(this);
      this.listeners = new ArrayList();
   }

   /**
    * Instantiates the blend class by reflection, which needs a public no-argument constructor, and
    * gives it the blend_overlap drawable as its second input. Any exception is printed and yields
    * null, so createFilter can return null for every BLEND_ type it builds here.
    */
   public static GPUImageFilter createFilterInstance(Context context, Class<? extends GPUImageTwoInputFilter> filterClass) {
      try {
         GPUImageTwoInputFilter filterWithBitmap = (GPUImageTwoInputFilter)filterClass.newInstance();
         Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blend_overlap);
         filterWithBitmap.setBitmap(bitmap);
         return filterWithBitmap;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Builds a new filter on each call with fixed parameters per case, for example contrast 2.0,
    * hue 140 and sharpness 2.0. BRIGHTNESS, OPACITY, RGB and WHITE_BALANCE share the default
    * branch, and BLEND_SOURCE_OVER and BLEND_NORMAL have no case, so all six throw
    * IllegalStateException.
    */
   public static GPUImageFilter createFilter(Context context, TemplateView.FilterType type) {
      Object filter = null;
      switch(type) {
      case EMBOSS:
         filter = new GPUImageEmbossFilter();
         break;
      case GRAYSCALE:
         filter = new GPUImageGrayscaleFilter();
         break;
      case HUE:
         filter = new GPUImageHueFilter(140.0F);
         break;
      case SHARPEN:
         GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
         sharpenFilter.setSharpness(2.0F);
         filter = sharpenFilter;
         break;
      case EXPOSURE:
         // Exposure 0.0, gamma 1.0 and saturation 1.0 leave pixel values unchanged in these
         // GPUImage shaders, so those three types start out looking like the input.
         filter = new GPUImageExposureFilter(0.0F);
         break;
      case SEPIA:
         filter = new GPUImageSepiaToneFilter();
         break;
      case FILTER_GROUP:
         // The group runs its filters in list order: contrast, then directional Sobel edges, then
         // grayscale.
         LinkedList<GPUImageFilter> filters = new LinkedList<>();
         filters.add(new GPUImageContrastFilter());
         filters.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
         filters.add(new GPUImageGrayscaleFilter());
         filter = new GPUImageFilterGroup(filters);
         break;
      case NORMAL:
         filter = new GPUImageFilter();
         break;
      case TONE_CURVE:
         filter = new GPUImageToneCurveFilter();
         break;
      case SOBEL_EDGE_DETECTION:
         filter = new GPUImageSobelEdgeDetectionFilter();
         break;
      case CONTRAST:
         filter = new GPUImageContrastFilter(2.0F);
         break;
      case INVERT:
         filter = new GPUImageColorInvertFilter();
         break;
      case POSTERIZE:
         filter = new GPUImagePosterizeFilter();
         break;
      case GAMMA:
         filter = new GPUImageGammaFilter(1.0F);
         break;
      // None of these four types is registered in the constructor, so the registry never hands
      // them to this method.
      case BRIGHTNESS:
      case OPACITY:
      case RGB:
      case WHITE_BALANCE:
      default:
         throw new IllegalStateException("No filter of that type!");
      case SATURATION:
         filter = new GPUImageSaturationFilter(1.0F);
         break;
      case PIXELATION:
         filter = new GPUImagePixelationFilter();
         break;
      case HIGHLIGHT_SHADOW:
         filter = new GPUImageHighlightShadowFilter();
         break;
      case MONOCHROME:
         float[] mixture = new float[]{0.6F, 0.45F, 0.3F, 1.0F};
         filter = new GPUImageMonochromeFilter(1.0F, mixture);
         break;
      case VIGNETTE:
         // The vignette is centred in normalized image coordinates, is black, and fades between
         // distances 0.3 and 0.75 from the centre.
         PointF centerLocation = new PointF();
         centerLocation.x = 0.5F;
         centerLocation.y = 0.5F;
         float[] vignetteColor = new float[]{0.0F, 0.0F, 0.0F};
         filter = new GPUImageVignetteFilter(centerLocation, vignetteColor, 0.3F, 0.75F);
         break;
      case BLEND_COLOR_BURN:
         filter = createFilterInstance(context, GPUImageColorBurnBlendFilter.class);
         break;
      case BLEND_COLOR_DODGE:
         filter = createFilterInstance(context, GPUImageColorDodgeBlendFilter.class);
         break;
      case BLEND_DARKEN:
         filter = createFilterInstance(context, GPUImageDarkenBlendFilter.class);
         break;
      case BLEND_DIFFERENCE:
         filter = createFilterInstance(context, GPUImageDifferenceBlendFilter.class);
         break;
      case BLEND_DISSOLVE:
         filter = createFilterInstance(context, GPUImageDissolveBlendFilter.class);
         break;
      case BLEND_EXCLUSION:
         filter = createFilterInstance(context, GPUImageExclusionBlendFilter.class);
         break;
      case BLEND_HARD_LIGHT:
         filter = createFilterInstance(context, GPUImageHardLightBlendFilter.class);
         break;
      case BLEND_LIGHTEN:
         filter = createFilterInstance(context, GPUImageLightenBlendFilter.class);
         break;
      case BLEND_ADD:
         filter = createFilterInstance(context, GPUImageAddBlendFilter.class);
         break;
      case BLEND_DIVIDE:
         filter = createFilterInstance(context, GPUImageDivideBlendFilter.class);
         break;
      case BLEND_MULTIPLY:
         filter = createFilterInstance(context, GPUImageMultiplyBlendFilter.class);
         break;
      case BLEND_OVERLAY:
         filter = createFilterInstance(context, GPUImageOverlayBlendFilter.class);
         break;
      case BLEND_SCREEN:
         filter = createFilterInstance(context, GPUImageScreenBlendFilter.class);
         break;
      case BLEND_ALPHA:
         filter = createFilterInstance(context, GPUImageAlphaBlendFilter.class);
         break;
      case BLEND_COLOR:
         filter = createFilterInstance(context, GPUImageColorBlendFilter.class);
         break;
      case BLEND_HUE:
         filter = createFilterInstance(context, GPUImageHueBlendFilter.class);
         break;
      case BLEND_SATURATION:
         filter = createFilterInstance(context, GPUImageSaturationBlendFilter.class);
         break;
      case BLEND_LUMINOSITY:
         filter = createFilterInstance(context, GPUImageLuminosityBlendFilter.class);
         break;
      case BLEND_LINEAR_BURN:
         filter = createFilterInstance(context, GPUImageLinearBurnBlendFilter.class);
         break;
      case BLEND_SOFT_LIGHT:
         filter = createFilterInstance(context, GPUImageSoftLightBlendFilter.class);
         break;
      case BLEND_SUBTRACT:
         filter = createFilterInstance(context, GPUImageSubtractBlendFilter.class);
         break;
      case BLEND_CHROMA_KEY:
         filter = createFilterInstance(context, GPUImageChromaKeyBlendFilter.class);
         break;
      case LOOKUP_AMATORKA:
         // A lookup filter fed with the lookup_amatorka table instead of blend_overlap.
         GPUImageTwoInputFilter filterWithBitmap = new GPUImageLookupFilter();
         Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka);
         filterWithBitmap.setBitmap(bitmap);
         filter = filterWithBitmap;
         break;
      // The I_ types cycle through CurveFilterA, B and C, with a second argument that rises from 0
      // to 5 once per cycle.
      case I_1977:
         filter = new CurveFilterA(context, 0);
         break;
      case I_AMARO:
         filter = new CurveFilterB(context, 0);
         break;
      case I_BRANNAN:
         filter = new CurveFilterC(context, 0);
         break;
      case I_EARLYBIRD:
         filter = new CurveFilterA(context,1);
         break;
      case I_HEFE:
         filter = new CurveFilterB(context,1);
         break;
      case I_HUDSON:
         filter = new CurveFilterC(context,1);
         break;
      case I_INKWELL:
         filter = new CurveFilterA(context,2);
         break;
      case I_LOMO:
         filter = new CurveFilterB(context,2);
         break;
      case I_LORDKELVIN:
         filter = new CurveFilterC(context,2);
         break;
      case I_NASHVILLE:
         filter = new CurveFilterA(context,3);
         break;
      case I_RISE:
         filter = new CurveFilterB(context,3);
         break;
      case I_SIERRA:
         filter = new CurveFilterC(context,3);
         break;
      case I_SUTRO:
         filter = new CurveFilterA(context,4);
         break;
      case I_TOASTER:
         filter = new CurveFilterB(context,4);
         break;
      case I_VALENCIA:
         filter = new CurveFilterC(context,4);
         break;
      case I_WALDEN:
         filter = new CurveFilterA(context,5);
         break;
      case I_XPROII:
         filter = new CurveFilterB(context,5);
      }

      // filter stays an Object until here; a null from createFilterInstance passes through the
      // cast unchanged.
      return (GPUImageFilter)filter;
   }

   /**
    * Writes originalBitmap into bitmapList at the dragged cell's index and swaps
    * CollageActivity.originalBitmaps between selectedIndex and that index. Traced from swapViews
    * with the pending cell at 2 and the target at 5: the first call stores the pending bitmap at 5
    * and swaps entries 2 and 5; the second call, for cell 2, stores the target bitmap at 2 and
    * swaps 2 with 2, which changes nothing.
    */
   private void setExchangeViewBitmap(View draggedView) {
      for(int i = 0; i < this.maxViewCount; ++i) {
         if (draggedView == this.collageViews[i]) {
            if (pendingSwapIndex == 555) {
               pendingSwapIndex = i;
            }

            this.bitmapList.set(i, this.originalBitmap);
            Collections.swap(CollageActivity.originalBitmaps, selectedIndex, pendingSwapIndex);
            pendingSwapIndex = 555;
         }
      }

      // Runs with whatever pendingSwapIndex holds after the loop, which is 555 whenever a cell
      // matched; an index out of range here throws, and the catch discards it.
      try {
         Collections.swap(CollageActivity.originalBitmaps, selectedIndex, pendingSwapIndex);
      } catch (Exception e) {
         e.getMessage();
      }

      pendingSwapIndex = 555;
   }

   private void setMyViewBackgroud(Drawable drawable) {
      this.backgroundImageView.setBackground(drawable);
   }

   /**
    * Leaves originalBitmap untouched when either array is null or the view is not a cell, and sets
    * it to null when the cell has no entry in bitmapList yet.
    */
   private void setOriginalBitmap(View clickedView) {
      if (this.collageViews != null && this.bitmapList != null) {
         for(int i = 0; i < this.maxViewCount; ++i) {
            if (clickedView == this.collageViews[i]) {
               if (i < this.bitmapList.size()) {
                  this.originalBitmap = (Bitmap)this.bitmapList.get(i);
               } else {
                  this.originalBitmap = null;
               }
               break;
            }
         }
      }

   }

   /**
    * Pure relay: nothing is stored here before the event reaches listeners.
    */
   @Override
   public final void onStickerChanged() {
      // listeners is a raw list. Every entry must be a StickerCallBack, or the cast throws
      // ClassCastException.
      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            StickerCallBack listener = (StickerCallBack)iterator.next();
            listener.onStickerChanged();
         }
      }

   }

   /**
    * Removes and recycles the deleted sticker's bitmap only when it is one that addSticker
    * recorded in pendingBitmaps, matched by reference; listeners are notified even when no sticker
    * was recorded.
    */
   @Override
   public final void onStickerDeleted() {
      Bitmap imageBitmap;
      int i;
      if (this.imageSource != null) {
         this.stickerView.removeCurrentSticker();
         imageBitmap = this.imageSource.bitmap;

         // After a match the local is set to null, so later iterations compare against null and
         // the same bitmap cannot be recycled twice.
         for(i = 0; i < this.pendingBitmaps.size(); ++i) {
            if (imageBitmap == this.pendingBitmaps.get(i)) {
               this.pendingBitmaps.remove(imageBitmap);
               imageBitmap.recycle();
               imageBitmap = null;
            }
         }

         this.imageSource = null;
      }

      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            StickerCallBack listener = (StickerCallBack)iterator.next();
            listener.onStickerDeleted();
         }
      }

   }

   /**
    * Records the touched item so onStickerDeleted knows which bitmap to release, then relays the
    * event.
    */
   @Override
   public final void onStickerTouched(FreeItemSelection imageSource) {
      this.imageSource = imageSource;
      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            StickerCallBack listener = (StickerCallBack)iterator.next();
            listener.onStickerTouched(imageSource);
         }
      }

   }

   /**
    * With imageSource cleared, a later onStickerDeleted skips the removal and recycling step.
    */
   @Override
   public final void onStickerDeselected() {
      this.imageSource = null;
      if (this.listeners != null) {
         Iterator iterator = this.listeners.iterator();

         while(iterator.hasNext()) {
            StickerCallBack listener = (StickerCallBack)iterator.next();
            listener.onStickerDeselected();
         }
      }

   }


   /**
    * Needs sourceBitmap and selectedView set, as a cell selection does. The drawable becomes the
    * second input of a soft-light blend over sourceBitmap; the result is only shown in
    * selectedView and stored in bitmapPairs under the unfiltered bitmap, so bitmapList keeps the
    * unfiltered image and rotation can carry the filtered one along.
    */
   public final void applyFilterFromResource(int filterResId) {
      processedBitmap = null;
      GPUImageTwoInputFilter filter = new GPUImageSoftLightBlendFilter();
      Bitmap filterBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), filterResId);
      filter.setBitmap(filterBitmap);
      // getBitmapWithFilterApplied renders offscreen into a new bitmap and leaves sourceBitmap as
      // it was.
      GPUImage renderer = new GPUImage(this.getContext());
      renderer.setFilter(filter);
      Bitmap filteredBitmap = renderer.getBitmapWithFilterApplied(sourceBitmap);
      bitmapPairs.put(sourceBitmap, filteredBitmap);
      setPictureImageBitmapNoReset(filteredBitmap);
      processedBitmap = filteredBitmap;
      bitmapPairs.put(sourceBitmap, filteredBitmap);
      selectedView.setImageBitmapWithStatKeep(null);
      selectedView.loadBitmap(processedBitmap, false);
      selectedView.invalidate();
   }

   /**
    * Passing -1 for either width keeps the value stored in every mask layer; any other value is
    * written into each layer and into this view's field. Cells with an index past
    * maskLayers.size() are not touched and keep their visibility, and more layers than
    * maxViewCount would index past collageViews.
    */
   public final void layoutFrames(int innerWidth, int outWidth) {
      // mask layer coordinates are defined on a 3060-unit canvas
      int viewHeight = this.collageHeight;
      float viewWidth = (float)this.collageWidth;
      float xRatio = viewWidth / 3060.0F;
      float aspect = (float)viewHeight / viewWidth;
      // yRatio reduces to collageWidth / 3060, the same as xRatio, so both axes share one scale.
      // For a 1080 x 1440 collage: xRatio 0.3529, aspect 1.3333, yRatio 1440 / 4080 = 0.3529; the
      // design's vertical extent is therefore 3060 x aspect units.
      float yRatio = (float)viewHeight / (3060.0F * aspect);

      for(int i = 0; i < this.collageStyle.maskLayers.size(); ++i) {
         if (this.collageStyle.maskLayers.size() >= 1) {
            MaskLayer clipPath = this.collageStyle.maskLayers.get(i);
            if (innerWidth != -1) {
               clipPath.innerWidth = innerWidth;
               this.innerWidth = innerWidth;
            }

            if (outWidth != -1) {
               clipPath.outerWidth = outWidth;
               this.outerWidth = outWidth;
            }

            Rect rect = this.collageStyle.maskLayers.get(i).getBounds(aspect);
            Path path = this.collageStyle.maskLayers.get(i).createPath(xRatio, yRatio, rect.left, rect.top, aspect);
            // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel.
            // Width and height are the rounded far edge minus the rounded start, so cells that
            // share an edge land on the same pixel: an edge at 1530 maps to 540 for both
            // neighbours at the scale above.
            int l = (int)(rect.left * xRatio * 1.0F + 0.5F);
            int t = (int)(rect.top * yRatio * 1.0F + 0.5F);
            int w = (int)(rect.right * xRatio * 1.0F + 0.5F) - l;
            int h = (int)(rect.bottom * yRatio * 1.0F + 0.5F) - t;
            LayoutParams viewParams = new LayoutParams(w, h);
            viewParams.setMargins(l, t, 0, 0);
            this.collageViews[i].setLayoutParams(viewParams);
            this.collageViews[i].setPath(path);
            // The float radius is truncated to whole pixels for each cell.
            this.collageViews[i].setRadius((int)this.getRadius());
            this.collageViews[i].invalidate();
            this.collageViews[i].setVisibility(View.VISIBLE);
         } else {
            this.collageViews[i].setVisibility(View.INVISIBLE);
         }
      }

   }

   /**
    * Needs collageStyle to be set.
    */
   public int getFrameWidth() {
      return this.collageStyle.frameWidth;
   }

   /**
    * Sets the shared selectedView to cell 0 when nothing is selected, which also changes what
    * later filter and rotate calls act on; returns null if that cell has no entry in bitmapList.
    */
   public Bitmap getSelBitmap() {
      if (selectedView == null) {
         selectedView = this.collageViews[0];
      }

      return this.getBitmapForView(selectedView);
   }

   public int getStickerCount() {
      return this.stickerView != null ? this.stickerView.getStickersCount() : 0;
   }

   /**
    * Needs the same setup as applyFilterFromResource. The level goes to the contrast filter that
    * CONTRAST uses in createFilter.
    */
   public final Bitmap applyBlendLevel(int blendLevel) {
      GPUImageContrastFilter filter = new GPUImageContrastFilter(blendLevel);
      GPUImage renderer = new GPUImage(this.getContext());
      renderer.setFilter(filter);
      // Unlike applyFilterFromResource, processedBitmap is left unchanged, and the result is
      // returned as well as shown.
      Bitmap filteredBitmap = renderer.getBitmapWithFilterApplied(sourceBitmap);
      bitmapPairs.put(sourceBitmap, filteredBitmap);
      setPictureImageBitmapNoReset(filteredBitmap);
      return filteredBitmap;
   }

   /**
    * First closes any side panel that is shown by clicking its icon and, when the filter bar is
    * open, clicks its done button. The cell's marker state is read before every marker is cleared,
    * so a tap on an already marked cell leaves no cell marked and a tap on an unmarked one marks
    * it; swapViews runs in between and completes a pending swap. Finally sourceBitmap is refreshed
    * so filters act on the new cell.
    */
   public final void selectView(int clickedIndex) {
      AlbumResults.selectedPosition = clickedIndex;
      if (CollageActivity.scaleContainer.isShown()) {
         CollageActivity.iconShadow.performClick();
      }

      if (CollageActivity.seekBarContainer.isShown()) {
         CollageActivity.iconSticker.performClick();
      }

      if (CollageActivity.blurContainer.isShown()) {
         CollageActivity.iconBackground.performClick();
      }

      if (CollageActivity.horizontalContainer.isShown()) {
         CollageActivity.iconText.performClick();
      }

      TemplateView currentView = CollageActivity.templateView;
      if (activeSelector != null) {
         LibCollageViewSelectorFilter.doneButton.performClick();
      }

      selectedView = this.collageViews[clickedIndex];
      Boolean isMarked = selectedView.getDrowRectangle();

      for(int i = 0; i < this.maxViewCount; ++i) {
         this.collageViews[i].setDrowRectangle(false);
      }

      this.swapViews(selectedView);
      if (!isMarked) {
         selectedView.setDrowRectangle(true);
      }

      CollageActivity.bottomBar.setVisibility(View.GONE);
      CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
      currentView = CollageActivity.templateView;
      selectedView.setlongclickEnable(true);
      CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
      CollageActivity.seekBarContainer.setVisibility(View.GONE);
      CollageActivity.scaleContainer.setVisibility(View.GONE);
      CollageActivity.blurContainer.setVisibility(View.GONE);
      CollageActivity.horizontalContainer.setVisibility(View.GONE);
      // resetEditState also clears templatePanel unless its release threw, so the check below only
      // acts in that case.
      this.resetEditState();
      if (CollageActivity.templatePanel != null) {
         CollageActivity.templatePanel.release();
         CollageActivity.templatePanel = null;
      }

      sourceBitmap = this.getSelBitmap();
      if (this.selectionCallback != null) {
         String filterName = this.filterNames[clickedIndex];
         this.selectionCallback.owner.hintText.setVisibility(View.INVISIBLE);
      }

   }

   /**
    * Starts swap mode on the cell at index. The long-click disable applies to the cell selected
    * before this call, so selectedView must already be non-null. Beyond the toolbar changes
    * nothing happens unless selectionListener is set; then the cell is marked, becomes pendingView
    * with its bitmap in originalBitmap, and selectedIndex records it for setExchangeViewBitmap.
    */
   public final void enterEditMode(int index) {
      CollageActivity.bottomBar.setVisibility(View.VISIBLE);
      CollageActivity.bottomToolbar.setVisibility(View.GONE);
      TemplateView currentView = CollageActivity.templateView;
      selectedView.setlongclickEnable(false);
      CollageActivity.bottomContainer.setVisibility(View.GONE);
      CollageActivity.seekBarContainer.setVisibility(View.GONE);
      CollageActivity.scaleContainer.setVisibility(View.GONE);
      CollageActivity.blurContainer.setVisibility(View.GONE);
      CollageActivity.horizontalContainer.setVisibility(View.GONE);
      if (this.selectionListener != null) {
         selectedView = this.collageViews[index];
         selectedView.setDrowRectangle(true);
         this.pendingView = selectedView;
         this.setOriginalBitmap(this.pendingView);
         this.modeActive = true;
         CollageActivity.HintUpdater updater = this.selectionListener;
         ImageLayer editedView = this.collageViews[index];
         String filterName = this.filterNames[index];
         updater.updateHint();
         TemplateView.selectedIndex = index;
      }

   }

   /**
    * Does nothing unless swap mode is on, and leaves it off either way; selecting the pending cell
    * itself only cancels. Both bitmaps are read from bitmapList before anything is replaced
    * because setExchangeViewBitmap rewrites those entries, and originalBitmap is set to the
    * target's bitmap before the second exchange call so that call stores it at the pending cell's
    * index.
    */
   public final void swapViews(View targetView) {
      if (this.modeActive) {
         this.modeActive = false;
         if (targetView != this.pendingView) {
            ImageLayer droppedOn = (ImageLayer)targetView;
            this.getResources();
            this.originalBitmap = this.getBitmapForView(this.pendingView);
            Bitmap targetBitmap = this.getBitmapForView(targetView);
            if (this.originalBitmap != null) {
               // A null bitmap on either side skips that cell's redraw, but the list exchange
               // still runs.
               droppedOn.replaceBitmap(this.originalBitmap, true, this.edgeSoftness);
            }

            this.setExchangeViewBitmap(targetView);
            droppedOn.setlongclickEnable(false);
            if (targetBitmap != null) {
               this.pendingView.replaceBitmap(targetBitmap, true, this.edgeSoftness);
            }

            this.originalBitmap = targetBitmap;
            this.setExchangeViewBitmap(this.pendingView);
            this.modeActive = false;
            droppedOn.setDrowRectangle(true);
         }
      }

   }

   /**
    * A null resource or one named "ori" clears the frame and zeroes its width. Otherwise the frame
    * view takes this view's current size, so this must be called after layout, since getWidth and
    * getHeight return 0 before it.
    */
   public final void applyFrameStyle(FrameRes resource) {
      if (resource != null && resource.name.compareTo("ori") != 0) {
         this.viewContainer.invalidate();
         this.framesView.width = this.getWidth();
         this.framesView.height = this.getHeight();
         this.framesView.setCurrentRes(resource);
      } else {
         this.framesView.width = 0;
         this.framesView.setCurrentRes((FrameRes)null);
      }

      this.framesView.getCurrentRes();
      this.framesView.invalidate();
   }

   /**
    * Scales the sticker so the selection's width becomes a third of this view's width, and offsets
    * it by a third of the width and height. For a 1080 x 1440 view and a selection 540 wide: scale
    * 1080 / 3 / 540 = 0.667, offset (360, 480). The bitmap is recorded in pendingBitmaps so
    * onStickerDeleted can recycle it.
    */
   public final void addSticker(Bitmap sticker) {
      FreeItemSelection fis = new FreeItemSelection(this.bitmapSize);
      fis.setBitmap(sticker);
      float scale = this.getWidth() / 3.0F / fis.getWidth();
      Matrix endScale = new Matrix();
      Matrix endTransform = new Matrix();
      Matrix startScale = new Matrix();
      startScale.postScale(scale, scale);
      endTransform.postTranslate(this.getWidth() / 3.0F, this.getHeight() / 3.0F);
      this.pendingBitmaps.add(sticker);
      this.stickerView.addSticker(fis, endScale, endTransform, startScale);
      this.stickerView.focusLastItem();
      this.stickerView.invalidate();
   }

   /**
    * Inside this class LayoutParams is FrameLayout.LayoutParams, so an item whose params are of
    * another type throws ClassCastException; items with no params are ignored.
    */
   @Override
   public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
      if (this.itemClickCallback != null) {
         LayoutParams params = (LayoutParams)itemView.getLayoutParams();
         if (params == null) {
            return;
         }

         if (this.itemClickCallback != null) {
            this.itemClickCallback.onItemClicked();
         }
      }

   }

   /**
    * Scaling y by -1 and then rotating 180 degrees maps (x, y) to (-x, y), a left-right mirror.
    * Bitmap.createBitmap shifts the mapped bounds back to the origin, so the pivot at the view's
    * centre does not move the output. A filtered pair is moved from the old key to the new bitmap,
    * and its mirrored copy is shown over the mirrored original that replaceSelectedBitmap
    * installs.
    */
   public final void flipVertical(float angle) {
      if (selectedView == null) {
         selectedView = this.collageViews[0];
      }

      Bitmap currentBitmap = this.getBitmapForView(selectedView);
      // The pair must be looked up before replaceSelectedBitmap, because afterwards
      // getBitmapForView returns the new bitmap.
      Bitmap pairedBitmap = null;
      if (currentBitmap != null && bitmapPairs.get(currentBitmap) != null) {
         pairedBitmap = (Bitmap)bitmapPairs.get(currentBitmap);
      }

      if (currentBitmap != null) {
         Matrix rotateMatrix = new Matrix();
         rotateMatrix.postScale(1.0F, -1.0F, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
         rotateMatrix.postRotate(180.0F, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
         Bitmap rotatedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), rotateMatrix, true);
         if (pairedBitmap != null) {
            bitmapPairs.remove(currentBitmap);
         }

         this.replaceSelectedBitmap(rotatedBitmap);
         if (pairedBitmap != null) {
            rotateMatrix = new Matrix();
            rotateMatrix.postScale(1.0F, -1.0F, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
            rotateMatrix.postRotate(180.0F, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
            Bitmap mirroredPairBitmap = Bitmap.createBitmap(pairedBitmap, 0, 0, pairedBitmap.getWidth(), pairedBitmap.getHeight(), rotateMatrix, true);
            this.setPictureImageBitmapNoReset(mirroredPairBitmap);
            // Keyed under the mirrored bitmap, which is now the one in bitmapList, so the next
            // rotation or mirror finds the pair again.
            bitmapPairs.put(rotatedBitmap, mirroredPairBitmap);
         }

         // sourceBitmap now points at the new unfiltered bitmap, so the next filter starts from
         // the mirrored image.
         sourceBitmap = this.getSelBitmap();
      }

   }

   /**
    * Rotates the selected cell's bitmap 90 degrees clockwise, which swaps its dimensions: 400 x
    * 300 becomes 300 x 400, and replaceSelectedBitmap then sets bitmapSize to 150. A filtered pair
    * is rotated the same way, keyed under the new bitmap and shown.
    */
   public final void rotateSelected(float angle) {
      if (selectedView == null) {
         selectedView = this.collageViews[0];
      }

      Bitmap currentBitmap = this.getBitmapForView(selectedView);
      Bitmap pairedBitmap = null;
      if (currentBitmap != null && bitmapPairs.get(currentBitmap) != null) {
         pairedBitmap = (Bitmap)bitmapPairs.get(currentBitmap);
      }

      if (currentBitmap != null) {
         Matrix rotateMatrix = new Matrix();
         rotateMatrix.postRotate(90.0F, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
         Bitmap rotatedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), rotateMatrix, true);
         this.replaceSelectedBitmap(rotatedBitmap);
         if (pairedBitmap != null) {
            bitmapPairs.remove(currentBitmap);
         }

         if (pairedBitmap != null) {
            rotateMatrix = new Matrix();
            rotateMatrix.postRotate(90.0F, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
            Bitmap rotatedPairBitmap = Bitmap.createBitmap(pairedBitmap, 0, 0, pairedBitmap.getWidth(), pairedBitmap.getHeight(), rotateMatrix, true);
            this.setPictureImageBitmapNoReset(rotatedPairBitmap);
            bitmapPairs.put(rotatedBitmap, rotatedPairBitmap);
         }

         sourceBitmap = this.getSelBitmap();
      }

   }

   /**
    * Matches by reference. The loop is bounded by bitmapList.size(), so a cell with no entry
    * yields null, and a list longer than collageViews would index past the array.
    */
   public final Bitmap getBitmapForView(View targetView) {
      if (this.collageViews != null && this.bitmapList != null) {
         for(int i = 0; i < this.bitmapList.size(); ++i) {
            if (targetView == this.collageViews[i]) {
               return (Bitmap)this.bitmapList.get(i);
            }
         }
      }

      return null;
   }

   /**
    * Only bitmap-backed drawables are recycled, and an already recycled bitmap is skipped; any
    * other drawable is left as it is.
    */
   public final void recycleDrawable(Drawable drawable) {
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
         if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
         }
      }

   }

   /**
    * Switching to a plain colour first releases any gradient drawable and any background bitmap,
    * recycling both, so only one background source is held at a time.
    */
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
         this.backgroundBitmap = null;
      }

      this.backgroundColor = color;
      this.backgroundImageView.setBackgroundColor(color);
   }

   /**
    * A null bitmap falls back to the white colour background. Otherwise the image is laid out on a
    * canvas 1024 wide whose height keeps the collage's aspect ratio: a 1080 x 1440 collage gives
    * 1440 / 1080 x 1024 + 0.5 = 1365.
    */
   public void setBackgroundImageBitmap(Bitmap bitmap) {
      if (this.backgroundBitmap != null) {
         this.backgroundImageView.setImageBitmap(null);
         BitmapUtils.recycleBitmap(this.backgroundBitmap);
         this.backgroundBitmap = null;
      }

      if (this.backgroundDrawable instanceof BitmapDrawable) {
         this.recycleDrawable(this.backgroundDrawable);
      }
      this.backgroundDrawable = null;
      if (bitmap!= null) {
         this.backgroundBitmap = bitmap;
         IgnoreRecycleImageView bgImageView = this.backgroundImageView;
         int canvasHeight = (int)((float)this.collageHeight * 1.0F / (float)this.collageWidth * 1024.0F + 0.5F);
         int bitmapWidth = bitmap.getWidth();
         int bitmapHeight = this.backgroundBitmap.getHeight();
         // Ceiling division counts tiles so a partial last tile still covers the edge: a 300 x 300
         // bitmap needs (1024 + 299) / 300 = 4 columns and (1365 + 299) / 300 = 5 rows.
         int horizontalTiles = (1024 + bitmapWidth - 1) / bitmapWidth;
         int verticalTiles = (canvasHeight + bitmapHeight - 1) / bitmapHeight;
         Bitmap tiledBitmap = Bitmap.createBitmap(1024, canvasHeight, Bitmap.Config.ARGB_8888);
         Canvas tileCanvas = new Canvas(tiledBitmap);
         // Style index 2 stretches the image once over the whole canvas instead of tiling it.
         if (this.backgroundStyle != null && this.backgroundStyle.index == 2) {
            Rect destinationRect = new Rect(0, 0, 1024, canvasHeight);
            tileCanvas.drawBitmap(this.backgroundBitmap, (Rect)null, destinationRect, (Paint)null);
         } else {
            for(int col = 0; col < horizontalTiles; ++col) {
               tileCanvas.drawBitmap(this.backgroundBitmap, (float)(col * bitmapWidth), 0.0F, (Paint)null);

               // Row 0 of each column is drawn just above, so this loop starts at 1.
               for(int row = 1; row < verticalTiles; ++row) {
                  tileCanvas.drawBitmap(this.backgroundBitmap, (float)(col * bitmapWidth), (float)(row * bitmapHeight), (Paint)null);
               }
            }
         }

         // maskBitmap has the source bitmap's size, so only the top-left part of the tiled canvas
         // that fits is kept. The tiles are drawn at alpha 240 from the paint colour, then the
         // source is drawn over them in Porter-Duff XOR, which weights each layer by one minus the
         // other's alpha.
         Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
         Paint paint = new Paint();
         paint.setColor(Color.argb(240, 255, 255, 255));
         paint.setDither(false);
         Canvas maskCanvas = new Canvas(maskBitmap);
         paint.setAntiAlias(true);
         maskCanvas.drawBitmap(tiledBitmap, 0.0F, 0.0F, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
         maskCanvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
         bgImageView.setImageBitmap(maskBitmap);
      } else {
         this.setBackgroundColor(-1);
      }

   }

   /**
    * Stores the caller's list itself, not a copy, so writes from swaps and rotations show up in
    * the caller's list too.
    */
   public void setBitmapList(List<Bitmap> bitmapList) {
      this.bitmapList = bitmapList;
   }

   /**
    * Only stores the style and invalidates; cell bounds change only in applyCollageStyle or
    * layoutFrames.
    */
   public void setCollageStyle(Layer collageStyle) {
      this.collageStyle = collageStyle;
      this.invalidate();
   }

   public void setFilterOnClickListener(FilterSelectListener onImageClick) {
      this.filterChangeListener = onImageClick;
   }

   public void setHueValue(float hueValue) {
   }

   public void setItemOnClickListener(ItemClickCallback itemOnClickCallback) {
      this.itemClickCallback = itemOnClickCallback;
   }

   /**
    * Shows the bitmap in the selected cell without writing it to bitmapList, so the stored image
    * stays the unfiltered one; selectedView must be non-null.
    */
   public void setPictureImageBitmapNoReset(Bitmap bitmap) {
      selectedView.setImageBitmapWithStatKeep(null);
      selectedView.loadBitmap(bitmap, false);
      selectedView.invalidate();
   }

   /**
    * Applies only to cells 0 through maskLayers.size() - 1 and needs collageStyle set;
    * rotationDegree is updated only when there is at least one layer.
    */
   public void setRotationDegree(int degree) {
      for(int i = 0; i < this.collageStyle.maskLayers.size(); ++i) {
         if (this.collageStyle.maskLayers.size() >= 1) {
            this.rotationDegree = degree;
            this.collageViews[i].setRotationDegree(degree);
            this.collageViews[i].invalidate();
            this.collageViews[i].setVisibility(View.VISIBLE);
         } else {
            this.collageViews[i].setVisibility(View.INVISIBLE);
         }
      }

   }

   /**
    * A layer whose useShadow is false keeps its shadow off whatever istrue says; without a
    * collageStyle nothing happens.
    */
   public void setShadow(boolean istrue) {
      if (this.collageStyle != null) {
         for(int i = 0; i < this.collageStyle.maskLayers.size(); ++i) {
            if (this.collageStyle.maskLayers.size() >= 1) {
               if (this.collageStyle.maskLayers.get(i).useShadow) {
                  this.collageViews[i].setIsUsingShadow(istrue);
               } else {
                  this.collageViews[i].setIsUsingShadow(false);
               }

               this.collageViews[i].invalidate();
               this.collageViews[i].setVisibility(View.VISIBLE);
            } else {
               this.collageViews[i].setVisibility(View.INVISIBLE);
            }
         }
      }

   }

   /**
    * Covers the same cells as setRotationDegree, and the value reaches each cell through
    * setChangePadding.
    */
   public void setShadowValue(int shadow) {
      for(int i = 0; i < this.collageStyle.maskLayers.size(); ++i) {
         if (this.collageStyle.maskLayers.size() >= 1) {
            this.shadowValue = shadow;
            this.collageViews[i].setChangePadding(shadow);
            this.collageViews[i].invalidate();
            this.collageViews[i].setVisibility(View.VISIBLE);
         } else {
            this.collageViews[i].setVisibility(View.INVISIBLE);
         }
      }

   }

   public void setSfcView_faces(StickerCanvasView sfcView_faces) {
      this.stickerView = sfcView_faces;
   }

   /**
    * The drawable must be non-null; it is sized to this view's current bounds and set as the
    * background view's background rather than its image, and refreshBackground resizes it again
    * after a size change.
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
         this.backgroundBitmap = null;
      }

      this.backgroundColor = 0;
      this.backgroundDrawable = backgroundDrawable;
      this.backgroundDrawable.setBounds(0, 0, this.getWidth(), this.getHeight());
      this.setMyViewBackgroud(this.backgroundDrawable);
   }

   /**
    * Empties both activity containers and drops the panel references: templatePanel, frameView and
    * stickerView are released first, backgroundView has its adapters cleared, and adjustView,
    * commonPanel and gradientView are simply set to null.
    */
   public final void resetEditState() {
      TemplateView currentView = CollageActivity.templateView;
      CollageActivity.contentContainer.removeAllViews();
      CollageActivity.templateContainer.removeAllViews();
      Integer[] stickerIds = CollageActivity.stickerIconIds;
      if (CollageActivity.adjustView != null) {
         CollageActivity.adjustView = null;
      }

      if (CollageActivity.templatePanel != null) {
         // A throw from release is swallowed, and templatePanel then stays non-null for the
         // callers' own release check.
         try {
            CollageActivity.templatePanel.release();
            CollageActivity.templatePanel = null;
         } catch (Throwable ignored) {
         }
      }

      stickerIds = CollageActivity.stickerIconIds;
      if (CollageActivity.frameView != null) {
         CollageActivity.frameView.release();
         CollageActivity.frameView = null;
      }

      if (CollageActivity.stickerView != null) {
         CollageActivity.stickerView.release();
         CollageActivity.stickerView = null;
      }

      if (CollageActivity.backgroundView != null) {
         CollageActivity.backgroundView.clearAdapters();
         CollageActivity.backgroundView = null;
      }

      if (CollageActivity.commonPanel != null) {
         CollageActivity.commonPanel = null;
      }

      if (CollageActivity.gradientView != null) {
         CollageActivity.gradientView = null;
      }

      // Ends with every bottom bar item deselected and panelOpen false.
      CollageActivity.bottomBar.deselectAll();
      CollageActivity.panelOpen = false;
   }

   /**
    * Unlike setBackgroundColor, a previous drawable is detached without being recycled. A null or
    * recycled bitmap leaves the background image empty. With tiled set, the bitmap repeats in both
    * directions within fixed 1280 x 1280 bounds; otherwise it is shown once. The stored bitmap is
    * passed to BitmapUtils.recycleBitmap when the next background replaces it.
    */
   public final void setTiledBackground(Bitmap bitmap, boolean tiled) {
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
            BitmapDrawable bgDrawable = new BitmapDrawable(this.backgroundBitmap);
            bgDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bgDrawable.setDither(true);
            bgDrawable.setBounds(0, 0, 1280, 1280);
            this.backgroundImageView.setImageDrawable(bgDrawable);
         } else {
            this.backgroundImageView.setImageBitmap(bitmap);
         }
      } else {
         this.backgroundImageView.setImageBitmap(null);
      }

   }

   /**
    * A null style keeps the previous one but still resizes. This view and the frame view both get
    * the new pixel size, so this view needs layout params already, and the style needs at least
    * one mask layer, since layer 0 supplies innerWidth (rounded) and outerWidth.
    */
   public final void applyCollageStyle(Layer style, int canvasHeight, int canvasWidth) {
      this.collageHeight = canvasHeight;
      this.collageWidth = canvasWidth;
      if (style != null) {
         this.collageStyle = style;
         this.radius = style.radius;
      }

      ViewGroup.LayoutParams containerParams = this.getLayoutParams();
      containerParams.height = canvasHeight;
      containerParams.width = canvasWidth;
      this.setLayoutParams(containerParams);
      if (this.collageStyle != null) {
         // Same scale as layoutFrames: scaleY also reduces to canvasWidth / 3060.
         float scaleX = (float)canvasWidth / 3060.0F;
         float aspect = (float)canvasHeight / (float)canvasWidth;
         float scaleY = (float)canvasHeight / (3060.0F * aspect);
         this.innerWidth = (int)(this.collageStyle.maskLayers.get(0).innerWidth + 0.5F);
         this.outerWidth = this.collageStyle.maskLayers.get(0).outerWidth;
         List<MaskLayer> frameMasks = this.collageStyle.maskLayers;

         for(int i = 0; i < frameMasks.size(); ++i) {
            if (frameMasks.size() >= 1) {
               MaskLayer currentFrame = this.collageStyle.maskLayers.get(i);
               Rect regionBounds = currentFrame.getBounds(aspect);
               int left = (int)(regionBounds.left * 1.0F * scaleX + 0.5F);
               int top = (int)(regionBounds.top * 1.0F * scaleY + 0.5F);
               // Here width and height round the span itself, whereas layoutFrames subtracts
               // rounded edges, so the two can differ by one pixel for the same layer.
               int width = (int)((regionBounds.right - regionBounds.left) * 1.0F * scaleX + 0.5F);
               int height = (int)((regionBounds.bottom - regionBounds.top) * 1.0F * scaleY + 0.5F);
               LayoutParams viewParams = new LayoutParams(width, height);
               viewParams.setMargins(left, top, 0, 0);
               Path clipShapePath = currentFrame.createPath(scaleX, scaleY, regionBounds.left, regionBounds.top, aspect);
               Bitmap maskBitmap = null;
               // A layer with a maskPath gets a mask decoded from resources; a layer without one
               // has any previous mask cleared.
               if (currentFrame.maskPath != null) {
                  ImageLayer maskedView = this.collageViews[i];
                  Context viewContext = this.getContext();
                  if (currentFrame.maskPath != null) {
                     maskBitmap = ResourceBitmapLoader.decode(viewContext.getResources(), currentFrame.maskPath);
                  }
                  maskedView.setMask(maskBitmap);
               } else {
                  this.collageViews[i].setMask(null);
               }

               this.collageViews[i].setIsCanCorner(currentFrame.canCorner);
               this.collageViews[i].setIsShowFrame(currentFrame.showFrame);
               this.collageViews[i].setLayoutParams(viewParams);
               this.collageViews[i].setPath(clipShapePath);
               // Resetting drawMatrix drops the pan and zoom the cell had under the previous
               // style.
               this.collageViews[i].drawMatrix.reset();
               this.collageViews[i].setRadius((int)this.radius);
               this.collageViews[i].setFitToScreen(true);
               this.collageViews[i].setVisibility(View.VISIBLE);
               this.collageViews[i].invalidate();
            } else {
               this.collageViews[i].setVisibility(View.INVISIBLE);
            }
         }
      }

      containerParams = this.framesView.getLayoutParams();
      containerParams.height = canvasHeight;
      containerParams.width = canvasWidth;
      this.framesView.setLayoutParams(containerParams);
      this.framesView.invalidate();
      this.requestLayout();
   }

   /**
    * Starts swap mode with the selected cell as its source; selectedIndex must be set separately,
    * as the long-press handler does right after calling this.
    */
   public final void beginSwap() {
      this.pendingView = selectedView;
      this.setOriginalBitmap(this.pendingView);
      this.modeActive = true;
   }

   /**
    * Writes the bitmap to both the cell and bitmapList, which must already have an entry at that
    * index. Then every cell's corner radius is reset from the truncated radius, and that value is
    * stored back, so 12.7 becomes 12 and stays 12.
    */
   public final void replaceSelectedBitmap(Bitmap bitmap) {
      if (selectedView != null) {
         for(int i = 0; i < this.maxViewCount; ++i) {
            if (this.collageViews[i] == selectedView) {
               this.collageViews[i].setImageBitmap(bitmap);
               this.bitmapList.set(i, bitmap);
               // For a 2880-wide bitmap this gives 1440, which the next addSticker passes to
               // FreeItemSelection.
               this.bitmapSize = bitmap.getWidth() / 2;
               break;
            }
         }

         int realRadius = (int)this.radius;

         for(int i = 0; i < this.maxViewCount; ++i) {
            this.collageViews[i].setRadius(realRadius);
         }

         this.radius = (float)realRadius;
      }

   }

   /**
    * Acts only when a gradient drawable is the background: it resizes it to the current bounds and
    * drops any background bitmap.
    */
   public final void refreshBackground() {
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
    * Only records the item; unlike onStickerTouched, nothing is relayed to listeners.
    */
   @Override
   public final void onStickerSelected(FreeItemSelection imageSource) {
      this.imageSource = imageSource;
   }

   public int getCollageHeight() {
      return this.collageHeight;
   }

   public int getCollageWidth() {
      return this.collageWidth;
   }

   public float getInnerWidth() {
      return (float)this.innerWidth;
   }

   public float getOuterWidth() {
      return (float)this.outerWidth;
   }

   public float getRadius() {
      return this.radius;
   }

   public int getRotaitonDegree() {
      return this.rotationDegree;
   }

   public StickerCanvasView getSfcView_faces() {
      return this.stickerView;
   }

   public int getShadowValue() {
      return this.shadowValue;
   }

   /**
    * Each construction stores its index into the outer clickedIndex as well as its own field.
    */
   public final class ItemClickListener implements OnClickListener {
      public int index;

      public ItemClickListener(int index) {
         TemplateView.this.clickedIndex = index;
         this.index = index;
      }

      @Override
      public final void onClick(View clickedView) {
         // LayoutParams is FrameLayout.LayoutParams here; the cast throws if the cell has params
         // of another type, and a cell with none does not notify.
         if ((LayoutParams)clickedView.getLayoutParams() != null) {
            ItemClickCallback callback = TemplateView.this.itemClickCallback;
            if (callback != null) {
               callback.onItemClicked();
            }
         }
      }
   }

   /**
    * Returning false leaves each touch unconsumed, so the overlay's own onTouchEvent still
    * receives it.
    */
   public final class TouchBlocker implements OnTouchListener {
      @Override
      public final boolean onTouch(View view, MotionEvent event) {
         return false;
      }
   }

   /**
    * Long-press path into swap mode, parallel to enterEditMode but through beginSwap. The cell
    * selected before the press loses its long-click first, so selectedView must not be null;
    * selectedIndex is set after beginSwap and becomes the source index of the exchange.
    */
   public final class ItemSelectListener implements ImageLayer.OnCustomLongClickListener {
      @Override
      public final void onLongClick(int index) {
         CollageActivity.bottomBar.setVisibility(View.VISIBLE);
         CollageActivity.bottomToolbar.setVisibility(View.GONE);
         TemplateView currentView = CollageActivity.templateView;
         TemplateView.selectedView.setlongclickEnable(false);
         CollageActivity.bottomContainer.setVisibility(View.GONE);
         CollageActivity.seekBarContainer.setVisibility(View.GONE);
         CollageActivity.scaleContainer.setVisibility(View.GONE);
         CollageActivity.blurContainer.setVisibility(View.GONE);
         CollageActivity.horizontalContainer.setVisibility(View.GONE);
         if (TemplateView.this.selectionListener != null) {
            TemplateView.selectedView = TemplateView.this.collageViews[index];
            TemplateView.selectedView.setDrowRectangle(true);
            TemplateView.this.beginSwap();
            CollageActivity.HintUpdater updater = TemplateView.this.selectionListener;
            ImageLayer longClickedView = TemplateView.this.collageViews[index];
            String filterName = TemplateView.this.filterNames[index];
            updater.updateHint();
            TemplateView.selectedIndex = index;
         }

      }
   }

   /**
    * Calls flipVertical, which mirrors the image left to right.
    */
   public final class Rotate180Listener implements OnClickListener {
      @Override
      public final void onClick(View clickedView) {
         TemplateView.this.flipVertical(180.0F);
      }
   }

   /**
    * Closes open panels, restores the cell toolbar, then toggles the filter bar: with no bar it
    * builds one over sourceBitmap and adds it to the activity's panel, otherwise it releases and
    * removes the bar. filterChangeListener must be a CollageActivity, or the casts throw
    * ClassCastException.
    */
   public final class ConfirmdListener implements OnClickListener {
      @Override
      public final void onClick(View clickedView) {
         if (CollageActivity.scaleContainer.isShown()) {
            CollageActivity.iconShadow.performClick();
         }

         if (CollageActivity.seekBarContainer.isShown()) {
            CollageActivity.iconSticker.performClick();
         }

         if (CollageActivity.blurContainer.isShown()) {
            CollageActivity.iconBackground.performClick();
         }

         if (CollageActivity.horizontalContainer.isShown()) {
            CollageActivity.iconText.performClick();
         }

         TemplateView currentView = CollageActivity.templateView;
         // If activeSelector is still set after the done button's click, the toggle below removes
         // the bar instead of opening a new one.
         if (TemplateView.activeSelector != null) {
            LibCollageViewSelectorFilter.doneButton.performClick();
         }

         CollageActivity.bottomBar.setVisibility(View.GONE);
         CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
         currentView = CollageActivity.templateView;
         TemplateView.selectedView.setlongclickEnable(true);
         CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
         CollageActivity.seekBarContainer.setVisibility(View.GONE);
         CollageActivity.scaleContainer.setVisibility(View.GONE);
         CollageActivity.blurContainer.setVisibility(View.GONE);
         CollageActivity.horizontalContainer.setVisibility(View.GONE);
         TemplateView.this.resetEditState();
         if (CollageActivity.templatePanel != null) {
            CollageActivity.templatePanel.release();
            CollageActivity.templatePanel = null;
         }

         if (TemplateView.this.filterChangeListener != null) {
            if (TemplateView.activeSelector == null) {
               TemplateView.activeSelector = new FilterBarView(TemplateView.this.context, TemplateView.sourceBitmap);
               ((CollageActivity)TemplateView.this.filterChangeListener).addPanelLayout(TemplateView.activeSelector);
            } else {
               TemplateView.activeSelector.releaseFilterView();
               ((CollageActivity)TemplateView.this.filterChangeListener).removePanelLayout(TemplateView.activeSelector);
               TemplateView.activeSelector = null;
            }
         }

      }
   }

   /**
    * Rotates the selected cell 90 degrees clockwise through rotateSelected.
    */
   public final class Rotate90Listener implements OnClickListener {
      @Override
      public final void onClick(View v) {
         TemplateView.this.rotateSelected(90.0F);
      }
   }

   public final class ItemActionListener implements ImageLayer.OnItemActionListener {
      /**
       * Same sequence as selectView, by position: close panels, toggle the marker, complete any
       * pending swap, restore the toolbar and refresh sourceBitmap.
       */
      @Override
      public final void onItemSelected(int position) {
         AlbumResults.selectedPosition = position;
         if (CollageActivity.scaleContainer.isShown()) {
            CollageActivity.iconShadow.performClick();
         }

         if (CollageActivity.seekBarContainer.isShown()) {
            CollageActivity.iconSticker.performClick();
         }

         if (CollageActivity.blurContainer.isShown()) {
            CollageActivity.iconBackground.performClick();
         }

         if (CollageActivity.horizontalContainer.isShown()) {
            CollageActivity.iconText.performClick();
         }

         TemplateView currentView = CollageActivity.templateView;
         if (TemplateView.activeSelector != null) {
            LibCollageViewSelectorFilter.doneButton.performClick();
         }

         TemplateView.selectedView = TemplateView.this.collageViews[position];
         Boolean lastMarkerState = TemplateView.selectedView.getDrowRectangle();

         for(int i = 0; i < TemplateView.this.maxViewCount; ++i) {
            TemplateView.this.collageViews[i].setDrowRectangle(false);
         }

         TemplateView.this.swapViews(TemplateView.selectedView);
         if (!lastMarkerState) {
            TemplateView.selectedView.setDrowRectangle(true);
         }

         CollageActivity.bottomBar.setVisibility(View.GONE);
         CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
         currentView = CollageActivity.templateView;
         TemplateView.selectedView.setlongclickEnable(true);
         CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
         CollageActivity.seekBarContainer.setVisibility(View.GONE);
         CollageActivity.scaleContainer.setVisibility(View.GONE);
         CollageActivity.blurContainer.setVisibility(View.GONE);
         CollageActivity.horizontalContainer.setVisibility(View.GONE);
         TemplateView.this.resetEditState();
         if (CollageActivity.templatePanel != null) {
            CollageActivity.templatePanel.release();
            CollageActivity.templatePanel = null;
         }

         TemplateView.sourceBitmap = TemplateView.this.getSelBitmap();
         if (TemplateView.this.selectionCallback != null) {
            ImageLayer chosenView = TemplateView.selectedView;
            String filterName = TemplateView.this.filterNames[position];
            TemplateView.this.selectionCallback.owner.hintText.setVisibility(View.INVISIBLE);
         }

      }

      /**
       * Acts only when the tapped cell is already marked and no swap is pending. It closes an open
       * filter bar, inflates the cell overlay with no parent, and wires its rotate, confirm and
       * mirror buttons only when the selected bitmap exists and is not recycled.
       */
      @Override
      public final void onSelectedItemClicked() {
         if (TemplateView.selectedView.getDrowRectangle() && !TemplateView.this.modeActive) {
            if (TemplateView.activeSelector != null) {
               TemplateView.activeSelector.releaseFilterView();
               ((CollageActivity)TemplateView.this.filterChangeListener).removePanelLayout(TemplateView.activeSelector);
               TemplateView.activeSelector = null;
            }

            TemplateView.selectedView.setDrowRectangle(true);
            TemplateView.this.overlayView = ((LayoutInflater)TemplateView.this.getContext().getSystemService("layout_inflater")).inflate(R.layout.view_selector_overlay, (ViewGroup)null);
            TemplateView.this.overlayView.setOnTouchListener(TemplateView.this.new TouchBlocker());
            if (CollageActivity.scaleContainer.isShown()) {
               CollageActivity.iconShadow.performClick();
            }

            if (CollageActivity.seekBarContainer.isShown()) {
               CollageActivity.iconSticker.performClick();
            }

            if (CollageActivity.blurContainer.isShown()) {
               CollageActivity.iconBackground.performClick();
            }

            if (CollageActivity.horizontalContainer.isShown()) {
               CollageActivity.iconText.performClick();
            }

            TemplateView currentView = CollageActivity.templateView;
            if (TemplateView.activeSelector != null) {
               LibCollageViewSelectorFilter.doneButton.performClick();
            }

            // The toolbar is restored only while CollageActivity.initialized is false.
            if (!CollageActivity.initialized) {
               CollageActivity.bottomBar.setVisibility(View.GONE);
               CollageActivity.bottomToolbar.setVisibility(View.VISIBLE);
               currentView = CollageActivity.templateView;
               TemplateView.selectedView.setlongclickEnable(true);
               CollageActivity.bottomContainer.setVisibility(View.VISIBLE);
               CollageActivity.seekBarContainer.setVisibility(View.GONE);
               CollageActivity.scaleContainer.setVisibility(View.GONE);
               CollageActivity.blurContainer.setVisibility(View.GONE);
               CollageActivity.horizontalContainer.setVisibility(View.GONE);
               if (CollageActivity.templatePanel != null) {
                  CollageActivity.templatePanel.release();
                  CollageActivity.templatePanel = null;
               }
            }

            if (TemplateView.this.overlayView != null) {
               Bitmap selectedBitmap = TemplateView.this.getSelBitmap();
               TemplateView.sourceBitmap = selectedBitmap;
               if (selectedBitmap != null && !selectedBitmap.isRecycled()) {
                  TemplateView.this.rotate90Button = (ImageView)TemplateView.this.overlayView.findViewById(R.id.iv_view_rotate);
                  TemplateView.this.rotate90Button.setOnClickListener(TemplateView.this.new Rotate90Listener());
                  TemplateView.this.confirmButton = (ImageView)TemplateView.this.overlayView.findViewById(R.id.iv_view_confirm);
                  TemplateView.this.confirmButton.setOnClickListener(TemplateView.this.new ConfirmdListener());
                  TemplateView.this.rotate180Button = (ImageView)TemplateView.this.overlayView.findViewById(R.id.iv_view_hueshift);
                  TemplateView.this.rotate180Button.setOnClickListener(TemplateView.this.new Rotate180Listener());
               }
            }
         }

      }
   }

   /**
    * Has no methods; ConfirmdListener and onSelectedItemClicked cast the registered listener to
    * CollageActivity to reach its panel methods.
    */
   public interface FilterSelectListener {
   }

   public interface ItemClickCallback {
      void onItemClicked();
   }

   /**
    * Two parallel raw lists: register appends to both in one call, so names at index i labels
    * filters at index i. Nothing removes entries, and a repeated name is kept as a second entry.
    */
   public static final class FilterRegistry {
      public LinkedList names = new LinkedList();
      public LinkedList filters = new LinkedList();

      public final void register(String displayName, TemplateView.FilterType filterData) {
         this.names.add(displayName);
         this.filters.add(filterData);
      }
   }

   /**
    * createFilter switches on constants, so reordering these does not change its results;
    * BRIGHTNESS, OPACITY, RGB, WHITE_BALANCE, BLEND_SOURCE_OVER and BLEND_NORMAL get no filter
    * there and make it throw.
    */
   public static enum FilterType {
      NORMAL,
      CONTRAST,
      GRAYSCALE,
      SHARPEN,
      SEPIA,
      SOBEL_EDGE_DETECTION,
      FILTER_GROUP,
      EMBOSS,
      POSTERIZE,
      GAMMA,
      BRIGHTNESS,
      INVERT,
      HUE,
      PIXELATION,
      SATURATION,
      EXPOSURE,
      HIGHLIGHT_SHADOW,
      MONOCHROME,
      OPACITY,
      RGB,
      WHITE_BALANCE,
      VIGNETTE,
      TONE_CURVE,
      BLEND_COLOR_BURN,
      BLEND_COLOR_DODGE,
      BLEND_DARKEN,
      BLEND_DIFFERENCE,
      BLEND_DISSOLVE,
      BLEND_EXCLUSION,
      BLEND_SOURCE_OVER,
      BLEND_HARD_LIGHT,
      BLEND_LIGHTEN,
      BLEND_ADD,
      BLEND_DIVIDE,
      BLEND_MULTIPLY,
      BLEND_OVERLAY,
      BLEND_SCREEN,
      BLEND_ALPHA,
      BLEND_COLOR,
      BLEND_HUE,
      BLEND_SATURATION,
      BLEND_LUMINOSITY,
      BLEND_LINEAR_BURN,
      BLEND_SOFT_LIGHT,
      BLEND_SUBTRACT,
      BLEND_CHROMA_KEY,
      BLEND_NORMAL,
      LOOKUP_AMATORKA,
      I_1977,
      I_AMARO,
      I_BRANNAN,
      I_EARLYBIRD,
      I_HEFE,
      I_HUDSON,
      I_INKWELL,
      I_LOMO,
      I_LORDKELVIN,
      I_NASHVILLE,
      I_RISE,
      I_SIERRA,
      I_SUTRO,
      I_TOASTER,
      I_VALENCIA,
      I_WALDEN,
      I_XPROII;

      private FilterType() {
      }
   }
}
