/*
 * Passes the photos picked in MultiPhotoSelectorActivity on to the free collage editor as URI
 * strings in the "uris" extra.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo selector of the free collage: hands the chosen photos (1 to 9) to FreeCollageActivity.
 */
public class FreeMultiPhotoSelectorActivity extends MultiPhotoSelectorActivity {

    @Override
    public void onPhotosChosen(List<Uri> list) {
        // URIs travel as strings under the "uris" extra. An empty selection starts nothing.
        ArrayList<String> uris = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                uris.add(list.get(i).toString());
            }
            // Opened only for a non-empty choice; the selector stays on the back stack beneath it.
            Intent intent = new Intent(this, FreeCollageActivity.class);
            intent.putStringArrayListExtra("uris", uris);
            startActivity(intent);
        }
    }
}
