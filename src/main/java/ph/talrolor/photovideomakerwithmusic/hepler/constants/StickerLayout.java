/*
 * Keeps a list of sticker items and derives one integer rectangle that encloses them all.
 * updateBounds asks each item to recompute its own RectF through computeBounds, then widens the
 * running edges to fit it, and draw places an item's drawable at its bounds shifted by an offset.
 * ImageStickerItem converts a dp rectangle to pixels once and grows it by the size of its
 * TextDrawer's bounds, falling back to a fixed 30 dp tall box when the text is empty.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DensityUtil;

public final class StickerLayout {
   public ArrayList<StickerLayout.StickerItem> items;
   public Rect bounds;
   public Paint paint;

   public StickerLayout() {
      this.bounds = new Rect();
      this.items = new ArrayList<>();
      this.paint = new Paint();
   }

   // Computes the union of all item bounds; the first item sets the starting edges.
   public final void updateBounds() {
      if(this.items != null) {
         Iterator<StickerLayout.StickerItem> iterator = this.items.iterator();
         // Because these start at zero, an empty list yields bounds of (0,0,0,0).
         float left = 0.0F;
         float right = 0.0F;
         float top = 0.0F;
         float bottom = 0.0F;
         boolean first = true;

         try {
            while(iterator.hasNext()) {
               StickerLayout.StickerItem item = iterator.next();
               item.computeBounds();
               if(first) {
                  left = item.bounds.left;
                  right = item.bounds.right;
                  top = item.bounds.top;
                  bottom = item.bounds.bottom;
                  first = false;
               }

               // For example, items at (10,20,50,60) and (0,30,40,90) give left 0, top 20, right
               // 50 and bottom 90.
               if(left > item.bounds.left) {
                  left = item.bounds.left;
               }

               if(right < item.bounds.right) {
                  right = item.bounds.right;
               }

               if(top > item.bounds.top) {
                  top = item.bounds.top;
               }

               if(bottom < item.bounds.bottom) {
                  bottom = item.bounds.bottom;
               }
            }
         } catch (Exception e) {
            // An exception from an item ends the loop, and the bounds below still take the edges
            // gathered from the items before it.
            e.printStackTrace();
         }

         // The int casts drop fractions, so an edge of 10.7 becomes 10.
         this.bounds.set((int)left, (int)top, (int)right, (int)bottom);
      }

   }

   public abstract static class StickerItem {
      public RectF bounds;
      public Drawable drawable;
      public RectF scaledRect;
      public TextDrawer sticker;

      public final void draw(Canvas canvas, int offsetX, int offsetY) {
         // Nothing is drawn when the sticker's text is empty, so sticker must be non-null here;
         // the offsets move only the drawable and leave the stored bounds unchanged.
         if(canvas != null && this.drawable != null && this.bounds != null && this.sticker.text.length() != 0) {
            this.drawable.setBounds((int)this.bounds.left + offsetX, (int)this.bounds.top + offsetY, (int)this.bounds.right + offsetX, (int)this.bounds.bottom + offsetY);
            this.drawable.draw(canvas);
         }

      }

      public abstract void computeBounds();
   }

   public static final class ImageStickerItem extends StickerLayout.StickerItem {
      public ImageStickerItem(TextDrawer sticker, Drawable drawable, Rect rect) {
         this.sticker = sticker;
         this.drawable = drawable;
         // Each edge of the dp rectangle is converted to pixels once, using the sticker's context.
         this.scaledRect = new RectF(DensityUtil.dpToPx(sticker.context, (float)rect.left), DensityUtil.dpToPx(sticker.context, (float)rect.top), DensityUtil.dpToPx(sticker.context, (float)rect.right), DensityUtil.dpToPx(sticker.context, (float)rect.bottom));
         this.bounds = new RectF();
      }

      @Override
      public void computeBounds() {
         if(this.sticker.text.length() != 0) {
            float left = this.scaledRect.left;
            float top = this.scaledRect.top;
            float width = this.sticker.bounds.width();
            // This simplifies to scaledRect.right plus the text width, so with scaledRect
            // (10,5,30,25) and sticker bounds of 100 by 40 the bounds become (10,5,130,65).
            float right = width + -this.scaledRect.left + this.scaledRect.right + left;
            float height = this.sticker.bounds.height();
            this.bounds.set(left, top, right, height + -this.scaledRect.top + this.scaledRect.bottom + top);
         } else {
            // Empty text gives a box half as wide as it is tall, so if dpToPx returns 90 the
            // bounds are (0,0,45,90); integer division drops an odd remainder.
            int size = DensityUtil.dpToPx(this.sticker.context, 30.0F);
            this.bounds.set(0.0F, 0.0F, (float)(size / 2), (float)size);
         }

      }
   }
}
