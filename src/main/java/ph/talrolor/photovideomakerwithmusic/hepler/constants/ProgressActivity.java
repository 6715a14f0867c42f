/*
 * Shows a progress bar and a percentage while a video is built, animating each reported value and
 * tinting the percentage text along a colour ramp. A report reaches updateProgress, which hops to
 * the UI thread and calls animateProgress; that starts a 300 ms ValueAnimator from the last target
 * to the new one, and its frames go through ColorUpdateListener into showProgress.
 * AnimationStateListener flips isIdle as each animation starts, ends or is cancelled, and
 * animateProgress ignores reports that arrive while isIdle is false. The activity registers itself
 * as the app's progress listener in onResume and unregisters in onStop.
 */
package ph.talrolor.photovideomakerwithmusic.hepler.constants;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ph.talrolor.photovideomakerwithmusic.CreateVideoService;
import ph.talrolor.photovideomakerwithmusic.MyApplication;
import ph.talrolor.photovideomakerwithmusic.R;

import unnamed.BaseActivity;
import unnamed.ProgressListener;

public class ProgressActivity extends BaseActivity implements ProgressListener {
    public MyApplication app;

    /**
     * Last target handed to an animator, on the same percentage scale that is shown; the next
     * animation starts from this value.
     */
    public float progress;
    /**
     * False from an animation's start until its end or cancel; while it is false, animateProgress
     * drops incoming values.
     */
    public boolean isIdle;
    public int startColor, endColor;
    /**
     * Scratch HSV array reused for every animation frame, so no array is allocated per frame.
     */
    public final float[] currentHsv = new float[3];
    public final float[] startHsv = new float[3];
    public final float[] endHsv = new float[3];

    public ProgressActivity() {
        progress = 0;
        isIdle = true;
    }

    public static void animateProgress(ProgressActivity self, float newProgress) {
        // Locks on the activity so the idle check, the animator start and the progress update
        // happen as one step.
        synchronized (self) {
            final boolean isIdle;
            isIdle = self.isIdle;

            // A value that arrives mid-animation is dropped and progress keeps the previous
            // target; the bar moves again only when a report arrives after the running animation
            // has ended.
            if (!isIdle)
                return;

            final ValueAnimator va;
            va = ValueAnimator.ofFloat(self.progress, newProgress);
            va.setDuration(300);
            va.setInterpolator(new LinearInterpolator());
            va.addUpdateListener(self.new ColorUpdateListener());
            va.addListener(self.new AnimationStateListener());
            va.start();

            // Stored at once rather than when the animation ends, so the next animation begins
            // from this target.
            self.progress = newProgress;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492904);
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.app = MyApplication.instance;
        ((TextView) this.findViewById(2131297238))
                .setText("Creating Your Video...");
        final Resources res;
        res = this.getResources();
        // Both colours are converted to HSV once here, so each frame only blends three floats.
        startColor = res.getColor(2131100646);
        endColor = res.getColor(2131100418);
        Color.colorToHSV(startColor, startHsv);
        Color.colorToHSV(endColor, endHsv);
    }

    public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        // Interpolates each HSV component between the start and end colour by the progress percentage.
        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {

            final float[] newHsv = currentHsv;
            // The animated value is a percentage, so dividing by 100 gives the blend fraction; for
            // example a start hue of 0, an end hue of 120 and a value of 50 give 0 + 120 * 50 /
            // 100 = 60. Hue is blended in a straight line, with no wrap around 360.
            newHsv[0] = (endHsv[0] - startHsv[0]) * (Float) animation.getAnimatedValue() / 100.0F + startHsv[0];
            newHsv[1] = (endHsv[1] - startHsv[1]) * (Float) animation.getAnimatedValue() / 100.0F + startHsv[1];
            newHsv[2] = (endHsv[2] - startHsv[2]) * (Float) animation.getAnimatedValue() / 100.0F + startHsv[2];
            showProgress(((Float) animation.getAnimatedValue()).floatValue(), Color.HSVToColor(newHsv));
        }
    }

    /** Shows the progress as a bar and a percentage in the colour of the moment. */
    public final void showProgress(float value, int color) {
        ((ProgressBar) findViewById(R.id.progress_bar)).setProgress((int) value);
        TextView text = findViewById(R.id.progress_text);
        // The cast truncates, so 49.9 shows as 49%.
        text.setText((int) value + "%");
        text.setTextColor(color);
    }

    /** Called by CreateVideoService; the animation runs on the UI thread. */
    @Override
    public final void updateProgress(final float newProgress) {
        // Reports may arrive off the main thread, while the animator and the views must be used on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                animateProgress(ProgressActivity.this, newProgress);
            }
        });
    }

    public final class AnimationStateListener implements Animator.AnimatorListener {

        @Override
        public final void onAnimationStart(Animator animator) {
            isIdle = false;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            isIdle = true;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            isIdle = true;
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {}
    }
    @Override
    public final View onCreateView(final String s, final Context context, final AttributeSet attributeSet) {
        return super.onCreateView(s, context, attributeSet);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Only the resumed screen receives progress; onStop clears the reference so no report
        // reaches a stopped activity.
        this.app.progressListener = this;
    }
    @Override
    public final void onStop() {
        super.onStop();
        this.app.progressListener = null;
        // If the service is still creating the video when this screen stops, the screen is closed
        // rather than left in the background.
        if (MyApplication.isServiceRunning(this, CreateVideoService.class)) {
            this.finish();
        }
    }

    public final void openFinalVideo(String str) {
        Intent intent = new Intent(this, Final_Video_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "KEY" extra tells the final screen where it was opened from, and EXTRA_TEXT carries
        // the string passed to this method.
        intent.putExtra("KEY", "FromVideoAlbum");
        intent.putExtra(Intent.EXTRA_TEXT, str);
        this.startActivity(intent);
        // Calls the base back handling directly because this class's onBackPressed does nothing;
        // this is what closes the progress screen.
        super.onBackPressed();
    }
    /** Says the video failed and opens the home screen in a fresh task, as the saved videos do. */
    public final void videoFailed() {
        Toast.makeText(this, R.string.video_failed, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, FrstLnchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        super.onBackPressed();
    }
    @Override
    public final View onCreateView(View view, String s, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, s, context, attributeSet);
    }
    /**
     * Back is ignored while a video is being created. openFinalVideo and videoFailed are the ways out.
     */
    @Override
    public final void onBackPressed() {
    }

}
