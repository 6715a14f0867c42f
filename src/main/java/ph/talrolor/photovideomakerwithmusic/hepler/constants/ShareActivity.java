/*
 * Presents a finished image for sharing and copies it into the device gallery. onCreate shows a
 * held interstitial or starts loading one, binds the buttons, shows the preview and, on Android Q
 * and later, writes the file at AlbumResults.filePath into MediaStore under DCIM/PhotoVideoMaker
 * before logging an analytics event. The app-specific buttons check that the target package exists
 * and share a FileProvider content URI for that same file, granting read permission to the
 * receiver; the share-more button offers every app that accepts images. Each share reads
 * AlbumResults.filePath at tap time, so that path must name an existing file inside the provider's
 * configured paths.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.ActivityHelper;
import unnamed.AlbumResults;
import unnamed.BaseActivity;

public class ShareActivity extends BaseActivity {

    public static final int defaultValue = 0;
    public ImageView twitterButton, backButton, previewImage, whatsappButton, facebookButton, instagramButton, skypeButton, shareMoreButton;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When an ad is already held it is shown right away with EmptyCallback; otherwise one is
        // only loaded and nothing is shown on this visit.
        if (InterstitialAdHelper.interstitialAd != null ||
                InterstitialAdHelper.adManagerAd != null) {
            InterstitialAdHelper.showInterstitial(ShareActivity.this,
                    new EmptyCallback());
        } else {
            InterstitialAdHelper.loadInterstitial(ShareActivity.this);
        }

        setContentView(2131492907);
        ActivityHelper.setup(this);
        backButton = findViewById(R.id.back_to_home);
        previewImage = findViewById(R.id.preview_image);
        whatsappButton = findViewById(R.id.whatsapp);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagram);
        skypeButton = findViewById(R.id.skype);
        twitterButton = findViewById(R.id.twitter);
        shareMoreButton = findViewById(R.id.share_more);

        backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Starts the home menu and finishes this screen, unlike the system back key, which
                // uses the default handling further down.
                Intent intent = new Intent(ShareActivity.this, ScndLnchActivity.class);

                startActivity(intent);
                finish();
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // This button sends the intent straight to its package with no chooser; the other
                // app buttons wrap theirs in a chooser.
                if (isAppInstalled("com.whatsapp")) {

                    // The authority is the package name plus ".provider";
                    // FileProvider.getUriForFile throws IllegalArgumentException when the file is
                    // not under a path that provider exposes.
                    Uri uriMedia = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", new File(AlbumResults.filePath));

                    Intent whatsappIntent = new Intent();

                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uriMedia);
                    whatsappIntent.setType("image/jpeg");
                    whatsappIntent.setPackage("com.whatsapp");
                    // Without this grant the receiving app cannot open the content URI.
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(whatsappIntent);
                } else {
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                if (isAppInstalled("com.facebook.katana")) {
                    Intent shareIntent = new Intent();

                    shareIntent.setAction(Intent.ACTION_SEND);
                    // setType replaces any earlier type, so the "image/jpeg" set further down is
                    // what the intent finally carries.
                    shareIntent.setType("text");

                    String title = "";
                    // The empty prefix adds nothing, so the title is just the string resource
                    // text.
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title + getString(2131820580));

                    Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", new File(AlbumResults.filePath));

                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // setPackage limits the chooser to that one app, so it lists only that app's
                    // share targets.
                    shareIntent.setPackage("com.facebook.katana");

                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    // Also shown whenever getPackageInfo cannot see the package.
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();

                }
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Same steps as the previous button, with only the target package name changed.
                if (isAppInstalled("com.instagram.android")) {
                    Intent shareIntent = new Intent();

                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text");

                    String title = "";
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title + getString(2131820580));

                    Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", new File(AlbumResults.filePath));

                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();

                }

            }
        });
        skypeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Same steps again for another target package.
                if (isAppInstalled("com.skype.raider")) {
                    Intent shareIntent = new Intent();

                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text");

                    String title = "";
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title + getString(2131820580));

                    Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", new File(AlbumResults.filePath));

                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setPackage("com.skype.raider");
                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();

                }
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Same steps again for another target package.
                if (isAppInstalled("com.twitter.android")) {
                    Intent shareIntent = new Intent();

                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text");

                    String title = "";
                    shareIntent.putExtra(Intent.EXTRA_TITLE, title + getString(2131820580));

                    Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", new File(AlbumResults.filePath));

                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    Toast.makeText(ShareActivity.this, "Sorry You have No Application Installed", Toast.LENGTH_LONG).show();

                }

            }
        });
        shareMoreButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {

                Intent share = new Intent(Intent.ACTION_SEND);
                Uri imageUri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", new File(AlbumResults.filePath));
                // The wildcard type and the lack of a package let the chooser list any app that
                // accepts images.
                share.setType("image/*");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                ShareActivity.this .startActivity(Intent.createChooser(share, "Share image "+"using"));


            }
        });

        // Decoded up front; when the file is missing or cannot be decoded, finalBitmap is null.
        Bitmap finalBitmap = BitmapFactory.decodeFile(AlbumResults.filePath);
        try {
            // The decoded file is used only if this call throws, and only when decoding produced a
            // bitmap.
            previewImage.setImageBitmap(AlbumResults.bitmap);

        } catch (Exception ex) {
            if (finalBitmap != null) {
                previewImage.setImageBitmap(finalBitmap);
            }

        }

        // Only Android Q and later get a gallery copy; earlier versions skip this block entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The current time in milliseconds keeps each copy's display name distinct between
            // runs.
            String name = "VideoMaker_" + System.currentTimeMillis() + ".jpg";

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg");

            // RELATIVE_PATH places the copy in a PhotoVideoMaker folder inside DCIM.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM+"/PhotoVideoMaker");

            // IS_PENDING 0 makes the row visible to other apps as soon as it is inserted, before
            // its bytes are written below.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING,0);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                String path = AlbumResults.filePath;
                File file = new File(path);
                InputStream  inputStream = Files.newInputStream(file.toPath());
                OutputStream outputStream = null;
                outputStream = getContentResolver().openOutputStream(uri);

                // Copies in 8 KiB chunks until read returns -1 at end of file; a 20,000-byte file,
                // for example, takes writes of 8192, 8192 and 3616 bytes.
                byte[] buf = new byte[8 * 1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                // The exception is only printed; onCreate carries on to the scanner broadcast and
                // the analytics event.
                e.printStackTrace();
            }
            try {
                // Asks the media scanner about the new content URI; any exception here is printed
                // and ignored.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

       mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle obj=new Bundle();
        mFirebaseAnalytics.logEvent("ImgShare_Activity",obj);

    }

    /**
     * getPackageInfo throws NameNotFoundException when the package cannot be found, which becomes
     * false, and the calling button then shows its toast.
     */
    public final boolean isAppInstalled(String appName) {
        try {
            PackageManager mPackageManager = getPackageManager();
            mPackageManager.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * The remaining lifecycle overrides only forward to the base class.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
