/*
 * Supplies list rows for photo folders, one row per folder entry, each showing the folder name,
 * its image count and a round cover thumbnail. setAlbum must run before the list asks for rows,
 * since items stays null until then. Covers come from bitmapCache when present. Otherwise getView
 * queues the folder's first image on the shared ThumbnailLoader. BitmapCallback later caches the
 * result and puts it on the row if the row still shows that folder. recycleBitmaps frees the
 * bitmaps held by created rows and by the cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ph.talrolor.photovideomakerwithmusic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.utility.CircularImageView;

public final class PhotoAlbumAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public FolderIndex album;
    public ListView listView;
    /**
     * Each element is a List whose first SelectionState supplies the folder id and name. The
     * list's size is the count shown in the row.
     */
    public ArrayList items;
    public HashMap<String, Bitmap> bitmapCache;
    /**
     * Every ViewHolder ever created, kept so recycleBitmaps can reach rows the list is not
     * currently showing.
     */
    public ArrayList holders;

    /**
     * Clears each row's image before recycling its bitmap. The isRecycled checks skip a bitmap
     * held by both a row and the cache the second time, so it is recycled once.
     */
    public final void recycleBitmaps() {
        int i;
        for (i = 0; i < this.holders.size(); i++) {
            ViewHolder viewHolder = (ViewHolder) this.holders.get(i);
            viewHolder.image.setImageBitmap(null);
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled()) {
                viewHolder.bitmap.recycle();
            }
            viewHolder.bitmap = null;
        }

        // Keys are copied out first because removing from the map while iterating its keySet would
        // throw ConcurrentModificationException. Null or empty keys are not copied, so their
        // bitmaps stay in the map unrecycled.
        ArrayList list = new ArrayList();
        for (String key : this.bitmapCache.keySet()) {
            if (!(key == null || key.length() == 0)) {
                list.add(key);
            }
        }

        for (i = 0; i < list.size(); i++) {
            Bitmap bitmap = (Bitmap) this.bitmapCache.remove((String) list.get(i));
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        list.clear();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the folder id parsed as a long. A non-numeric id throws NumberFormatException,
        // and an empty folder list throws on get(0).
        return Long.parseLong(((SelectionState) ((List) this.items.get(position)).get(0)).folderId);
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder viewHolder;
        // Rows are reused. A new view gets a holder that is stored as its tag and added to
        // holders, while a recycled view returns its existing holder.
        if (convertView == null) {
            ViewHolder viewHolder2 = new ViewHolder();
            view = inflater.inflate(2131493084, null);
            viewHolder2.image = (CircularImageView) view.findViewById(R.id.image);
            viewHolder2.title = (TextView) view.findViewById(R.id.title);
            viewHolder2.info = (TextView) view.findViewById(R.id.info);
            view.setTag(viewHolder2);
            this.holders.add(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        if (position % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#2e2e2e"));
        } else {
            view.setBackgroundColor(Color.parseColor("#2e2e2e"));
        }
        String bucketId = ((SelectionState) ((List) this.items.get(position)).get(0)).folderId;
        String bucketName = ((SelectionState) ((List) this.items.get(position)).get(0)).folderName;
        // The tag records which folder the row now shows. BitmapCallback compares against it
        // because a reused row may have moved to another folder before its load finishes.
        viewHolder.image.setTag("PhotoSelector" + bucketId);
        viewHolder.title.setText(bucketName);
        viewHolder.info.setText("(" + ((List) this.items.get(position)).size() + ")");

        if (this.bitmapCache.containsKey(bucketId)) {
            viewHolder.image.setImageBitmap(null);
            viewHolder.image.setImageBitmap((Bitmap) this.bitmapCache
                    .get(bucketId));
        } else {
            // Cleared so a reused row does not keep the previous folder's cover while the load is
            // pending.
            viewHolder.image.setImageBitmap(null);
            FolderIndex album = this.album;
            BitmapCallback callback = new BitmapCallback(viewHolder);
            List<SelectionState> images = album.folders.get(bucketId);
            // A folder with no images gets no load, so its row stays without a cover.
            if (images != null && images.size() > 0) {
                // Lazily set up the shared thumbnail loader before queueing the first image
                ThumbnailLoader loader = ThumbnailLoader.instance;
                // If initialize and configure still leave no instance, nothing is queued and the
                // row stays blank.
                if (loader == null) {
                    ThumbnailLoader.initialize();
                    ThumbnailLoader.configure();
                    loader = ThumbnailLoader.instance;
                }
                if (loader != null) {
                    Context context = album.context;
                    SelectionState firstImage = images.get(0);
                    FolderIndex.SourceObserver loadCallback = new FolderIndex.SourceObserver(callback);
                    // The load runs on the loader's executor, and its result reaches
                    // BitmapCallback through the SourceObserver wrapper.
                    loader.executor.submit(loader.new LoadTask(firstImage, context, loadCallback));
                }
            }
        }
        return view;
    }

    public final void setAlbum(FolderIndex album) {
        this.album = album;
        // sortedFolders must return an ArrayList, or this cast throws ClassCastException.
        this.items = (ArrayList) album.sortedFolders();
    }

    public final String getTitle(int position) {
        return ((SelectionState) ((List) items.get(position)).get(0)).folderName;
    }

    public final class ViewHolder {
        public Bitmap bitmap;
        public CircularImageView image;
        public TextView info;
        public TextView title;
    }

    /**
     * Delivers a loaded cover to the holder of the row that requested it.
     */
    public final class BitmapCallback implements FolderIndex.Source {
        public final ViewHolder holder;

        public BitmapCallback(ViewHolder holder) {
            this.holder = holder;
        }

        /**
         * The cover is cached for its folder, and shown only if the row still shows that folder.
         */
        @Override
        public final void onBitmapLoaded(SelectionState item, Bitmap bitmap) {
            // A null bitmap is neither cached nor shown, so the next getView for that folder tries
            // the load again.
            if (bitmap == null) {
                return;
            }
            bitmapCache.put(item.folderId, bitmap);
            if (("PhotoSelector" + item.folderId).equals(holder.image.getTag())) {
                holder.image.setImageBitmap(bitmap);
                // Only covers set here are recorded in the holder. Covers drawn from the cache in
                // getView are freed through bitmapCache instead.
                holder.bitmap = bitmap;
            }
        }
    }

    public PhotoAlbumAdapter(Context context) {
        this.bitmapCache = new HashMap<String, Bitmap>();
        this.holders = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }
}
