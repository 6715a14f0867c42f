/*
 * Specialises the inherited photo picker for a single pick that opens the free collage screen.
 * onCreate lets the parent build the screen, limits the counter and choose bar to one, and
 * recolours the option and continue buttons. It then either preloads or shows an interstitial and
 * logs an analytics event. onPhotosChosen turns the chosen Uris into strings and passes them to
 * FreeCollageActivity.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import ph.talrolor.photovideomakerwithmusic.R;

public class FreeSinglePhotoSelectorActivity extends SinglePhotoSelectorActivity {

    public FirebaseAnalytics analytics;

    @Override
    public final void onPhotosChosen(List<Uri> list) {
        // Each Uri is stored as its string form under the "uris" extra; an empty list starts
        // nothing.
        ArrayList<String> arrayList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(list.get(i).toString());
            }
            Intent intent = new Intent(this, FreeCollageActivity.class);
            intent.putStringArrayListExtra("uris", arrayList);
            startActivity(intent);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {


        super.onCreate(bundle);
        // Caps the selection at one photo. The counter starts at zero of one, and the choose
        // bar's maximum matches.
        countText.setText(String.format(countFormat, 0, 1));
        chooseBar.setMax(1);
        selectedCount = 1;
        // three_items is coloured twice in this block, and the later transparent colour is the one
        // that remains.
        findViewById(R.id.two_items).setBackgroundColor(getResources().getColor(R.color.tranparentgreenleave));
        findViewById(R.id.three_items).setBackgroundColor(getResources().getColor(R.color.tranparentgreenleave));
        findViewById(R.id.four_items).setBackgroundColor(getResources().getColor(R.color.tranparentgreenleave));
        findViewById(R.id.btn_continue).setBackgroundColor(getResources().getColor(R.color.tranparentgreenleave));
        findViewById(R.id.five_items).setBackgroundColor(getResources().getColor(R.color.tranparent));
        findViewById(R.id.three_items).setBackgroundColor(getResources().getColor(R.color.tranparent));

        // Load an interstitial if none is cached yet, otherwise show the cached one
        if (InterstitialAdHelper.interstitialAd == null && InterstitialAdHelper.adManagerAd == null) {
            InterstitialAdHelper.loadInterstitial(this);
        } else {
            // EmptyCallback does nothing on close, so the user stays on this screen after the ad.
            InterstitialAdHelper.showInterstitial(this, new EmptyCallback());
        }
        // The event is logged with an empty parameter bundle on every creation, including
        // recreations after a configuration change.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle event = new Bundle();
        analytics.logEvent("Singlephoto_selector", event);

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
