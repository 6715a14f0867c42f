/*
 * Applies the float bound to one row: it stores the value in the static
 * SlideShow_Video_Activity.selectedValue and in the activity's slideSettings, redraws the list so
 * the choice shows, then refreshes the preview.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener {
   public final SlideShow_Video_Activity.ValueAdapter adapter;
   public final float value;

   public ValueClickListener(SlideShow_Video_Activity.ValueAdapter adapter, float value) {
      this.adapter = adapter;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      float selected = SlideShow_Video_Activity.selectedValue = this.value;
      this.adapter.activity.slideSettings.value = selected;
      this.adapter.notifyDataSetChanged();
      this.adapter.activity.preview.refresh();
   }
}
