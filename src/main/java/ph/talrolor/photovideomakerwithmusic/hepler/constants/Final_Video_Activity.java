/*
 * Plays a finished video in a VideoView with standard controls and shares it through a
 * FileProvider content URI. The "KEY" extra, read once in onCreate, decides whether back returns
 * to the previous screen or jumps to the list of saved videos.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import java.io.File;

import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.BaseActivity;

/**
 * Plays the video at EXTRA_TEXT and shares it. Coming from the making of the video (KEY
 * "FromVideoAlbum"), back leads to the saved videos.
 */
public class Final_Video_Activity extends BaseActivity {
    public String videoPath;
    public boolean fromVideo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.final_video);
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        // Exact match only; any other value, or none, keeps the normal back behaviour.
        fromVideo = "FromVideoAlbum".equals(getIntent().getStringExtra("KEY"));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The authority is the package name plus ".provider" and has to match the provider
                // the app declares.
                Uri uri = FileProvider.getUriForFile(Final_Video_Activity.this, getPackageName() + ".provider", new File(videoPath));
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("video/mp4");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the chosen app read the content URI without a storage permission of its
                // own.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share_video)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (fromVideo) {
            Intent intent = new Intent(this, CollectionActivity.class);
            intent.putExtra("EXTRA_FROM_VIDEO", true);
            startActivity(intent);
            // Finished so that back from the list does not return here.
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
