package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The splash's Remote Config fetch (LoadingActivity, which comes into the build last), run as it
 * does it: from a worker thread, the result copied into AdUnitIds by an activity-bound listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Boolean> results = new ArrayList<>();

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private void fetch() throws InterruptedException {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        AdUnitIds.appVersion = 0;
        AdUnitIds.appPackage = "before";
        Thread worker = new Thread(() -> {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L).build());
            config.fetch().addOnCompleteListener(activity, task -> {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                results.add(task.isSuccessful());
                if (task.isSuccessful()) {
                    config.activate();
                    AdUnitIds.appVersion = (int) config.getLong("appver");
                    AdUnitIds.appPackage = config.getString("appverstring");
                }
            });
        });
        worker.start();
        worker.join();
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchFromTheLocalFileReachesTheListenerOnTheMainThread() throws Exception {
        File file = folder.newFile("config.properties");
        Files.write(file.toPath(), "appver=150\nappverstring=some.store.id\n".getBytes());
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        fetch();
        assertEquals(List.of(true), results);
        assertEquals(150, AdUnitIds.appVersion);
        assertEquals("some.store.id", AdUnitIds.appPackage);
    }

    @Test
    public void fetchWithNoConfigSourceFailsAndLeavesTheIdsAlone() throws Exception {
        fetch();
        assertEquals(List.of(false), results);
        assertEquals(0, AdUnitIds.appVersion);
        assertEquals("before", AdUnitIds.appPackage);
    }
}
