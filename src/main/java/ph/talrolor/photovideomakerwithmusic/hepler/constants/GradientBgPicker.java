/*
 * Shows a horizontal row of gradient choices loaded by a GradientRepository and reports user
 * actions to one GradientBgChangedListener. The item in a tapped row is treated as a
 * GradientOption, its start orientation is set to its end orientation, and it is then passed on as
 * the selection. The add button only forwards onAddClicked. With no listener set, taps do nothing
 * apart from that orientation change.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;

import unnamed.BackgroundItem;
import unnamed.GradientListAdapter;
import unnamed.GradientOption;
import unnamed.GradientRepository;

public final class GradientBgPicker extends FrameLayout implements AdapterView.OnItemClickListener {
   public GradientBgChangedListener gradientListener;
   public GradientRepository gradientSource;
   public HorizontalListView gradientList;
   public GradientListAdapter gradientAdapter;
   public View addButton;

   public GradientBgPicker(Context context) {
      super(context, null);
      ((LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492927, this, true);
      this.gradientSource = new GradientRepository(this.getContext());
      this.gradientList = (HorizontalListView)this.findViewById(2131296693);
      this.gradientAdapter = new GradientListAdapter(context, this.gradientSource.gradients);
      this.gradientList.setAdapter(this.gradientAdapter);
      this.gradientList.setOnItemClickListener(this);
      this.addButton = this.findViewById(2131297259);
      this.addButton.setOnClickListener(new GradientBgPicker.AddButtonClickListener());
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if(this.gradientAdapter != null) {
         // The position indexes the adapter's items, and a null entry is skipped; any non-null
         // item must be a GradientOption or the cast below fails.
         BackgroundItem item = this.gradientAdapter.items.get(position);
         if(item != null) {
            GradientOption option = (GradientOption)item;
            // The option is changed in place before the listener sees it, so both orientations are
            // equal when onGradientSelected runs.
            option.startOrientation = option.endOrientation;
            if(this.gradientListener != null) {
               this.gradientListener.onGradientSelected(item);
            }
         }
      }

   }

   /**
    * Passing null turns off both callbacks, since each call site checks for null first.
    */
   public void setOnGradientBgChangedListener(GradientBgPicker.GradientBgChangedListener listener) {
      this.gradientListener = listener;
   }

   public final class AddButtonClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         if(GradientBgPicker.this.gradientListener != null) {
            GradientBgPicker.this.gradientListener.onAddClicked();
         }

      }
   }

   public interface GradientBgChangedListener {
      void onAddClicked();

      void onGradientSelected(BackgroundItem item);
   }
}
