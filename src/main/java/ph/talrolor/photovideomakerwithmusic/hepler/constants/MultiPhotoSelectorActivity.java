/*
 * Screen for picking photos from albums loaded through MediaManager. onCreate starts loading, and
 * when LoadFinishedCallback fires, showPhotos fills the album list. Tapping an album hides the
 * list and shows a single reused GalleryFragment in the container. The fragment reports picks
 * through onItemSelected and onSelectionChanged, which keep the choose bar and the selected-of-max
 * counter in step. LifecycleTracker follows the activity's start and stop, and onDestroy frees
 * bitmaps, caches and the choose bar.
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

import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;
import unnamed.BaseActivity;
import unnamed.ImageGalleryLoader;
import unnamed.FolderIndex;
import unnamed.LifecycleTracker;
import unnamed.MediaManager;
import unnamed.OnLoadedCallback;
import unnamed.AdHelper;
import unnamed.PhotoAlbumAdapter;
import unnamed.SelectionState;

public class MultiPhotoSelectorActivity extends BaseActivity implements PhotoChooseBarView.OnChooseClickListener, GalleryFragment.ItemSelectListener {
    /**
     * Stays null until showPhotos runs after loading finishes.
     */
    public PhotoAlbumAdapter adapter;
    public PhotoChooseBarView chooseBar;
    public ImageView chooseButton;
    public TextView countText;
    /**
     * Format string with two slots, selected count then maximum; for example, with 3 picked and
     * maxCount 9 it receives (3, 9).
     */
    public String countFormat;
    public FrameLayout container;
    /**
     * Limit of nine until setMaxCount changes it; the counter text reads this value.
     */
    public int maxCount = 9;
    /**
     * Created on the first album tap, then hidden and shown again rather than replaced.
     */
    public GalleryFragment previewFragment;
    public ListView photoList;
    public TextView titleText;
    public FrameLayout adContainer;

    /**
     * A null index only shows a long toast. Otherwise a new adapter is built, linked to the list
     * view and given the folder index.
     */
    public static void showPhotos(MultiPhotoSelectorActivity multiPhotoSelectorActivity, FolderIndex imageList) {
        if (imageList != null) {
            Log.v("lb", String.valueOf(imageList.sortedFolders().size()));
            multiPhotoSelectorActivity.adapter = new PhotoAlbumAdapter(multiPhotoSelectorActivity);
            ListView listView = multiPhotoSelectorActivity.photoList;
            if (listView != null) {
                multiPhotoSelectorActivity.adapter.listView = listView;
            }
            multiPhotoSelectorActivity.adapter.setAlbum(imageList);
            multiPhotoSelectorActivity.photoList.setAdapter(multiPhotoSelectorActivity.adapter);
            return;
        }
        Toast.makeText(multiPhotoSelectorActivity, "No picture!", 1).show();
    }

    /**
     * Shows 0 as the selected count and sets the new limit on both the choose bar and maxCount,
     * which later counter updates read.
     */
    public final void setMaxCount(int i) {
        this.countText.setText(String.format(this.countFormat, new Object[]{0, Integer.valueOf(i)}));
        this.chooseBar.setMax(i);
        this.maxCount = i;
    }

    public static void revealContainer(MultiPhotoSelectorActivity multiPhotoSelectorActivity) {

        // The reveal grows from the container's centre to a radius equal to its longer side, which
        // reaches every corner: for a 1080x1920 container the centre is (540, 960), the farthest
        // corner is about 1101 away and the end radius is 1920.
        int width = multiPhotoSelectorActivity.container.getWidth() / 2;
        int height = multiPhotoSelectorActivity.container.getHeight() / 2;
        float max = (float) Math.max(multiPhotoSelectorActivity.container.getWidth(), multiPhotoSelectorActivity.container.getHeight());
        Animator animator;
        try {
            animator = ViewAnimationUtils.createCircularReveal(multiPhotoSelectorActivity.container, width, height, 0.0f, max);
            animator.setDuration(1000);
            animator.start();
        } catch (NoClassDefFoundError ignored) {
            // circular reveal not available: just show the container
        }
        // Made visible right after the animation starts, because the reveal only shows while the
        // view is visible; the same line also covers the fallback.
        multiPhotoSelectorActivity.container.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_photo_select);

        adContainer = findViewById(R.id.ad_container);
        TextView splashtext = findViewById(R.id.splashTxt);
        AdHelper.showBanner(MultiPhotoSelectorActivity.this, adContainer, splashtext);

        LifecycleTracker.start();
        this.photoList = findViewById(R.id.photo_list);
        this.chooseButton = findViewById(R.id.btn_ok);
        this.countFormat = getResources().getString(R.string.selected_count);
        this.countText = findViewById(R.id.selected_count);
        this.container = findViewById(com.google.android.material.R.id.container);
        // Runs only on a fresh start; after recreation the container keeps its layout visibility
        // and no reveal plays.
        if (bundle == null) {
            // INVISIBLE rather than GONE so the container is still measured, since the reveal
            // needs its real width and height.
            this.container.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = this.container.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Waits for the first layout pass, when sizes are no longer zero, then removes
                // itself so later layouts do not replay the animation.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                            MultiPhotoSelectorActivity.revealContainer(MultiPhotoSelectorActivity.this);


                        MultiPhotoSelectorActivity.this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }

        this.countText.setText(String.format(this.countFormat, new Object[]{0, Integer.valueOf(this.maxCount)}));
        this.chooseButton.setOnClickListener(new ChooseClickHandler());
        ImageGalleryLoader imageGalleryLoader = new ImageGalleryLoader();
        MediaManager.init(this, imageGalleryLoader);
        MediaManager mediaManager = MediaManager.instance;
        // The callback is set before load() so that completion can reach LoadFinishedCallback.
        mediaManager.callback = new LoadFinishedCallback();
        mediaManager.load();
        this.titleText = findViewById(R.id.photo_album_name);
        ((RelativeLayout) findViewById(R.id.back_ar)).setOnClickListener(new BackClickHandler());
        this.chooseBar = (PhotoChooseBarView) findViewById(R.id.choose_bar);
        this.chooseBar.setOnChooseClickListener(this);
        this.photoList.setOnItemClickListener(new ItemClickHandler());
    }

    @Override
    public void onBackPressed() {
        // While the list is showing, back leaves the screen; otherwise the first press only brings
        // the list back, and a second press leaves.
        if (this.photoList.getVisibility() == View.VISIBLE) {
            this.photoList.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else {
            this.photoList.setVisibility(View.VISIBLE);
        }
    }

    public final void setChooseBarColor(int color) {
        // Paints the album list, the choose bar and two views looked up by raw id with the black
        // colour resource.
        findViewById(R.id.photo_list).setBackgroundColor(getResources().getColor(R.color.black));
        findViewById(2131296907).setBackgroundColor(getResources().getColor(R.color.black));
        findViewById(R.id.choose_bar).setBackgroundColor(getResources().getColor(R.color.black));
        findViewById(2131296820).setBackgroundColor(getResources().getColor(R.color.black));
    }

    public final void setDefaultColor(int color) {
        // Sets the header and a view looked up by raw id to the blue_white colour resource.
        findViewById(R.id.photo_head).setBackgroundColor(getResources().getColor(R.color.blue_white));
        findViewById(2131296907).setBackgroundColor(getResources().getColor(R.color.blue_white));
    }

    @Override
    public final void onItemSelected(SelectionState imageItem) {
        // The pick is added to the choose bar first, so getItemCount already includes it when the
        // counter is rewritten.
        this.chooseBar.addItem(imageItem);
        this.countText.setText(String.format(this.countFormat, new Object[]{Integer.valueOf(this.chooseBar.getItemCount()), Integer.valueOf(this.maxCount)}));
    }

    @Override
    public final void onSelectionChanged() {
        // Rewrites the counter from the choose bar's current count without changing the bar's
        // contents.
        this.countText.setText(String.format(this.countFormat, new Object[]{Integer.valueOf(this.chooseBar.getItemCount()), Integer.valueOf(this.maxCount)}));
    }

    @Override
    public final void onChooseBarReset() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Reports the menu as created without adding any items.
        return true;
    }

    @Override
    public void onPhotosChosen(List<Uri> list) {
    }

    @Override
    public void onDestroy() {
        // Stops tracking, then frees the adapter's bitmaps, the fragment's caches and the choose
        // bar before clearing each reference; each is null-checked because the screen can be
        // destroyed before loading ends or before any album was opened.
        LifecycleTracker.stop();
        PhotoAlbumAdapter photoAlbumAdapter = this.adapter;
        if (photoAlbumAdapter != null) {
            photoAlbumAdapter.recycleBitmaps();
        }
        this.adapter = null;
        GalleryFragment galleryFragment = this.previewFragment;
        if (galleryFragment != null) {
            galleryFragment.clearCaches();
        }
        this.previewFragment = null;
        PhotoChooseBarView photoChooseBarView = this.chooseBar;
        if (photoChooseBarView != null) {
            photoChooseBarView.release();
        }
        this.chooseBar = null;
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        // Paired with onStop so tracking follows visibility; onCreate also starts it and onDestroy
        // also stops it.
        LifecycleTracker.start();
        super.onStart();
    }

    @Override
    public final void onStop() {
        LifecycleTracker.stop();
        super.onStop();
    }

    public final class ItemClickHandler implements AdapterView.OnItemClickListener {
        ItemClickHandler() {
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The adapter item at this position is the list of the tapped album's entries.
            List list = (List) MultiPhotoSelectorActivity.this.adapter.getItem(i);
            // The first tap adds the fragment to the container; later taps clear its caches, load
            // the new album into the same instance and show it again.
            if (MultiPhotoSelectorActivity.this.previewFragment == null) {
                MultiPhotoSelectorActivity.this.previewFragment = new GalleryFragment();
                MultiPhotoSelectorActivity.this.previewFragment.context = MultiPhotoSelectorActivity.this;
                // Makes this activity the fragment's selection listener, so picks arrive in
                // onItemSelected.
                MultiPhotoSelectorActivity.this.previewFragment.listener = MultiPhotoSelectorActivity.this;
                MultiPhotoSelectorActivity.this.previewFragment.showItems(list);
                androidx.fragment.app.FragmentManager fragmentManager = MultiPhotoSelectorActivity.this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(com.google.android.material.R.id.container, MultiPhotoSelectorActivity.this.previewFragment, null);
                transaction.commit();
            } else {
                MultiPhotoSelectorActivity.this.previewFragment.clearCaches();
                MultiPhotoSelectorActivity.this.previewFragment.context = MultiPhotoSelectorActivity.this;
                MultiPhotoSelectorActivity.this.previewFragment.showItems(list);
                androidx.fragment.app.FragmentManager fragmentManager2 = MultiPhotoSelectorActivity.this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.show(MultiPhotoSelectorActivity.this.previewFragment);
                transaction2.commit();
            }
            // Shows the album's title and hides the list so that only the fragment is seen.
            MultiPhotoSelectorActivity.this.titleText.setText(MultiPhotoSelectorActivity.this.adapter.getTitle(i));
            MultiPhotoSelectorActivity.this.photoList.setVisibility(View.GONE);
        }
    }

    public final class BackClickHandler implements View.OnClickListener {
        BackClickHandler() {
        }

        @Override
        public final void onClick(View view) {
            // With no album opened yet, normal back handling applies; with the list visible and
            // the fragment hidden, the screen finishes; with the fragment showing, it is hidden,
            // its caches are cleared, and the list and gallery title come back.
            if (MultiPhotoSelectorActivity.this.previewFragment == null) {
                MultiPhotoSelectorActivity.this.onBackPressed();
            } else if (MultiPhotoSelectorActivity.this.photoList.getVisibility() == View.VISIBLE && MultiPhotoSelectorActivity.this.previewFragment.isHidden()) {
                MultiPhotoSelectorActivity.this.finish();

            } else if (!MultiPhotoSelectorActivity.this.previewFragment.isHidden()) {
                MultiPhotoSelectorActivity.this.titleText.setText(MultiPhotoSelectorActivity.this.getResources().getString(R.string.photo_gallery));
                androidx.fragment.app.FragmentManager fragmentManager = MultiPhotoSelectorActivity.this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                MultiPhotoSelectorActivity.this.previewFragment.clearCaches();
                MultiPhotoSelectorActivity.this.previewFragment.context = MultiPhotoSelectorActivity.this;
                transaction.hide(MultiPhotoSelectorActivity.this.previewFragment);
                transaction.commit();
                MultiPhotoSelectorActivity.this.photoList.setVisibility(View.VISIBLE);
            }
        }
    }

    public final class ChooseClickHandler implements View.OnClickListener {
        ChooseClickHandler() {
        }

        @Override
        public final void onClick(View view) {
            MultiPhotoSelectorActivity.this.chooseBar.confirm();
        }
    }

    public final class LoadFinishedCallback implements OnLoadedCallback {
        LoadFinishedCallback() {
        }

        @Override
        public final void onLoaded() {
            // Fills the list from the shared folder index, releases the media manager, then calls
            // onMediaLoaded, which is inherited from BaseActivity.
            MultiPhotoSelectorActivity.showPhotos(MultiPhotoSelectorActivity.this, AlbumResults.folderIndex);
            MediaManager.release();
            MultiPhotoSelectorActivity.this.onMediaLoaded();
        }
    }
}
