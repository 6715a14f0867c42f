/*
 * Picks up to 100 photos or videos and hands their file paths to Arrange_photo_Activity. onCreate
 * sets the count display and the limit, stores the activity in the static instance field, then
 * shows or loads an interstitial ad. It also builds the URI path resolver, recolors the picker
 * bars and logs an analytics event. onPhotosChosen later needs both instance and pathResolver, so
 * it relies on onCreate having run first. It turns each chosen URI into a path in one of two ways,
 * depending on the SDK level, and starts the next screen with the list.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.UriPathResolver;

public class VideoPhotoSelector extends MultiPhotoVideoSelectorActivity {

    /**
     * Set in onCreate, and the pre-Android 10 branch of onPhotosChosen queries through this
     * reference rather than through this, so it must point at the live activity.
     */
    public static VideoPhotoSelector instance = null;
public UriPathResolver pathResolver;
    @Override
    public final void onPhotosChosen(List<Uri> chosen) {
        // Gets exactly one entry per chosen URI, in the same order, because each branch adds once
        // per loop pass.
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> paths1 = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10+, resolve the file path through the path resolver
            for (int i = 0; i < chosen.size(); i++) {
                String filePath;
                filePath = pathResolver.getPath(chosen.get(i));
                paths.add(filePath);
            }
        } else {
            // Before Android 10, read the file path from the media store's DATA column
            for (int i = 0; i < chosen.size(); i++) {
                Uri uri = chosen.get(i);

                Cursor cursor = instance.getContentResolver().query(
                        uri,
                        new String[]{MediaStore.Images.Media.DATA},
                        null,
                        null,
                        null);

                // Stays null when the query returns no first row, and that null is still added.
                // For example, three URIs where the second has no row give [p1, null, p3].
                String filePath = null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
                // Closing inside the loop releases each URI's cursor before the next query opens
                // another.
                cursor.close();
                paths.add(filePath);
            }
        }
        Intent intent = new Intent(this, Arrange_photo_Activity.class);
        // The list goes under the key "uris" even though its entries are file paths, not URI
        // strings.
        intent.putStringArrayListExtra("uris", paths);
        startActivity(intent);
    }

    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The count text starts at "0 of 100". The bar maximum and maxCount are given the same
        // 100, so all three agree.
        countText.setText(String.format(countFormat, 0, 100));
        chooseBar.setMax(100);
        maxCount=100;
        instance = this;


        // If either cached ad object exists, it is shown with a close callback that does nothing.
        // Otherwise only a load is requested and nothing is shown on this visit.
        if (InterstitialAdHelper.interstitialAd != null || InterstitialAdHelper.adManagerAd != null) {
           InterstitialAdHelper.showInterstitial(VideoPhotoSelector.this, new InterstitialAdHelper.AdDismissListener() {
                @Override
                public void onAdClosed() {

                }
            });
        } else {
            InterstitialAdHelper.loadInterstitial(VideoPhotoSelector.this);
        }
        pathResolver  = new UriPathResolver(VideoPhotoSelector.this);
        int color = getResources().getColor(R.color.color_black_50alpha);
        findViewById(R.id.bottomBar).setBackgroundColor(color);
        findViewById(R.id.countText).setBackgroundColor(color);
        findViewById(R.id.selectedBar).setBackgroundColor(color);
        findViewById(R.id.layoutTest).setBackgroundColor(color);
        findViewById(R.id.topBar_multi_select).setBackgroundColor(getResources().getColor(R.color.black_transparent));
        findViewById(R.id.countText).setBackgroundColor(getResources().getColor(R.color.black_transparent));
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        // Logged with an empty parameter bundle on every creation of the activity.
        analytics.logEvent("Videopic_select", params);

    }

    /**
     * These lifecycle overrides only delegate to super, and final stops subclasses from overriding
     * them further.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
