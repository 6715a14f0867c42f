/*
 * Runs a collage editor. onCreate reads image URIs from the 'uris' extra, sizes templateViewFrame
 * from the screen and asks ImageLoader for bitmaps; ImageLoadListener stores them in the static
 * templateBitmaps, places them via refreshTemplateFrame and opens the template panel. Bottom-bar
 * tabs open panels in contentLayer; most openers first call clearPanels, which empties the
 * containers and nulls every panel field, so non-null checks act as toggles and panelOpen tells
 * the back key whether to close a panel or offer to exit. Views and bitmaps live in static fields
 * that other classes read directly, following whichever editor ran onCreate last.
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
import android.view.Gravity;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AdUnitIds;
import unnamed.AlbumResults;
import unnamed.BackgroundItem;
import unnamed.BaseActivity;
import unnamed.CollageTemplateBuilder;
import unnamed.ColorIconClickListener;
import unnamed.ColorItem;
import unnamed.ConfirmClickListener;
import unnamed.DensityUtil;
import unnamed.EditTextWatcher;
import unnamed.EmojiAssetList;
import unnamed.EmojiListBase;
import unnamed.FilterSeekBarListener;
import unnamed.FontIconClickListener;
import unnamed.FontProvider;
import unnamed.FrameSeekListener;
import unnamed.GradientOption;
import unnamed.HideKeyboardClickListener;
import unnamed.ImageLoader;
import unnamed.FrameRes;
import unnamed.Layer;
import unnamed.NoOpClickListener;
import unnamed.PhotoSaver;
import unnamed.BitmapCache;
import unnamed.ShapeAssetList;
import unnamed.ShareSaveCallback;
import unnamed.SizeSeekListener;
import unnamed.TextBackClickListener;
import unnamed.StringHelper;
import unnamed.TextEmojiAssetList;

/**
 * Photo editor screen: template, adjustment, background, sticker, text and frame editing.
 */
public class FrameEditorActivity extends BaseActivity
        implements ImageTypeBarView.OnImageTypeClickListener, TemplateViewFrame.FilterSelectionListener,
        ThemePicker.OnTemplateChangedListener {

    /**
     * These views are static, so code elsewhere can read them without an editor reference
     * (FrameResClickListener does this for templateViewFrame); each onCreate rebinds them to the
     * newest layout.
     */
    public static SeekBar alphaSeekBar;
    /**
     * True from the moment a panel opener runs until clearPanels; while it is set the back key
     * closes the panel instead of showing the exit dialog.
     */
    public static boolean panelOpen;
    public static ImageView zoomIcon;
    public static ImageView flipIcon1;
    public static ImageView mirrorIcon1;
    public static ImageView rotateImage;
    public static ImageView filterIcon;
    public static ImageView borderIcon;
    public static ImageView textIcon;
    public static ImageView stickerIcon;

    // UI Components - Layout Containers
    public static RelativeLayout contentLayer;
    /**
     * Non-null only while the gradient picker is attached; showGradientBackground creates it once,
     * and its add callback or clearPanels drops it.
     */
    public static GradientBgPicker gradientView;
    /**
     * Decoded input images handed to ImageLoadListener.onLoadSuccess; refreshTemplateFrame puts
     * entry i into frame view i, and onDestroy recycles every entry and nulls the list.
     */
    public static List<Bitmap> templateBitmaps;
    /**
     * Mutable copies of templateBitmaps made on load; a photo returned for request code 12345
     * replaces the matching entry here and in templateBitmaps alike.
     */
    public static ArrayList bitmapList;
    public static StickerPanel stickerPanel;
    public static AdjustPanel adjustPanel;
    public static HorizontalTemplatePicker framePanel;
    public static BackgroundPickerView backgroundPanel;
    public static FrameLayout overlayLayer;
    public static RelativeLayout seekBarContainer;
    public static SeekBar sizeSeekBar;
    public static RelativeLayout bottomContainer;
    public static TemplateViewFrame templateViewFrame;
    public static ThemePicker templatePanel;
    public static ViewTemplateBottomBar bottomBar;
    public static RelativeLayout fontLay;
    public static HorizontalListView horizontalListView;
    public static RelativeLayout layerContainer;
    public static SeekBar frameSeekBar;
    /**
     * Frame texture to reapply: onResume passes it to applyTexture, and setFrameScale resizes the
     * overlay for it. The constructor resets it to null.
     */
    public static FrameRes pendingFilter;
    public static LinearLayout bottomLinearLayout;
    /**
     * View rendered into the shared image when the top bar's share action runs.
     */
    public static View captureView;
    public static ImageTypeBarView commonPanel;
    public static RelativeLayout alphaSeekBarLayout;

    // List of frame Resource IDs
    public static final Integer[] VIEW_FRAME_RESOURCE_IDS = {
            2131231074, 2131231013, 2131231045, 2131231046, 2131231046, 2131231014, 2131231041, 2131231015,
            2131231037, 2131231016, 2131231010, 2131231012, 2131231042, 2131231038, 2131231017, 2131231043,
            2131231018, 2131231039, 2131231044, 2131231047, 2131231001, 2131231007, 2131231004, 2131231035,
            2131231009, 2131231040, 2131231005, 2131231011, 2131231002, 2131231006, 2131231022, 2131231008,
            2131231003, 2131231019, 2131231034, 2131231032, 2131231033, 2131231020, 2131231021, 2131231023,
            2131231024, 2131231025, 2131231036, 2131231026, 2131231027, 2131231028, 2131231029, 2131231030,
            2131231031
    };

    public static boolean isanisnclose = false;

    public ImageView fontButton;
    /**
     * Current frame width in pixels, paired with frameHeight; set in onCreate and setFrameScale
     * and passed to every applyCollageLayout call.
     */
    public int frameWidthPx;
    public EditText editText;
    public GridView colorGrid;
    public GridView fontGrid;
    /**
     * Text overlay view; when it is present the label tab builds the text dialog, and the back key
     * offers it handleBack first.
     */
    public InstaTextView instaTextView;
    public ImageView restoreIcon;
    public ImageView flipIcon;
    public ImageView mirrorIcon;
    public ImageView sizeIcon;
    public ImageView shadowIcon;
    public ImageView topLeftIcon;
    public ImageView fontImageView;
    public ImageView zoomInIcon;
    public LinearLayout sideLayout;
    public ImageView imageFilterIcon;
    public ImageView mirrorClickIcon;
    public LinearLayout toolbarRight;
    public View backView;
    public FrameLayout backLayer;
    public CollageTemplateBuilder adapter;
    public ImageView cancelFontIcon;
    /**
     * Largest frame height in pixels: screen height in dp minus the control space, converted in
     * onCreate; together with screenw it bounds the frame in setFrameScale.
     */
    public int templateframeHeight;
    public int screenw;
    public SeekBar blurSeekBar;
    public ImageView okFontIcon;
    public AlertDialog textDialog;
    public TextView textButton;
    public static TextView hintLabel;
    /**
     * Set from result code 256, as showBackgroundFlag is from 257, in onActivityResult; onResume
     * reopens that panel once and then clears the flag.
     */
    public boolean showStickerFlag;
    public boolean showBackgroundFlag;
    public ArrayList imageArrayList;
    public TemplateTopBar ux_toptemplatebar;
    public ImageView colorButton;
    /**
     * Request code that onActivityResult matches before reading a chosen sticker from the result
     * extras.
     */
    public int stickerActivityRequest = 291;

    // Selected Colors and Views
    public int selectedColor = 0;
    /**
     * Background choices for the text button: index 0 means no background, and every other index
     * is a resource applied with setBackgroundResource.
     */
    public int[] colorResIds = {2131230852, 2131231410, 2131231410, 2131231410, 2131231410, 2131231410,
            2131231410, 2131231410, 2131231410, 2131231410, 2131231410};

    /**
     * Shadow state reapplied after each template change; item 4 of the common bar turns it on, and
     * item 0 turns it off.
     */
    public boolean shadowEnable = false;
    public FrameResAdapter frameResAdapter = new FrameResAdapter();
    /**
     * Asset font file names. Positions match FontAdapter cells and AlbumResults.fontIndex, so that
     * index must stay within these 29 entries.
     */
    public String[] fontsSources = {"1.otf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf", "9.ttf",
            "10.ttf", "11.ttf", "12.ttf", "13.ttf", "14.ttf", "15.ttf", "16.ttf", "17.ttf", "18.otf", "19.ttf",
            "20.ttf", "21.ttf", "22.ttf", "23.ttf", "24.otf", "25.ttf",
            "26.ttf", "27.ttf", "28.ttf", "29.ttf"};
    public Bitmap capturedBitmapValue;
    public int frameHeight;

    // Frame scale factor for view dimensions
    public float scale;
    /**
     * Slide-in animation length in milliseconds for the panels.
     */
    public int durationTime;
    /**
     * Bottom margin in dp given to contentLayer while a panel is open; the compact-layout branch
     * of onCreate raises it from 50 to 80.
     */
    public int animMinu;
    /**
     * Posts the delayed overlay refresh in setFrameScale; created in the constructor, so it uses
     * the constructing thread's Looper.
     */
    public Handler handler;
    /**
     * Shadow strength from the blur seek bar, 0 to 25; a new bar starts at this value, so the
     * slider keeps its last position.
     */
    public int shadowValue;

    /**
     * Resets the static panelOpen and pendingFilter, so a new editor starts without a panel or
     * texture left by an earlier one.
     */
    public FrameEditorActivity() {
        panelOpen = false;
        capturedBitmapValue = null;
        pendingFilter = null;
        frameHeight = 0;
        scale = 1.0f;
        durationTime = 300;
        animMinu = 50;
        handler = new Handler();
        shadowValue = 10;
    }

    /**
     * Two-button confirmation: the positive button only dismisses, and the negative one dismisses
     * and finishes the activity. Used by the back key when no panel is open and by backView.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(2131820610));
        builder.setMessage(getResources().getString(2131820609));
        builder.setPositiveButton(getResources().getString(2131820608), new DismissClickListener());
        builder.setNegativeButton(getResources().getString(2131820611), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Adds the gradient picker to contentLayer only when none is attached, so repeated calls do
     * not stack pickers; unlike the other openers it does not call clearPanels. Any exception is
     * swallowed, and the layout stays as far as it got.
     */
    public final void showGradientBackground() {
        try {
            if (gradientView == null) {
                gradientView = new GradientBgPicker(this);

                gradientView.setOnGradientBgChangedListener(
                        new GradientBgPicker.GradientBgChangedListener() {
                            @Override
                            public final void onAddClicked() {
                                // Closing removes the picker and restores the open-panel bottom
                                // margin of animMinu dp.
                                if (gradientView != null) {
                                    RelativeLayout.LayoutParams gla = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();
                                    gla.bottomMargin = DensityUtil.dpToPx(FrameEditorActivity.this, animMinu);
                                    contentLayer.removeView(gradientView);
                                    contentLayer.removeView(gradientView);
                                    gradientView = null;
                                }
                            }

                            @Override
                            public final void onGradientSelected(BackgroundItem bi) {
                                GradientOption g = (GradientOption) bi;
                                templateViewFrame.setViewGradientBackground(g.createDrawable());
                            }
                        });

                DensityUtil.dpToPx(this, 120);
                contentLayer.addView(gradientView);
                RelativeLayout.LayoutParams gla = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();
                // The margin is 0 while the gradient picker shows; onAddClicked puts animMinu
                // back.
                gla.bottomMargin = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the background, template and frame tabs, this does not toggle. It always clears
     * panels and builds a fresh sticker panel, sized to the full screen height when it has no
     * layout params. Picks and close come back through StickerChooseListener.
     */
    public final void showStickerPanel() {
        try {

            clearPanels();
            bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Sticker, true);
            panelOpen = true;
            stickerPanel = new StickerPanel(this);

            RelativeLayout.LayoutParams stickerParams = (RelativeLayout.LayoutParams) stickerPanel.getLayoutParams();
            int height = DensityUtil.getScreenHeight(this);
            if (stickerParams == null) {
                stickerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            stickerPanel.setLayoutParams(stickerParams);
            new TranslateAnimation(0, 0, height, 0).setDuration(durationTime);
            contentLayer.addView(stickerPanel);
            RelativeLayout.LayoutParams slp = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();

            // The sticker panel uses no bottom margin, unlike the animMinu dp used by the shorter
            // panels.
            slp.bottomMargin = DensityUtil.dpToPx(this, 0);

            stickerPanel.setOnStickerChooseListener(new StickerChooseListener());

        } catch (Exception e) {
        }
    }

    /**
     * Toggle: a call while the picker exists clears it and deselects the tab. Otherwise
     * clearPanels runs first, then the picker slides up from 120 dp below its place.
     */
    public final void showBackgroundPanel() {

        if (backgroundPanel != null) {
            clearPanels();
            bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Background, false);
        } else {
            try {
                clearPanels();

                bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Background, true);
                panelOpen = true;
                backgroundPanel = new BackgroundPickerView(this);
                Animation translate = new TranslateAnimation(0, 0,
                        DensityUtil.dpToPx(this, 120), 0);
                translate.setDuration(durationTime);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();
                lp.bottomMargin = DensityUtil.dpToPx(this, animMinu);
                contentLayer.addView(backgroundPanel);

                // Selections go to BackgroundItemListener, which applies them to
                // templateViewFrame.
                backgroundPanel.setOnNewBgItemClickListener(new BackgroundItemListener());

                backgroundPanel.startAnimation(translate);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Toggle like showBackgroundPanel, also called once images finish loading. The picker is 70 dp
     * high when it has no layout params and slides in by that distance; it takes adapter as its
     * layout source and reports picks to onTemplateChanged.
     */
    public final void showTemplatePanel() {
        if (templatePanel != null) {
            clearPanels();
            bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Template, false);
        } else {
            clearPanels();
            panelOpen = true;
            bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Template, true);

            templatePanel = new ThemePicker(this);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) templatePanel.getLayoutParams();
            int v = DensityUtil.dpToPx(this, 70.0f);
            if (params == null) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, v);
            }
            templatePanel.setLayoutParams(params);
            Animation translate = new TranslateAnimation(0, 0, v, 0);
            translate.setDuration(durationTime);
            contentLayer.addView(templatePanel);
            try {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();
                lp.bottomMargin = DensityUtil.dpToPx(this, animMinu);

                // adapter is the CollageTemplateBuilder made in onCreate for several images, or in
                // onLoadSuccess for one; exceptions here are swallowed.
                templatePanel.setManager(adapter);

                templatePanel.setOnTemplateChangedListener(this);
                templatePanel.startAnimation(translate);
            } catch (Exception e) {
            }
        }

    }

    public final class FrameCallback {
    }

    @Override
    public final void onTemplateChanged(BackgroundItem se) {
        Layer mora = (Layer) se;
        templateViewFrame.applyCollageLayout(mora, frameHeight, frameWidthPx);
        templateViewFrame.setRotationDegree(0);
        templateViewFrame.setShadow(shadowEnable);
    }

    /**
     * Common reset before opening a panel. It empties contentLayer and overlayLayer, releases the
     * template, frame and sticker panels, and clears background adapters. It nulls every panel
     * field so the toggle checks see nothing open, deselects all tabs and clears panelOpen. It
     * needs bottomBar from onCreate. blurSeekBar leaves the screen, but its field is left for
     * onItemClicked.
     */
    public final void clearPanels() {
        contentLayer.removeAllViews();
        overlayLayer.removeAllViews();
        if (adjustPanel != null) {
            adjustPanel = null;
        }
        if (templatePanel != null) {
            // Any Throwable from releasing the template panel is swallowed.
            try {
                templatePanel.release();
                templatePanel = null;
            } catch (Throwable e) {
            }
        }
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

        if (commonPanel != null) {
            commonPanel = null;
        }

        if (gradientView != null) {
            gradientView = null;
        }

        bottomBar.deselectAll();
        panelOpen = false;
    }

    @Override
    public final void onItemClicked(int position) {
        try {
            if (blurSeekBar != null) {
                blurSeekBar.destroyDrawingCache();
                overlayLayer.removeView(blurSeekBar);
                blurSeekBar = null;
            }
            if (position == 0) {
                shadowEnable = false;
                templateViewFrame.setShadow(false);
                templateViewFrame.setBackgroundColor(Color.WHITE);
            }

            if (position == 1) {
                // Cycles 1 to 4/3 to 0.75 and back to 1. Exact float equality matches because
                // setFrameScale stores the very constants passed here.
                if (scale == 1.0f) {
                    setFrameScale(4.0f / 3.0f);
                } else if (scale == (4.0f / 3.0f)) {
                    setFrameScale((0.75f));
                } else {
                    setFrameScale((1.0f));
                }
            } else if (position == 3) {
                showGradientBackground();
            } else if (position == 4) {
                shadowEnable = true;
                if (blurSeekBar == null) {
                    blurSeekBar = new SeekBar(this);
                    // Range 0 to 25, starting from the last value; progress changes go straight to
                    // setShadowValue and are remembered in shadowValue.
                    blurSeekBar.setMax(25);
                    blurSeekBar.setProgress(shadowValue);
                    blurSeekBar.setThumb(getResources().getDrawable(2131230912));
                    blurSeekBar.setProgressDrawable(getResources().getDrawable(2131230911));
                    blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public final void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public final void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                            shadowValue = i;
                            templateViewFrame.setShadowValue(i);
                        }
                    });
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) blurSeekBar.getLayoutParams();
                int w = ViewGroup.LayoutParams.MATCH_PARENT;

                if (params == null) {
                    params = new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Keeps the bar from being added to overlayLayer twice.
                if (overlayLayer.indexOfChild(blurSeekBar) < 0) {
                    overlayLayer.addView(blurSeekBar, params);
                }
                templateViewFrame.setShadow(shadowEnable);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches on the runtime type of the picked item. The file-bitmap branch reads it as a
     * MaterialItem and copies only kind 2 or 5 and index 1 or 2; other values keep
     * BitmapSourceLoader defaults.
     */
    public final class BackgroundItemListener implements BackgroundPickerView.OnBackgroundSelectedListener {
        @Override
        public final void onBackgroundSelected(BackgroundItem bi) {
            if (bi instanceof ColorItem) {
                ColorItem bic = (ColorItem) bi;
                templateViewFrame.setBackgroundColor(bic.color);
            } else if (bi instanceof GradientOption) {
                GradientOption g = (GradientOption) bi;
                templateViewFrame.setViewGradientBackground(g.createDrawable());
            } else if (bi instanceof BitmapSourceLoader) {
                MaterialItem bta = (MaterialItem) bi;

                BitmapSourceLoader source = new BitmapSourceLoader();
                source.context = FrameEditorActivity.this;
                source.assetName = bta.assetName;
                if (bta.kind == 2) {
                    source.kind = 2;
                } else if (bta.kind == 5) {
                    source.kind = 5;
                }
                if (bta.index == 1) {
                    source.index = 1;
                } else if (bta.index == 2) {
                    source.index = 2;
                }
                // frameStyle takes the source before the preview is applied. Index 1 passes true
                // to setBackgroundTiled; any other index, including an unset default, passes
                // false.
                templateViewFrame.frameStyle = source;
                if (source.index == 1) {
                    templateViewFrame.setBackgroundTiled(source.getPreview(), true);
                } else {
                    templateViewFrame.setBackgroundTiled(source.getPreview(), false);
                }
            }
        }
    }

    /**
     * Handles only the share action of the top bar; other actions do nothing.
     */
    public final class TopBarListener implements TemplateTopBar.OnTemplateTopBarListener {
        @Override
        public final void onTopBarAction(TemplateTopBar.Action action) {
            if (action == TemplateTopBar.Action.TOP_SHARE) {
                FrameEditorActivity editor = FrameEditorActivity.this;
                // Stickers and photos are deselected before the capture, so no selection mark
                // appears in the image.
                for (ImageLayer frameView : templateViewFrame.frameViews) {
                    frameView.setDrowRectangle(false);
                }
                templateViewFrame.stickerView.reset();
                templateViewFrame.stickerView.invalidate();
                Bitmap placeholder = BitmapCache.cachedBitmap;
                View view = captureView;
                // The bitmap matches captureView's current size; Bitmap.createBitmap throws for a
                // zero width or height, so the view must already be laid out.
                Bitmap bm = Bitmap.createBitmap(view.getWidth(), captureView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                view.draw(canvas);
                AlbumResults.bitmap = bm;
                // Kept so onDestroy can recycle it; the same bitmap is also published through
                // AlbumResults.bitmap.
                editor.capturedBitmapValue = bm;
                // Saved as JPEG, with ShareSaveCallback given to PhotoSaver for the result.
                PhotoSaver.saveBitmap(editor, bm, Bitmap.CompressFormat.JPEG, new ShareSaveCallback(editor));
            }
        }
    }

    /**
     * Routes each bottom-bar tab to its panel. Template, Adjust, Background, Frame and Common
     * toggle, so a second tap closes; Sticker always reopens; label opens the text dialog.
     */
    public final class BottomBarListener implements ViewTemplateBottomBar.OnTabSelectedListener {
        @Override
        public final void onTabSelected(ViewTemplateBottomBar.TextViewPlus tab) {
            if (tab == ViewTemplateBottomBar.TextViewPlus.Template) {
                showTemplatePanel();
            } else if (tab == ViewTemplateBottomBar.TextViewPlus.Adjust) {
                // An existing adjust panel means this tap closes it.
                if (adjustPanel != null) {
                    clearPanels();
                    bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Adjust, false);
                } else {
                    clearPanels();
                    panelOpen = true;

                    bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Adjust, true);
                    adjustPanel = new AdjustPanel(FrameEditorActivity.this);
                    try {

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adjustPanel.getLayoutParams();
                        // The 80 dp height also serves as the slide distance; -1 is MATCH_PARENT.
                        int v = DensityUtil.dpToPx(FrameEditorActivity.this, 80);
                        if (params == null) {
                            params = new RelativeLayout.LayoutParams(-1, v);
                        }
                        adjustPanel.setLayoutParams(params);
                        Animation translate = new TranslateAnimation(0, 0, v, 0);
                        translate.setDuration(durationTime);
                        contentLayer.addView(adjustPanel);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();
                        lp.bottomMargin = DensityUtil.dpToPx(FrameEditorActivity.this, animMinu);

                        // Sliders start from the frame's current outer width, inner width and
                        // corner radius.
                        adjustPanel.setOuterValue((int) (templateViewFrame.getOuterWidth()));
                        adjustPanel.setInnerValue((int) (templateViewFrame.getInnerWidth()));
                        adjustPanel.setCornerValue((int) (templateViewFrame.getRadius()));
                        // The rotation slider holds degrees plus 15, so 0 degrees sits at 15, and
                        // FrameAdjustListener subtracts 15 back. Example: a frame at -5 degrees
                        // starts the slider at 10.
                        adjustPanel.setRotationValue(templateViewFrame.getRotaitonDegree() + 15);

                        adjustPanel.adjustListener = new FrameAdjustListener();
                        adjustPanel.startAnimation(translate);
                    } catch (Exception e) {
                    }
                }
            } else if (tab == ViewTemplateBottomBar.TextViewPlus.Background) {
                showBackgroundPanel();
            } else if (tab == ViewTemplateBottomBar.TextViewPlus.label) {
                FrameEditorActivity editor = FrameEditorActivity.this;
                clearPanels();
                bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.label, true);
                // The dialog is built only when the text overlay view exists; otherwise the tab is
                // just marked selected.
                if (instaTextView != null) {
                    textDialog = new AlertDialog.Builder(editor, android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();
                    textDialog.setView(getLayoutInflater().inflate(2131492958, null));
                    textDialog.show();
                    // findViewById on an AlertDialog finds views only after show() has installed
                    // the set layout, hence the show before the lookups.
                    RelativeLayout llrel = (RelativeLayout) textDialog.findViewById(2131296622);

                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(displayMetrics);

                    // The content area gets half the screen height and the full width, read from
                    // the default display metrics.
                    llrel.getLayoutParams().height = displayMetrics.heightPixels / 2;
                    llrel.getLayoutParams().width = displayMetrics.widthPixels;
                    textDialog.show();

                    textButton = (TextView) textDialog.findViewById(2131296313);
                    fontButton = (ImageView) textDialog.findViewById(2131297241);
                    okFontIcon = (ImageView) textDialog.findViewById(2131296801);

                    fontGrid = (GridView) textDialog.findViewById(2131296671);
                    colorGrid = (GridView) textDialog.findViewById(2131296670);

                    editText = (EditText) textDialog.findViewById(2131296601);
                    editText.setHintTextColor(Color.WHITE);

                    // AlbumResults.fontIndex carries the last font picked in FontAdapter into the
                    // next dialog; it must index fontsSources.
                    textButton.setTypeface(Typeface.createFromAsset(getAssets(), fontsSources[AlbumResults.fontIndex]));

                    LinearLayout fontLayout = (LinearLayout) textDialog.findViewById(2131296602);
                    fontLayout.setVisibility(View.VISIBLE);
                    fontGrid.setVisibility(View.GONE);
                    textButton = (TextView) textDialog.findViewById(2131296313);

                    textButton.setHintTextColor(Color.WHITE);

                    cancelFontIcon = (ImageView) textDialog.findViewById(2131296372);
                    colorButton = (ImageView) textDialog.findViewById(2131296368);
                    fontImageView = (ImageView) textDialog.findViewById(2131296799);


                    fontGrid = (GridView) textDialog.findViewById(2131296671);
                    colorGrid = (GridView) textDialog.findViewById(2131296670);
                    colorGrid.setVisibility(View.VISIBLE);

                    // The text colour comes from AlbumResults.textColor.
                    textButton.setTextColor(AlbumResults.textColor);

                    FontAdapter fad = new FontAdapter();
                    BackgroundColorAdapter cad = new BackgroundColorAdapter();

                    fontGrid.setAdapter(fad);
                    colorGrid.setAdapter(cad);

                    // Click handlers live in separate listener classes that receive the editor
                    // and, for two of them, fontLayout.
                    fontImageView.setOnClickListener(new HideKeyboardClickListener(editor, fontLayout));
                    cancelFontIcon.setOnClickListener(new TextBackClickListener(editor));
                    colorButton.setOnClickListener(new ColorIconClickListener(editor));
                    fontButton.setOnClickListener(new FontIconClickListener(editor));

                    editText.addTextChangedListener(new EditTextWatcher(editor));

                    okFontIcon.setOnClickListener(new ConfirmClickListener(editor, fontLayout));
                }

                // After 500 ms ShowInputRunnable runs with the editor, whether or not the dialog
                // was built.
                new Handler().postDelayed(new ShowInputRunnable(editor), 500);

            } else if (tab == ViewTemplateBottomBar.TextViewPlus.Frame) {
                // Toggles like Adjust; the frame picker is 70 dp high and reports choices to
                // TemplateFrameSelectListener.
                if (framePanel != null) {
                    clearPanels();
                    bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Frame, false);
                } else {
                    clearPanels();
                    bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Frame, true);
                    panelOpen = true;

                    framePanel = new HorizontalTemplatePicker(FrameEditorActivity.this);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) framePanel.getLayoutParams();
                    int v = DensityUtil.dpToPx(FrameEditorActivity.this, 70.0f);
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, v);
                    }
                    framePanel.setLayoutParams(params);
                    Animation translate = new TranslateAnimation(0, 0, v, 0);
                    translate.setDuration(durationTime);
                    contentLayer.addView(framePanel);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayer.getLayoutParams();
                    lp.bottomMargin = DensityUtil.dpToPx(FrameEditorActivity.this, animMinu);

                    framePanel.setOnTemplateFrameSeletorListener(new TemplateFrameSelectListener(FrameEditorActivity.this));
                    framePanel.startAnimation(translate);

                }

            } else if (tab == ViewTemplateBottomBar.TextViewPlus.Sticker) {
                showStickerPanel();
            } else {
                // The Common tab toggles the ImageTypeBarView, whose item clicks come back to
                // onItemClicked.
                if (tab == ViewTemplateBottomBar.TextViewPlus.Common) {
                    if (commonPanel != null) {
                        clearPanels();
                        commonPanel = null;
                    } else {
                        clearPanels();
                        // clearPanels has just nulled commonPanel, so a new bar is built here.
                        if (commonPanel == null) {
                            commonPanel = new ImageTypeBarView(FrameEditorActivity.this);
                            commonPanel.setOnCommonClickedListener(FrameEditorActivity.this);
                        }
                        panelOpen = true;
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) commonPanel.getLayoutParams();
                        if (p == null) {
                            p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }

                        // Added and animated only when the bar is not already a child of
                        // contentLayer.
                        int off = contentLayer.indexOfChild(commonPanel);
                        if (off < 0) {
                            Animation translate = new TranslateAnimation(0, 0,
                                    DensityUtil.dpToPx(FrameEditorActivity.this, 70), 0);
                            translate.setDuration(durationTime);

                            contentLayer.addView(commonPanel, p);
                            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) contentLayer
                                    .getLayoutParams();
                            lps.bottomMargin = DensityUtil.dpToPx(FrameEditorActivity.this, animMinu);
                            commonPanel.startAnimation(translate);
                        }
                        bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Common, true);

                    }
                }
            }
        }
    }

    /**
     * Grid of text-button backgrounds, one cell per colorResIds entry. Tapping cell 0 removes the
     * background with resource 0; any other cell applies its resource and records it in
     * selectedColor.
     */
    public final class BackgroundColorAdapter extends BaseAdapter {
        BackgroundColorAdapter() {
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            // Every call inflates a new cell; convertView is not reused.
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = new View(FrameEditorActivity.this);
            view = mLayoutInflater.inflate(2131492913, null);

            ImageView color = (ImageView) view.findViewById(2131296675);
            color.setImageResource(colorResIds[position]);

            color.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (position == 0) {
                        selectedColor = 0;
                        textButton.setBackgroundResource(0);
                    } else {
                        selectedColor = colorResIds[position];
                        textButton.setBackgroundResource(selectedColor);
                    }

                }
            });

            return view;
        }

        @Override
        public final int getCount() {
            return colorResIds.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }
    }

    /**
     * Grid of fonts, one cell per fontsSources entry, each showing the word Font at 25 sp in its
     * own typeface. A tap sets the text button's typeface and stores the position in
     * AlbumResults.fontIndex, which the next text dialog reads.
     */
    public final class FontAdapter extends BaseAdapter {
        FontAdapter() {
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = new View(FrameEditorActivity.this);
            view = mLayoutInflater.inflate(2131492957, null);

            TextView typeName = (TextView) view.findViewById(2131296679);
            typeName.setText("Font");
            typeName.setTextSize(25f);

            // The typeface is loaded from assets again on each getView call for the cell.
            final Typeface typeface = Typeface.createFromAsset(getAssets(), fontsSources[position]);
            typeName.setTypeface(typeface);
            typeName.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    textButton.setTypeface(typeface);
                    AlbumResults.fontIndex = position;
                }
            });

            return view;
        }

        @Override
        public final int getCount() {
            return fontsSources.length;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }
    }

    /**
     * Setup runs in order: the ad step, reading the 'uris' extra, binding the static views and
     * listeners, sizing the frame, then starting the image load whose callback fills
     * templateViewFrame. Layout-mode margins are adjusted last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131492932);

        // Initialize and show interstitial ad
        if (InterstitialAdHelper.interstitialAd == null && InterstitialAdHelper.adManagerAd == null) {
            InterstitialAdHelper.loadInterstitial(this);
        } else {
            InterstitialAdHelper.showInterstitial(this, new EmptyCallback());
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Expects a 'uris' string list extra; size() is called on it directly, so a launch without
        // the extra throws.
        List<String> mList = getIntent().getStringArrayListExtra("uris");
        imageArrayList = new ArrayList();
        for (int i = 0; i < mList.size(); i++) {
            imageArrayList.add(Uri.parse(mList.get(i)));
        }

        List<Typeface> tfs = new LinkedList<Typeface>();

        FontProvider fontProvider = new FontProvider();
        int count = fontProvider.getCount();
        for (int i = 0; i < count; i++) {
            tfs.add(fontProvider.getFont(i).getTypeface(this));
        }
        InstaTextView.setTfList(tfs);

        backLayer = (FrameLayout) findViewById(2131296874);
        contentLayer = (RelativeLayout) findViewById(2131296871);
        overlayLayer = (FrameLayout) findViewById(2131297092);

        // Several images get their layout builder now; a single image waits for onLoadSuccess,
        // which can pass the bitmap's size.
        if (imageArrayList.size() > 1) {
            adapter = new CollageTemplateBuilder(this, imageArrayList.size());
        }

        bottomBar = (ViewTemplateBottomBar) this.findViewById(2131297275);
        bottomLinearLayout = (LinearLayout) this.findViewById(2131296445);
        bottomContainer = (RelativeLayout) this.findViewById(2131297164);

        topLeftIcon = (ImageView) findViewById(2131296604);
        mirrorClickIcon = (ImageView) findViewById(2131297025);
        zoomInIcon = (ImageView) findViewById(2131296909);

        sizeIcon = (ImageView) findViewById(2131296582);
        shadowIcon = (ImageView) findViewById(2131296537);
        flipIcon = (ImageView) findViewById(2131296437);
        imageFilterIcon = (ImageView) findViewById(2131297017);

        sideLayout = (LinearLayout) this.findViewById(2131296503);
        toolbarRight = (LinearLayout) this.findViewById(2131297163);

        mirrorIcon = (ImageView) findViewById(2131296441);
        restoreIcon = (ImageView) findViewById(2131297116);

        fontLay = (RelativeLayout) findViewById(2131296438);
        horizontalListView = (HorizontalListView) findViewById(2131296439);

        ImageView animSaparator = (ImageView) findViewById(2131296782);
        horizontalListView.setAdapter(frameResAdapter);

        alphaSeekBarLayout = (RelativeLayout) findViewById(2131296538);
        alphaSeekBar = (SeekBar) findViewById(2131296539);
        frameSeekBar = (SeekBar) findViewById(2131296443);
        // frameSeekBar runs from 0 to 400.
        frameSeekBar.setMax(400);

        sizeSeekBar = (SeekBar) findViewById(2131296307);
        seekBarContainer = (RelativeLayout) findViewById(2131296306);
        layerContainer = (RelativeLayout) findViewById(2131296442);


        borderIcon = (ImageView) findViewById(2131296787);
        textIcon = (ImageView) findViewById(2131296789);
        flipIcon1 = (ImageView) findViewById(2131296779);
        mirrorIcon1 = (ImageView) findViewById(2131296781);
        stickerIcon = (ImageView) findViewById(2131296788);
        rotateImage = (ImageView) findViewById(2131296780);
        filterIcon = (ImageView) findViewById(2131296786);
        zoomIcon = (ImageView) findViewById(2131296782);

        // Which action each icon triggers is set by the listener class passed here, not by the
        // icon field's name.
        backLayer.setOnClickListener(new ResetFrameClickListener(FrameEditorActivity.this));

        toolbarRight.setOnClickListener(new NoOpClickListener());

        sideLayout.setOnClickListener(new NoOpClickListener());

        imageFilterIcon.setOnClickListener(new NoOpClickListener());
        mirrorClickIcon.setOnClickListener(new SaveClickListener(FrameEditorActivity.this));

        topLeftIcon.setOnClickListener(new ShowFrameClickListener(FrameEditorActivity.this));
        sizeIcon.setOnClickListener(new ResetFrameClickListener(FrameEditorActivity.this));
        zoomInIcon.setOnClickListener(new ShowEffectPanelClickListener(FrameEditorActivity.this));
        shadowIcon.setOnClickListener(new RotateClickListener(FrameEditorActivity.this));
        mirrorIcon.setOnClickListener(new ShowFontPanelClickListener(FrameEditorActivity.this));
        flipIcon.setOnClickListener(new ShowLayerPanelClickListener(FrameEditorActivity.this));
        restoreIcon.setOnClickListener(new RestoreClickListener(FrameEditorActivity.this));

        alphaSeekBar.setOnSeekBarChangeListener(new FrameSeekListener());

        frameSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener());

        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener());

        borderIcon.setOnClickListener(new ApplyEditClickListener());
        flipIcon1.setOnClickListener(new CancelEditClickListener());
        textIcon.setOnClickListener(new ApplyTemplateClickListener());
        mirrorIcon1.setOnClickListener(new CancelTemplateClickListener());
        stickerIcon.setOnClickListener(new ApplyFilterClickListener());
        rotateImage.setOnClickListener(new CancelTemplateClickListener());
        filterIcon.setOnClickListener(new ApplyTemplateClickListener());
        zoomIcon.setOnClickListener(new CancelTemplateClickListener());

        bottomBar.setOnTemplateBottomBarItemClickListener(new BottomBarListener());


        ux_toptemplatebar = (TemplateTopBar) this.findViewById(2131297181);
        ux_toptemplatebar.setOnTemplateTopBarListener(new TopBarListener());

        backView = this.findViewById(2131296860);
        backView.setOnClickListener(new BackClickListener());

        // The activity receives the frame's filter clicks through FilterSelectionListener.
        templateViewFrame = (TemplateViewFrame) this.findViewById(2131297183);
        templateViewFrame.setDrawingCacheEnabled(true);
        templateViewFrame.setFilterOnClickListener(this);

        hintLabel = (TextView) findViewById(2131297249);

        // The hint is hidden for a single image; HintUpdater shows it again only for other counts.
        if (imageArrayList != null && imageArrayList.size() == 1) {
            hintLabel.setVisibility(View.INVISIBLE);
        }

        templateViewFrame.viewListener = new FrameCallback();


        templateViewFrame.selectListener = new HintUpdater();


        captureView = findViewById(2131296514);
        // Space in dp left for controls: 175 in layout mode 3, else 225, plus 110 when
        // AdUnitIds.isTablet reports a tablet-sized screen.
        int ctrlPanelHeight = 175;
        if (getLayoutMode() != 3) {
            ctrlPanelHeight = 225;
        }
        if (AdUnitIds.isTablet(this)) {
            ctrlPanelHeight = 110 + ctrlPanelHeight;
        }
        // Example: a 700 dp tall phone screen in mode 3 leaves 700 - 175 = 525 dp, converted to
        // pixels as the height budget.
        templateframeHeight = DensityUtil.dpToPx(this, DensityUtil.getScreenHeightDp(this) - ctrlPanelHeight);
        screenw = DensityUtil.getScreenWidth(this);

        // Starts square at scale 1. If the height budget exceeds the screen width, the frame is
        // screenw by screenw; otherwise it is templateframeHeight on both sides. Example: screenw
        // 1080 and budget 1500 give 1080 by 1080, and budget 1000 gives 1000 by 1000.
        if (templateframeHeight > (int) (screenw + 0.5f)) {

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) templateViewFrame.getLayoutParams();
            layoutParams.width = screenw;
            layoutParams.height = (int) (screenw + 0.5f);
            scale = 1.0f;
            frameWidthPx = screenw;
            frameHeight = layoutParams.height;
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) templateViewFrame
                    .getLayoutParams();
            layoutParams.width = (int) (templateframeHeight + 0.5f);
            layoutParams.height = templateframeHeight;
            scale = 1.0f;
            frameWidthPx = layoutParams.width;
            frameHeight = templateframeHeight;
        }
        LinearLayout linear = (LinearLayout) findViewById(2131296385);
        linear.removeAllViews();

        int totalHeight = 960;
        int imageList = imageArrayList.size();
        Bitmap placeholder = BitmapCache.cachedBitmap;

        // Target decode size per image count
        switch (imageList) {
            case 1:
                totalHeight = 960;
                break;
            case 2:
                totalHeight = 800;
                break;
            case 3:
                totalHeight = 700;
                break;
            case 4:
                totalHeight = 600;
                break;
            case 5:
                totalHeight = 520;
                break;
            case 6:
                totalHeight = 460;
                break;
            case 7:
                totalHeight = 450;
                break;
            case 8:
                totalHeight = 430;
                break;
            case 9:
                totalHeight = 400;
                break;
            // Counts of 0 or above 9 fall back to 612.
            default:
                totalHeight = 612;
                break;

        }
        // Results arrive through ImageLoadListener, whose onLoadSuccess fills templateViewFrame.
        ImageLoader.loadBitmaps(this, imageArrayList, totalHeight, new ImageLoadListener());

        instaTextView = (InstaTextView) findViewById(2131296762);

        // Puts the text sticker view on the frame's sticker canvas and in listeners, which
        // onDestroy clears.
        ShowTextStickerView ts = instaTextView.getShowTextView();
        ts.setStickerCanvasView(templateViewFrame.getSfcView_faces());

        ArrayList listeners = templateViewFrame.listeners;
        if (listeners != null) {
            listeners.add(ts);
        }

        // getLayoutMode returns 3 in this class, so this branch runs unless a subclass overrides
        // it; the mode-1 branch below needs such an override. Exceptions in this branch are
        // swallowed.
        if (getLayoutMode() == 3) {
            try {
                // Margins here: 120 dp below captureView, 50 dp below contentLayer (looked up
                // again by id), 110 dp below overlayLayer and 0 below bottomBar; the LinearLayout
                // cleared earlier as linear is hidden.
                FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) captureView.getLayoutParams();
                if (llp != null) {
                    llp.bottomMargin = DensityUtil.dpToPx(this, 120);
                }
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(2131296871)
                        .getLayoutParams();
                if (lp1 != null) {
                    lp1.bottomMargin = DensityUtil.dpToPx(this, 50);
                }
                View centerView = findViewById(2131297092);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) centerView.getLayoutParams();
                if (lp2 != null) {
                    lp2.bottomMargin = DensityUtil.dpToPx(this, 110);
                }
                centerView.setLayoutParams(lp2);
                LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) findViewById(2131297275)
                        .getLayoutParams();
                if (lp3 != null) {
                    lp3.bottomMargin = DensityUtil.dpToPx(this, 0);
                }
                findViewById(2131296385).setVisibility(View.INVISIBLE);
            } catch (Exception e) {
            }
        } else if (getLayoutMode() == 1) {
            // Mode 1 uses the same bottom margins, adds a 110 dp top margin on captureView, and
            // shows linear with a 50 dp top margin.
            FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) captureView.getLayoutParams();
            if (llp != null) {
                llp.bottomMargin = DensityUtil.dpToPx(this, 120);
                llp.topMargin = DensityUtil.dpToPx(this, 110);
            }
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(2131296871)
                    .getLayoutParams();
            if (lp1 != null) {
                lp1.bottomMargin = DensityUtil.dpToPx(this, 50);
            }
            View centerView = findViewById(2131297092);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) centerView.getLayoutParams();
            if (lp2 != null) {
                lp2.bottomMargin = DensityUtil.dpToPx(this, 110);
            }
            centerView.setLayoutParams(lp2);
            RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) findViewById(2131297275)
                    .getLayoutParams();
            if (lp3 != null) {
                lp3.bottomMargin = DensityUtil.dpToPx(this, 0);
            }
            View ll = findViewById(2131296385);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll
                    .getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = DensityUtil.dpToPx(this, 50);
            }
            ll.setVisibility(View.VISIBLE);
        }

        try {
            // isCompactLayout returns false here, so this branch needs an override. It enlarges
            // both bars to 80 dp, lifts overlayLayer by 135 dp and sets animMinu to 80 for later
            // panels.
            if (isCompactLayout() && getLayoutMode() == 1) {
                RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) ux_toptemplatebar.getLayoutParams();
                llp.height = DensityUtil.dpToPx(this, 80);
                ux_toptemplatebar.requestLayout();

                llp = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
                llp.height = DensityUtil.dpToPx(this, 80);
                bottomBar.requestLayout();

                llp = (RelativeLayout.LayoutParams) overlayLayer.getLayoutParams();
                llp.bottomMargin = DensityUtil.dpToPx(this, 135);

                llp = (RelativeLayout.LayoutParams) findViewById(2131296385).getLayoutParams();
                llp.topMargin = DensityUtil.dpToPx(this, 80);
                llp.height = DensityUtil.dpToPx(this, 100);
                animMinu = 80;
            }
        } catch (Exception e) {
        }


    }

    public boolean isCompactLayout() {
        return false;
    }

    /**
     * Assigned as templateViewFrame.selectListener in onCreate. updateHint restores the hint text
     * and shows it unless exactly one image was loaded.
     */
    public final class HintUpdater {
        public final void updateHint() {
            FrameEditorActivity.this.hintLabel.setText(FrameEditorActivity.this.getString(2131820656));
            if (FrameEditorActivity.this.imageArrayList != null && FrameEditorActivity.this.imageArrayList.size() != 1) {
                FrameEditorActivity.this.hintLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives ImageLoader results. It shows a loading state on start; on success it stores and
     * copies the bitmaps, builds the single-image layout builder, fills the frame and opens the
     * template panel.
     */
    public final class ImageLoadListener implements ImageLoader.Callback {
        @Override
        public final void onLoadStart() {
            showLoading();
        }

        @Override
        public final void onLoadSuccess(List<Bitmap> bitmaps) {
            templateBitmaps = bitmaps;

            // A null or empty result shows a toast and returns before refreshTemplateFrame.
            if (templateBitmaps == null || templateBitmaps.size() < 1) {
                Toast.makeText(FrameEditorActivity.this, "Image is not exist!", Toast.LENGTH_LONG).show();
                return;
            }

            bitmapList = new ArrayList();

            for (int i = 0; i < templateBitmaps.size(); i++) {
                // copy(config, true) gives new mutable bitmaps, separate from the originals placed
                // in the frame.
                bitmapList.add(templateBitmaps.get(i).copy(templateBitmaps.get(i).getConfig(), true));
            }
            // For one image the builder also gets the bitmap's width and height when the width is
            // positive; otherwise it gets only the count.
            if (templateBitmaps.size() == 1) {
                if (bitmaps.get(0) == null || bitmaps.get(0).getWidth() <= 0) {
                    adapter = new CollageTemplateBuilder(FrameEditorActivity.this, templateBitmaps.size());
                } else {
                    adapter = new CollageTemplateBuilder(FrameEditorActivity.this, templateBitmaps.size(), bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
                }
            }
            // hideLoading runs only if refreshTemplateFrame and showTemplatePanel both finish,
            // because exceptions skip to the empty catch.
            try {
                refreshTemplateFrame(FrameEditorActivity.this);

                showTemplatePanel();

                hideLoading();
            } catch (Exception e) {
            }
        }

        @Override
        public final void onLoadError() {
            hideLoading();
        }
    }

    /**
     * Static, so it takes the editor explicitly; it reads the static templateBitmaps, which must
     * be non-null. It takes layout 0 from the builder, applies it at the editor's frame size,
     * hands the bitmaps to the frame and fills each frame view.
     */
    public static void refreshTemplateFrame(FrameEditorActivity editor) {
        if (editor.adapter == null) {
            editor.adapter = new CollageTemplateBuilder(editor, templateBitmaps.size());
        }
        Layer template = editor.adapter.getLayer(0);

        if (template == null) {
            HashMap map = new HashMap();
            map.put("TemplateResIsNull", StringHelper.newBuilder("TemplateResIsNull_").append(templateBitmaps.size()).toString());
        }

        if (template != null && templateBitmaps.size() > 0) {

            // sampleSize records the image count, which decides long-click and visibility below.
            templateViewFrame.sampleSize = templateBitmaps.size();
            templateViewFrame.applyCollageLayout(template, editor.frameHeight,
                    editor.frameWidthPx);

            templateViewFrame.setBitmapList(templateBitmaps);

            TemplateViewFrame imageFilterViewNew = templateViewFrame;
            List<Bitmap> bitmapList = templateBitmaps;
            imageFilterViewNew.pendingBitmaps = bitmapList;

            // Long-click is enabled on the first view only when there are several images.
            if (imageFilterViewNew.sampleSize == 1) {
                imageFilterViewNew.frameViews[0].setIsLongclick(false);
            } else {
                imageFilterViewNew.frameViews[0].setIsLongclick(true);
            }

            // Views with an index below the image count show bitmap i with factor 4.0; the rest
            // are hidden and their frameNames entries cleared. Example: 3 images in a 4-view
            // layout show views 0 to 2 and hide view 3.
            int i = 0;
            while (i < imageFilterViewNew.frameCount) {
                imageFilterViewNew.frameViews[i]
                        .setVisibility(imageFilterViewNew.sampleSize > i ? View.VISIBLE : View.INVISIBLE);

                imageFilterViewNew.frameViews[i].setTag(Integer.valueOf(i));
                imageFilterViewNew.frameViews[i].setIndex(i);
                if (imageFilterViewNew.frameViews[i].getVisibility() == View.VISIBLE) {
                    imageFilterViewNew.frameViews[i].replaceBitmap(bitmapList.get(i), true, 4.0f);
                } else {
                    imageFilterViewNew.frameNames[i] = null;
                }
                i++;
            }
        }
    }

    /**
     * Reapplies the pending texture and background drawable, and refreshes rotation once images
     * and a builder exist. It then reopens the sticker or background panel requested by the last
     * result and clears that flag, so each request opens the panel once.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            FrameRes filter = pendingFilter;
            if (filter != null) {
                templateViewFrame.applyTexture(filter);
            }
            templateViewFrame.applyBackgroundDrawable();
            if (templateBitmaps != null && adapter != null) {
                TemplateViewFrame frame = templateViewFrame;
                if (frame != null) {
                    frame.setRotationDegree(frame.getRotaitonDegree());
                }
            }
            if (showStickerFlag) {
                clearPanels();
                showStickerPanel();
                showStickerFlag = false;
            }
            if (showBackgroundFlag) {
                clearPanels();
                showBackgroundPanel();
                showBackgroundFlag = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * key is the result code; -1 is Activity.RESULT_OK.
     */
    @Override
    public final void onActivityResult(int i, int key, Intent intent) {
        if (key == -1) {
            // Sticker result: both extras must be non-empty, and stickerType must parse as an
            // integer. 0 is ignored, 1 to 4 pick an asset list, and anything else, or a parse
            // failure, shows a toast.
            if (i == stickerActivityRequest) {
                clearPanels();
                String resName = intent.getStringExtra("stickerResName");
                String resNameVal = intent.getStringExtra("stickerType");

                if (resName != null && resName.length() > 0 && resNameVal != null
                        && resNameVal.length() > 0) {
                    try {
                        int stickerType = Integer.valueOf(resNameVal);
                        if (stickerType != 0) {
                            if (stickerType != 1 && stickerType != 2 && stickerType != 3 && stickerType != 4) {
                                Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                            } else {
                                EmojiListBase sticker = null;
                                if (stickerType == 1) {
                                    sticker = new EmojiAssetList();
                                } else if (stickerType == 2) {
                                    sticker = new TextEmojiAssetList();
                                } else if (stickerType == 3) {
                                    // Types 3 and 4 both use ShapeAssetList.
                                    sticker = new ShapeAssetList();
                                } else if (stickerType == 4) {
                                    sticker = new ShapeAssetList();
                                }
                                if (sticker != null) {
                                    sticker.context = this;
                                    sticker.populateEmojiList();
                                    // Looks up the named item in the populated list and loads it;
                                    // StickerAddCallback receives the bitmap.
                                    sticker.getItem(resName).loadBitmap(this, new StickerAddCallback(this));
                                }
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
        // Result codes 256 and 257 reopen the sticker or background panel on resume
        showBackgroundFlag = false;
        showStickerFlag = false;
        if (key == 256) {
            showStickerFlag = true;
        }
        if (key == 257) {
            showBackgroundFlag = true;
        }

        // Photo replacement for request 12345: every entry that is the same object as the frame's
        // selected bitmap is swapped in templateBitmaps and bitmapList, then the selected view
        // loads the new image. A read error is printed before anything changes.
        if (key == -1 && i == 12345) {
            try {
                Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());

                for (int j = 0; j < templateBitmaps.size(); j++) {

                    if (templateBitmaps.get(j) == templateViewFrame.getSelBitmap()) {
                        templateBitmaps.set(j, image);
                        bitmapList.set(j, image);
                    }

                }
                // selectedBitmap is taken from getSelBitmap before selectedView is reloaded with
                // the new image.
                TemplateViewFrame.selectedBitmap = templateViewFrame.getSelBitmap();
                TemplateViewFrame.selectedView.setImageBitmapWithStatKeep(null);
                TemplateViewFrame.selectedView.loadBitmap(image, false);
                TemplateViewFrame.selectedView.invalidate();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Frees memory in a fixed order: listeners, frame views, pending bitmaps, background image and
     * drawable, frame overlay bitmap, sticker canvas, the static filter cache and added bitmaps.
     * The shared capture and templateBitmaps follow; clearPanels runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        TemplateViewFrame frame = templateViewFrame;
        // i stays 0 until the templateBitmaps loop at the end, because the frame loops use j.
        int i = 0;
        if (frame != null) {
            ArrayList listeners = frame.listeners;
            if (listeners != null) {
                listeners.clear();
            }
            TemplateViewFrame frame1 = templateViewFrame;
            for (int j = 0; j < frame1.frameCount; j++) {
                ImageLayer[] layers = frame1.frameViews;
                if (layers[j] != null) {
                    layers[j].release();
                }
            }
            List<Bitmap> pending = frame1.pendingBitmaps;
            if (pending != null) {
                for (Bitmap bitmap : pending) {
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                frame1.pendingBitmaps.clear();
            }
            IgnoreRecycleImageView backgroundImage = frame1.backgroundImageView;
            if (backgroundImage != null) {
                // The image view lets go of its bitmap before backgroundBitmap is recycled below,
                // so it no longer draws a bitmap about to be recycled.
                backgroundImage.setImageBitmap(null);
            }
            Bitmap background = frame1.backgroundBitmap;
            if (background != null && !background.isRecycled()) {
                frame1.backgroundBitmap.recycle();
            }
            frame1.backgroundBitmap = null;
            // Only a BitmapDrawable background is detached and passed to recycleDrawable; other
            // drawables are left alone.
            if (frame1.backgroundDrawable instanceof BitmapDrawable) {
                frame1.backgroundImageView.setBackground(null);
                frame1.recycleDrawable(frame1.backgroundDrawable);
            }
            Bitmap frameBitmap = frame1.framesView.bitmap;
            if (frameBitmap != null) {
                if (!frameBitmap.isRecycled()) {
                    frame1.framesView.bitmap.recycle();
                }
                frame1.framesView.bitmap = null;
            }
            StickerCanvasView canvasView = frame1.stickerView;
            if (canvasView != null) {
                canvasView.release();
            }
            // bitmapCache is static, so clearing it also drops filtered bitmaps cached by
            // earlier editors.
            for (Map.Entry<Bitmap, Bitmap> entry : TemplateViewFrame.bitmapCache.entrySet()) {
                Bitmap value = entry.getValue();
                if (value != null && !value.isRecycled()) {
                    value.recycle();
                }
            }
            TemplateViewFrame.bitmapCache.clear();
            frame1.framesView.reset();
            frame1.setBackgroundColor(Color.WHITE);
            if (templateViewFrame.addedBitmaps != null) {
                for (int j = 0; j < templateViewFrame.addedBitmaps.size(); j++) {
                    Bitmap source = (Bitmap) templateViewFrame.addedBitmaps.get(j);
                    if (source != null && !source.isRecycled()) {
                        source.recycle();
                    }
                }
            }
        }
        // This also recycles the bitmap published through AlbumResults.bitmap, since both refer to
        // the same object.
        Bitmap captured = capturedBitmapValue;
        if (captured != null) {
            if (!captured.isRecycled()) {
                capturedBitmapValue.recycle();
            }
            capturedBitmapValue = null;
        }
        if (templateBitmaps != null) {
            for (; i < templateBitmaps.size(); i++) {
                if (templateBitmaps.get(i) != null && !templateBitmaps.get(i).isRecycled()) {
                    templateBitmaps.get(i).recycle();
                }
            }
            templateBitmaps.clear();
            templateBitmaps = null;
        }
        clearPanels();
        super.onDestroy();
    }

    /**
     * Back goes first to instaTextView.handleBack. If that does not handle it, an open panel is
     * closed; otherwise the exit dialog appears. The method returns false for every key.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (instaTextView == null || !instaTextView.handleBack()) {
                if (panelOpen) {
                    clearPanels();
                } else {
                    showExitDialog();
                }
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sticker panel callbacks: a pick loads the item's bitmap into StickerLoadCallback, and
     * closing removes and releases the panel and deselects the Sticker tab.
     */
    public final class StickerChooseListener implements StickerPanel.StickerChooseListener {
        @Override
        public final void onStickerChosen(BackgroundItem m) {
            // Casts without a check, so the panel must report MaterialItem instances.
            MaterialItem mi = (MaterialItem) m;
            mi.loadBitmap(FrameEditorActivity.this, new StickerLoadCallback());
        }

        @Override
        public final void onClose() {
            if (stickerPanel != null) {
                contentLayer.removeView(stickerPanel);
                stickerPanel.release();
            }
            stickerPanel = null;
            bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Sticker, false);
        }

        /**
         * On load it refuses with a toast when 8 stickers are already placed, leaving the panel
         * open; otherwise it adds the sticker and closes the panel. On failure it closes the panel
         * and shows a toast.
         */
        public final class StickerLoadCallback implements MaterialItem.LoadCallback {
            @Override
            public final void onLoaded(Bitmap bitmap) {
                if (templateViewFrame.getStickerCount() >= 8) {
                    Context context = FrameEditorActivity.this;
                    Toast.makeText(context, context.getResources().getString(2131820726), Toast.LENGTH_LONG).show();
                    return;
                }
                templateViewFrame.addSticker(bitmap);

                if (stickerPanel != null) {
                    contentLayer.removeView(stickerPanel);
                    stickerPanel.release();
                }
                stickerPanel = null;
                bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Sticker, false);
            }

            @Override
            public final void onFailed() {
                if (stickerPanel != null) {
                    contentLayer.removeView(stickerPanel);
                    stickerPanel.release();
                }
                stickerPanel = null;
                bottomBar.setItemSelected(ViewTemplateBottomBar.TextViewPlus.Sticker, false);
                Toast.makeText(FrameEditorActivity.this, "Resource Load faile !",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            showExitDialog();
        }
    }

    /**
     * Shows a panel built elsewhere: it gives the panel centred params 60 dp high when it has
     * none, clears other panels, adds it and sets the open-panel margin. Errors are swallowed.
     */
    public final void addPanelLayout(RelativeLayout layout) {
        try {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dpToPx(this, 60.0f));
            }
            layoutParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            clearPanels();
            contentLayer.addView(layout);
            ((RelativeLayout.LayoutParams) contentLayer.getLayoutParams()).bottomMargin = DensityUtil.dpToPx(this, animMinu);
        } catch (Exception e) {
        }
    }

    /**
     * scale is height over width. If the height budget exceeds screenw times scale, width is
     * screenw and height follows; otherwise height is the budget and width is budget divided by
     * scale. Example with screenw 1080 and budget 1200: scale 0.75 gives 1080 by 810, and 4/3
     * gives 900 by 1200.
     */
    public final void setFrameScale(float scale) {
        try {
            this.scale = scale;
            if (templateframeHeight > (int) (screenw * scale + 0.5f)) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) templateViewFrame
                        .getLayoutParams();
                layoutParams.width = screenw;
                layoutParams.height = (int) (screenw * this.scale + 0.5f);
                frameWidthPx = screenw;
                frameHeight = layoutParams.height;
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) templateViewFrame
                        .getLayoutParams();
                layoutParams.width = (int) (templateframeHeight / this.scale + 0.5f);
                layoutParams.height = templateframeHeight;
                frameWidthPx = layoutParams.width;
                frameHeight = templateframeHeight;
            }

            templateViewFrame.applyCollageLayout(null, frameHeight, frameWidthPx);
            templateViewFrame.setRotationDegree(templateViewFrame.getRotaitonDegree());

            // After 10 ms it sizes the texture overlay to the frame's width and height at that
            // moment, or clears the overlay for a texture named ori, then reapplies rotation.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (pendingFilter != null) {
                        TemplateViewFrame templateFrame = FrameEditorActivity.templateViewFrame;
                        FrameRes textureResource = FrameEditorActivity.pendingFilter;
                        if (textureResource == null || textureResource.name.compareTo("ori") == 0) {
                            FramesViewProcess framesViewProcess = templateFrame.framesView;
                            framesViewProcess.width = 0;
                            framesViewProcess.setCurrentRes(null);
                        } else {
                            templateFrame.frameContainer.invalidate();
                            templateFrame.framesView.width = templateFrame.getWidth();
                            templateFrame.framesView.height = templateFrame.getHeight();
                            templateFrame.framesView.setCurrentRes(textureResource);
                        }
                        templateFrame.framesView.getCurrentRes();
                        templateFrame.framesView.invalidate();
                    }
                    TemplateViewFrame imageFilterViewNew2 = FrameEditorActivity.templateViewFrame;
                    imageFilterViewNew2.setRotationDegree(imageFilterViewNew2.getRotaitonDegree());
                }
            }, 10);

        } catch (Exception e) {
        }

    }

    /**
     * Removes only that view; panel fields, panelOpen and the bottom margin are left as they were.
     */
    public final void removePanelLayout(RelativeLayout layout) {
        contentLayer.removeView(layout);
    }

    /**
     * Applies adjust-panel changes: types 1 and 2 change frame widths at twice the slider value,
     * type 3 sets the corner radius, and any other type is rotation.
     */
    public final class FrameAdjustListener implements AdjustPanel.AdjustListener {
        @Override
        public final void onAdjust(int type, int pos) {
            if (type == 1) {
                // Type 1 sends pos * 2 as the second width argument and -1 as the first, and type
                // 2 does the reverse; pos 10 passes 20. Rotation is reapplied after either.
                templateViewFrame.updateFrameWidths(-1, pos * 2);
                templateViewFrame.setRotationDegree(templateViewFrame.getRotaitonDegree());
            } else if (type == 2) {
                templateViewFrame.updateFrameWidths(pos * 2, -1);
                templateViewFrame.setRotationDegree(templateViewFrame.getRotaitonDegree());
            } else if (type == 3) {
                TemplateViewFrame frame = templateViewFrame;
                // The radius slider is in dp; the pixel value goes to every frame view and into
                // frame.radius.
                int pos2 = DensityUtil.dpToPx(FrameEditorActivity.this, pos);
                for (int i = 0; i < frame.frameCount; i++) {
                    frame.frameViews[i].setRadius(pos2);
                }
                frame.radius = pos2;
            } else {
                int pos3 = pos;
                // Slider minus 15 gives degrees, with 13 to 17 snapping to 0 as a dead zone.
                // Example: pos 16 gives 0, pos 20 gives 5 and pos 12 gives -3.
                if (pos >= 13) {
                    if (pos <= 17) {
                        pos3 = 15;
                    }
                }
                templateViewFrame.setRotationDegree(pos3 - 15);
            }
        }

    }

    /**
     * Layout mode read throughout onCreate; 3 selects the mode-3 margins and 175 dp of control
     * space.
     */
    public int getLayoutMode() {
        return 3;
    }
}
