/*
 * Shows the saved-slideshow collection screen. On creation it shows an interstitial ad if one is
 * ready, or starts loading one otherwise, then asks the media scanner to rescan the app's output
 * directory and sets up a toolbar with an up button and a single-tab pager. The tab strip and the
 * pager are wired both ways, so swiping and tapping stay in step. The fromVideo flag is read once
 * in onCreate and later decides, in onBackPressed, whether leaving this screen restarts the app at
 * its launch screen.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.BaseActivity;
import unnamed.BasePagerAdapter;
import unnamed.StorageUtil;

public class CollectionActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FirebaseAnalytics analytics;
    public boolean fromVideo = false;
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.collection);
        // A loaded ad of either kind is shown now. Otherwise one is only requested and nothing is
        // shown on this screen.
        if (InterstitialAdHelper.interstitialAd != null || InterstitialAdHelper.adManagerAd != null) {
            InterstitialAdHelper.showInterstitial(this, new EmptyCallback());
        } else {
            InterstitialAdHelper.loadInterstitial(this);
        }


        // A scan failure is only logged, so the screen still opens if the broadcast cannot be
        // built or sent.
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(StorageUtil.outputDirectory);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the presence of the extra counts and its value is ignored, so even a false boolean
        // extra sets the flag.
        fromVideo = getIntent().hasExtra("EXTRA_FROM_VIDEO");

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        tabLayout.addTab(tabLayout.newTab().setText("Slideshow"));
        // The page count is taken from the tab count, which is one after the single addTab above,
        // so a tab added before this line also adds a page.
        SlideshowPagerAdapter adapter = new SlideshowPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

     // ViewPager clamps an out-of-range position, so with one page a pos of 3 still lands on page
     // 0.
     int    pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        analytics.logEvent("Collection_activity", params);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Up acts as back, and the item is still passed to the superclass, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The state is reset on every back press, before the fromVideo check.
        MyApplication.instance.state = 0;
        // Opened from the video flow: restart from the launch screen in a fresh task
        if (fromVideo) {
            Intent intent = new Intent(this, FrstLnchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
    public final class SlideshowPagerAdapter extends BasePagerAdapter {

        public int pageCount;

        public SlideshowPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, int pageCount) {
            super(fragmentManager);
            this.pageCount = pageCount;
        }

        @Override
        public final int getCount() {
            return pageCount;
        }
    }
}
