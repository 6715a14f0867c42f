/*
 * Builds a three-button bar and sizes its buttons from the screen width. Taps report the fixed
 * indices 0, 3 and 4 to the registered listener, and do nothing while no listener is set.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.DensityUtil;

public final class ImageTypeBarView
  extends RelativeLayout
{
  public View firstButton;
  public OnImageTypeClickListener listener;
  public View secondButton;
  public View thirdButton;
  
  public ImageTypeBarView(Context context)
  {
    super(context);
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(2131493058, this, true);
    firstButton = findViewById(2131296773);
    bindClickListener(firstButton, 0);
    secondButton = findViewById(2131296769);
    bindClickListener(secondButton, 3);
    thirdButton = findViewById(2131296776);
    bindClickListener(thirdButton, 4);
    int i;
    // Each button takes a seventh of the screen when seven dpToPx(65) slots fit, and otherwise a
    // 5.5th. A result below dpToPx(40) is raised to dpToPx(45). For example, with a width of 1080
    // and dpToPx(65) at 195, 1365 exceeds 1080, so i = (int)(1080 / 5.5) = 196. That is above a
    // dpToPx(40) of 120, so it is kept.
    if (DensityUtil.getScreenWidth(context) > DensityUtil.dpToPx(context, 65.0F) * 7) {
      i = DensityUtil.getScreenWidth(context) / 7;
    } else {
      i = (int)(DensityUtil.getScreenWidth(context) / 5.5F);
    }
    if (i < DensityUtil.dpToPx(context, 40.0F)) {
      i = DensityUtil.dpToPx(context, 45.0F);
    }
    // The container gets seven button widths, 1372 in the example above, although only three
    // buttons are sized here.
    findViewById(2131296528).getLayoutParams().width = (i * 7);
    findViewById(2131296769).getLayoutParams().width = i;
    findViewById(2131296776).getLayoutParams().width = i;
    findViewById(2131296773).getLayoutParams().width = i;
  }
  
  public final void bindClickListener(View button, int index)
  {
    button.setOnClickListener(new ImageTypeButtonClickListener(index));
  }
  
  public void setBlurImage(Bitmap bitmap)
  {
    throw null;
  }
  
  public void setImgAddVisible(boolean visible)
  {
    if (visible) {
      throw null;
    }
    throw null;
  }
  
  public void setOnCommonClickedListener(OnImageTypeClickListener listener)
  {
    this.listener = listener;
  }
  
  public static abstract interface OnImageTypeClickListener
  {
    public abstract void onItemClicked(int index);
  }
  
  public final class ImageTypeButtonClickListener
    implements View.OnClickListener
  {
    public final int index;
    
    public ImageTypeButtonClickListener(int index)
    {
      this.index = index;
    }
    
    public final void onClick(View view)
    {
      if (listener != null) {
        listener.onItemClicked(index);
      }
    }
  }
}
