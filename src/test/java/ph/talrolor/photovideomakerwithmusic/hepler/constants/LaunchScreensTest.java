/*
 * Drives the launch flow under Robolectric across three screens. The splash (LoadingActivity)
 * waits, then goes home, asks for an update, or stays on an offline dialog. The home screen
 * (FrstLnchActivity) gates its start button on media permissions and offers share and exit. The
 * main menu (ScndLnchActivity) sends each button to a selector. The tests steer the splash's
 * config fetch through a properties file named by the remoteconfig.file system property, read the
 * fetched version from the static AdUnitIds.appVersion, and move time by idling the main looper
 * past the splash wait.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import ph.talrolor.photovideomakerwithmusic.R;
import unnamed.AdUnitIds;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    @After
    public void tearDown() {
        // Both the property and appVersion are process-wide, so a config path or version left by
        // one test would change what the next splash sees; clearing them starts every test with no
        // config file and version 0.
        System.clearProperty("remoteconfig.file");
        AdUnitIds.appVersion = 0;
    }

    /**
     * The shadow ConnectivityManager then reports no active network, the state the offline test
     * needs.
     */
    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Takes the next intent from Robolectric's queue of started activities; each call consumes
     * one, so null means nothing more was started.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes the text to a fresh temp file and publishes its path in remoteconfig.file; the tests
     * call it before building the splash so its fetch can find the file.
     */
    private static void configFile(String text) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        // Try-with-resources closes the writer, so the whole text is on disk before the path is
        // published.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        System.setProperty("remoteconfig.file", file.getPath());
    }

    @Test
    public void splashOfflineShowsTheNoInternetDialogAndDismissClosesIt() {
        // Must run before setup(), since setup() drives the activity through its creation
        // callbacks at once.
        offline();
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dismiss_btn).performClick();
        assertTrue(!dialog.isShowing());
        // Idling 11 seconds runs every task the splash delayed within that time; after the dialog
        // is dismissed none of them opens a screen, so the queue stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(nextStarted(splash));
    }

    @Test
    public void splashGoesHomeAfterTheWaitWhenTheConfigFetchFails() {
        // No config file: the fetch fails, as with no server, and the listener keeps the version.
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // With the fetch failed, appVersion keeps its reset value 0 and the elapsed wait opens
        // FrstLnchActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(0, AdUnitIds.appVersion);
        assertEquals(FrstLnchActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void splashLeftDuringTheWaitOpensNothingLater() {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Leaving before the wait ends means the delayed step, run by the 11-second idle below,
        // must start nothing.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(nextStarted(splash));
    }

    @Test
    public void splashAsksForTheUpdateWhenTheConfigNamesANewerVersion() throws Exception {
        configFile("appver=142\nappverstring=ph.example\n");
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog update = ShadowDialog.getLatestDialog();
        // Clicking this view of the update dialog starts the store intent and finishes the splash,
        // as the next lines check.
        update.findViewById(2131297000).performClick();
        Intent store = nextStarted(splash);
        assertEquals("market://details?id=ph.example", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeStartNeedsTheMediaPermissionThenOpensTheMainMenu() {
        FrstLnchActivity home = Robolectric.buildActivity(FrstLnchActivity.class).setup().get();
        // Without the permissions, the tap requests them with request code 1, which Robolectric
        // records as a started intent with the REQUEST_PERMISSIONS action.
        home.findViewById(R.id.start).performClick();
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(home).getAction());
        Application app = RuntimeEnvironment.getApplication();
        // Once the three READ_MEDIA permissions are granted, the same button opens
        // ScndLnchActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        home.findViewById(R.id.start).performClick();
        assertEquals(ScndLnchActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.collection).performClick();
        assertEquals(CollectionActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void homeShareAppSendsTheAppsTextAndBackAsksBeforeLeaving() {
        FrstLnchActivity home = Robolectric.buildActivity(FrstLnchActivity.class).setup().get();
        home.findViewById(R.id.share_app).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the send intent; its text
        // only has to begin with share_app_text, so more may follow.
        Intent send = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.getString(R.string.share_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_app_text)));
        // Back does not finish at once: it shows an appcompat AlertDialog, and only the positive
        // button, once the looper runs its click, finishes the activity.
        home.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainMenuButtonsOpenTheirSelectors() {
        ScndLnchActivity menu = Robolectric.buildActivity(ScndLnchActivity.class).setup().get();
        // The two arrays pair by index: buttons[i] must open screens[i].
        int[] buttons = {R.id.video_photo_button, R.id.single_photo_button, R.id.collage_button, R.id.multi_photo_button, R.id.collage_with_frame_button};
        Class<?>[] screens = {VideoPhotoSelector.class, FreeSinglePhotoSelectorActivity.class, CollagePhotoSelector.class, FreeMultiPhotoSelectorActivity.class, CollagePhotoSelectorFrame.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(menu).getComponent().getClassName());
        }
        // Back from the main menu returns by starting FrstLnchActivity.
        menu.onBackPressed();
        assertEquals(FrstLnchActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }
}
