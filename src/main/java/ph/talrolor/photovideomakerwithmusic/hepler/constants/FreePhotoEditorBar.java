/*
 * Builds the edit bar for the photo selected in the free collage and applies its actions through
 * static state on FreeView and FreeCollageActivity. The apply button closes any open collage
 * panel, copies FreeView's thumbnail into filteredBitmap, and toggles the filter selector with a
 * slide-in. The two flip buttons replace the selected item's bitmap in freeView.frameBitmaps with
 * a flipped copy, update that item's CollageItemState, and recycle the old bitmap. The show-panel
 * button resets the sticker view and then either reveals the panel or asks the listener's activity
 * to remove its text panel.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import unnamed.CollageItemState;
import unnamed.FreeEditorListener;
import unnamed.FreeItemSelection;

public final class FreePhotoEditorBar
  extends RelativeLayout
{
  /**
   * Static, so each new bar overwrites it, and every instance, including an older one's release,
   * acts on the newest bar's selector.
   */
  public static LibCollageViewSelectorFilterFreeee filterSelector;
  /**
   * Has no methods. The flip buttons only need it to be non-null, while the show-panel button
   * casts it to FreeCollageCallbackTwo.
   */
  public OnFreePhotoEditorBarListener listener;
  public View noOpView;
  public Bitmap previewBitmap;
  public View showPanelView;
  public View panelView;
  public View flipHorizontalView;
  public View applyView;
  public View flipVerticalView;
  public View freeEditorView;
  
  public FreePhotoEditorBar(Context context, Bitmap bitmap)
  {
    super(context);
    previewBitmap = bitmap;
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(2131493083, this, true);
    noOpView = findViewById(2131296429);
    // Setting a listener makes the view clickable, so taps on it are consumed instead of reaching
    // the views behind it.
    noOpView.setOnClickListener(new NoOpClickListener());
    showPanelView = findViewById(2131296687);
    showPanelView.setOnClickListener(new ShowPanelClickListener());
    panelView = findViewById(2131296904);
    applyView = findViewById(2131296768);
    applyView.setOnClickListener(new ApplyClickListener());
    flipHorizontalView = findViewById(2131296778);
    flipHorizontalView.setOnClickListener(new FlipHorizontalClickListener());
    flipVerticalView = findViewById(2131296774);
    flipVerticalView.setOnClickListener(new FlipVerticalClickListener());
    freeEditorView = findViewById(2131296766);
    freeEditorView.setOnClickListener(new FreeEditorListener(this));
    filterSelector = ((LibCollageViewSelectorFilterFreeee)findViewById(2131297274));
  }
  
  /**
   * Hides the selector and lets go of the preview bitmap, which is FreeView's thumbnail: FreeView
   * recycles it when the next photo is selected.
   */
  public final void release()
  {
    filterSelector.setVisibility(View.GONE);
    previewBitmap = null;
  }
  
  public void setImageUri(Uri uri) {}
  
  public void setOnViewFreePhotoEditorBarListener(OnFreePhotoEditorBarListener listener)
  {
    this.listener = listener;
  }
  
  public static abstract interface OnFreePhotoEditorBarListener {}
  
  public final class NoOpClickListener
    implements View.OnClickListener
  {
    public final void onClick(View view) {}
  }
  
  public final class ApplyClickListener
    implements View.OnClickListener
  {
    public final void onClick(View view)
    {
      // Read before any visibility changes, because the selector is hidden below in every case;
      // this saved value is what makes the button a toggle.
      boolean wasShown = filterSelector.isShown();
      FreeView.filteredBitmap = null;
      // copy with true returns a mutable bitmap in the thumbnail's config, kept apart from the
      // thumbnail itself.
      FreeView.filteredBitmap = FreeView.thumbnailBitmap.copy(FreeView.thumbnailBitmap.getConfig(), true);
      // Each open panel is closed by clicking its own button, so that button's click handling runs
      // before the panels are hidden directly below.
      if (FreeCollageActivity.sizeLayout.isShown()) {
        FreeCollageActivity.backgroundButton.performClick();
      }
      if (FreeCollageActivity.sliderLayout.isShown()) {
        FreeCollageActivity.stylesButton.performClick();
      }
      if (FreeCollageActivity.seekBarPanel.isShown()) {
        FreeCollageActivity.frameButton.performClick();
      }
      if (FreeCollageActivity.stickerListLayout.isShown()) {
        FreeCollageActivity.textButton.performClick();
      }
      if (filterSelector != null) {
        LibCollageViewSelectorFilterFreeee.previewImage.performClick();
      }
      filterSelector.setVisibility(View.GONE);
      FreeCollageActivity.stickerListLayout.setVisibility(View.GONE);
      FreeCollageActivity.sizeLayout.setVisibility(View.GONE);
      FreeCollageActivity.sliderLayout.setVisibility(View.GONE);
      FreeCollageActivity.seekBarPanel.setVisibility(View.GONE);
      if (wasShown)
      {
        filterSelector.setVisibility(View.GONE);
        return;
      }
      // Slides the selector up from 50 pixels below its place over 300 ms.
      Animation animation = new TranslateAnimation(0.0F, 0.0F, 50.0F, 0.0F);
      animation.setDuration(300L);
      filterSelector.startAnimation(animation);
      filterSelector.setVisibility(View.VISIBLE);
    }
  }
  
  public final class FlipHorizontalClickListener
    implements View.OnClickListener
  {
    public final void onClick(View view)
    {
      if (listener != null)
      {
        filterSelector.setVisibility(View.GONE);
        FreeView freeView = FreeCollageActivity.freeView;
        FreeItemSelection selection = FreeView.currentItem;
        if (selection != null)
        {
          int index = selection.id;
          Bitmap bitmap = freeView.frameBitmaps.get(index);
          if (bitmap != null)
          {
            CollageItemState state = (CollageItemState)freeView.itemsById.get(index);
            // The rotation value flips between 0 and 180; any nonzero value, such as 90, becomes
            // 0.
            if (state.getRotation() == 0) {
              state.rotation = 180;
            } else {
              state.rotation = 0;
            }
            // Mirror the bitmap around its horizontal center line
            Matrix matrix = new Matrix();
            // In a bitmap 100 pixels high, row 0 ends up at row 100 and row 100 at row 0, while
            // the columns stay put.
            matrix.postScale(1.0F, -1.0F, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
            Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Bitmap.createBitmap may hand back the source itself, and recycling it would then
            // destroy the new image, so the old bitmap is freed only when a different one came
            // back.
            if (flipped != bitmap && !bitmap.isRecycled()) {
              bitmap.recycle();
            }
            FreeView.currentItem.setBitmap(flipped);
            // frameBitmaps is indexed by the item's id, the same key used for itemsById, so the
            // flipped bitmap replaces the old one for that item.
            freeView.frameBitmaps.set(index, flipped);
            freeView.stickerView.invalidate();
          }
        }
      }
    }
  }
  
  public final class FlipVerticalClickListener
    implements View.OnClickListener
  {
    public final void onClick(View view)
    {
      if (listener != null)
      {
        filterSelector.setVisibility(View.GONE);
        FreeView freeView = FreeCollageActivity.freeView;
        FreeItemSelection selection = FreeView.currentItem;
        if (selection != null)
        {
          int index = selection.id;
          Bitmap bitmap = freeView.frameBitmaps.get(index);
          if (bitmap != null && !bitmap.isRecycled())
          {
            CollageItemState state = (CollageItemState)freeView.itemsById.get(index);
            // mirrored records the left-right flip and is kept apart from the rotation value set
            // by the other flip button.
            state.mirrored = !state.mirrored;
            // Scaling y by -1 and rotating by 180 degrees mirrors the bitmap left to right
            Matrix matrix = new Matrix();
            float centerX = bitmap.getWidth() / 2.0F;
            float centerY = bitmap.getHeight() / 2.0F;
            matrix.postScale(1.0F, -1.0F, centerX, centerY);
            // In a bitmap 200 pixels wide, the scale maps (10, y) to (10, h - y), and the rotation
            // then maps it to (190, y).
            matrix.postRotate(180.0F, centerX, centerY);
            Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (flipped != bitmap && !bitmap.isRecycled()) {
              bitmap.recycle();
            }
            FreeView.currentItem.setBitmap(flipped);
            freeView.frameBitmaps.set(index, flipped);
            freeView.stickerView.invalidate();
          }
        }
      }
    }
  }
  
  public final class ShowPanelClickListener
    implements View.OnClickListener
  {
    public final void onClick(View view)
    {
      FreeCollageActivity.freeView.onStickerDeselected();
      FreeCollageActivity.resetPanels();
      FreeCollageActivity.bottomBar.setVisibility(View.VISIBLE);
      FreeCollageActivity.freeView.stickerView.reset();
      FreeCollageActivity.freeView.stickerView.invalidate();
      // Only INVISIBLE reveals the panel; a VISIBLE or GONE panel falls through to the listener,
      // which must be a FreeCollageCallbackTwo.
      if (panelView.getVisibility() == View.INVISIBLE)
      {
        FreeCollageActivity.selectorView.setVisibility(View.VISIBLE);
        panelView.setVisibility(View.VISIBLE);
        return;
      }
      if (listener != null)
      {
        FreeCollageCallbackTwo callback = (FreeCollageCallbackTwo)listener;
        FreeCollageActivity.resetPanels();
        callback.activity.removeTextPanel();
      }
    }
  }
}
