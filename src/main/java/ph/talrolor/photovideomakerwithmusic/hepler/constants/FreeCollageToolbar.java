/*
 * Builds the free-collage toolbar and turns each button tap into an edit on the collage screen.
 * The constructor binds six buttons to fixed indices (background 0, ratio 1, border 2, shadow 4,
 * delete 5, blur 6), and one shared handler switches on that index. The handler works through
 * static state on FreeCollageActivity, mainly borderSeekBar, bottomContainer and freeView, plus
 * AlbumResults.blurEnabled. It casts the registered listener to FreeCollageActivity, so any other
 * listener type fails the cast on the first tap. Nothing happens while no listener is set.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.util.LinkedList;

import unnamed.ColorPickerView;
import unnamed.AlbumResults;
import unnamed.DialogConfirmListener;
import unnamed.NoOpClickListener;
import unnamed.SeekBarChangeListener;
import unnamed.StickerCollection;
import unnamed.TransformableShape;

public final class FreeCollageToolbar
  extends RelativeLayout
{
  public View backgroundButton;
  public View blurButton;
  public View borderButton;
  public View deleteButton;
  public OnToolbarClickListener listener;
  public View ratioButton;
  public View shadowButton;
  
  public FreeCollageToolbar(Context context)
  {
    super(context);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(2131493082, this, true);
    backgroundButton = findViewById(2131296773);
    bindClickListener(backgroundButton, 0);
    ratioButton = findViewById(2131296775);
    bindClickListener(ratioButton, 1);
    borderButton = findViewById(2131296766);
    bindClickListener(borderButton, 2);
    deleteButton = findViewById(2131296772);
    bindClickListener(deleteButton, 5);
    shadowButton = findViewById(2131296776);
    bindClickListener(shadowButton, 4);
    blurButton = findViewById(2131296767);
    bindClickListener(blurButton, 6);
  }
  
  /**
   * Each button gets its own handler instance holding its index, and that index is the only thing
   * that tells the shared click logic apart.
   */
  public final void bindClickListener(View button, int index)
  {
    button.setOnClickListener(new ToolbarButtonClickListener(index));
  }
  
  public void setOnCommonClickedListener(OnToolbarClickListener listener)
  {
    this.listener = listener;
  }
  
  public final class ToolbarButtonClickListener
    implements View.OnClickListener
  {
    public final int index;
    
    public ToolbarButtonClickListener(int index)
    {
      this.index = index;
    }
    
    public final void onClick(View view)
    {
      if (listener != null)
      {
        FreeCollageActivity activity = (FreeCollageActivity)listener;
        View seekBar = FreeCollageActivity.borderSeekBar;
        // Every tap first tears down any border seek bar, so the bar stays on screen only until
        // the next toolbar tap. Because the field is then null, the border branch below always
        // builds a fresh bar.
        if (seekBar != null)
        {
          seekBar.destroyDrawingCache();
          FreeCollageActivity.bottomContainer.removeView(FreeCollageActivity.borderSeekBar);
          FreeCollageActivity.borderSeekBar = null;
        }
        if (index == 0) {
          FreeCollageActivity.freeView.setBackgroundColor(-1);
        }
        if (index == 1)
        {
          // Cycle the aspect ratio 1:1 -> 4:3 -> 3:4 -> 1:1
          float ratio = activity.scale;
          // Any scale other than 1.0 or 1.3333334, for example 1.5, falls back to 1.0, so the
          // cycle restarts from square.
          if (ratio == 1.0F) {
            activity.applyScale(1.3333334F);
          } else if (ratio == 1.3333334F) {
            activity.applyScale(0.75F);
          } else {
            activity.applyScale(1.0F);
          }
        }
        else if (index == 2)
        {
          if (FreeCollageActivity.borderSeekBar == null)
          {
            FreeCollageActivity.borderSeekBar = new SeekBar(activity);
            // The bar runs from 0 to 400 and starts at the activity's stored borderProgress, and
            // its change listener is bound to the activity.
            FreeCollageActivity.borderSeekBar.setMax(400);
            FreeCollageActivity.borderSeekBar.setProgress(activity.borderProgress);
            FreeCollageActivity.borderSeekBar.setThumb(activity.getResources().getDrawable(2131231421));
            FreeCollageActivity.borderSeekBar.setProgressDrawable(activity.getResources().getDrawable(2131231420));
            FreeCollageActivity.borderSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(activity));
          }
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)FreeCollageActivity.borderSeekBar.getLayoutParams();
          // A SeekBar that has never been added to a parent has no layout params yet, so new
          // RelativeLayout params are made for it.
          if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
          }
          // The bar is added only when it is not already a child, because Android rejects adding a
          // view that already has a parent.
          if (FreeCollageActivity.bottomContainer.indexOfChild(FreeCollageActivity.borderSeekBar) < 0) {
            FreeCollageActivity.bottomContainer.addView(FreeCollageActivity.borderSeekBar, layoutParams);
          }
        }
        else if (index == 3)
        {
          // The color dialog and its ColorPickerView are built once and kept on the activity;
          // later opens only reset the picker and show the same dialog.
          if (activity.alertDialog == null)
          {
            activity.resourceLoader = new ColorPickerView(activity,
                new int[] { activity.getResources().getColor(2131100030),
                activity.getResources().getColor(2131100029) });
            activity.alertDialog = new AlertDialog.Builder(activity).setTitle(null).setView(activity.resourceLoader)
                .setPositiveButton(2131820575, new DialogConfirmListener(activity))
                .setNegativeButton(2131820574, new NoOpClickListener()).create();
          }
          else
          {
            activity.resourceLoader.reset();
          }
          activity.alertDialog.show();
        }
        else if (index == 5)
        {
          // Keep only the shapes that are not selected
          StickerCanvasView.StickerEntry entry = FreeCollageActivity.freeView.stickerView.currentEntry;
          if (entry != null)
          {
            StickerCollection collection = (StickerCollection)entry.content;
            int size = collection.shapes.size();
            if (collection.shapes != null && size > 0)
            {
              // For example, shapes [A selected, B, C selected] leave a list of just [B].
              LinkedList list = new LinkedList<>();
              for (int i = 0; i < size; i++)
              {
                if (!((TransformableShape)collection.shapes.get(i)).shape.selected) {
                  list.add((TransformableShape)collection.shapes.get(i));
                }
              }
              // clear() empties the old list object itself, so any other holder of that list also
              // sees it empty once the new list is assigned.
              collection.shapes.clear();
              collection.shapes = list;
            }
          }
          // The canvas is redrawn with the shapes left, even when there is no current entry.
          FreeCollageActivity.freeView.stickerView.invalidate();
          FreeCollageActivity.freeView.invalidate();
        }
        else if (index == 4)
        {
          // Toggling the shadow also turns the blurred background off.
          FreeCollageActivity.freeView.showShadow = !FreeCollageActivity.freeView.showShadow;
          activity.setBlurBackground(false);
          FreeCollageActivity.freeView.setShowShadow(FreeCollageActivity.freeView.showShadow);
        }
        else if (index == 6)
        {
          // The blur flag is a static field on AlbumResults, so each tap flips whatever value was
          // stored last, wherever it was set.
          AlbumResults.blurEnabled = !AlbumResults.blurEnabled;
          activity.setBlurBackground(AlbumResults.blurEnabled);
        }
      }
    }
  }
  
  public interface OnToolbarClickListener {
    void onToolbarAction();
  }
}
