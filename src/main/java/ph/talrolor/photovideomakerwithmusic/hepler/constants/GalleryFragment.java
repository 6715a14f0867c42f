/*
 * Hosts a grid of album items backed by an AlbumAdapter. onCreateView inflates the layout, plays a
 * one-time circular reveal, sizes the adapter's item count from the screen and attaches a
 * fade-and-slide layout animation. showItems swaps in a new adapter for a fresh list, and a click
 * on a grid cell passes the adapter's item to ItemSelectListener. clearCaches releases every album
 * loader and empties the shared ImageCache, and it runs before each new list and on destroy.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.AlbumAdapter;
import unnamed.AlbumLoader;
import unnamed.BitmapLruCache;
import unnamed.CacheEntry;
import unnamed.DensityUtil;
import unnamed.ImageCache;
import unnamed.SelectionState;

/**
 * Shows a grid of SelectionState entries. A click passes the item at that position to the
 * ItemSelectListener, if one is set.
 */
public class GalleryFragment extends androidx.fragment.app.Fragment implements AdapterView.OnItemClickListener {

    /**
     * Taken from the host activity in onCreateView when it was not set beforehand; showItems
     * builds its adapter from it.
     */
    public Context context;
    public List<SelectionState> items;
    public AlbumAdapter adapter;
    public GridView grid;




    /**
     * Does nothing when there is no adapter or the adapter has no loaders, and in that case the
     * shared cache is not emptied either.
     */
    public final void clearCaches() {
        if (adapter != null) {
            boolean release = true;
            for (AlbumLoader loader : adapter.loaders.keySet()) {
                loader.release();
                if (release) {
                    // the shared image cache is emptied only once
                    if (ImageCache.instance == null) {
                        ImageCache.instance = new ImageCache();
                    }
                    ImageCache cache = ImageCache.instance;
                    ArrayList<CacheEntry> entries = cache.entries;
                    if (entries != null) {
                        entries.clear();
                    }
                    ArrayList<CacheEntry> pendingEntries = cache.pendingEntries;
                    if (pendingEntries != null) {
                        pendingEntries.clear();
                    }
                    BitmapLruCache memoryCache = cache.memoryCache;
                    if (memoryCache != null) {
                        memoryCache.evictAll();
                    }
                    cache.running = false;
                    release = false;
                }
            }
        }
    }

    /**
     * Registered on each new adapter; both callbacks are empty, so data changes trigger no extra
     * work here.
     */
    public final class AdapterObserver extends DataSetObserver {

        @Override
        public final void onChanged() {
        }
        @Override
        public final void onInvalidated() {
        }
    }

    /**
     * This listener is the one attached to the grid. It casts the adapter's item at the clicked
     * position to SelectionState and does nothing if no ItemSelectListener is set.
     */
    public final class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            if (listener != null) {
                listener.onItemSelected((SelectionState) adapter.getItem(pos));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    /**
     * Set by the host; while it is null, clicks are ignored.
     */
    public ItemSelectListener listener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(context == null){
            context = getActivity();
        }
        View view = inflater.inflate(R.layout.photo_grid_view_layout, container, false);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @TargetApi(21)
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed on the first call, so the reveal plays only once per inflated view.
                v.removeOnLayoutChangeListener(this);
                int cx = v.getWidth() / 2;
                int cy = v.getWidth() / 2;
                // The radius grows from 0 to the larger of width and height, for example 1080 for
                // a 1080 by 720 view.
                int finalRadius = Math.max(v.getWidth(), v.getHeight());
                try {
                    Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);
                    anim.setDuration(500);
                    anim.start();
                } catch (NoClassDefFoundError error) {
                    return;
                }
            }
        });
        grid = (GridView) view.findViewById(R.id.photo_grid);
        grid.setOnItemClickListener(new ItemClickListener());
        // An adapter kept from earlier, such as one built by showItems, is reused instead of
        // replaced.
        if (adapter == null) {
            adapter = new AlbumAdapter(getActivity());
            adapter.registerDataSetObserver(new AdapterObserver());
        }
        adapter.gridView = grid;
        // The count is one cell per 80 px of width plus one, times the same for height: 1080 by
        // 1920 gives 14 by 25, which is 350.
        int x = DensityUtil.getScreenWidth(context);
        x /= 80;
        x += 1;
        int y = DensityUtil.getScreenHeight(context) / 80 + 1;
        adapter.itemSizeDp = 90;
        adapter.count = x * y;
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alanim = new AlphaAnimation(0, 1);
        alanim.setDuration(500);
        set.addAnimation(alanim);
        TranslateAnimation transanim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,-1.0f, Animation.RELATIVE_TO_SELF,0);
        transanim.setDuration(100);
        set.addAnimation(transanim);
        // Children start staggered by half the animation's duration. Each one fades in over 500 ms
        // while sliding down over 100 ms from one own height above.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        grid.setLayoutAnimation(controller);
        grid.setAdapter(adapter);
        return view;
    }
    @Override
    public void onDestroy() {
        clearCaches();
        super.onDestroy();
    }

    public final void onPause() {
        super.onPause();
    }
    public final void onResume() {
        super.onResume();
    }
    /**
     * Not attached to the grid; clicks go through ItemClickListener instead.
     */
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
    }
    /**
     * Releases the old loaders and cache before building a new adapter for items. When no grid
     * exists yet, the adapter is only stored, and onCreateView later attaches it and sets its
     * sizing.
     */
    public final void showItems(List<SelectionState> items) {
        clearCaches();
        this.items = items;
        adapter = new AlbumAdapter(context);
        adapter.gridView = grid;
        adapter.registerDataSetObserver(new AdapterObserver());
        adapter.items = items;
        if (grid != null) {
            grid.setAdapter(adapter);
            int x = DensityUtil.getScreenWidth(context) / 80 + 1;
            int y = DensityUtil.getScreenHeight(context) / 80 + 1;
            adapter.itemSizeDp = 90;
            adapter.count = x * y;
        }
    }

    public interface ItemSelectListener {
         void onItemSelected(SelectionState item);
    }


}
