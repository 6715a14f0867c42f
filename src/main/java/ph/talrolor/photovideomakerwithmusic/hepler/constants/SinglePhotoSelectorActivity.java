/*
 * Lets the user browse photo albums and pick photos from them. On creation it wires the views and
 * starts a media load, and the completion callback fills the album list through setupAlbums.
 * Tapping an album shows a GalleryFragment in the container in place of the list. The fragment
 * reports picks back through onItemSelected, which adds them to the choose bar and refreshes the
 * count text. The back control switches from the fragment back to the list, and finishes the
 * activity from the list. LifecycleTracker start and stop calls are paired across onCreate/onStart
 * and onStop/onDestroy.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.animation.Animator;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AlbumResults;
import unnamed.BaseActivity;
import unnamed.FolderIndex;
import unnamed.ImageGalleryLoader;
import unnamed.LifecycleTracker;
import unnamed.MediaManager;
import unnamed.OnLoadedCallback;
import unnamed.PhotoAlbumAdapter;
import unnamed.SelectionState;

public class SinglePhotoSelectorActivity extends BaseActivity implements PhotoChooseBarView.OnChooseClickListener, GalleryFragment.ItemSelectListener {

    public ImageView toggleButton;
    public ListView listView;
    public PhotoAlbumAdapter adapter;
    /**
     * Second argument to countFormat next to the choose bar's item count; no shown code changes it
     * from 1.
     */
    public int selectedCount = 1;
    public FrameLayout container;
    public TextView titleText;
    public GalleryFragment galleryFragment;
    public PhotoChooseBarView chooseBar;
    public TextView countText;
    public String countFormat;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(2131492905);
        bannerLayout = (FrameLayout) findViewById(2131297014);
        TextView bannerText = (TextView) findViewById(2131296853);
        AdHelper.showBanner(this, bannerLayout, bannerText);
        LifecycleTracker.start();
        this.listView = (ListView) findViewById(2131296844);
        this.toggleButton = (ImageView) findViewById(2131296463);
        this.countFormat = getResources().getString(2131820816);
        this.countText = (TextView) findViewById(2131297244);
        // The first count argument is 0 because nothing has been chosen yet.
        this.countText.setText(String.format(this.countFormat, 0, Integer.valueOf(this.selectedCount)));
        this.container = (FrameLayout) findViewById(R.id.container);
        // Only on a fresh start is the container hidden and revealed later; after a recreation it
        // keeps its normal visibility and skips the animation.
        if (savedInstanceState == null) {
            this.container.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = this.container.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // The reveal needs the container's real width and height, which are only known
                // after the first layout pass, so it waits for that pass.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        SinglePhotoSelectorActivity.showContainer(SinglePhotoSelectorActivity.this);
                        // The listener removes itself so the reveal runs once, not on every later
                        // layout.
                        SinglePhotoSelectorActivity.this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        this.toggleButton.setOnClickListener(new ChooseClickListener());
        // The callback is assigned before load() so the load's completion reaches
        // AlbumLoadedListener.
        MediaManager.init(this, new ImageGalleryLoader());
        MediaManager mediaManager = MediaManager.instance;
        mediaManager.callback = new AlbumLoadedListener();
        mediaManager.load();
        this.titleText = (TextView) findViewById(2131297245);
        ((RelativeLayout) findViewById(2131296461)).setOnClickListener(new BackClickListener());
        this.chooseBar = (PhotoChooseBarView) findViewById(2131296994);
        this.chooseBar.setOnChooseClickListener(this);
        this.listView.setOnItemClickListener(new ItemClickHandler());
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pairs with the LifecycleTracker.start() call in onCreate.
        LifecycleTracker.stop();
        // Each helper is released only if it was created, and then dropped so the destroyed
        // activity holds no reference to it.
        if (this.adapter != null) {
            this.adapter.recycleBitmaps();
        }
        this.adapter = null;
        if (this.galleryFragment != null) {
            this.galleryFragment.clearCaches();
        }
        this.galleryFragment = null;
        if (this.chooseBar != null) {
            this.chooseBar.release();
        }
        this.chooseBar = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        LifecycleTracker.start();
        super.onStart();
    }

    @Override
    public final void onStop() {
        LifecycleTracker.stop();
        super.onStop();
    }

    public final class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The adapter item at the tapped position is the list of that album's entries, which
            // is handed to the gallery fragment.
            List folder = (List) adapter.getItem(position);
            // The first tap creates and adds the fragment. Later taps reuse it: they clear its
            // caches, load the new album and show it again after a back press hid it.
            if (galleryFragment == null) {
                galleryFragment = new GalleryFragment();
                galleryFragment.context = SinglePhotoSelectorActivity.this;
                galleryFragment.listener = SinglePhotoSelectorActivity.this;
                galleryFragment.showItems(folder);
                final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container, galleryFragment, null);
                transaction.commit();
            } else {
                galleryFragment.clearCaches();
                galleryFragment.context = SinglePhotoSelectorActivity.this;
                galleryFragment.showItems(folder);
                final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(galleryFragment);
                transaction.commit();
            }
            // The album list is hidden while the gallery is shown, so only one of the two is
            // visible at a time.
            titleText.setText(adapter.getTitle(position));
            listView.setVisibility(View.GONE);
        }
    }

    public final class ChooseClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            chooseBar.choose();
        }
    }

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            try {
                // With no fragment yet, no album was ever opened, so the default back handling
                // applies.
                if (SinglePhotoSelectorActivity.this.galleryFragment == null) {
                    onBackPressed();
                    return;
                }
                // The list is visible and the fragment is hidden, which means the user is already
                // at the top level, so the activity closes.
                if (listView.getVisibility() == View.VISIBLE && galleryFragment.isHidden()) {
                    finish();
                } else if (!galleryFragment.isHidden()) {
                    titleText.setText(getResources().getString(2131820687));
                    final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    galleryFragment.clearCaches();
                    galleryFragment.context = SinglePhotoSelectorActivity.this;
                    transaction.hide(galleryFragment);
                    transaction.commit();
                    listView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any failure while switching is only printed, and the screen stays as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPhotosChosen(final List<Uri> items) {
    }

    @Override
    public final void onSelectionChanged() {
        // The first count comes from the choose bar, so it stays in step with the bar's contents.
        countText.setText(String.format(countFormat, chooseBar.getItemCount(), selectedCount));
    }

    @Override
    public final void onItemSelected(final SelectionState selectionState) {
        // The selection is added to the bar before the count is read, so the displayed number
        // already includes it.
        chooseBar.addItem(selectionState);
        countText.setText(String.format(countFormat, chooseBar.getItemCount(), selectedCount));
    }

    @Override
    public final void onChooseBarReset() {
    }

    // Reveals the container with a circular animation where the platform supports it.
    public static void showContainer(final SinglePhotoSelectorActivity view) {
        // The reveal is centred on the container and grows to its larger side. For a 1080x1920
        // container, the centre is (540, 960) and the radius is 1920. That is more than the
        // roughly 1101 pixels from the centre to a corner, so the circle covers the whole
        // container.
        final int cx = view.container.getWidth() / 2;
        final int cy = view.container.getHeight() / 2;
        final float finalRadius = Math.max(view.container.getWidth(), view.container.getHeight());
        try {
            Animator reveal = ViewAnimationUtils.createCircularReveal(view.container, cx, cy, 0.0f, finalRadius);
            reveal.setDuration(1000L);
            reveal.start();
        } catch (java.lang.NoClassDefFoundError e) {
        }
        // This runs after the animation call, or after it fails, so the container always ends up
        // visible.
        view.container.setVisibility(View.VISIBLE);
    }

    public final class AlbumLoadedListener implements OnLoadedCallback {
        @Override
        public final void onLoaded() {
            // The album index is read from AlbumResults.folderIndex, where the finished load left
            // it, rather than from a callback argument.
            setupAlbums(SinglePhotoSelectorActivity.this, AlbumResults.folderIndex);
            // The manager is released once the albums have been taken over by the adapter.
            MediaManager.release();
            SinglePhotoSelectorActivity.this.onMediaLoaded();
        }
    }

    public static void setupAlbums(SinglePhotoSelectorActivity photoSelectActivity, FolderIndex folderIterator) {
        if (folderIterator != null) {
            // Logs how many folders the index holds.
            Log.v("lb", String.valueOf(((ArrayList) folderIterator.sortedFolders()).size()));
            photoSelectActivity.adapter = new PhotoAlbumAdapter(photoSelectActivity);
            if (photoSelectActivity.listView != null) {
                photoSelectActivity.adapter.listView = photoSelectActivity.listView;
            }
            // A new adapter is built each time this runs, and the album index is given to it
            // before it is attached to the list.
            photoSelectActivity.adapter.setAlbum(folderIterator);
            photoSelectActivity.listView.setAdapter(photoSelectActivity.adapter);
            return;
        }
        // With no index, only a toast is shown and the adapter field is left unchanged.
        Toast.makeText(photoSelectActivity, "No picture!", Toast.LENGTH_LONG).show();
    }
}
