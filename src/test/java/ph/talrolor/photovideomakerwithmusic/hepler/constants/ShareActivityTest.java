/*
 * Checks that ShareActivity sends the image at AlbumResults.filePath only to installed apps. An
 * app button whose package is missing shows a toast and starts nothing; once the package is
 * installed it starts ACTION_SEND aimed at that package with a FileProvider content URI. The
 * share-more button wraps the same stream in a chooser, and back_to_home opens ScndLnchActivity.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AlbumResults;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** FileProvider keeps each authority's roots in a static cache; this test's storage root is its own. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reflection reaches the private static map; clearing it makes the next test build its
        // roots anew instead of reusing paths into this test's storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void appButtonsSendTheSavedImageToInstalledAppsOnly() throws Exception {
        // A real JPEG is written under the VideoMaker external files dir, which the provider must
        // map for the content URI checked below.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("VideoMaker"), "collage.jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set before building the activity, since the image path comes from this static.
        AlbumResults.filePath = saved.getPath();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();

        activity.findViewById(R.id.whatsapp).performClick();
        // The package is not installed yet, so nothing starts and only the toast appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Sorry You have No Application Installed", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a PackageInfo with the shadow package manager makes the package count as
        // installed for the next tap.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.whatsapp).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("ph.talrolor.photovideomakerwithmusic.provider", stream.getAuthority());

        activity.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser carries the same content URI as the direct send.
        assertEquals(stream, more.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.back_to_home).performClick();
        // back_to_home opens ScndLnchActivity.
        assertEquals(ScndLnchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
