/*
 * Builds a sticker picker from an inflated layout that holds a grid of stickers and a row of
 * category icons. The grid shows one numbered StickerCatalog at a time, starting with 2, through a
 * StickerAdapter that is rebuilt on each switch. Tapping an icon whose category differs from
 * selectedCategory resets the five stored icons, detaches and recycles the old adapter, and
 * installs a new one for that category. Picks in the grid and taps on the close view are forwarded
 * to the StickerChooseListener when one is set, and release tears the adapter down.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import unnamed.BackgroundItem;
import unnamed.StickerAdapter;
import unnamed.StickerCatalog;

public final class StickerPanel extends FrameLayout {
   public StickerPanel.StickerChooseListener stickerListener;
   public ImageView firstIcon;
   public GridView stickerGrid;
   public StickerAdapter stickerAdapter;
   public int selectedCategory;
   public ImageView thirdIcon;
   public ImageView fourthIcon;
   public ImageView fifthIcon;
   public ImageView seventhIcon;

   public StickerPanel(Context context) {
      super(context, null);
      ((LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493059, this, true);
      // An alpha of 95 out of 255 leaves this view's background mostly see-through.
      this.findViewById(2131296819).getBackground().setAlpha(95);
      this.firstIcon = (ImageView)this.findViewById(2131296739);
      this.firstIcon.setImageResource(2131231304);
      this.stickerGrid = (GridView)this.findViewById(2131297156);
      this.stickerAdapter = new StickerAdapter();
      this.stickerAdapter.attachContext(this.getContext());
      // selectedCategory must match the catalog shown, so a first tap on firstIcon, which maps to
      // category 2, is ignored.
      StickerCatalog catalog = new StickerCatalog(this.getContext(), 2);
      this.selectedCategory = 2;
      this.stickerAdapter.setCatalog(catalog);
      this.stickerGrid.setAdapter(this.stickerAdapter);
      // Each listener reaches the panel's fields through its enclosing instance, so it always acts
      // on the current adapter.
      this.findViewById(2131297258).setOnClickListener(new StickerPanel.CloseClickListener());
      this.stickerGrid.setOnItemClickListener(new StickerPanel.StickerItemClickListener());
      // firstIcon is wired to the category 2 handler.
      this.firstIcon.setOnClickListener(new StickerPanel.SecondCategoryClickListener());
      this.thirdIcon = (ImageView)this.findViewById(2131296740);
      this.thirdIcon.setOnClickListener(new StickerPanel.ThirdCategoryClickListener());
      // eighthIcon is kept only as a local, so resetIcons never changes its image.
      ImageView eighthIcon = (ImageView)this.findViewById(2131296726);
      eighthIcon.setOnClickListener(new StickerPanel.EighthCategoryClickListener());
      this.fourthIcon = (ImageView)this.findViewById(2131296733);
      this.fourthIcon.setOnClickListener(new StickerPanel.FourthCategoryClickListener());
      this.fifthIcon = (ImageView)this.findViewById(2131296732);
      this.fifthIcon.setOnClickListener(new StickerPanel.FifthCategoryClickListener());
      this.seventhIcon = (ImageView)this.findViewById(2131296741);
      this.seventhIcon.setOnClickListener(new StickerPanel.SeventhCategoryClickListener());
   }

   public void setOnStickerChooseListener(StickerPanel.StickerChooseListener listener) {
      this.stickerListener = listener;
   }

   /**
    * Restores each of the five stored icons to its own image before a switch marks the tapped one.
    */
   public static void resetIcons(StickerPanel panel) {
      panel.firstIcon.setImageResource(2131231304);
      panel.thirdIcon.setImageResource(2131231216);
      panel.fourthIcon.setImageResource(2131230948);
      panel.fifthIcon.setImageResource(2131231058);
      panel.seventhIcon.setImageResource(2131230887);
   }

   public final void release() {
      // The grid lets go of the adapter before it is recycled, and the field is nulled so a later
      // switch to another category skips recycling and builds a fresh adapter.
      this.stickerGrid.setAdapter(null);
      StickerAdapter adapter = this.stickerAdapter;
      if(adapter != null) {
         adapter.recycle();
      }

      this.stickerAdapter = null;
   }

   public final class SeventhCategoryClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // A tap on the category already shown does nothing, so the adapter is not rebuilt
         // needlessly.
         if(StickerPanel.this.selectedCategory != 7) {
            StickerPanel.resetIcons(StickerPanel.this);
            StickerPanel.this.seventhIcon.setImageResource(2131230887);
            // The adapter is detached from the grid before recycle, so the grid never draws from a
            // recycled adapter.
            StickerPanel.this.stickerGrid.setAdapter(null);
            if(StickerPanel.this.stickerAdapter != null) {
               StickerPanel.this.stickerAdapter.recycle();
            }

            StickerPanel.this.stickerAdapter = null;
            StickerCatalog catalog = new StickerCatalog(StickerPanel.this.getContext(), 7);
            StickerPanel.this.selectedCategory = 7;
            // The new adapter gets its context and catalog in the same order as in the
            // constructor, and only then is it handed to the grid.
            StickerPanel.this.stickerAdapter = new StickerAdapter();
            StickerPanel.this.stickerAdapter.attachContext(StickerPanel.this.getContext());
            StickerPanel.this.stickerAdapter.setCatalog(catalog);
            StickerPanel.this.stickerGrid.setAdapter(StickerPanel.this.stickerAdapter);
         }

      }
   }

   public final class FifthCategoryClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // This follows the same switch steps as category 7, here for category 5 and fifthIcon.
         if(StickerPanel.this.selectedCategory != 5) {
            StickerPanel.resetIcons(StickerPanel.this);
            StickerPanel.this.fifthIcon.setImageResource(2131231058);
            StickerPanel.this.stickerGrid.setAdapter(null);
            if(StickerPanel.this.stickerAdapter != null) {
               StickerPanel.this.stickerAdapter.recycle();
            }

            StickerPanel.this.stickerAdapter = null;
            StickerCatalog catalog = new StickerCatalog(StickerPanel.this.getContext(), 5);
            StickerPanel.this.selectedCategory = 5;
            StickerPanel.this.stickerAdapter = new StickerAdapter();
            StickerPanel.this.stickerAdapter.attachContext(StickerPanel.this.getContext());
            StickerPanel.this.stickerAdapter.setCatalog(catalog);
            StickerPanel.this.stickerGrid.setAdapter(StickerPanel.this.stickerAdapter);
         }

      }
   }

   public final class FourthCategoryClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // This follows the same switch steps, for category 4 and fourthIcon.
         if(StickerPanel.this.selectedCategory != 4) {
            StickerPanel.resetIcons(StickerPanel.this);
            StickerPanel.this.fourthIcon.setImageResource(2131230948);
            StickerPanel.this.stickerGrid.setAdapter(null);
            if(StickerPanel.this.stickerAdapter != null) {
               StickerPanel.this.stickerAdapter.recycle();
            }

            StickerPanel.this.stickerAdapter = null;
            StickerCatalog catalog = new StickerCatalog(StickerPanel.this.getContext(), 4);
            StickerPanel.this.selectedCategory = 4;
            StickerPanel.this.stickerAdapter = new StickerAdapter();
            StickerPanel.this.stickerAdapter.attachContext(StickerPanel.this.getContext());
            StickerPanel.this.stickerAdapter.setCatalog(catalog);
            StickerPanel.this.stickerGrid.setAdapter(StickerPanel.this.stickerAdapter);
         }

      }
   }

   public final class ThirdCategoryClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // This follows the same switch steps, for category 3 and thirdIcon.
         if(StickerPanel.this.selectedCategory != 3) {
            StickerPanel.resetIcons(StickerPanel.this);
            StickerPanel.this.thirdIcon.setImageResource(2131231216);
            StickerPanel.this.stickerGrid.setAdapter(null);
            if(StickerPanel.this.stickerAdapter != null) {
               StickerPanel.this.stickerAdapter.recycle();
            }

            StickerPanel.this.stickerAdapter = null;
            StickerCatalog catalog = new StickerCatalog(StickerPanel.this.getContext(), 3);
            StickerPanel.this.selectedCategory = 3;
            StickerPanel.this.stickerAdapter = new StickerAdapter();
            StickerPanel.this.stickerAdapter.attachContext(StickerPanel.this.getContext());
            StickerPanel.this.stickerAdapter.setCatalog(catalog);
            StickerPanel.this.stickerGrid.setAdapter(StickerPanel.this.stickerAdapter);
         }

      }
   }

   public final class SecondCategoryClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // This follows the same switch steps, for category 2 and firstIcon, which restores the
         // starting state.
         if(StickerPanel.this.selectedCategory != 2) {
            StickerPanel.resetIcons(StickerPanel.this);
            StickerPanel.this.firstIcon.setImageResource(2131231304);
            StickerPanel.this.stickerGrid.setAdapter(null);
            if(StickerPanel.this.stickerAdapter != null) {
               StickerPanel.this.stickerAdapter.recycle();
            }

            StickerPanel.this.stickerAdapter = null;
            StickerCatalog catalog = new StickerCatalog(StickerPanel.this.getContext(), 2);
            StickerPanel.this.selectedCategory = 2;
            StickerPanel.this.stickerAdapter = new StickerAdapter();
            StickerPanel.this.stickerAdapter.attachContext(StickerPanel.this.getContext());
            StickerPanel.this.stickerAdapter.setCatalog(catalog);
            StickerPanel.this.stickerGrid.setAdapter(StickerPanel.this.stickerAdapter);
         }

      }
   }

   public final class StickerItemClickListener implements AdapterView.OnItemClickListener {
      @Override
      public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // The item is fetched before the listener check and must be a MaterialItem; it is then
         // passed on as a BackgroundItem.
         MaterialItem item = (MaterialItem)StickerPanel.this.stickerAdapter.getItem(position);
         if(StickerPanel.this.stickerListener != null) {
            StickerPanel.this.stickerListener.onStickerChosen(item);
         }

      }
   }

   public final class CloseClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // Closing is left to the listener, and the panel changes nothing itself.
         if(StickerPanel.this.stickerListener != null) {
            StickerPanel.this.stickerListener.onClose();
         }

      }
   }

   public final class EighthCategoryClickListener implements OnClickListener {
      @Override
      public final void onClick(View view) {
         // This follows the same switch steps, for category 8.
         if(StickerPanel.this.selectedCategory != 8) {
            StickerPanel.resetIcons(StickerPanel.this);
            StickerPanel.this.thirdIcon.setImageResource(2131231216);
            StickerPanel.this.stickerGrid.setAdapter(null);
            if(StickerPanel.this.stickerAdapter != null) {
               StickerPanel.this.stickerAdapter.recycle();
            }

            StickerPanel.this.stickerAdapter = null;
            StickerCatalog catalog = new StickerCatalog(StickerPanel.this.getContext(), 8);
            StickerPanel.this.selectedCategory = 8;
            StickerPanel.this.stickerAdapter = new StickerAdapter();
            StickerPanel.this.stickerAdapter.attachContext(StickerPanel.this.getContext());
            StickerPanel.this.stickerAdapter.setCatalog(catalog);
            StickerPanel.this.stickerGrid.setAdapter(StickerPanel.this.stickerAdapter);
         }

      }
   }

   /**
    * The two callbacks receive the close tap and the chosen grid item.
    */
   public interface StickerChooseListener {
      void onClose();

      void onStickerChosen(BackgroundItem item);
   }
}
