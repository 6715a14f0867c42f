/*
 * Runs the collage editor screen. onCreate reads the "uris" list from the launching intent, sizes
 * the template view to fit the screen and hands the URIs to ImageLoader. ImageLoadListener then
 * stores the decoded bitmaps in the static bitmapList, makes sure a CollageTemplateBuilder exists
 * and calls refreshTemplate to fill the TemplateView's ImageLayer slots before opening the
 * template panel. Bottom-bar tabs open one panel at a time inside contentContainer. Every opener
 * calls clearPanels first, which empties the containers, releases and nulls the static panel
 * fields and resets panelOpen. Many views and bitmaps live in static fields that helper listener
 * classes reach directly; onDestroy recycles the bitmaps and clears the panels. Sharing draws
 * captureView into a new bitmap and saves it as JPEG.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ph.talrolor.photovideomakerwithmusic.R;
import ph.talrolor.photovideomakerwithmusic.hepler.constants.ViewTemplateBottomBar.TextViewPlus;
import unnamed.AdUnitIds;
import unnamed.AdjustSeekListener;
import unnamed.AlbumResults;
import unnamed.BackgroundItem;
import unnamed.BaseActivity;
import unnamed.BlurSeekListener;
import unnamed.CollageTemplateBuilder;
import unnamed.ColorItem;
import unnamed.DensityUtil;
import unnamed.DialogDismissListener;
import unnamed.EmojiAssetList;
import unnamed.ShapeAssetList;
import unnamed.TextEmojiAssetList;
import unnamed.EmojiListBase;
import unnamed.FontProvider;
import unnamed.FrameRes;
import unnamed.ImageLoader;
import unnamed.GradientOption;
import unnamed.NoOpClickListener;
import unnamed.Layer;
import unnamed.PanelApplyListener;
import unnamed.PanelBackListener;
import unnamed.PanelCloseListener;
import unnamed.PanelToggleListener;
import unnamed.PhotoSaver;
import unnamed.BitmapCache;
import unnamed.ScaleSeekListener;
import unnamed.CollageTextWatcher;
import unnamed.ShareSaveCallback;
import unnamed.TemplateCopyClickListener;
import unnamed.StringHelper;

/**
 * Collage editor: photo layout, frames, backgrounds, stickers and export.
 */
public class CollageActivity extends BaseActivity
        implements ImageTypeBarView.OnImageTypeClickListener, TemplateView.FilterSelectListener, ThemePicker.OnTemplateChangedListener {

    /**
     * Icons for the horizontal strip. IconAdapter uses this array's length as its item count and
     * shows one entry per cell as its image. IconClickListener passes the entry at the tapped
     * position to templateView.applyFilterFromResource, except at position 0, where it uses a
     * fixed resource instead.
     */
    public static final Integer[] stickerIconIds = {
            2131231074, 2131231013, 2131231045, 2131231046, 2131231046, 2131231014, 2131231041,
            2131231015, 2131231037, 2131231016, 2131231010, 2131231012, 2131231042, 2131231038,
            2131231017, 2131231043, 2131231018, 2131231039, 2131231044, 2131231047, 2131231001,
            2131231007, 2131231004, 2131231035, 2131231009, 2131231040, 2131231005, 2131231011,
            2131231002, 2131231006, 2131231022, 2131231008, 2131231003, 2131231019, 2131231034,
            2131231032, 2131231033, 2131231020, 2131231021, 2131231023, 2131231024, 2131231025,
            2131231036, 2131231026, 2131231027, 2131231028, 2131231029, 2131231030, 2131231031
    };

    /**
     * Static so helper listener classes can reach it. It holds the one bottom panel that is
     * currently open. clearPanels empties it, and each panel opener resets its bottom margin: to
     * bottomOffset dp for the short panels, and to 0 for the sticker and gradient pickers.
     */
    public static RelativeLayout contentContainer;
    /**
     * Static host for the shadow seek bar that onItemClicked adds for type 4. clearPanels also
     * empties it, which takes that bar off the screen.
     */
    public static FrameLayout templateContainer;
    /**
     * Set from the result code in onActivityResult (257 for background, 256 for sticker), and both
     * flags are cleared on every result first. onResume consumes them: it reopens the matching
     * panel and then clears the flag.
     */
    public boolean backgroundPending;
    public boolean stickerPending;
    /**
     * True while any bottom panel is up. The back key reads it: when true it closes panels through
     * clearPanels, when false it shows the exit dialog. Openers set it and clearPanels clears it.
     */
    public static boolean panelOpen;

    // Photo source data
    public ArrayList<Uri> imageUris;
    /**
     * Decoded photos, one per URI in imageUris order, filled in by ImageLoadListener.
     * refreshTemplate stores this same list object as templateView.cachedBitmaps, so both names
     * point at one list. onActivityResult swaps entries in place, and onDestroy recycles, clears
     * and nulls it.
     */
    public static List<Bitmap> bitmapList;
    /**
     * Only ever set to true, once in onCreate and again when a sticker is chosen.
     */
    public boolean sessionStarted;
    public static boolean initialized = false;

    public TemplateTopBar topBar;
    public static ViewTemplateBottomBar bottomBar;
    /**
     * Each static panel field is non-null only while its panel is showing. The openers test it so
     * that a second tap closes the panel, and clearPanels releases and nulls every one of them.
     */
    public static ThemePicker templatePanel;
    public static ImageTypeBarView commonPanel;
    public static AdjustPanel adjustView;
    public static StickerPanel stickerView;
    public FrameLayout sampleContainer;
    /**
     * Bottom tool buttons; onCreate gives each one its click listener.
     */
    public LinearLayout textTool, adjustTool, stickerTool, templateTool, commonTool, colorTool, moreTool, backgroundTool, shareTool, frameTool, fontTool;
    public static LinearLayout bottomToolbar;
    public static RelativeLayout bottomContainer;
    /**
     * Full-screen text dialog built by the label tab in BottomBarListener. The image, text and
     * grid fields below are looked up inside it each time it opens, and the two grid adapters
     * write into previewText.
     */
    public AlertDialog dialog;
    public ImageView closeButton, confirmButton, clearButton, cancelButton, fontPreview;
    public TextView previewText;
    public EditText searchInput;
    /**
     * Swatch images offered by BackgroundAdapter for the text preview. Position 0 clears
     * previewText's background and stores 0 in selectedIcon; any other position uses its entry as
     * both the background and the selectedIcon value.
     */
    public int[] iconResources = {
            2131230852, 2131231076, 2131231077, 2131231088, 2131231090, 2131231091, 2131231092, 2131231093,
            2131231094, 2131231095, 2131231096, 2131231078, 2131231079, 2131231080, 2131231081, 2131231082,
            2131231083, 2131231084, 2131231085, 2131231086, 2131231087, 2131231089
    };
    /**
     * Asset font file names. AlbumResults.fontIndex indexes this array, so it must stay
     * below its length of 29.
     */
    public String[] fontFiles = {
            "1.otf","2.ttf","3.ttf","4.ttf","5.ttf","6.ttf","7.ttf","8.ttf","9.ttf","10.ttf",
            "11.ttf","12.ttf","13.ttf","14.ttf","15.ttf","16.ttf","17.ttf","18.otf","19.ttf","20.ttf",
            "21.ttf","22.ttf","23.ttf","24.otf","25.ttf","26.ttf","27.ttf","28.ttf","29.ttf"
    };
    /**
     * Adapter for horizontalList, attached in onCreate.
     */
    public IconAdapter iconAdapter = new IconAdapter();
    public GridView iconGrid, fontGrid;
    /**
     * Built lazily by onItemClicked for type 4, with a range of 0 to 25 and a start at
     * shadowProgress. Every onItemClicked call first removes it and nulls this field, so the bar
     * goes away on the next common-bar tap of any type.
     */
    public SeekBar shadowSeekBar;

    public View closeButtonView;
    public static View captureView;
    public static HorizontalTemplatePicker frameView;
    public static GradientBgPicker gradientView;
    public static BackgroundPickerView backgroundView;
    public static SeekBar adjustSeekBar;
    public static RelativeLayout seekBarContainer;
    public static RelativeLayout horizontalContainer;
    public static HorizontalListView horizontalList;
    public static RelativeLayout scaleContainer;
    public static RelativeLayout blurContainer;
    /**
     * Height in pixels the template may use: the screen height in dp minus the reserved bar space,
     * converted to pixels in onCreate. applyScale compares it with screenWidth times the ratio to
     * decide whether width or height limits the template.
     */
    public int maxHeight;
    public int screenWidth;
    /**
     * Template height divided by width. Only 1.0, 1.3333334 and 0.75 are ever stored here, and
     * that is what lets onItemClicked cycle through the values with exact float comparisons.
     */
    public float scaleFactor;
    public Handler handler;
    /**
     * Current template size in pixels, set together with templateWidth by onCreate and applyScale
     * and passed to every applyCollageStyle call.
     */
    public int viewHeight;
    public int templateWidth;
    /**
     * Duration in milliseconds of every panel slide-up animation.
     */
    public int animDuration;
    public InstaTextView textOverlay;

    /**
     * 0 means previewText has no background; otherwise it holds the iconResources entry last
     * picked in BackgroundAdapter.
     */
    public int selectedIcon = 0;
    public boolean shadowEnabled = false;
    /**
     * Last shadow slider value, kept so that a rebuilt seek bar starts where the user left it. It
     * starts at 10 out of a maximum of 25.
     */
    public int shadowProgress;

    public static ImageView iconBorder;
    public static ImageView iconText;
    public static ImageView iconFilter;
    public static ImageView iconShadow;
    public static ImageView iconSticker;
    public static ImageView iconRotate;
    public static ImageView iconFlip;
    public static ImageView iconBackground;
    public static SeekBar scaleSeekBar;
    public static SeekBar blurSeekBar;
    /**
     * Bottom margin in dp given to contentContainer when most panels open. It is 50 by default and
     * 80 when onCreate takes its compact-layout branch.
     */
    public int bottomOffset;

    /**
     * Static frame resource. When it is non-null, onResume and the delayed task in applyScale
     * apply it again, so the frame matches the template after the screen returns or the template
     * is resized.
     */
    public static FrameRes currentTemplate;
    /**
     * onActivityResult treats a result as a sticker pick only when the request code equals this
     * value.
     */
    public int stickerRequestCode = 291;
    public static TemplateView templateView;
    public TextView hintText;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * onCreate builds it only for two or more images. For a single image ImageLoadListener builds
     * it with the first bitmap's width and height, and refreshTemplate creates one from the image
     * count if it is still null.
     */
    public CollageTemplateBuilder templateAdapter;
    /**
     * Bitmap captured for sharing; onDestroy recycles it.
     */
    public Bitmap shareBitmap;

    /**
     * Mutable copies of each loaded bitmap, index-aligned with bitmapList; onActivityResult
     * replaces the same index in both lists.
     */
    public static ArrayList originalBitmaps;

    /**
     * Sets the defaults. panelOpen and currentTemplate are static, so creating any new instance
     * also clears those shared values.
     */
    public CollageActivity() {
        panelOpen = false;
        shareBitmap = null;
        currentTemplate = null;
        viewHeight = 0;
        scaleFactor = 1.0f;
        animDuration = 300;
        bottomOffset = 50;
        handler = new Handler();
        shadowProgress = 10;
    }

    /**
     * Builds the screen in a fixed order: ad, layout, URIs, fonts, view lookup and listener
     * wiring, template sizing, then image loading and layout-mode margins. The template size has
     * to be computed before loadBitmaps, because its success path passes viewHeight and
     * templateWidth to applyCollageStyle through refreshTemplate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If no interstitial of either kind is loaded yet, loading one starts; otherwise the
        // loaded one is shown with an EmptyCallback.
        if (InterstitialAdHelper.interstitialAd == null && InterstitialAdHelper.adManagerAd == null) {
            InterstitialAdHelper.loadInterstitial(CollageActivity.this);
        } else {
            InterstitialAdHelper.showInterstitial(CollageActivity.this, new EmptyCallback());
        }
        setContentView(R.layout.activity_collage_editor);
        if (!sessionStarted) {

            sessionStarted = true;

        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // The launching intent must carry a "uris" string list. Each entry is parsed in order into
        // imageUris, and that order fixes which photo fills which collage slot.
        List<String> imageUriStrings = intent.getStringArrayListExtra("uris");


        imageUris = new ArrayList<>();

        for (int i = 0; i < imageUriStrings.size(); i++) {
            imageUris.add(Uri.parse(imageUriStrings.get(i)));
        }
        // Initialize font list
        LinkedList<Typeface> typefaceList = new LinkedList<>();
        // Every FontProvider font is turned into a Typeface once here and handed to
        // InstaTextView.setTfList as one shared list.
        FontProvider fontConfig = new FontProvider();
        int fontCount = fontConfig.getCount();
        for (int i = 0; i < fontCount; i++) {
            typefaceList.add(fontConfig.getFont(i).getTypeface(CollageActivity.this));
        }
        InstaTextView.setTfList(typefaceList);
        // Initialize views
        sampleContainer = findViewById(R.id.sample_container);
        contentContainer = findViewById(R.id.content_container);
        templateContainer = findViewById(R.id.template_container);
        // A single image waits for its decoded size, so the builder for that case is made in
        // ImageLoadListener.
        if (imageUris.size() > 1) {
            templateAdapter = new CollageTemplateBuilder(this, imageUris.size());
        }
        // Setup bottom bar
        bottomBar = findViewById(R.id.template_bottom_bar);
        bottomToolbar = findViewById(R.id.bottom_toolbar);
        bottomContainer = findViewById(R.id.bottom_container);
        commonTool = findViewById(R.id.tool_common);
        stickerTool = findViewById(R.id.tool_sticker);
        textTool = findViewById(R.id.tool_text);
        moreTool = findViewById(R.id.tool_more);
        fontTool = findViewById(R.id.tool_font);
        frameTool = findViewById(R.id.tool_frame);
        templateTool = findViewById(R.id.tool_template);
        adjustTool = findViewById(R.id.tool_freeze);
        backgroundTool = findViewById(R.id.tool_background);
        colorTool = findViewById(R.id.tool_color);
        shareTool = findViewById(R.id.tool_share);
        horizontalContainer = findViewById(R.id.horizontal_Container);
        horizontalList = findViewById(R.id.horizontalList);
        ImageView filterIconView = findViewById(R.id.ic_filter);
        horizontalList.setAdapter(iconAdapter);
        seekBarContainer = findViewById(R.id.adjust_container);
        adjustSeekBar = findViewById(R.id.adjust_seekbar);
        scaleSeekBar = findViewById(R.id.options_seekBar);
        // The scale slider runs from 0 to 400; ScaleSeekListener handles its changes.
        scaleSeekBar.setMax(400);
        blurSeekBar = findViewById(R.id.blur_seekBar);
        blurContainer = findViewById(R.id.blur_container);
        scaleContainer = findViewById(R.id.scale_container);
        iconShadow = findViewById(R.id.ic_shdow);
        iconSticker = findViewById(R.id.ic_sticker);
        iconRotate = findViewById(R.id.ic_rotate);
        iconFlip = findViewById(R.id.ic_flip);
        iconBackground = findViewById(R.id.ic_background);
        iconBorder = findViewById(R.id.ic_border);
        iconText = findViewById(R.id.ic_text);
        iconFilter = findViewById(R.id.ic_filter);
        // Several controls share a listener class. sampleContainer and moreTool both get
        // ResetClickListener. iconShadow, iconSticker, iconBackground and iconText share
        // ShadowIconClickListener. iconRotate, iconFlip and iconFilter share
        // ResetPictureClickListener.
        sampleContainer.setOnClickListener(new ResetClickListener(this));
        backgroundTool.setOnClickListener(new TemplateCopyClickListener(this));
        adjustTool.setOnClickListener(new NoOpClickListener());
        templateTool.setOnClickListener(new NoOpClickListener());
        stickerTool.setOnClickListener(new ResetTemplateClickListener(this));
        commonTool.setOnClickListener(new ShowTemplateEditClickListener(this));
        moreTool.setOnClickListener(new ResetClickListener(this));
        textTool.setOnClickListener(new RotateClickListener2(this));
        fontTool.setOnClickListener(new ShowOptionsPanelClickListener(this));
        colorTool.setOnClickListener(new ShowFilterPanelClickListener(this));
        frameTool.setOnClickListener(new ShowStickerPanelClickListener(this));
        shareTool.setOnClickListener(new ShareClickListener(this));
        adjustSeekBar.setOnSeekBarChangeListener(new AdjustSeekListener());
        scaleSeekBar.setOnSeekBarChangeListener(new ScaleSeekListener());
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
        iconShadow.setOnClickListener(new ShadowIconClickListener());
        iconRotate.setOnClickListener(new ResetPictureClickListener());
        iconSticker.setOnClickListener(new ShadowIconClickListener());
        iconFlip.setOnClickListener(new ResetPictureClickListener());
        iconBackground.setOnClickListener(new ShadowIconClickListener());
        iconBorder.setOnClickListener(new ResetClickListener2());
        iconText.setOnClickListener(new ShadowIconClickListener());
        iconFilter.setOnClickListener(new ResetPictureClickListener());
        // Bottom-bar tabs go to BottomBarListener, which opens or toggles each panel.
        bottomBar.setOnTemplateBottomBarItemClickListener(new BottomBarListener());
        // Setup top bar
        topBar = findViewById(R.id.template_top_bar);
        topBar.setOnTemplateTopBarListener(new TopBarListener());
        closeButtonView = findViewById(R.id.ic_close_button);
        closeButtonView.setOnClickListener(new BackClickListener());
        templateView = findViewById(R.id.template_view);
        templateView.setDrawingCacheEnabled(true);
        // Filter picks on the template view call back into this activity, which implements
        // TemplateView.FilterSelectListener.
        templateView.setFilterOnClickListener(this);
        hintText = findViewById(R.id.hint);
        // With exactly one photo the swap hint starts hidden, and HintUpdater likewise shows it
        // only when the count is not 1.
        if (imageUris != null && imageUris.size() == 1) {
            hintText.setVisibility(View.INVISIBLE);
        }
        // TemplateCallback gives the template view a reference to this activity, and HintUpdater
        // lets it update the hint text.
        templateView.selectionCallback = new TemplateCallback();
        templateView.selectionListener = new HintUpdater();
        // captureView is the view drawn into the share bitmap; its margins are adjusted below
        // according to the layout mode.
        captureView = findViewById(2131296514);
        int layoutMode = getLayoutMode();
        // Space reserved around the template view, in dp
        int ignoreHeight = layoutMode != 3 ? 225 : 175;
        if (AdUnitIds.isTablet(CollageActivity.this)) {
            ignoreHeight += 110;
        }
        // Example: a phone 780 dp tall in mode 3 leaves 780 - 175 = 605 dp, which is 1210 px at
        // 2.0 pixels per dp. On a screen 720 px wide, 1210 > 720, so the template becomes a 720 x
        // 720 square sized by width. Had maxHeight been 600 px, the else branch would give a 600 x
        // 600 square sized by height.
        int availableHeight = DensityUtil.getScreenHeightDp(CollageActivity.this) - ignoreHeight;
        maxHeight = DensityUtil.dpToPx(CollageActivity.this, (float) availableHeight);
        screenWidth = DensityUtil.getScreenWidth(CollageActivity.this);
        boolean isGapDetected = maxHeight > (int) ((float) screenWidth + 0.5f);
        // Either branch yields a square at scaleFactor 1.0. Adding 0.5f before the int cast rounds
        // to the nearest pixel.
        if (isGapDetected) {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) ((float) screenWidth + 0.5f);
            scaleFactor = 1.0f;
            templateWidth = screenWidth;
            viewHeight = params.height;
        } else {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) templateView.getLayoutParams();
            params.width = (int) ((float) maxHeight + 0.5f);
            params.height = maxHeight;
            scaleFactor = 1.0f;
            templateWidth = params.width;
            viewHeight = maxHeight;
        }
        // bn_container1 is emptied before the layout-mode code below adjusts it.
        LinearLayout container = findViewById(R.id.bn_container1);
        container.removeAllViews();
        ArrayList<Uri> imageUris = this.imageUris;
        int imageCount = imageUris.size();

        int maxSize;
        Bitmap defaultBitmap = BitmapCache.cachedBitmap;
        // Per-photo size limit handed to ImageLoader: the more photos, the smaller the limit, from
        // 960 for one photo down to 400 for nine. Any other count, such as 0 or more than 9, falls
        // back to 612.
        switch (imageCount) {
            case 6: maxSize = 460; break;
            case 7: maxSize = 450; break;
            case 8: maxSize = 430; break;
            case 1: maxSize = 960; break;
            case 2: maxSize = 800; break;
            case 3: maxSize = 700; break;
            case 4: maxSize = 600; break;
            case 5: maxSize = 520; break;
            case 9: maxSize = 400; break;
            default: maxSize = 612; break;
        }
        // ImageLoadListener receives the start, success and error callbacks for this load and
        // drives the loading indicator and the first template layout.
        ImageLoader.loadBitmaps(CollageActivity.this, imageUris, maxSize, new ImageLoadListener());

        textOverlay = findViewById(R.id.show_text);
        // The text overlay draws onto the template's sticker canvas. Its ShowTextStickerView is
        // added to templateView.listeners so it is notified along with the other entries there;
        // onDestroy clears that list.
        textOverlay.getShowTextView().setStickerCanvasView(templateView.getSfcView_faces());
        ShowTextStickerView showTextView = textOverlay.getShowTextView();
        ArrayList overlays = templateView.listeners;
        if (overlays != null) {
            overlays.add(showTextView);
        }
        // getLayoutMode returns 3 in this class, so this branch runs. captureView gets a 120 dp
        // bottom margin, the content and template containers get 50 and 110 dp, the bottom bar 0,
        // and bn_container1 is hidden. Any exception, for example from a cast when a parent uses a
        // different layout params type, is caught and stops the remaining steps.
        if (getLayoutMode() == 3) {
            try {

                FrameLayout.LayoutParams containerParams =
                        (FrameLayout.LayoutParams) captureView.getLayoutParams();
                if (containerParams != null) {
                    containerParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 120.0f);
                }
                RelativeLayout.LayoutParams contentParams =
                        (RelativeLayout.LayoutParams) findViewById(R.id.content_container).getLayoutParams();
                if (contentParams != null) {
                    contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 50.0f);
                }
                View pageContainer = findViewById(R.id.template_container);
                FrameLayout.LayoutParams pageParams =
                        (FrameLayout.LayoutParams) pageContainer.getLayoutParams();
                if (pageParams != null) {
                    pageParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 110.0f);
                }
                pageContainer.setLayoutParams(pageParams);
                LinearLayout.LayoutParams toolbarParams =
                        (LinearLayout.LayoutParams) findViewById(R.id.template_bottom_bar).getLayoutParams();
                if (toolbarParams != null) {
                    toolbarParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 0.0f);
                }
                findViewById(R.id.bn_container1).setVisibility(View.INVISIBLE);
            } catch (Exception e) {
            }
        } else if (getLayoutMode() == 1) {
            // Mode 1 keeps bn_container1 visible with a 50 dp top margin and also gives
            // captureView a 110 dp top margin. Unlike mode 3, these steps run outside a try block.
            FrameLayout.LayoutParams containerParams =
                    (FrameLayout.LayoutParams) captureView.getLayoutParams();
            if (containerParams != null) {
                containerParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 120.0f);
                containerParams.topMargin = DensityUtil.dpToPx(CollageActivity.this, 110.0f);
            }
            RelativeLayout.LayoutParams contentParams =
                    (RelativeLayout.LayoutParams) findViewById(R.id.content_container).getLayoutParams();
            if (contentParams != null) {
                contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 50.0f);
            }
            View pageContainer = findViewById(R.id.template_container);
            RelativeLayout.LayoutParams pageParams =
                    (RelativeLayout.LayoutParams) pageContainer.getLayoutParams();
            if (pageParams != null) {
                pageParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 110.0f);
            }
            pageContainer.setLayoutParams(pageParams);
            RelativeLayout.LayoutParams bottomBarParams =
                    (RelativeLayout.LayoutParams) findViewById(R.id.template_bottom_bar).getLayoutParams();
            if (bottomBarParams != null) {
                bottomBarParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 0.0f);
            }
            View toolbarContainer = findViewById(R.id.bn_container1);
            FrameLayout.LayoutParams toolbarParams =
                    (FrameLayout.LayoutParams) toolbarContainer.getLayoutParams();
            if (toolbarParams != null) {
                toolbarParams.topMargin = DensityUtil.dpToPx(CollageActivity.this, 50.0f);
            }
            toolbarContainer.setVisibility(View.VISIBLE);
        }
        try {
            // Runs only when isCompactLayout reports true and the mode is 1; in this class those
            // hooks return false and 3. When it does run, it raises both bars to 80 dp, moves the
            // template container and bn_container1, and sets bottomOffset to 80 for the panels
            // opened later.
            if (isCompactLayout() && getLayoutMode() == 1)
            {
                RelativeLayout.LayoutParams topBarParams =
                        (RelativeLayout.LayoutParams) topBar.getLayoutParams();
                topBarParams.height = DensityUtil.dpToPx(CollageActivity.this, 80.0f);
                topBar.requestLayout();
                RelativeLayout.LayoutParams bottomBarParams =
                        (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                bottomBarParams.height = DensityUtil.dpToPx(CollageActivity.this, 80.0f);
                bottomBar.setExpandedHeight();
                RelativeLayout.LayoutParams pageContainerParams =
                        (RelativeLayout.LayoutParams) templateContainer.getLayoutParams();
                pageContainerParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, 135.0f);
                RelativeLayout.LayoutParams toolbarContainerParams =
                        (RelativeLayout.LayoutParams) findViewById(R.id.bn_container1).getLayoutParams();
                toolbarContainerParams.topMargin = DensityUtil.dpToPx(CollageActivity.this, 80.0f);
                toolbarContainerParams.height = DensityUtil.dpToPx(CollageActivity.this, 100.0f);
                bottomOffset = 80;
            }
        } catch (Exception e) {
        }
        // Logs a "Collage_Activity" analytics event with an empty parameter bundle each time the
        // screen is created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("Collage_Activity", params);
    }

    /**
     * Asks before leaving. The stay button only dismisses the dialog through DismissListener; the
     * leave button dismisses it and finishes the activity, and onDestroy then frees the bitmaps.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.exit_message));
        builder.setPositiveButton(getResources().getString(R.string.exit_stay), new DismissListener());
        builder.setNegativeButton(getResources().getString(R.string.exit_leave), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                CollageActivity.this.finish();
            }
        });
        AlertDialog alerDialog = builder.create();
        alerDialog.show();
    }

    /**
     * Reached from onItemClicked type 3. It creates a GradientBgPicker only if none is showing.
     * Choosing a gradient sets it as the template's background drawable, and every item the picker
     * reports is cast to GradientOption. onAddClicked removes the picker, restores the margin and
     * nulls the field.
     */
    public final void addGradientBackground() {
        try {
            if (gradientView == null) {
                gradientView = new GradientBgPicker(CollageActivity.this);
                gradientView.setOnGradientBgChangedListener(new GradientBgPicker.GradientBgChangedListener() {
                    @Override
                    public void onAddClicked() {
                        if (gradientView != null) {
                            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                            contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, bottomOffset);
                            contentContainer.removeView(gradientView);
                            contentContainer.removeView(gradientView);
                            gradientView = null;
                        }
                    }

                    @Override
                    public void onGradientSelected(BackgroundItem gradient) {
                        templateView.setViewGradientBackground(((GradientOption) gradient).createDrawable());
                    }
                });
                int panelHeight = DensityUtil.dpToPx(CollageActivity.this, (float) 120);
                contentContainer.addView(gradientView);
                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                // While the picker is up, the content container has no bottom margin; onAddClicked
                // restores bottomOffset when it removes the picker.
                contentParams.bottomMargin = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the sticker picker after clearPanels. Unlike the other openers it has no toggle check,
     * so each call builds a new StickerPanel. StickerPickerListener removes it on close, after a
     * sticker loads, or when the load fails.
     */
    public final void showStickerPanel() {
        try {
            clearPanels();
            bottomBar.setItemSelected(TextViewPlus.Sticker, true);
            panelOpen = true;
            stickerView = new StickerPanel(CollageActivity.this);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) stickerView.getLayoutParams();
            // The screen height in pixels serves both as the panel height when it has no layout
            // params yet and as the start offset of its slide animation.
            int height = DensityUtil.getScreenHeight(CollageActivity.this);
            if (param == null) {
                param = new RelativeLayout.LayoutParams(-1, height);
            }
            stickerView.setLayoutParams(param);
            Animation moveUp = new TranslateAnimation(0, 0, height, 0);
            moveUp.setDuration((long) animDuration);
            contentContainer.addView(stickerView);
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, (float) 0);
            stickerView.setOnStickerChooseListener(new StickerPickerListener());
        } catch (Exception e) {

        }
    }

    /**
     * Toggles the background picker. A tap while it is showing closes all panels and deselects the
     * tab. Otherwise a fresh BackgroundPickerView slides up from 120 dp below, and
     * BackgroundItemListener applies what the user picks.
     */
    public final void showBackgroundPanel() {
        if (backgroundView != null) {
            clearPanels();
            bottomBar.setItemSelected(TextViewPlus.Background, false);
            return;
        }
        try {
            clearPanels();
            bottomBar.setItemSelected(TextViewPlus.Background, true);

            // Set panel active
            panelOpen = true;
            backgroundView = new BackgroundPickerView(CollageActivity.this);
            Animation moveUp = new TranslateAnimation(0, 0, DensityUtil.dpToPx(CollageActivity.this, (float) 120), 0);
            moveUp.setDuration((long) animDuration);

            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, (float) bottomOffset);
            contentContainer.addView(backgroundView);
            backgroundView.setOnNewBgItemClickListener(new BackgroundItemListener());
            backgroundView.startAnimation(moveUp);
        } catch (Exception e) {

        }
    }

    /**
     * Toggles the 70 dp layout picker. templateAdapter supplies the layouts, and this activity
     * receives onTemplateChanged for each pick.
     */
    public final void showTemplatePanel() {
        if (templatePanel != null) {
            clearPanels();
            bottomBar.setItemSelected(TextViewPlus.Template, false);
            return;
        }
        clearPanels();
        panelOpen = true;
        bottomBar.setItemSelected(TextViewPlus.Template, true);
        templatePanel = new ThemePicker(CollageActivity.this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) templatePanel.getLayoutParams();
        int height = DensityUtil.dpToPx(CollageActivity.this, 70.0f);
        if (params == null) {
            params = new RelativeLayout.LayoutParams(-1, height);
        }
        templatePanel.setLayoutParams(params);
        Animation moveUp = new TranslateAnimation(0.0f, 0.0f, (float) height, 0.0f);
        moveUp.setDuration((long) animDuration);
        contentContainer.addView(templatePanel);
        try {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, bottomOffset);
            // templateAdapter must be set by now. ImageLoadListener opens this panel only after
            // refreshTemplate, which creates the adapter if it is missing.
            templatePanel.setManager(templateAdapter);
            templatePanel.setOnTemplateChangedListener(this);
            templatePanel.startAnimation(moveUp);
        } catch (Exception e) {
        }
    }

    /**
     * Shared reset called by every panel opener, the back key, onActivityResult and onDestroy. The
     * two containers are emptied first; then each panel releases what it holds before its static
     * field is nulled. The bottom bar is deselected and panelOpen is cleared last.
     */
    public final void clearPanels() {
        contentContainer.removeAllViews();
        templateContainer.removeAllViews();
        if (adjustView != null) {
            adjustView = null;
        }
        if (templatePanel != null) {
            try { templatePanel.release(); templatePanel = null; } catch (Throwable ignored) {}
        }
        if (frameView != null) { frameView.release(); frameView = null; }
        if (stickerView != null) { stickerView.release(); stickerView = null; }
        if (backgroundView != null) { backgroundView.clearAdapters(); backgroundView = null; }
        if (commonPanel != null) { commonPanel = null; }
        if (gradientView != null) {
            gradientView = null;
        }
        bottomBar.deselectAll();
        panelOpen = false;
    }

    @Override
    public final void onTemplateChanged(BackgroundItem layer) {
        templateView.applyCollageStyle((Layer) layer, viewHeight, templateWidth);
        templateView.setRotationDegree(0);
        templateView.setShadow(shadowEnabled);
    }

    @Override
    public final void onItemClicked(int type) {
        try {
            if (shadowSeekBar != null) {
                shadowSeekBar.destroyDrawingCache();
                templateContainer.removeView(shadowSeekBar);
                shadowSeekBar = null;
            }
            if (type == 0) {
                shadowEnabled = false;
                templateView.setShadow(false);
                templateView.setBackgroundColor(Color.WHITE);
            }
            if (type == 1) {
                // Cycle 1.0 → 1.3333334 → 0.75 → 1.0. A value outside these three, which the shown
                // code never stores, would reset to 1.0.
                if (scaleFactor == 1.0f) {
                    applyScale(1.3333334f);
                } else if (scaleFactor == 1.3333334f) {
                    applyScale(0.75f);
                } else {
                    applyScale(1.0f);
                }
            } else if (type == 3) {
                addGradientBackground();
            } else if (type == 4) {
                // Turns the shadow on and shows a 0 to 25 slider that feeds
                // templateView.setShadowValue and remembers its value in shadowProgress.
                shadowEnabled = true;
                if (shadowSeekBar == null) {
                    shadowSeekBar = new SeekBar(CollageActivity.this);
                    shadowSeekBar.setMax(25);
                    shadowSeekBar.setProgress(shadowProgress);
                    shadowSeekBar.setThumb(getResources().getDrawable(R.drawable.slider));
                    shadowSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.custome_seek_bar));
                    shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            shadowProgress = progress;
                            templateView.setShadowValue(progress);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) shadowSeekBar.getLayoutParams();
                if (param == null) {
                    param = new RelativeLayout.LayoutParams(-1, -2);
                }
                // The indexOfChild check keeps the same seek bar from being added twice.
                int index = templateContainer.indexOfChild(shadowSeekBar);
                if (index < 0) {
                    templateContainer.addView(shadowSeekBar, param);
                }
                templateView.setShadow(shadowEnabled);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Panels are cleared before the sticker is added.
        if (resultCode == -1 && requestCode == stickerRequestCode) {
            clearPanels();

            String resName = data.getStringExtra("stickerResName");
            String typeStr = data.getStringExtra("stickerType");

            if (resName != null && resName.length() > 0 && typeStr != null && typeStr.length() > 0) {
                try {
                    int type = Integer.valueOf(typeStr);
                    // Type 0 is ignored. Type 1 reads EmojiAssetList, 2 reads TextEmojiAssetList,
                    // and 3 and 4 both read ShapeAssetList. Any other number shows the failure
                    // toast, as does any exception while parsing the type or loading the item.
                    if (type != 0) {
                        if (type < 1 || type > 4) {
                            Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                        } else {
                            EmojiListBase list = null;
                            if (type == 1) {
                                list = new EmojiAssetList();
                            } else if (type == 2) {
                                list = new TextEmojiAssetList();
                            } else if (type == 3) {
                                list = new ShapeAssetList();
                            } else if (type == 4) {
                                list = new ShapeAssetList();
                            }
                            if (list != null) {
                                list.context = this;
                                list.populateEmojiList();
                                // The named item's bitmap is loaded, and BitmapLoadCallback
                                // receives the result.
                                list.getItem(resName).loadBitmap(this, new BitmapLoadCallback(this));
                            }
                        }
                    }
                } catch (Exception ignored) {
                    Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                }
            }
        }
        // Both pending flags are reset on every result, so only the latest result code can ask
        // onResume to reopen a panel.
        this.backgroundPending = false;
        this.stickerPending = false;
        if (resultCode == 256) {
            this.stickerPending = true;
        }

        if (resultCode == 257) {
            this.backgroundPending = true;
        }
        // Request 12345 with RESULT_OK loads the picked image through MediaStore into the selected
        // slot.
        if (resultCode == -1 && requestCode == 12345) {
            try {
                Bitmap mutableBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Every entry that is the very same object (==) as the selected bitmap is replaced
                // in both bitmapList and originalBitmaps, which keeps the two aligned by index.
                for (int i = 0; i < bitmapList.size(); i++) {
                    if (bitmapList.get(i) == templateView.getSelBitmap()) {
                        bitmapList.set(i, mutableBitmap);
                        originalBitmaps.set(i, mutableBitmap);
                    }
                }


                // The selected view is given a null bitmap first, then loads the new photo and
                // redraws.
                TemplateView.sourceBitmap = templateView.getSelBitmap();
                TemplateView.selectedView.setImageBitmapWithStatKeep(null);
                TemplateView.selectedView.loadBitmap(mutableBitmap, false);
                TemplateView.selectedView.invalidate();
            } catch (IOException | OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frees the template's bitmaps before the framework teardown. Each bitmap is checked with
     * isRecycled first, because one bitmap can sit in several collections.
     */
    @Override
    public final void onDestroy() {
        // Release memory
        TemplateView view = templateView;
        if (view != null) {
            if (view.listeners != null) {
                view.listeners.clear();
            }
            // Each of the maxViewCount image layers releases its own resources.
            for (int i = 0; i < view.maxViewCount; i++) {
                ImageLayer[] itemViews = view.collageViews;
                if (itemViews[i] != null) {
                    itemViews[i].release();
                }
            }
            // After refreshTemplate, cachedBitmaps is the same list object as bitmapList. Clearing
            // it here therefore also empties bitmapList, so the bitmapList loop further down finds
            // nothing left to recycle.
            List<Bitmap> cached = view.cachedBitmaps;
            if (cached != null) {
                for (Bitmap bitmap : cached) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                view.cachedBitmaps.clear();
            }
            IgnoreRecycleImageView backgroundImage = view.backgroundImageView;
            if (backgroundImage != null) {
                backgroundImage.setImageBitmap(null);
            }
            Bitmap backgroundBitmap = view.backgroundBitmap;
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                view.backgroundBitmap.recycle();
            }
            view.backgroundBitmap = null;
            if (view.backgroundDrawable instanceof BitmapDrawable) {
                view.backgroundImageView.setBackground(null);
                view.recycleDrawable(view.backgroundDrawable);
            }
            Bitmap overlayBitmap = view.framesView.bitmap;
            if (overlayBitmap != null) {
                if (!overlayBitmap.isRecycled()) {
                    view.framesView.bitmap.recycle();
                }
                view.framesView.bitmap = null;
            }
            StickerCanvasView canvasView = view.stickerView;
            if (canvasView != null) {
                canvasView.release();
            }
            // Only the values of bitmapPairs are recycled; the keys are left as they are before
            // the map is cleared.
            for (Map.Entry<Bitmap, Bitmap> entry : TemplateView.bitmapPairs.entrySet()) {
                Bitmap value = entry.getValue();
                if (value != null && !value.isRecycled()) {
                    value.recycle();
                }
            }
            TemplateView.bitmapPairs.clear();
            view.framesView.reset();
            view.setBackgroundColor(Color.WHITE);
            if (templateView.pendingBitmaps != null) {
                for (int i = 0; i < templateView.pendingBitmaps.size(); i++) {
                    Bitmap filtered = (Bitmap) templateView.pendingBitmaps.get(i);
                    if (filtered != null && !filtered.isRecycled()) {
                        filtered.recycle();
                    }
                }
            }
        }
        // On share, the same bitmap is also stored in AlbumResults.bitmap, so recycling it
        // here affects that reference as well.
        if (shareBitmap != null)
        {
            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
            shareBitmap = null;

        }
        // bitmapList is nulled as well as cleared, so code that reads the static list after this
        // point must handle null, as onResume does.
        if (bitmapList != null) {
            for (int i = 0; i < bitmapList.size(); i++)
            {
                if (bitmapList.get(i) != null && !bitmapList.get(i).isRecycled())
                {
                    bitmapList.get(i).recycle();
                }
            }
            bitmapList.clear();
            bitmapList = null;
        }
        // clearPanels runs after the bitmaps are freed so that the static panel fields drop their
        // views, and then the framework teardown runs.
        clearPanels();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (textOverlay != null)
                {
                    if (!textOverlay.handleBack())
                    {
                        if (panelOpen) {
                            clearPanels();
                        } else {

                            showExitDialog();

                        }
                    }
                } else
                {
                    if (panelOpen) {
                        clearPanels();
                    } else {

                        showExitDialog();

                    }
                }

                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (currentTemplate != null) {
                templateView.applyFrameStyle(currentTemplate);
            }
            templateView.refreshBackground();
            // bitmapList is null once onDestroy has run, and templateAdapter stays null for a
            // single image until loading finishes; the rotation reset waits for both.
            if (bitmapList != null && templateAdapter != null) {
                if (templateView != null) {
                    templateView.setRotationDegree(templateView.getRotaitonDegree());
                }
            }
            if (stickerPending) {
                clearPanels();
                showStickerPanel();
                stickerPending = false;
            }
            if (backgroundPending) {
                clearPanels();
                showBackgroundPanel();
                backgroundPending = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a caller-built panel on its own. With no layout params, it is given full width (-1,
     * MATCH_PARENT) and 60 dp height. Gravity 17 is Gravity.CENTER. clearPanels runs before the
     * add, so the new panel is the only child.
     */
    public final void addPanelLayout(RelativeLayout panel) {
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(-1, DensityUtil.dpToPx(CollageActivity.this, 60.0f));
            }
            params.gravity = 17;
            panel.setLayoutParams(params);
            clearPanels();
            contentContainer.addView(panel);
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, bottomOffset);
        } catch (Exception e) {
        }
    }

    /**
     * Resizes the template for a new height-to-width ratio, then lays out the collage again at the
     * new size. A task 10 ms later applies the frame and rotation again against the view's
     * laid-out width and height.
     */
    public final void applyScale(float factor) {
        try {
            scaleFactor = factor;
            // Example with screenWidth 720 and maxHeight 1210: ratio 1.3333334 gives 960 < 1210,
            // so the template is 720 x 960, limited by width. If maxHeight were 900, the else
            // branch would give width 900 / 1.3333334 ≈ 675 and height 900.
            if (maxHeight > (int) (((float) screenWidth * factor) + 0.5f)) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
                params.width = screenWidth;
                params.height = (int) (((float) screenWidth * scaleFactor) + 0.5f);
                templateWidth = screenWidth;
                viewHeight = params.height;
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) templateView.getLayoutParams();
                params.width = (int) (((float) maxHeight / scaleFactor) + 0.5f);
                params.height = maxHeight;
                templateWidth = params.width;
                viewHeight = params.height;
            }
            templateView.applyCollageStyle(null, viewHeight, templateWidth);
            templateView.setRotationDegree(templateView.getRotaitonDegree());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentTemplate != null) {
                        TemplateView view = templateView;
                        FrameRes style = currentTemplate;
                        // A frame named "ori" is treated like no frame: the frame view gets width
                        // 0 and a null resource.
                        if (style != null && style.name.compareTo("ori") != 0) {
                            view.viewContainer.invalidate();
                            view.framesView.width = view.getWidth();
                            view.framesView.height = view.getHeight();
                            view.framesView.setCurrentRes(style);
                        } else {
                            FramesViewProcess frames = view.framesView;
                            frames.width = 0;
                            frames.setCurrentRes(null);
                        }
                        view.framesView.getCurrentRes();
                        view.framesView.invalidate();
                    }
                    TemplateView templateView2 = templateView;
                    int rotation = templateView2.getRotaitonDegree();
                    templateView2.setRotationDegree(rotation);
                }
            }, 10L);
        } catch (Exception e) {
        }
    }

    public final void removePanelLayout(RelativeLayout panel) {
        contentContainer.removeView(panel);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Fixed at 3 in this class; onCreate picks its margins by this value.
     */
    public int getLayoutMode() {
        return 3;
    }

    /**
     * Fixed at false in this class; onCreate's compact-layout branch needs it to be true.
     */
    public boolean isCompactLayout() {
        return false;
    }

    /**
     * Static, so helper classes can call it with the activity. It requires bitmapList to be
     * non-null. It lays out the collage for the current photo count using the builder's first
     * layer, stores the bitmaps in the template view and fills the slots. With a null layer or an
     * empty list nothing is laid out.
     */
    public static void refreshTemplate(CollageActivity activity) {
        if (activity.templateAdapter == null) {
            activity.templateAdapter = new CollageTemplateBuilder(activity, bitmapList.size());
        }
        // Get the current layout for the image count
        Layer layer = activity.templateAdapter.getLayer(0);
        if (layer == null) {
            HashMap<String, String> sendParams = new HashMap<>();
            String eventDesc = StringHelper.newBuilder("TemplateResIsNull_").append(bitmapList.size()).toString();
            sendParams.put("TemplateResIsNull", eventDesc);
        }
        if (layer != null && bitmapList.size() > 0) {
            templateView.collageMode = bitmapList.size();
            templateView.applyCollageStyle(layer, activity.viewHeight, activity.templateWidth);
            templateView.setBitmapList(bitmapList);
            List inputBitmaps;
            inputBitmaps = templateView.cachedBitmaps = bitmapList;
            ImageLayer itemView;
            // Long click on the first slot is enabled only when there are two or more photos.
            if (templateView.collageMode == 1) {
                itemView = templateView.collageViews[0];
                itemView.setIsLongclick(false);
            } else {
                itemView = templateView.collageViews[0];
                itemView.setIsLongclick(true);
            }
            // Example: with three photos and, say, six slots, slots 0 to 2 become visible and get
            // bitmaps 0 to 2 through replaceBitmap, while slots 3 to 5 are hidden and their filter
            // names cleared. Every slot's tag and index are set to its position, and only the
            // first maxViewCount photos can get a slot.
            for (int i = 0; i < templateView.maxViewCount; i++) {
                int scale = templateView.collageMode;
                itemView = templateView.collageViews[i];
                int visibility = scale > i ? View.VISIBLE : View.INVISIBLE;
                itemView.setVisibility(visibility);
                itemView.setTag(Integer.valueOf(i));
                itemView.setIndex(i);

                if (itemView.getVisibility() == View.VISIBLE) {
                    Bitmap original_bitmap = (Bitmap) inputBitmaps.get(i);
                    itemView.replaceBitmap(original_bitmap, true, 4.0f);
                } else {
                    templateView.filterNames[i] = null;
                }
            }
        }
    }

    /**
     * Grid of background swatches for the text preview. Each call inflates a new item_text_swatch
     * view without reusing the old one, and getItem returns null, so only positions matter.
     * previewText must already be set, which the label tab does before attaching this adapter.
     */
    public final class BackgroundAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return iconResources.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final View gridView = new View(CollageActivity.this);
            View inflate = inflater.inflate(R.layout.item_text_swatch, null);
            ImageView icon = (ImageView) inflate.findViewById(2131296675);
            icon.setImageResource(iconResources[position]);

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        selectedIcon = 0;
                        previewText.setBackgroundResource(0);
                    } else {
                        selectedIcon = iconResources[position];
                        previewText.setBackgroundResource(selectedIcon);
                    }
                }
            });

            return inflate;
        }
    }

    /**
     * Grid of font samples. Each cell shows the word "Font" at size 25 in one asset font, loaded
     * from fontFiles on every getView call. A tap sets the preview's typeface and stores the
     * position in AlbumResults.fontIndex, which the next dialog reads back.
     */
    public final class FontAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return fontFiles.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View view, ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            final View gridView = new View(CollageActivity.this);
            View inflate = inflater.inflate(R.layout.item_text_font, null);
            TextView icon = (TextView) inflate.findViewById(2131296679);
            icon.setText("Font");

            icon.setTextSize(25);

            final Typeface typeface = Typeface.createFromAsset(getAssets(), fontFiles[position]);
            icon.setTypeface(typeface);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewText.setTypeface(typeface);
                    AlbumResults.fontIndex = position;
                }
            });
            return inflate;
        }
    }

    /**
     * Receives the sticker picker's events. Closing removes and releases the panel and deselects
     * the Sticker tab. Choosing an item loads its bitmap asynchronously through
     * StickerLoadCallback.
     */
    public final class StickerPickerListener implements StickerPanel.StickerChooseListener {

        @Override
        public final void onClose() {
            if (stickerView != null) {
                contentContainer.removeView(stickerView);
                stickerView.release();
            }
            stickerView = null;
            bottomBar.setItemSelected(TextViewPlus.Sticker, false);
        }

        @Override
        public final void onStickerChosen(BackgroundItem material) {
            final CollageActivity mContext = CollageActivity.this;
            if (!mContext.sessionStarted) {
                mContext.sessionStarted = true;

            }
            ((MaterialItem) material).loadBitmap(mContext, new StickerLoadCallback());
        }

        public final class StickerLoadCallback implements MaterialItem.LoadCallback {

            @Override
            public final void onLoaded(Bitmap bitmap) {
                // The template holds at most 8 stickers. At that count a toast is shown and the
                // picker stays open; otherwise the sticker is added and the picker is closed.
                if (templateView.getStickerCount() >= 8) {
                    Context context = CollageActivity.this;
                    Toast.makeText(context, context.getResources().getString(R.string.sticker_up_to_num), Toast.LENGTH_LONG).show();
                    return;
                }
                templateView.addSticker(bitmap);
                if (stickerView != null) {
                    contentContainer.removeView(stickerView);
                    stickerView.release();
                }
                stickerView = null;

                bottomBar.setItemSelected(TextViewPlus.Sticker, false);


            }

            @Override
            public final void onFailed() {

                if (stickerView != null) {
                    contentContainer.removeView(stickerView);
                    stickerView.release();
                }
                stickerView = null;

                bottomBar.setItemSelected(TextViewPlus.Sticker, false);

                Toast.makeText(CollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final class BackgroundItemListener implements BackgroundPickerView.OnBackgroundSelectedListener {

        @Override
        public final void onBackgroundSelected(BackgroundItem item) {
            // A ColorItem sets a plain color, a GradientOption sets a drawable, and a
            // BitmapSourceLoader sets a decoded image.
            if (item instanceof ColorItem) {
                ColorItem c = (ColorItem) item;
                templateView.setBackgroundColor(c.color);
            } else if (item instanceof GradientOption) {
                GradientOption g = (GradientOption) item;
                templateView.setViewGradientBackground(g.createDrawable());
            } else if (item instanceof BitmapSourceLoader) {
                MaterialItem gp = (MaterialItem) item;
                BitmapSourceLoader f = new BitmapSourceLoader();
                f.context = CollageActivity.this;

                f.assetName = gp.assetName;

                // kind is copied only for 2 and 5, and index only for 1 and 2; any other source
                // value leaves the loader's default. The loader is kept as
                // templateView.backgroundStyle, and its preview is passed to setTiledBackground
                // with true for index 1 and false otherwise.
                if (gp.kind == 2) {
                    f.kind = 2;
                } else if (gp.kind == 5) {
                    f.kind = 5;
                }
                if (gp.index == 1) {
                    f.index = 1;
                } else if (gp.index == 2) {
                    f.index = 2;
                }
                templateView.backgroundStyle = f;
                if (f.index == 1) {
                    templateView.setTiledBackground(f.getPreview(), true);
                } else {
                    templateView.setTiledBackground(f.getPreview(), false);
                }
            }
        }
    }

    /**
     * Applies adjust-slider changes. Type 1 passes twice the value as the second layoutFrames
     * argument, type 2 as the first, with -1 for the other argument. Type 3 converts the value
     * from dp to a pixel corner radius for every slot. Any other type sets rotation.
     */
    public final class AdjustListener implements AdjustPanel.AdjustListener {
        @Override
        public final void onAdjust(int type, int value) {
            if (type == 1) {
                templateView.layoutFrames(-1, value * 2);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            } else if (type == 2) {
                templateView.layoutFrames(value * 2, -1);
                templateView.setRotationDegree(templateView.getRotaitonDegree());
            } else if (type == 3) {
                int radius = DensityUtil.dpToPx(CollageActivity.this, value);
                for (int i = 0; i < templateView.maxViewCount; i++) {
                    templateView.collageViews[i].setRadius(radius);
                }
                templateView.radius = radius;
            } else {
                // Rotation sliders are offset by 15, and values from 13 to 17 snap to 15 so the
                // collage sits straight. For example, 16 gives 0°, 20 gives 5° and 0 gives -15°.
                int degree = value;
                if (degree >= 13 && degree <= 17) {
                    degree = 15;
                }
                templateView.setRotationDegree(degree - 15);
            }
        }
    }

    /**
     * Sets the swap hint text and shows it unless there is exactly one photo.
     */
    public final class HintUpdater {
        public final void updateHint() {
            hintText.setText(getString(R.string.frame_swap_hint));
            if (imageUris != null && imageUris.size() != 1) {
                hintText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives the template view a reference back to this activity.
     */
    public final class TemplateCallback {
        public final CollageActivity owner = CollageActivity.this;
    }

    /**
     * Share action. The sticker view is reset and redrawn, then captureView is drawn into a new
     * ARGB_8888 bitmap of its own size. That bitmap goes to AlbumResults.bitmap and shareBitmap
     * and is saved as JPEG, with ShareSaveCallback handling the result.
     */
    public final class TopBarListener implements TemplateTopBar.OnTemplateTopBarListener {

        @Override
        public final void onTopBarAction(TemplateTopBar.Action action) {
            if (action == TemplateTopBar.Action.TOP_SHARE) {
                final CollageActivity activity = CollageActivity.this;
                templateView.stickerView.reset();
                templateView.stickerView.invalidate();
                Bitmap bmp = BitmapCache.cachedBitmap;
                View capture = captureView;
                // Bitmap.createBitmap throws if captureView has zero width or height, so this
                // relies on the view having been laid out.
                bmp = Bitmap.createBitmap(capture.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                capture.draw(canvas);
                AlbumResults.bitmap = bmp;

                activity.shareBitmap = bmp;
                // Save the captured collage as JPEG
                ShareSaveCallback callback = new ShareSaveCallback(activity);
                PhotoSaver.saveBitmap(activity, bmp, Bitmap.CompressFormat.JPEG, callback);
            }


        }
    }

    /**
     * Routes bottom-bar tabs. Every panel tab toggles: a tap while its panel is showing calls
     * clearPanels and deselects the tab. Otherwise it clears panels, builds a new panel, adds it
     * to contentContainer with a bottomOffset margin and slides it up by its own height.
     */
    public final class BottomBarListener implements ViewTemplateBottomBar.OnTabSelectedListener {
        @Override
        public final void onTabSelected(TextViewPlus tab) {
            if (tab == TextViewPlus.Template) {
                showTemplatePanel();
            } else if (tab == TextViewPlus.Adjust) {
                if (adjustView != null) {
                    clearPanels();
                    bottomBar.setItemSelected(TextViewPlus.Adjust, false);
                    return;
                }
                clearPanels();
                panelOpen = true;
                bottomBar.setItemSelected(TextViewPlus.Adjust, true);
                // Create panel view
                adjustView = new AdjustPanel(CollageActivity.this);
                try {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adjustView.getLayoutParams();
                    int height = DensityUtil.dpToPx(CollageActivity.this, (float) 80);
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(-1, height);
                    }
                    adjustView.setLayoutParams(params);
                    Animation moveUp = new TranslateAnimation(0.0f, 0.0f, (float) height, 0.0f);
                    moveUp.setDuration((long) animDuration);
                    contentContainer.addView(adjustView);
                    RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                    contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, bottomOffset);
                    // Set initial values for sliders from templateView
                    adjustView.setOuterValue((int) templateView.getOuterWidth());
                    adjustView.setInnerValue((int) templateView.getInnerWidth());
                    adjustView.setCornerValue((int) templateView.getRadius());
                    adjustView.setRotationValue(templateView.getRotaitonDegree() + 15);
                    // Listener for changes
                    adjustView.adjustListener = new AdjustListener();
                    adjustView.startAnimation(moveUp);
                } catch (Exception e) {
                }
            } else if (tab == TextViewPlus.Background) {
                showBackgroundPanel();
            } else if (tab == TextViewPlus.label) {
                // The label tab clears panels and, when the text overlay exists, opens a
                // full-screen text dialog.
                clearPanels();
                bottomBar.setItemSelected(TextViewPlus.label, true);
                if (textOverlay == null) {

                } else {
                    dialog = new AlertDialog.Builder(CollageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
                    dialog.setView(getLayoutInflater().inflate(R.layout.dialog_text_input, null));
                    dialog.show();
                    RelativeLayout dialogContent = (RelativeLayout) dialog.findViewById(R.id.text_dialog_content);
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(metrics);
                    // The dialog content takes half of the display height and its full width, read
                    // from the default display's metrics.
                    dialogContent.getLayoutParams().height = metrics.heightPixels / 2;
                    dialogContent.getLayoutParams().width = metrics.widthPixels;
                    dialog.show();

                    previewText = (TextView) dialog.findViewById(R.id.text_dialog_preview);
                    closeButton = (ImageView) dialog.findViewById(R.id.text_dialog_close);
                    cancelButton = (ImageView) dialog.findViewById(R.id.text_dialog_ok);
                    iconGrid = (GridView) dialog.findViewById(R.id.text_dialog_fonts);
                    fontGrid = (GridView) dialog.findViewById(R.id.text_dialog_colors);

                    searchInput = (EditText) dialog.findViewById(R.id.text_dialog_edit);
                    searchInput.setHintTextColor(Color.WHITE);
                    // The preview starts in the font chosen last time: AlbumResults.fontIndex
                    // picks the asset name from fontFiles.
                    previewText.setTypeface(Typeface.createFromAsset(getAssets(), fontFiles[AlbumResults.fontIndex]));
                    LinearLayout horizontalLayout = (LinearLayout) dialog.findViewById(R.id.text_dialog_input_row);
                    horizontalLayout.setVisibility(View.VISIBLE);
                    iconGrid.setVisibility(View.GONE);
                    previewText = (TextView) dialog.findViewById(R.id.text_dialog_preview);
                    previewText.setHintTextColor(Color.WHITE);
                    clearButton = (ImageView) dialog.findViewById(R.id.text_dialog_back);
                    fontPreview = (ImageView) dialog.findViewById(R.id.text_dialog_color);
                    confirmButton = (ImageView) dialog.findViewById(R.id.text_dialog_font);
                    iconGrid = (GridView) dialog.findViewById(R.id.text_dialog_fonts);
                    fontGrid = (GridView) dialog.findViewById(R.id.text_dialog_colors);
                    fontGrid.setVisibility(View.VISIBLE);
                    previewText.setTextColor(AlbumResults.textColor);
                    FontAdapter fontAdapter1 = new FontAdapter();
                    BackgroundAdapter backgroundAdapter1 = new BackgroundAdapter();

                    // The grid found by text_dialog_fonts gets FontAdapter, and the one found by
                    // text_dialog_colors gets BackgroundAdapter. After setup the first grid is
                    // GONE and the second is visible.
                    iconGrid.setAdapter(fontAdapter1);
                    fontGrid.setAdapter(backgroundAdapter1);
                    // Button actions live in separate listener classes. Each receives this
                    // activity, and two of them also receive the input row.
                    confirmButton.setOnClickListener(new PanelToggleListener(CollageActivity.this, horizontalLayout));
                    clearButton.setOnClickListener(new PanelBackListener(CollageActivity.this));

                    fontPreview.setOnClickListener(new PanelCloseListener(CollageActivity.this));
                    closeButton.setOnClickListener(new DialogDismissListener(CollageActivity.this));


                    searchInput.addTextChangedListener(new CollageTextWatcher(CollageActivity.this));
                    cancelButton.setOnClickListener(new PanelApplyListener(CollageActivity.this, horizontalLayout));
                }
                // SelectLabelRunnable is posted 500 ms later on every label tap, whether or not
                // the dialog was built.
                new Handler().postDelayed(new SelectLabelRunnable(CollageActivity.this), 500);
                return;


            } else if (tab == TextViewPlus.Frame) {
                // The Frame tab opens a 70 dp HorizontalTemplatePicker whose selections go to
                // DataLoadCallback.
                if (frameView != null) {
                    clearPanels();
                    bottomBar.setItemSelected(TextViewPlus.Frame, false);
                    return;
                }
                clearPanels();
                bottomBar.setItemSelected(TextViewPlus.Frame, true);
                panelOpen = true;
                // Create panel view
                frameView = new HorizontalTemplatePicker(CollageActivity.this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
                int height = DensityUtil.dpToPx(CollageActivity.this, 70.f);
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(-1, height);
                }
                frameView.setLayoutParams(params);
                Animation moveUp = new TranslateAnimation(0.0f, 0.0f, (float) height, 0.0f);
                moveUp.setDuration((long) animDuration);
                contentContainer.addView(frameView);
                RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, bottomOffset);
                // Listener for selection
                frameView.setOnTemplateFrameSeletorListener(new DataLoadCallback(CollageActivity.this));
                frameView.startAnimation(moveUp);
            } else if (tab == TextViewPlus.Sticker) {
                showStickerPanel();
            } else if (tab == TextViewPlus.Common) {
                // Common toggles like the other tabs. The activity itself is the panel's listener,
                // so its item taps reach onItemClicked.
                if (commonPanel != null) {
                    clearPanels();
                    commonPanel = null;
                    return;
                }
                clearPanels();
                if (commonPanel == null) {
                    commonPanel = new ImageTypeBarView(CollageActivity.this);
                    commonPanel.setOnCommonClickedListener(CollageActivity.this);
                }
                panelOpen = true;
                ImageTypeBarView commonPanel = CollageActivity.commonPanel;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commonPanel.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(-1, -2);
                }
                // The indexOfChild check keeps the panel from being added to the container twice.
                if (contentContainer.indexOfChild(commonPanel) < 0) {
                    int height = DensityUtil.dpToPx(CollageActivity.this, (float) 70);
                    Animation moveUp = new TranslateAnimation(0.0f, 0.0f, (float) height, 0.0f);
                    moveUp.setDuration(animDuration);
                    contentContainer.addView(CollageActivity.commonPanel, params);
                    RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
                    contentParams.bottomMargin = DensityUtil.dpToPx(CollageActivity.this, bottomOffset);
                    CollageActivity.commonPanel.startAnimation(moveUp);
                }
                bottomBar.setItemSelected(TextViewPlus.Common, true);
            }
        }
    }

    /**
     * Receives the results of the image load started in onCreate and drives the loading indicator
     * through showLoading and hideLoading.
     */
    public final class ImageLoadListener implements ImageLoader.Callback {
        @Override
        public final void onLoadSuccess(List<Bitmap> bitmaps) {
            bitmapList = bitmaps;
            originalBitmaps = new ArrayList<>();
            for (int i = 0; i < bitmapList.size(); i++) {
                // copy(..., true) makes a mutable duplicate, so originalBitmaps holds bitmaps
                // separate from those in bitmapList.
                originalBitmaps.add(bitmapList.get(i).copy(bitmapList.get(i).getConfig(), true));

            }
            if (bitmapList == null || bitmapList.size() < 1) {

                Toast.makeText(CollageActivity.this, "Image is not exist!", Toast.LENGTH_LONG).show();
            } else {
                // For one photo the layout builder also gets the first bitmap's width and height
                // when that width is positive; otherwise it gets only the count.
                if (bitmapList.size() == 1) {
                    if (bitmaps.get(0) != null && bitmaps.get(0).getWidth() > 0) {
                        templateAdapter = new CollageTemplateBuilder(CollageActivity.this, bitmapList.size(), bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
                    } else {
                        templateAdapter = new CollageTemplateBuilder(CollageActivity.this, bitmapList.size());
                    }
                }
                // refreshTemplate runs before showTemplatePanel because it makes sure
                // templateAdapter exists. An exception in either step is caught and skips the
                // rest, including hideLoading.
                try {
                    refreshTemplate(CollageActivity.this);
                    showTemplatePanel();
                    hideLoading();
                } catch (Exception e) {


                }
            }
        }

        /**
         * On failure only the loading indicator is hidden; no message is shown and no template is
         * built.
         */
        @Override
        public final void onLoadError() {
            hideLoading();
        }

        @Override
        public final void onLoadStart() {
            showLoading();
        }
    }

    /**
     * The close button shows the same exit dialog as the back key when no panel is open.
     */
    public final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            showExitDialog();

        }
    }

}
