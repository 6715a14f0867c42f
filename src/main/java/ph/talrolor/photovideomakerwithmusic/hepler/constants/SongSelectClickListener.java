/*
 * Handles a tap on one row of the song list. It makes that row the only selected entry, resets the
 * activity's playing position to -1, and loads the song only when the row differs from the last
 * one chosen. It then flags the change on the activity and redraws the list.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.view.View;

public final class SongSelectClickListener implements View.OnClickListener {
   public final SongEditActivity.SongListAdapter owner;
   public final int position;

   public SongSelectClickListener(SongEditActivity.SongListAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      this.owner.selectedPositions.clear();
      this.owner.selectedPositions.put(this.position, true);
      this.owner.activity.setPlayingPosition(-1);
      SongEditActivity.SongListAdapter adapter = this.owner;
      int clicked = this.position;
      // Tapping the current row again, for example with selectedPosition 3 and position 3, skips
      // reloading but still sets songChanged and redraws.
      if(adapter.selectedPosition != clicked) {
         adapter.activity.selectedSong = adapter.activity.songs.get(clicked);
         adapter.activity.songPath = adapter.activity.selectedSong.path;
         SongEditActivity.loadSelectedSong(adapter.activity);
      }

      adapter.selectedPosition = clicked;
      this.owner.activity.songChanged = true;
      this.owner.notifyDataSetChanged();
   }
}
