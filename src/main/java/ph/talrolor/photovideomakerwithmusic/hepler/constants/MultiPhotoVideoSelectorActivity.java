/*
 * Lets the user pick several photos from the device's albums. Albums are loaded through
 * MediaManager and listed in a ListView, and tapping a row shows that album in a GalleryFragment
 * placed in the container. Items the fragment reports go into a PhotoChooseBarView, whose count
 * drives the "selected of max" label. Whether listView is visible tells the handlers which screen
 * is showing. The back button and back key use that to return from an album to the list, and from
 * the list to leave.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ph.talrolor.photovideomakerwithmusic.R;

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

/**
 * 多选图片 Activity
 */
public class MultiPhotoVideoSelectorActivity extends BaseActivity implements
        PhotoChooseBarView.OnChooseClickListener, GalleryFragment.ItemSelectListener {

    /**
     * 最大数量
     */
    public int maxCount = 100;
    /**
     * 文件夹列表
     */
    public ListView listView;
    /**
     * 确定按钮
     */
    public ImageView confirmButton;
    /**
     * 标题栏文字
     */
    public TextView titleText;
    /**
     * Hosts the GalleryFragment; on first creation it starts invisible and is uncovered by
     * revealContainer.
     */
    public FrameLayout container;
    /**
     * 选择的计数
     */
    public TextView countText;
    /**
     * 计数文字显示
     */
    public String countFormat;
    /**
     * Created only when media loading finishes, so ItemClickHandler depends on loading having
     * completed; set back to null in onDestroy.
     */
    public PhotoAlbumAdapter adapter;

    /**
     * Created on the first album tap and then reused through show and hide; while null, no album
     * has been opened yet.
     */
    public GalleryFragment folderFragment;
    /**
     * Holds the chosen items; its item count is the first number in the count label.
     */
    public PhotoChooseBarView chooseBar;
    public FrameLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.fragment_multi_photo_video_selector);

        // Ad
        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        AdHelper.showBanner(this, adContainer, (TextView) findViewById(R.id.spaceL));
        LifecycleTracker.start();
        listView = (ListView) findViewById(R.id.list_view);
        confirmButton = (ImageView) findViewById(R.id.confirm_choose_button);
        countFormat = getResources().getString(R.string.selected_count_format);
        countText = (TextView) findViewById(R.id.tv_select_count);
        container = (FrameLayout) findViewById(com.google.android.material.R.id.container);
        // Only on a fresh start: the reveal needs the container's real size, so it waits for the
        // first layout pass; a recreated activity shows the container as it is.
        if (savedInstanceState == null) {
            container.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = container.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        revealContainer(MultiPhotoVideoSelectorActivity.this);
                        // Global layout fires on every layout pass, so the listener removes itself
                        // to run the reveal once.
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        // Starts the label at zero chosen, with the format filled as (0, 100) for the default
        // maxCount.
        countText.setText(String.format(countFormat, 0, maxCount));
        confirmButton.setOnClickListener(new ConfirmClickHandler());
        MediaManager.init(this, new ImageGalleryLoader());
        // The callback is set before load() so that the completion can reach MediaLoadCallback.
        MediaManager.instance.callback = new MediaLoadCallback();
        MediaManager.instance.load();
        titleText = (TextView) findViewById(R.id.tv_album);
        RelativeLayout backButton = (RelativeLayout) findViewById(R.id.rl_back);
        backButton.setOnClickListener(new BackClickHandler());
        chooseBar = (PhotoChooseBarView) findViewById(R.id.choose_bar);
        chooseBar.setOnChooseClickListener(this);
        listView.setOnItemClickListener(new ItemClickHandler());
    }

    /**
     * Reveals from the container's centre with a radius of its larger side, which is more than the
     * half diagonal to each corner; for 1080x1920 that is centre (540, 960) and radius 1920
     * against about 1101. Where ViewAnimationUtils is missing, the NoClassDefFoundError is
     * swallowed and the view is simply shown.
     */
    public static void revealContainer(MultiPhotoVideoSelectorActivity activity) {
        // Circular reveal from the centre of the container
        int cx = activity.container.getWidth() / 2;
        int cy = activity.container.getHeight() / 2;
        float radius = (float) Math.max(
                activity.container.getWidth(),
                activity.container.getHeight());
        try {
            Animator anim = ViewAnimationUtils.createCircularReveal(
                    activity.container, cx, cy, 0f, radius);
            anim.setDuration(1000);
            anim.start();
        } catch (NoClassDefFoundError ignored) {

        }
        // Runs whether or not the animation could start, so the container never stays invisible.
        activity.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPhotosChosen(List<Uri> photos) {
    }

    @Override
    public final void onChooseBarReset() {

    }

    /**
     * Called when the fragment's selection changes; recounts from the bar instead of tracking a
     * separate number.
     */
    @Override
    public final void onSelectionChanged() {
        updateCountLabel();
    }

    @Override
    public void onBackPressed() {

        // With the album list showing, the default back behaviour leaves the activity.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else {
            if (folderFragment != null && !folderFragment.isHidden()) {
                // The list is hidden only after an album tap has created folderFragment, so the
                // handler takes its hide branch here and does not call back into onBackPressed.
                new BackClickHandler().onClick(null);
            }
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemSelected(SelectionState item) {
        // The bar owns the selection, so the item is added before the label reads its count.
        chooseBar.addItem(item);
        updateCountLabel();
    }

    private void updateCountLabel() {
        countText.setText(String.format(countFormat, chooseBar.getItemCount(), maxCount));
    }

    /**
     * Builds a new adapter from the loaded index and attaches it to the list, replacing any
     * earlier one; a null index means nothing was found and only a toast is shown.
     */
    public static void populateAdapter(MultiPhotoVideoSelectorActivity multiPhotoSelectorActivity, FolderIndex folderIndex) {
        if (folderIndex == null) {
            Toast.makeText(multiPhotoSelectorActivity, "No picture!", Toast.LENGTH_LONG).show();
        } else {
            Log.v("lb", ((ArrayList<?>) folderIndex.sortedFolders()).size() + "");
            PhotoAlbumAdapter ordersAdapter = new PhotoAlbumAdapter(multiPhotoSelectorActivity);
            multiPhotoSelectorActivity.adapter = ordersAdapter;
            if (multiPhotoSelectorActivity.listView != null) {
                // Gives the adapter the list it will fill.
                ordersAdapter.listView = multiPhotoSelectorActivity.listView;
            }
            ordersAdapter.setAlbum(folderIndex);
            multiPhotoSelectorActivity.listView.setAdapter(multiPhotoSelectorActivity.adapter);
        }
    }

    /**
     * Frees the adapter's bitmaps, the fragment's caches and the bar before super, and clears the
     * references so later callbacks find null.
     */
    @Override
    public void onDestroy() {
        LifecycleTracker.stop();
        if (adapter !=null)
            adapter.recycleBitmaps();

        adapter = null;

        if (folderFragment != null)
            folderFragment.clearCaches();

        folderFragment = null;

        if (chooseBar != null)
            chooseBar.release();

        chooseBar = null;

        super.onDestroy();
    }


    @Override
    public final void onStart() {
        // Paired with the stop call in onStop, so tracking follows the activity's visible
        // lifetime.
        LifecycleTracker.start();
        super.onStart();
    }

    @Override
    public final void onStop() {
        LifecycleTracker.stop();
        super.onStop();
    }


    /**
     * Takes the result from the static AlbumResults.folderIndex, then releases MediaManager once
     * the adapter has been built from it.
     */
    public final class MediaLoadCallback implements OnLoadedCallback {
        @Override
        public final void onLoaded() {

            populateAdapter(MultiPhotoVideoSelectorActivity.this, AlbumResults.folderIndex);
            MediaManager.release();
            onMediaLoaded();
        }
    }

    public final class ConfirmClickHandler implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            chooseBar.confirmChoose();
        }
    }

    /**
     * Opens the tapped album: the adapter item is that album's list. The first tap creates the
     * fragment, wires its context and listener, and adds it to the container. Later taps clear the
     * old caches, load the new list and show the hidden fragment.
     */
    public final class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List data = (List) adapter.getItem(position);

            if (folderFragment == null) {
                folderFragment = new GalleryFragment();
                folderFragment.context = MultiPhotoVideoSelectorActivity.this;
                folderFragment.listener = MultiPhotoVideoSelectorActivity.this;
                folderFragment.showItems(data);
                androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(com.google.android.material.R.id.container, folderFragment, null);

                ft.commit();


            } else {
                folderFragment.clearCaches();
                folderFragment.context = MultiPhotoVideoSelectorActivity.this;
                folderFragment.showItems(data);
                androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(folderFragment);

                ft.commit();

            }
            // The title switches to the album's name while the folder list is hidden.
            titleText.setText(adapter
                    .getTitle(position));
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles three cases: with no fragment yet it defers to onBackPressed; with the list showing
     * and the fragment hidden it finishes; with the fragment showing it hides it, clears its
     * caches and brings the list back under the "select album" title.
     */
    public final class BackClickHandler implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if (folderFragment == null) {
                onBackPressed();
            } else if (listView.getVisibility() == View.VISIBLE && folderFragment.isHidden()) {
                finish();
            } else if (!folderFragment.isHidden()) {
                titleText.setText(getResources().getString(
                        R.string.select_album));
                androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                folderFragment.clearCaches();
                folderFragment.context = MultiPhotoVideoSelectorActivity.this;
                ft.hide(folderFragment);
                ft.commit();
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no items added, so the menu is empty.
        return true;
    }

}
