/*
 * Runs the free-collage editor screen. It reads the photo URIs from the launch intent, sizes a
 * square canvas from the screen, decodes the photos through ImageLoader and, on success, lays them
 * out as frames in a FreeView. Bottom-bar items open slide-up panels for backgrounds, frames,
 * stickers and effects, plus a full-screen text dialog. Each path that opens a panel first calls
 * the static resetPanels, which clears the others. The views and panels live in static fields that
 * the nested listeners and StickerThumbAdapter read directly, so onCreate must run before any of
 * them is touched. Sharing saves the collage and opens ShareActivity, and onDestroy recycles the
 * bitmaps the screen holds.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AlbumResults;
import unnamed.BackgroundItem;
import unnamed.BaseActivity;
import unnamed.ImageLoader;
import unnamed.BitmapCache;
import unnamed.BlurProcessor;
import unnamed.ColorItem;
import unnamed.ColorPickerView;
import unnamed.CollageItemState;
import unnamed.BackgroundToolListener;
import unnamed.BorderSeekListener;
import unnamed.BorderToolListener;
import unnamed.CloseSearchListener;
import unnamed.ColorTabListener;
import unnamed.ConfirmSearchListener;
import unnamed.DialogCloseListener;
import unnamed.DensityUtil;
import unnamed.EffectToolListener;
import unnamed.EmojiAssetList;
import unnamed.EmojiListBase;
import unnamed.FilterToolListener;
import unnamed.FrameRes;
import unnamed.FrameToolListener;
import unnamed.GradientOption;
import unnamed.BackgroundListAdapter;
import unnamed.NoOpClickListener;
import unnamed.TextEmojiAssetList;
import unnamed.SearchTextWatcher;
import unnamed.SearchToggleListener;
import unnamed.ShapeAssetList;
import unnamed.SaveCallback;
import unnamed.SizeSeekListener;
import unnamed.SliderSeekListener;
import unnamed.StickerToolListener;
import unnamed.StylesToolListener;
import unnamed.TextToolListener;
import unnamed.TransformableShape;

/**
 * Receives decoded photos as the loader callback. It also implements the editor bar and toolbar
 * callbacks, which hide and show the loading indicator.
 */
public class FreeCollageActivity extends BaseActivity implements ImageLoader.Callback, FreeView.OnEditorBarClickListener, FreeCollageToolbar.OnToolbarClickListener {
    /**
     * These views and panels are static so that nested listeners, StickerThumbAdapter and the
     * static resetPanels can reach them through the class. They are assigned in onCreate and stay
     * null until then.
     */
    public static RelativeLayout mainLayout;
    public static RelativeLayout seekBarPanel;
    public static SeekBar borderSeekBar;
    public static FreeView freeView;
    public static ViewFreeBottomBar bottomBar;
    /**
     * True while a slide-up panel is open. When it is set, the back key closes the panel instead
     * of asking whether to leave.
     */
    public static boolean panelOpen;
    public static SeekBar opacitySeekBar;
    public static FreeCollageToolbar effectPanel;
    public static FrameLayout panelContainer;
    public static RelativeLayout overlayLayout;
    public static StickerPanel stickerPanel;
    public static HorizontalTemplatePicker framePanel;
    public static FrameLayout bottomContainer;
    public static RelativeLayout stickerListLayout;
    public static HorizontalListView stickerList;
    public static RelativeLayout sizeLayout;
    public static SeekBar sizeSeekBar;
    public static RelativeLayout sliderLayout;
    public static SeekBar sliderSeekBar;
    public static LibCollageViewSelectorFilterFreeee selectorView;
    public static View bottomView;
    public static boolean initialized;
    public static boolean hasPendingResult = false;
    public static ImageView effectButton;
    public static ImageView stickerButton;
    public static ImageView borderButton;
    public static ImageView filterButton;
    public static ImageView textButton;
    public static ImageView backgroundButton;
    public static ImageView stylesButton;
    public static ImageView frameButton;
    /**
     * Decoded photos, in the same order as imageUris. onLoadSuccess hands this same list object to
     * freeView.frameBitmaps.
     */
    public static List<Bitmap> bitmaps;
    /**
     * Mutable copies of the decoded photos, taken as soon as loading finishes and before any edit
     * touches them.
     */
    public static ArrayList originalBitmaps;
    public static FreePhotoEditorBar textPanel;
    public static BackgroundPickerView backgroundPanel;
    /**
     * Drawable IDs shown in the sticker strip by StickerThumbAdapter, where position 0 gets
     * special handling on tap.
     */
    public static final Integer[] stickerResIds = {
            Integer.valueOf(2131231074),
            Integer.valueOf(2131231013),
            Integer.valueOf(2131231045),
            Integer.valueOf(2131231046), Integer.valueOf(2131231046),
            Integer.valueOf(2131231014),
            Integer.valueOf(2131231041),
            Integer.valueOf(2131231015),
            Integer.valueOf(2131231037),
            Integer.valueOf(2131231016),
            Integer.valueOf(2131231010),
            Integer.valueOf(2131231012),
            Integer.valueOf(2131231042),
            Integer.valueOf(2131231038),
            Integer.valueOf(2131231017),
            Integer.valueOf(2131231043),
            Integer.valueOf(2131231018),
            Integer.valueOf(2131231039),
            Integer.valueOf(2131231044),
            Integer.valueOf(2131231047),
            Integer.valueOf(2131231001),
            Integer.valueOf(2131231007),
            Integer.valueOf(2131231004),
            Integer.valueOf(2131231035),
            Integer.valueOf(2131231009),
            Integer.valueOf(2131231040),
            Integer.valueOf(2131231005),
            Integer.valueOf(2131231011),
            Integer.valueOf(2131231002),
            Integer.valueOf(2131231006),
            Integer.valueOf(2131231022),
            Integer.valueOf(2131231008),
            Integer.valueOf(2131231003),
            Integer.valueOf(2131231019),
            Integer.valueOf(2131231034),
            Integer.valueOf(2131231032),
            Integer.valueOf(2131231033),
            Integer.valueOf(2131231020),
            Integer.valueOf(2131231021),
            Integer.valueOf(2131231023),
            Integer.valueOf(2131231024),
            Integer.valueOf(2131231025),
            Integer.valueOf(2131231036),
            Integer.valueOf(2131231026),
            Integer.valueOf(2131231027),
            Integer.valueOf(2131231028),
            Integer.valueOf(2131231029),
            Integer.valueOf(2131231030),
            Integer.valueOf(2131231031)};
    public int selectedFrameResId = 0;
    /**
     * Frame thumbnails for the text dialog's grid. Tapping position 0 stores 0 in
     * selectedFrameResId rather than this ID.
     */
    public int[] frameResIds = new int[]{2131230852, 2131231076, 2131231077, 2131231088, 2131231090, 2131231091, 2131231092, 2131231093,
            2131231094, 2131231095, 2131231096, 2131231078, 2131231079, 2131231080, 2131231081, 2131231082, 2131231083,
            2131231084, 2131231085, 2131231086, 2131231087, 2131231089};
    public ColorPickerView resourceLoader;
    public AlertDialog alertDialog;
    /**
     * Font asset file names. The chosen position is kept in AlbumResults.fontIndex and read back
     * the next time the text dialog opens.
     */
    public String[] fontFiles = new String[]{"1.otf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf", "9.ttf", "10.ttf",
            "11.ttf", "12.ttf", "13.ttf", "14.ttf", "15.ttf", "16.ttf", "17.ttf", "18.otf", "19.ttf", "20.ttf",
            "21.ttf", "22.ttf", "23.ttf", "24.otf", "25.ttf", "26.ttf", "27.ttf", "28.ttf", "29.ttf"};
    public StickerThumbAdapter stickerAdapter = new StickerThumbAdapter();
    public Bitmap shareBitmap;
    /**
     * Last frame picked in the frame panel. onResume and applyScale apply it again whenever the
     * canvas may have changed.
     */
    public FrameRes selectedFrame;
    /**
     * Largest canvas side in pixels: the screen height in dp minus 240, converted to pixels.
     */
    public int maxWidth;
    public int canvasWidth;
    public int canvasHeight;
    public int screenWidth;
    /**
     * Canvas height divided by width. applyScale sets the height to screenWidth * scale when width
     * is the limit, and the width to maxWidth / scale when height is.
     */
    public float scale = 1.0F;
    /**
     * Duration in milliseconds of each panel's slide-up animation.
     */
    public int animationDuration = 300;
    /**
     * Created with the activity on the main thread; applyScale uses it to apply the frame again
     * shortly after resizing.
     */
    public Handler handler = new Handler();
    public int minSpacing = 20;
    public EditText searchEdit;
    public ImageView dialogCloseButton;
    public AlertDialog pickerDialog;
    public ImageView toggleButton;
    public ImageView clearButton;
    public ImageView colorButton;
    public ImageView confirmButton;
    public GridView fontGrid;
    public GridView shapeGrid;
    public TextView fontPreview;
    /**
     * Label of the last frame chosen, set by FrameSelectListener as "FrameUse_" followed by the
     * item name.
     */
    public String frameUseName = "";
    public String templateUseName = "";
    /**
     * Set from the result code in onActivityResult. onResume consumes it by opening the matching
     * panel and clearing the flag.
     */
    public boolean pendingStickerPanel;
    public boolean pendingBackgroundPanel;
    public ArrayList imageUris;
    /**
     * Request code that onActivityResult must see before it accepts a sticker returned by another
     * activity.
     */
    public int stickerRequestCode = 291;
    public View backTool;
    public FirebaseAnalytics analytics;
    /** The toolbar's border bar position, 0 to 400: the white border around each photo. */
    public int borderProgress;

    /**
     * panelOpen is static and would otherwise carry over from an earlier instance, so each new
     * activity starts with no panel open.
     */
    public FreeCollageActivity() {
        panelOpen = false;
    }

    /**
     * Clears every panel view and nulls each panel reference, so the next open builds a fresh one.
     * Each panel is released before its reference is dropped, and the bottom bar loses its
     * highlight. It needs the static containers and bottomBar assigned in onCreate. Note that the
     * margin here is 180 raw pixels, while adjustBottomMargin converts 180 dp.
     */
    public static void resetPanels() {
        overlayLayout.removeAllViews();
        bottomContainer.removeAllViews();
        panelContainer.removeAllViews();
        opacitySeekBar = null;
        if (framePanel != null) {
            framePanel.release();
            framePanel = null;
        }

        if (stickerPanel != null) {
            stickerPanel.release();
            stickerPanel = null;
        }

        if (backgroundPanel != null) {
            backgroundPanel.clearAdapters();
            backgroundPanel = null;
        }

        if (effectPanel != null) {
            effectPanel = null;
        }

        if (textPanel != null) {
            textPanel.release();
            textPanel = null;
        }

        bottomBar.clearSelection();
        panelOpen = false;
        // bottomView is only assigned once adjustBottomMargin has run; until then this margin step
        // is skipped.
        if (bottomView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            lp.bottomMargin = 180;
            bottomView.setLayoutParams(lp);
        }

    }

    /**
     * Shows the tool layout, or hides it when it is shown; the other tool layouts are hidden.
     */
    public static void toggleToolLayout(View layout) {
        // Reads the visibility before hiding the others, because layout may be one of them and
        // would read GONE afterwards. Example: with sizeLayout visible, show is false, so every
        // layout is hidden and sizeLayout stays GONE.
        boolean show = layout.getVisibility() != View.VISIBLE;
        stickerListLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        sliderLayout.setVisibility(View.GONE);
        seekBarPanel.setVisibility(View.GONE);
        selectorView.setVisibility(View.GONE);
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Center-crops to a square on the shorter side; for example, a 4000x3000 photo gives
     * 3000x3000.
     */
    public static Bitmap squareThumbnail(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        return ThumbnailUtils.extractThumbnail(src, side, side);
    }

    /**
     * Scales each axis on its own, so the aspect ratio follows the target. For example, 3000x3000
     * to 300x300 uses 0.1 on both axes; filtering is off.
     */
    public static Bitmap scaleBitmap(Bitmap src, int targetWidth, int targetHeight) {
        int originalWidth = src.getWidth();
        int originalHeight = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) targetWidth) / originalWidth, ((float) targetHeight) / originalHeight);
        return Bitmap.createBitmap(src, 0, 0, originalWidth, originalHeight, matrix, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Toggles the effect toolbar. If it is showing, all panels are cleared. Otherwise the other
     * panels are cleared and a new toolbar is built, 120 dp tall, slid up from below, with
     * bottom-bar item 6 highlighted.
     */
    public final void toggleEffectPanel() {
        if (effectPanel != null) {
            resetPanels();
            effectPanel = null;
            adjustBottomMargin();
        } else {
            resetPanels();
            if (effectPanel == null) {
                effectPanel = new FreeCollageToolbar(this);
                effectPanel.setOnCommonClickedListener(this);
            }

            panelOpen = true;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) effectPanel.getLayoutParams();
            if (params == null) {
                new RelativeLayout.LayoutParams(-1, -2);
            }

            params = (RelativeLayout.LayoutParams) effectPanel.getLayoutParams();
            // The toolbar has no layout params of its own yet, so it receives full width and a
            // height of 120 dp converted to pixels.
            int panelHeight = DensityUtil.dpToPx(this, 120.0F);
            if (params == null) {
                params = new RelativeLayout.LayoutParams(-1, panelHeight);
            }

            effectPanel.setLayoutParams(params);
            // The animation starts one panel height below the resting place and moves to zero, so
            // the panel slides up into view over animationDuration.
            TranslateAnimation slideUp = new TranslateAnimation(0.0F, 0.0F, (float) panelHeight, 0.0F);
            slideUp.setDuration((long) this.animationDuration);
            if (overlayLayout.indexOfChild(effectPanel) < 0) {
                panelContainer.addView(effectPanel);
                adjustBottomMargin();
                effectPanel.startAnimation(slideUp);
            }

            bottomBar.setItemSelected(6, true);
        }

    }

    /**
     * Clears the other panels and opens the sticker picker at full screen height. A chosen sticker
     * is handled by StickerPickListener.
     */
    public final void showStickerPanel() {
        resetPanels();
        stickerPanel = new StickerPanel(this);
        stickerPanel.setOnStickerChooseListener(new FreeCollageActivity.StickerPickListener());
        panelContainer.addView(stickerPanel, new FrameLayout.LayoutParams(-1, DensityUtil.getScreenHeight(this)));
    }

    /**
     * Toggles the background panel the same way as the effect toolbar, using bottom-bar item 2.
     * resetPanels nulls backgroundPanel, so the next call opens it again.
     */
    public final void toggleBackgroundPanel() {
        if (backgroundPanel != null) {
            resetPanels();
            bottomBar.setItemSelected(2, false);
            adjustBottomMargin();
        } else {
            resetPanels();
            bottomBar.setItemSelected(2, true);
            panelOpen = true;
            backgroundPanel = new BackgroundPickerView(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundPanel.getLayoutParams();
            int panelHeight = DensityUtil.dpToPx(this, 120.0F);
            if (params == null) {
                params = new RelativeLayout.LayoutParams(-1, panelHeight);
            }

            backgroundPanel.setLayoutParams(params);
            TranslateAnimation slideUp = new TranslateAnimation(0.0F, 0.0F, (float) panelHeight, 0.0F);
            slideUp.setDuration((long) this.animationDuration);
            panelContainer.addView(backgroundPanel);
            // Picks from this panel go to BackgroundSelectListener, which changes the FreeView
            // background.
            backgroundPanel.setOnNewBgItemClickListener(new FreeCollageActivity.BackgroundSelectListener());
            adjustBottomMargin();
            backgroundPanel.startAnimation(slideUp);
        }

    }

    /**
     * Removes the text panel from overlayLayout and releases it. The bottom bar is made visible
     * even when there is no text panel.
     */
    public final void removeTextPanel() {
        bottomBar.setVisibility(View.VISIBLE);
        if (textPanel != null) {
            bottomBar.setVisibility(View.VISIBLE);
            overlayLayout.removeView(textPanel);
            textPanel.release();
            textPanel = null;
        }

    }

    /**
     * Turns off the FreeView shadow and sets the given enabled value on each sticker's shape. It
     * then redraws the sticker view once, after the loop.
     */
    public final void setAllStickersFlag(boolean enabled) {
        freeView.setShowShadow(false);
        List<TransformableShape> stickers = freeView.stickerView.getStickers();

        for (int i = 0; i < stickers.size(); ++i) {
            TransformableShape sticker = (TransformableShape) stickers.get(i);
            sticker.shape.enabled = enabled;
        }

        freeView.stickerView.invalidate();
    }

    @Override
    public final void onLoadStart() {
        showLoading();
    }

    @Override
    public final void onLoadError() {
        hideLoading();
    }

    @Override
    public final void onLoadSuccess(List<Bitmap> list) {
        bitmaps = list;
        originalBitmaps = new ArrayList();

        for (int i = 0; i < bitmaps.size(); ++i) {
            // Passing true to copy gives a mutable bitmap in the same config as the source.
            originalBitmaps.add(bitmaps.get(i).copy(bitmaps.get(i).getConfig(), true));
        }

        if (AlbumResults.blurEnabled && !bitmaps.isEmpty()) {
            // The blur works on the first photo center-cropped and shrunk to 300x300 with radius
            // 10, so its cost does not depend on the photo size.
            BlurProcessor bp = new BlurProcessor(scaleBitmap(squareThumbnail(bitmaps.get(0)), 300, 300));
            bp.setRadius(10);
            Log.i("blur", "BlurEnd");
            // The background changes only when the blur produced a bitmap that has not been
            // recycled.
            if (bp.blurredBitmap != null && !bp.blurredBitmap.isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bp.blurredBitmap);
                drawable.setDither(true);
                freeView.changeBackgroundDrawable(drawable);
            }
        }

        if (bitmaps != null && bitmaps.size() >= 1) {
            if (bitmaps.size() > 0) {
                freeView.frameBitmaps = bitmaps;
                int index = 0;
                // Keys follow URI order, so key i matches imageUris position i. Each state starts
                // unselected with index 0.
                for (Uri uri : (ArrayList<Uri>) imageUris) {
                    CollageItemState state = new CollageItemState();
                    state.selected = false;
                    state.index = 0;
                    state.uri = uri;
                    freeView.itemsById.put(index, state);
                    index++;
                }
                freeView.layoutFrames(canvasWidth, canvasHeight);
            }

            toggleEffectPanel();
            hideLoading();
            freeView.onStickerDeselected();
            resetPanels();
            bottomBar.setVisibility(View.VISIBLE);
            // Stickers are laid out and redrawn after the frames and panels are settled.
            freeView.stickerView.layoutStickers();
            freeView.stickerView.invalidate();
        } else {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts a sticker only for result -1 (the platform's OK result) with request code 291.
        // Both extras must be non-empty, and the type string picks the list: 1 emoji, 2 text
        // emoji, 3 shape. A type of 0 does nothing.
        if (resultCode == -1 && requestCode == stickerRequestCode) {
            resetPanels();
            String stickerResName = data.getStringExtra("stickerResName");
            String type = data.getStringExtra("stickerType");
            if (stickerResName != null && stickerResName.length() > 0 && type != null && type.length() > 0) {
                try {
                    // A type that is not a number throws here; the catch below then shows the
                    // failure toast.
                    int inttype = Integer.valueOf(type);
                    int realtype = 0;
                    if (inttype != 0) {
                        if (inttype == 1) {
                            realtype = 1;
                        } else if (inttype == 2) {
                            realtype = 2;
                        } else if (inttype == 3) {
                            realtype = 3;
                        } else {
                            // Any other nonzero type shows the toast and leaves realtype at 0, so
                            // no list is built and nothing loads.
                            Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                        }

                        EmojiListBase emokeller = null;
                        if (realtype == 1) {
                            emokeller = new EmojiAssetList();
                        } else if (realtype == 2) {
                            emokeller = new TextEmojiAssetList();
                        } else if (realtype == 3) {
                            emokeller = new ShapeAssetList();
                        } else if (realtype == 4) {
                            emokeller = new ShapeAssetList();
                        }

                        if (emokeller != null) {
                            emokeller.context = this;
                            emokeller.populateEmojiList();
                            // The sticker is loaded and added to the collage by FreeCollageLoadCallback.
                            emokeller.getItem(stickerResName).loadBitmap(this, new FreeCollageLoadCallback(this));
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                }
            }
        }

        // Both flags are cleared on every result, then set by result code 256 or 257. The platform
        // runs onResume after this method, and onResume opens the panel that was asked for.
        pendingBackgroundPanel = false;
        pendingStickerPanel = false;
        if (resultCode == 256) {
            pendingStickerPanel = true;
        }

        if (resultCode == 257) {
            pendingBackgroundPanel = true;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(1);
        // Loads an interstitial ad when none is held yet, otherwise shows the one already loaded.
        // The dismiss callback does nothing.
        if (InterstitialAdHelper.interstitialAd == null && InterstitialAdHelper.adManagerAd == null) {
            InterstitialAdHelper.loadInterstitial(this);
        } else {
            InterstitialAdHelper.showInterstitial(this, new InterstitialAdHelper.AdDismissListener() {
                @Override
                public void onAdClosed() {

                }
            });
        }
        setContentView(2131492898);
        getWindow().setFlags(1024, 1024);
        // The launch intent must carry "uris" as a string list. Each entry is parsed into a Uri,
        // keeping its order.
        List<String> uris = getIntent().getStringArrayListExtra("uris");
        imageUris = new ArrayList();

        for (int i = 0; i < uris.size(); ++i) {
            imageUris.add(Uri.parse((String) uris.get(i)));
        }

        mainLayout = findViewById(2131296875);
        overlayLayout = findViewById(2131296871);
        bottomContainer = findViewById(2131297092);
        panelContainer = findViewById(2131296689);
        bottomBar = findViewById(2131297275);
        bottomBar.setOnFreeBottomBarItemClickListener(new FreeCollageActivity.BottomBarListener());

        TemplateTopBar topBar = findViewById(2131297181);
        topBar.setOnTemplateTopBarListener(new FreeCollageActivity.TemplateTopBarListener());

        backTool = findViewById(2131297260);
        backTool.setOnClickListener(new FreeCollageActivity.BackButtonListener());
        freeView = findViewById(2131296647);
        freeView.setViewFreePhotoEditorBarOnClickListener(this);
        maxWidth = DensityUtil.dpToPx(this, DensityUtil.getScreenHeightDp(this) - 240);
        screenWidth = DensityUtil.getScreenWidth(this);
        // The canvas is square. If the height budget is larger than the screen width, width is the
        // limit; otherwise maxWidth is. For example, with a 1080 px screen, maxWidth 1200 gives
        // 1080x1080 and maxWidth 900 gives 900x900.
        if (maxWidth > (int) (0.5F + (float) this.screenWidth)) {
            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            fp.width = screenWidth;
            fp.height = (int) (0.5F + (float) this.screenWidth);
            scale = 1.0F;
            canvasWidth = screenWidth;
            canvasHeight = fp.height;
        } else {
            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            fp.width = (int) (0.5F + (float) maxWidth);
            fp.height = maxWidth;
            scale = 1.0F;
            canvasWidth = fp.width;
            canvasHeight = fp.height;
        }

        BackgroundListAdapter catalog = new BackgroundListAdapter(this, 1);
        // The default background is the catalog item 11 places from the end, for example index 19
        // of 30. The catalog must therefore hold at least 11 items.
        freeView.setBackgroundFromItem(1, catalog.getItem(catalog.getCount() - 11));
        selectorView = findViewById(2131297273);
        mainLayout.setOnClickListener(new NoOpClickListener());
        stickerListLayout = findViewById(2131296438);
        stickerList = findViewById(2131296439);
        effectButton = findViewById(2131296782);
        stickerList.setAdapter(this.stickerAdapter);
        sliderLayout = findViewById(2131296538);
        sliderSeekBar = findViewById(2131296539);
        sizeSeekBar = findViewById(2131296443);
        sizeSeekBar.setMax(400);
        borderSeekBar = findViewById(2131296307);
        seekBarPanel = findViewById(2131296306);
        sizeLayout = findViewById(2131296442);
        backgroundButton = findViewById(2131296787);
        stylesButton = findViewById(2131296789);
        stickerButton = findViewById(2131296779);
        borderButton = findViewById(2131296781);
        frameButton = findViewById(2131296788);
        filterButton = findViewById(2131296780);
        textButton = findViewById(2131296786);
        effectButton = findViewById(2131296782);
        sliderSeekBar.setOnSeekBarChangeListener(new SliderSeekListener());
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener());
        borderSeekBar.setOnSeekBarChangeListener(new BorderSeekListener());
        backgroundButton.setOnClickListener(new BackgroundToolListener());
        stickerButton.setOnClickListener(new StickerToolListener());
        stylesButton.setOnClickListener(new StylesToolListener());
        borderButton.setOnClickListener(new BorderToolListener());
        frameButton.setOnClickListener(new FrameToolListener());
        filterButton.setOnClickListener(new FilterToolListener());
        textButton.setOnClickListener(new TextToolListener());
        effectButton.setOnClickListener(new EffectToolListener());
        // Screens taller than 450 dp keep the layout's margins; shorter screens get the smaller
        // margins set in the else branch.
        if (DensityUtil.getScreenHeightDp(this) > 450) {
            try {
                Class.forName("android.os.AsyncTask");
            } catch (Throwable ignored) {
            }
        } else {
            // Small screens: tighten the bottom margins of the editor panels
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.findViewById(com.google.android.material.R.id.image).getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dpToPx(this, 150.0F);
            }

            lp = (RelativeLayout.LayoutParams) this.findViewById(2131296871).getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dpToPx(this, 100.0F);
            }

            lp = (RelativeLayout.LayoutParams) this.findViewById(2131297092).getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dpToPx(this, 100.0F);
            }

            // lp still holds the bottom container's params here, so they are set back on it with
            // the 100 dp margin.
            bottomContainer.setLayoutParams(lp);
            lp = (RelativeLayout.LayoutParams) this.findViewById(2131297275).getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dpToPx(this, 0.0F);
            }

            this.findViewById(2131296385).setVisibility(View.INVISIBLE);
        }

        int min_side = 500;
        int sidescount = this.imageUris.size();

        // Fewer images are decoded at a larger size
        switch (sidescount) {
            case 1:
                min_side = 960;
                break;
            case 2:
                min_side = 800;
                break;
            case 3:
                min_side = 700;
                break;
            case 4:
                min_side = 600;
                break;
            case 5:
                min_side = 520;
                break;
            case 6:
                min_side = 460;
                break;
            case 7:
                min_side = 450;
                break;
            case 8:
                min_side = 430;
                break;
            case 9:
                min_side = 400;
                break;
            // Zero images, or more than nine, fall through to 612; for example, 12 photos decode
            // at 612.
            default:
                min_side = 612;
        }

        // The same size goes to FreeView as its crop size and to the loader. The loader reports
        // back through onLoadStart, onLoadSuccess and onLoadError.
        freeView.setCropSize(min_side);


        ImageLoader.loadBitmaps(this, this.imageUris, min_side, this);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        analytics.logEvent("Freecollage_activity", bundle);
    }

    @Override
    public final void onDestroy() {
        removeTextPanel();
        if (freeView != null) {
            if (freeView.listeners != null) {
                freeView.listeners.clear();
            }

            if (freeView.frameBitmaps != null) {
                int count = freeView.frameBitmaps.size();

                for (int i = 0; i < count; ++i) {
                    Bitmap bmp = (Bitmap) freeView.frameBitmaps.get(i);
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }

                freeView.frameBitmaps.clear();
            }

            if (freeView.backgroundView != null) {
                // The image view lets go of its bitmap before that bitmap is recycled just below.
                freeView.backgroundView.setImageBitmap(null);
            }

            if (freeView.backgroundBitmap != null && !freeView.backgroundBitmap.isRecycled()) {
                freeView.backgroundBitmap.recycle();
            }

            freeView.backgroundBitmap = null;
            if (freeView.backgroundDrawable instanceof BitmapDrawable) {
                freeView.backgroundView.setBackground(null);
                freeView.recycleDrawable(freeView.backgroundDrawable);
            }

            if (freeView.stickerView != null) {
                freeView.stickerView.release();
            }

            freeView.framesView.reset();
            freeView.setBackgroundColor(-1);
            if (freeView.frameBitmaps != null) {
                for (int i = 0; i < freeView.frameBitmaps.size(); ++i) {
                    Bitmap frameBitmap = freeView.frameBitmaps.get(i);
                    if (frameBitmap != null && !frameBitmap.isRecycled()) {
                        frameBitmap.recycle();
                    }
                }
            }
        }

        if (shareBitmap != null) {
            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }

            shareBitmap = null;
        }

        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.size(); ++i) {
                var b = bitmaps.get(i);
                if (b != null && !b.isRecycled()) {
                    b.recycle();
                }
            }

            bitmaps.clear();
            bitmaps = null;
        }

        if (BitmapCache.cachedBitmap != null) {
            if (!BitmapCache.cachedBitmap.isRecycled()) {
                BitmapCache.cachedBitmap.recycle();
            }

            BitmapCache.cachedBitmap = null;
        }
        BitmapCache.cachedBitmap = null;
        // resetPanels runs last because it reads the static containers and bottomBar, which must
        // still be set.
        resetPanels();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key (code 4), an open panel is closed if there is one; otherwise the exit
        // dialog is shown. The method returns false for every key.
        if (keyCode == 4) {
            if (panelOpen) {
                resetPanels();
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                showExitDialog();
            }
            return false;

        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (selectedFrame != null) {
            freeView.applyFrame(selectedFrame);
        }

        freeView.applyBackgroundDrawable();
        if (pendingStickerPanel) {
            resetPanels();
            showStickerPanel();
            pendingStickerPanel = false;
        }

        if (pendingBackgroundPanel) {
            resetPanels();
            toggleBackgroundPanel();
            pendingBackgroundPanel = false;
        }

    }

    /**
     * Looks up bottomView and sets its bottom margin to 180 dp. Once this has run, resetPanels can
     * also adjust bottomView.
     */
    public final void adjustBottomMargin() {
        bottomView = this.findViewById(com.google.android.material.R.id.image);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
        boolean bigHeight = DensityUtil.getScreenHeightDp(this) > 450;
        if (bigHeight) {
            if (params != null) {
                params.bottomMargin = DensityUtil.dpToPx(this, 180.0F);
            }
        } else if (params != null) {
            params.bottomMargin = DensityUtil.dpToPx(this, 180.0F);
        }

        bottomView.setLayoutParams(params);
    }

    /**
     * Resizes the canvas to the height-to-width ratio newScale. Example: screenWidth 1080 and
     * scale 0.75 give 1080*0.75+0.5, so 810; with maxWidth 1200 > 810, the canvas is 1080x810.
     * With maxWidth 700 and scale 1.5, 700 < 1620, so the width is 700/1.5+0.5, truncated to 467,
     * and the height is 700.
     */
    public final void applyScale(float newScale) {
        scale = newScale;
        if (maxWidth > (int) (this.screenWidth * scale + 0.5F)) {
            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            fp.width = screenWidth;
            fp.height = (int) (screenWidth * this.scale + 0.5F);
            canvasWidth = screenWidth;
            canvasHeight = fp.height;
            freeView.setLayoutParams(fp);
        } else {
            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) freeView.getLayoutParams();
            fp.width = (int) (maxWidth / this.scale + 0.5F);
            fp.height = maxWidth;
            canvasWidth = fp.width;
            canvasHeight = fp.height;
            freeView.setLayoutParams(fp);
        }

        // The frame is applied 5 ms later through the handler, after the new layout params have
        // been set on the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                freeView.applyFrame(selectedFrame);
            }
        }, 5L);
    }

    /**
     * The positive button only dismisses, so the user stays on the screen. The negative button
     * dismisses and finishes the activity.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(2131820610));
        builder.setMessage(getResources().getString(2131820609));
        builder.setPositiveButton(getResources().getString(2131820608), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(2131820611), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Blurs the first photo into the background, or goes back to a white background.
     */
    public final void setBlurBackground(boolean enabled) {
        // The flag is stored in AlbumResults, where onLoadSuccess reads it too. Enabling it before
        // any photos are decoded only stores the flag.
        AlbumResults.blurEnabled = enabled;
        if (enabled && bitmaps != null && !bitmaps.isEmpty()) {
            BlurProcessor bp = new BlurProcessor(scaleBitmap(squareThumbnail(bitmaps.get(0)), 300, 300));
            bp.setRadius(10);
            freeView.changeBackgroundDrawable(new BitmapDrawable(getResources(), bp.blurredBitmap));
        } else if (!enabled) {
            // -1 as an ARGB color is opaque white.
            freeView.setBackgroundColor(-1);
        }
    }

    @Override
    public final void onEditorBarAction() {
        hideLoading();
    }

    @Override
    public final void onToolbarAction() {
        showLoading();
    }

    public final class TemplateTopBarListener implements TemplateTopBar.OnTemplateTopBarListener {
        /**
         * Handles the top bar. Share clears the panels, recycles any earlier share bitmap, and
         * saves the collage with 800 passed to saveCollage, answered through ShareRequestHandler.
         * Back shows the exit dialog.
         */
        @Override
        public final void onTopBarAction(TemplateTopBar.Action action) {
            if (action == TemplateTopBar.Action.TOP_SHARE) {
                resetPanels();
                if (frameUseName != null && frameUseName != "") {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("FrameUse", frameUseName);
                }

                if (templateUseName != null && templateUseName != "") {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("TemplateUse", templateUseName);
                }

                if (shareBitmap != null) {
                    if (!shareBitmap.isRecycled()) {
                        shareBitmap.recycle();
                    }

                    shareBitmap = null;
                }

                freeView.saveCollage(800, new FreeCollageActivity.ShareRequestHandler());
            }

            if (action == TemplateTopBar.Action.TOP_BACK) {
                showExitDialog();
            }

        }
    }

    public final class BackButtonListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            showExitDialog();
        }
    }

    public final class BackgroundSelectListener implements BackgroundPickerView.OnBackgroundSelectedListener {
        /**
         * Applies a background picked in the background panel. It is a solid color, a gradient
         * drawable, or an asset image loaded through a BitmapSourceLoader.
         */
        @Override
        public final void onBackgroundSelected(BackgroundItem item) {
            if (item instanceof ColorItem) {
                ColorItem colorItem = (ColorItem) item;
                freeView.setBackgroundColor(colorItem.color);
            } else if (item instanceof GradientOption) {
                GradientOption option = (GradientOption) item;
                freeView.setViewGradientBackground(option.createDrawable());
            } else if (item instanceof BitmapSourceLoader) {
                var matItem = (MaterialItem) item;

                BitmapSourceLoader fileSrc = new BitmapSourceLoader();
                fileSrc.context = FreeCollageActivity.this;
                fileSrc.assetName = matItem.assetName;

                // kind is copied only for the values 2 and 5, and index only for 1 and 2. Other
                // values leave the loader's own defaults.
                if (matItem.kind == 2) {
                    fileSrc.kind = 2;
                } else if (matItem.kind == 5) {
                    fileSrc.kind = 5;
                }

                if (matItem.index == 1) {
                    fileSrc.index = 1;
                } else if (matItem.index == 2) {
                    fileSrc.index = 2;
                }
                freeView.setBackgroundFromItem(1, fileSrc);
            }
        }
    }

    /**
     * Supplies the frame thumbnails for the text dialog's grid. Each call inflates a new cell;
     * convertView is not reused.
     */
    public final class ImageOptionAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return frameResIds.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater viewInflater = (LayoutInflater) getSystemService("layout_inflater");
            new View(FreeCollageActivity.this);
            final View inflatedUi = viewInflater.inflate(2131492913, (ViewGroup) null);
            ImageView imageView = (ImageView) inflatedUi.findViewById(2131296675);
            imageView.setImageResource(frameResIds[position]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 stores 0 rather than its own ID; every other position stores the
                    // drawable ID it shows.
                    if (position == 0) {
                        selectedFrameResId = 0;
                    } else {
                        selectedFrameResId = frameResIds[position];
                    }

                }
            });
            return inflatedUi;
        }
    }

    /**
     * Supplies the font cells for the text dialog's grid, one per entry in fontFiles.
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
            return (long) position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater viewInflater = (LayoutInflater) getSystemService("layout_inflater");
            new View(FreeCollageActivity.this);
            final View inflatedUi = viewInflater.inflate(2131492957, (ViewGroup) null);
            TextView textView = (TextView) inflatedUi.findViewById(2131296679);
            textView.setText("Font");
            textView.setTextSize(25.0F);
            // Each cell loads its typeface from assets and shows the word "Font" in it. A tap
            // previews that typeface in fontPreview and stores its position for the next time the
            // dialog opens.
            final Typeface typeface = Typeface.createFromAsset(getAssets(), fontFiles[position]);
            textView.setTypeface(typeface);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fontPreview.setTypeface(typeface);
                    AlbumResults.fontIndex = position;
                }
            });
            return inflatedUi;
        }
    }

    /**
     * Routes bottom-bar items: 2 toggles backgrounds, 3 opens the text dialog, 4 toggles frames, 5
     * opens stickers and 6 toggles the effect toolbar. Any other ID does nothing.
     */
    public final class BottomBarListener implements ViewFreeBottomBar.OnBottomBarItemClickListener {
        @Override
        public final void onBottomBarItemClick(int itemId) {
            if (itemId == 2) {
                toggleBackgroundPanel();
            } else if (itemId == 3) {
                resetPanels();
                bottomBar.setItemSelected(3, true);
                // The text dialog uses a full-screen theme, and its content is inflated into it
                // before it is shown.
                pickerDialog = (new AlertDialog.Builder(FreeCollageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)).create();
                pickerDialog.setView(getLayoutInflater().inflate(2131492958, (ViewGroup) null));
                pickerDialog.show();
                RelativeLayout dia = (RelativeLayout) pickerDialog.findViewById(2131296622);
                WindowManager wm = (WindowManager) FreeCollageActivity.this.getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                // The dialog content takes half the screen height and the full width; for example,
                // a screen 2400 px tall gives 1200.
                dia.getLayoutParams().height = displayMetrics.heightPixels / 2;
                dia.getLayoutParams().width = displayMetrics.widthPixels;
                pickerDialog.show();
                fontPreview = (TextView) pickerDialog.findViewById(2131296313);
                dialogCloseButton = (ImageView) pickerDialog.findViewById(2131297241);
                confirmButton = (ImageView) pickerDialog.findViewById(2131296801);
                fontGrid = (GridView) pickerDialog.findViewById(2131296671);
                shapeGrid = (GridView) pickerDialog.findViewById(2131296670);
                searchEdit = (EditText) pickerDialog.findViewById(2131296601);
                searchEdit.setHintTextColor(-1);
                // The preview starts in the font chosen last time, from AlbumResults.fontIndex,
                // and in AlbumResults.textColor.
                fontPreview.setTypeface(Typeface.createFromAsset(getAssets(), fontFiles[AlbumResults.fontIndex]));
                LinearLayout rlSearch = (LinearLayout) pickerDialog.findViewById(2131296602);
                rlSearch.setVisibility(View.VISIBLE);
                // The dialog opens with the search row visible, the font grid hidden and the frame
                // grid shown.
                fontGrid.setVisibility(View.GONE);
                fontPreview = (TextView) pickerDialog.findViewById(2131296313);
                fontPreview.setHintTextColor(-1);
                clearButton = (ImageView) pickerDialog.findViewById(2131296372);
                colorButton = (ImageView) pickerDialog.findViewById(2131296368);
                toggleButton = (ImageView) pickerDialog.findViewById(2131296799);
                fontGrid = (GridView) pickerDialog.findViewById(2131296671);
                shapeGrid = (GridView) pickerDialog.findViewById(2131296670);
                shapeGrid.setVisibility(View.VISIBLE);
                fontPreview.setTextColor(AlbumResults.textColor);
                FreeCollageActivity.FontAdapter fontAdapter = new FreeCollageActivity.FontAdapter();
                final FreeCollageActivity.ImageOptionAdapter imageAdapter = new FreeCollageActivity.ImageOptionAdapter();
                fontGrid.setAdapter(fontAdapter);
                shapeGrid.setAdapter(imageAdapter);
                // The dialog's buttons and search field are wired to listeners that receive this
                // activity, and in two cases the search row as well.
                toggleButton.setOnClickListener(new SearchToggleListener(FreeCollageActivity.this, rlSearch));
                clearButton.setOnClickListener(new CloseSearchListener(FreeCollageActivity.this));
                colorButton.setOnClickListener(new ColorTabListener(FreeCollageActivity.this));
                dialogCloseButton.setOnClickListener(new DialogCloseListener(FreeCollageActivity.this));
                searchEdit.addTextChangedListener(new SearchTextWatcher(FreeCollageActivity.this));
                confirmButton.setOnClickListener(new ConfirmSearchListener(FreeCollageActivity.this, rlSearch));
                Handler handler = new Handler();
                // Item 3's highlight is cleared half a second later by HideBottomBarTask, while
                // the dialog stays open.
                handler.postDelayed(new HideBottomBarTask(), 500);

            } else if (itemId == 4) {
                // Toggles the frame panel the same way as the background panel, using item 2's
                // pattern with item 4. Picks go to FrameSelectListener.
                if (framePanel != null) {
                    resetPanels();
                    bottomBar.setItemSelected(4, false);
                    adjustBottomMargin();
                } else {
                    resetPanels();
                    bottomBar.setItemSelected(4, true);
                    panelOpen = true;
                    framePanel = new HorizontalTemplatePicker(FreeCollageActivity.this);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) framePanel.getLayoutParams();
                    int panelHeight = DensityUtil.dpToPx(FreeCollageActivity.this, 120.0F);
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(-1, panelHeight);
                    }

                    framePanel.setLayoutParams(params);
                    TranslateAnimation slideUp = new TranslateAnimation(0.0F, 0.0F, (float) panelHeight, 0.0F);
                    slideUp.setDuration((long) animationDuration);
                    panelContainer.addView(framePanel);
                    framePanel.setOnTemplateFrameSeletorListener(new FreeCollageActivity.FrameSelectListener());
                    adjustBottomMargin();
                    framePanel.startAnimation(slideUp);
                }
            } else if (itemId == 5) {
                showStickerPanel();
            } else if (itemId == 6) {
                toggleEffectPanel();
            }

        }
    }

    /**
     * Adds a loaded sticker to the collage and closes the sticker panel. A failed load also closes
     * the panel, after a toast.
     */
    public final class StickerLoadCallback implements MaterialItem.LoadCallback {
        @Override
        public final void onLoaded(Bitmap bitmap) {
            // At 18 or more stickers, the new one is dropped with a message and the sticker panel
            // stays open.
            if (freeView.getStickerCount() >= 18) {
                Toast.makeText(FreeCollageActivity.this, FreeCollageActivity.this.getResources().getString(2131820726), Toast.LENGTH_LONG).show();
                return;
            }

            freeView.addSticker(bitmap);

            if (stickerPanel != null) {
                stickerPanel.release();
                panelContainer.removeView(stickerPanel);
            }

            stickerPanel = null;
        }

        @Override
        public final void onFailed() {
            Toast.makeText(FreeCollageActivity.this, "Resource Load faile !", Toast.LENGTH_LONG).show();
            if (stickerPanel != null) {
                stickerPanel.release();
                panelContainer.removeView(stickerPanel);
            }

            stickerPanel = null;
        }
    }

    /**
     * Loads the chosen item's bitmap, which StickerLoadCallback then adds. Closing the picker
     * releases and removes the panel.
     */
    public final class StickerPickListener implements StickerPanel.StickerChooseListener {
        @Override
        public final void onStickerChosen(BackgroundItem item) {
            MaterialItem mat = (MaterialItem) item;
            mat.loadBitmap(FreeCollageActivity.this, new FreeCollageActivity.StickerLoadCallback());
        }

        @Override
        public final void onClose() {
            if (stickerPanel != null) {
                stickerPanel.release();
                panelContainer.removeView(stickerPanel);
            }

            stickerPanel = null;
        }
    }

    /**
     * Applies a picked frame and keeps it in selectedFrame, so onResume and applyScale can apply
     * it again. A null pick is ignored.
     */
    public final class FrameSelectListener implements HorizontalTemplatePicker.OnTemplateSelectedListener {
        @Override
        public final void onTemplateSelected(BackgroundItem item) {
            if (item != null) {
                selectedFrame = (FrameRes) item;
                freeView.applyFrame(selectedFrame);
                frameUseName = "FrameUse_" + item.name;
            }

        }
    }

    public final class ShareRequestHandler implements FreeView.OnSaveListener {

        public final class ShareResultCallback implements SaveCallback {
            @Override
            public final void onSuccess(String shareName, Uri uri) {
                // A null uri skips the share screen, but the share bitmap is still released and
                // the loading indicator hidden.
                if (uri != null) {
                    // The saved file's name goes into AlbumResults.filePath; the share screen
                    // receives the uri as a string extra.
                    AlbumResults.filePath = shareName;
                    Intent intent = new Intent(FreeCollageActivity.this, ShareActivity.class);
                    intent.putExtra("uri", uri.toString());
                    startActivity(intent);
                }

                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    shareBitmap.recycle();
                    shareBitmap = null;
                }

                shareBitmap = null;
                FreeCollageActivity.this.hideLoading();
            }

            @Override
            public final void onError(Exception e) {
                if (shareBitmap != null && !shareBitmap.isRecycled()) {
                    shareBitmap.recycle();
                }

                shareBitmap = null;
                FreeCollageActivity.this.hideLoading();
            }
        }
    }

    /**
     * Clears bottom-bar item 3's highlight after the text dialog opens. Any exception here is
     * printed and not rethrown.
     */
    public final class HideBottomBarTask implements Runnable {
        @Override
        public final void run() {
            try {
                bottomBar.setItemSelected(3, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
