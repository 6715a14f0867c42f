/*
 * Shows a strip of local background thumbnails and, on demand, a second panel of remote
 * thumbnails, reporting each chosen BackgroundItem to one listener. The constructor inflates the
 * layout, binds the local list to a ThumbnailAdapter2 built with 1, and wires the remote list and
 * the close button. Tapping local position 2 opens the remote panel instead of selecting anything,
 * and creates the remote adapter (built with 0) only while none exists. Closing hides the panel
 * and shows the local list again. clearAdapters detaches and drops both adapters, and no tap
 * reports a selection while the matching adapter is null.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;

import unnamed.BackgroundItem;
import unnamed.ThumbnailAdapter2;

public final class BackgroundPickerView
  extends FrameLayout
{
  public View closeButton;
  public Context context;
  public HorizontalListView localList;
  public ThumbnailAdapter2 localAdapter;
  /**
   * Null until setOnNewBgItemClickListener is called; while it is null, taps select nothing.
   */
  public OnBackgroundSelectedListener listener;
  public View panelView;
  public HorizontalListView remoteList;
  public ThumbnailAdapter2 remoteAdapter;
  
  public BackgroundPickerView(Context context)
  {
    super(context, null);
    this.context = context;
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(2131492925, this, true);
    localList = ((HorizontalListView)findViewById(2131296694));
    localList.setOnItemClickListener(new LocalTabItemClickListener());
    if (localAdapter != null) {
      localAdapter.clearHolders();
    }
    localAdapter = new ThumbnailAdapter2(context, 1);
    localAdapter.refreshSizes();
    localList.setAdapter(localAdapter);
    remoteList = ((HorizontalListView)findViewById(2131296696));
    remoteList.setOnItemClickListener(new RemoteItemClickListener());
    panelView = findViewById(2131296524);
    closeButton = findViewById(2131296859);
    closeButton.setOnClickListener(new CloseClickListener());
  }
  
  public final void clearAdapters()
  {
    try
    {
      // Each list is detached before its adapter's holders are cleared, so no list keeps a cleared
      // adapter. Any exception ends the method without rethrowing and leaves the later steps
      // undone.
      if (remoteAdapter != null)
      {
        remoteList.setAdapter(null);
        remoteAdapter.clearHolders();
      }
      remoteAdapter = null;
      if (localAdapter != null)
      {
        localList.setAdapter(null);
        localAdapter.clearHolders();
      }
      localAdapter = null;
      return;
    }
    catch (Exception localException) {}
  }
  
  public void setOnNewBgItemClickListener(OnBackgroundSelectedListener listener)
  {
    this.listener = listener;
  }
  
  public static abstract interface OnBackgroundSelectedListener
  {
    public abstract void onBackgroundSelected(BackgroundItem item);
  }
  
  public final class CloseClickListener
    implements View.OnClickListener
  {
    public final void onClick(View view)
    {
      closeButton.setVisibility(View.GONE);
      panelView.setVisibility(View.INVISIBLE);
      localList.setVisibility(View.VISIBLE);
    }
  }
  
  public final class LocalTabItemClickListener
    implements AdapterView.OnItemClickListener
  {
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // Position 2 of the local list acts as the button that opens the remote panel and is never
      // passed to the listener.
      if (position == 2)
      {
        closeButton.setVisibility(View.VISIBLE);
        panelView.setVisibility(View.VISIBLE);
        localList.setVisibility(View.INVISIBLE);
        // A later open reuses the existing remote adapter and the items it already holds.
        if (remoteAdapter == null)
        {
          remoteAdapter = new ThumbnailAdapter2(context, 0);
          remoteAdapter.refreshSizes();
          remoteList.setAdapter(remoteAdapter);
          return;
        }
      }
      else if ((listener != null) && (localAdapter != null)) {
        listener.onBackgroundSelected((BackgroundItem)localAdapter.getItem(position));
      }
    }
  }
  
  public final class RemoteItemClickListener
    implements AdapterView.OnItemClickListener
  {
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      if ((listener != null) && (remoteAdapter != null)) {
        listener.onBackgroundSelected((BackgroundItem)remoteAdapter.getItem(position));
      }
    }
  }
}
