/*
 * Turns the frames rendered for the slideshow into an MP4 file on a worker thread, with the chosen
 * music, if any, as its audio. onStartCommand builds the output file from the "VideoName" extra
 * and starts the worker. The worker runs createVideo, which waits for MyApplication.previewReady,
 * encodes every frame, copies MP3 packets up to the video's length, finishes the file and has the
 * media scanner index it. The worker never calls the listener directly: each report is posted to
 * the main looper as a ProgressRunnable, DoneRunnable or FailedRunnable. On any exception the file
 * is deleted and FailedRunnable is posted.
 */
package ph.talrolor.photovideomakerwithmusic;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.containers.mp4.Brand;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import ph.talrolor.photovideomakerwithmusic.hepler.constants.SlideShow_Video_Activity;

import unnamed.AudioInfo;
import unnamed.ProgressListener;
import unnamed.SoundFile;
import unnamed.StorageUtil;

/**
 * Writes <outputDirectory>/<VideoName> as an H.264 MP4: each rendered frame lasts the chosen
 * seconds per photo, and the music (an MP3) is its audio track, cut to the video's length.
 * Progress (0-100), the end and a failure go to the app's progress listener, when there is one.
 */
public class CreateVideoService extends Service {
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread even though
     * createVideo runs on the worker.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so callers, such as the tests, can join the thread and wait for the file to
     * be finished.
     */
    public Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The name is used exactly as passed, so any extension must already be on it. A missing
        // extra makes the File constructor throw NullPointerException here, before any worker
        // starts.
        final File output = new File(StorageUtil.outputDirectory, intent.getStringExtra("VideoName"));
        worker = new Thread() {
            @Override
            public void run() {
                try {
                    createVideo(output);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A half-written file would be listed as a saved video and block its name.
                    output.delete();
                    // Posted after the delete, so the listener's videoFailed only runs once the
                    // file is gone.
                    handler.post(new FailedRunnable());
                }
                // Reached after both success and failure. stopSelf(startId) stops the service only
                // if no newer start command has arrived since.
                stopSelf(startId);
            }
        };
        worker.start();
        // If the process is killed, the service is not restarted and the video is not retried.
        return START_NOT_STICKY;
    }

    public void createVideo(File output) throws IOException, InterruptedException {
        // The frames are read once ImageCreatorService has rendered them all.
        while (!MyApplication.previewReady) {
            // Polls every 100 ms until the flag is set. Nothing else ends the wait.
            Thread.sleep(100);
        }
        ArrayList<String> frames;
        synchronized (SlideShow_Video_Activity.imageFrames) {
            // The list is copied while its monitor is held, so the encoding loop works on a fixed
            // size and order.
            frames = new ArrayList<>(SlideShow_Video_Activity.imageFrames);
        }
        // Seconds per photo become whole milliseconds. For example, 2f gives 2000 and 1.5f gives
        // 1500.
        int frameMs = Math.round(SlideShow_Video_Activity.selectedValue * 1000);
        AudioInfo music = MyApplication.instance.musicData;
        // The directory must exist before writableChannel opens the file inside it.
        StorageUtil.outputDirectory.mkdirs();
        FileChannelWrapper channel = NIOUtils.writableChannel(output);
        SeekableByteChannel musicChannel = null;
        try {
            MP4Muxer muxer = MP4Muxer.createMP4Muxer(channel, Brand.MP4);
            // The first frame sets the video track's size and is reused for i == 0, so it is
            // decoded only once. An empty list or an unreadable file throws here, which sends the
            // worker down its failure path.
            Bitmap first = BitmapFactory.decodeFile(frames.get(0));
            MuxerTrack video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(
                    new Size(first.getWidth(), first.getHeight()), ColorSpace.YUV420J));
            MPEGAudioDemuxer audio = null;
            MuxerTrack audioTrack = null;
            // With no music chosen, the MP4 gets a video track only.
            if (music != null) {
                musicChannel = SoundFile.readFrames(music.path);
                audio = new MPEGAudioDemuxer(musicChannel);
                // The audio track reuses the MP3's own codec meta, so packets are copied as they
                // are, without re-encoding.
                audioTrack = muxer.addAudioTrack(Codec.MP3, audio.getMeta().getAudioCodecMeta());
            }
            H264Encoder encoder = H264Encoder.createH264Encoder();
            for (int i = 0; i < frames.size(); i++) {
                Picture picture = toYuv(i == 0 ? first : BitmapFactory.decodeFile(frames.get(i)));
                VideoEncoder.EncodedFrame encoded = encoder.encodeFrame(picture,
                        ByteBuffer.allocate(encoder.estimateBufferSize(picture)));
                // Timestamps use a 1000-per-second timescale. With frameMs 2000, frame 2 starts at
                // 4000 (4.0 s) and lasts 2000, up to 6.0 s.
                video.addFrame(Packet.createPacket(encoded.getData(), (long) i * frameMs, 1000, frameMs, i,
                        encoded.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
                // The percentage counts finished frames. With 3 frames it reports 33.3, 66.7 and
                // 100.
                handler.post(new ProgressRunnable(100f * (i + 1) / frames.size()));
            }
            if (audio != null) {
                // This is the video's total length, for example 3 frames × 2000 ms / 1000 = 6.0 s.
                double seconds = frames.size() * frameMs / 1000.0;
                // Copying stops at the first packet starting at or after the video's end, or when
                // the MP3 runs out. A shorter song therefore leaves the audio track shorter than
                // the video.
                for (Packet packet; (packet = audio.nextFrame()) != null && packet.getPtsD() < seconds; ) {
                    audioTrack.addFrame(packet);
                }
            }
            // finish writes the MP4 index, so it has to come before the channel is closed in the
            // finally block.
            muxer.finish();
        } finally {
            // Both channels are closed on success and on failure. Any exception then reaches the
            // worker, which deletes the file.
            channel.close();
            if (musicChannel != null) {
                musicChannel.close();
            }
        }
        // The scan only happens after a complete write, so the media store never indexes a partial
        // file.
        MediaScannerConnection.scanFile(this, new String[]{output.getAbsolutePath()}, null, null);
        handler.post(new DoneRunnable(output.getAbsolutePath()));
    }

    /** The bitmap as a JCodec picture: RGB bytes less 128, then turned to YUV 4:2:0. */
    public static Picture toYuv(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Picture rgb = Picture.create(width, height, ColorSpace.RGB);
        // Plane 0 holds interleaved R, G, B bytes, so j advances three bytes per pixel. Alpha is
        // dropped.
        byte[] data = rgb.getPlaneData(0);
        for (int i = 0, j = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // JCodec's 8-bit samples are signed, so each channel is shifted into that range.
            // Opaque red 0xFFFF0000 becomes 127, -128, -128.
            data[j++] = (byte) (((color >> 16) & 255) - 128);
            data[j++] = (byte) (((color >> 8) & 255) - 128);
            data[j++] = (byte) ((color & 255) - 128);
        }
        Picture yuv = Picture.create(width, height, ColorSpace.YUV420J);
        // The RGB picture is converted into a full-range YUV 4:2:0 picture of the same size, the
        // color space given to the video track.
        ColorUtil.getTransform(ColorSpace.RGB, ColorSpace.YUV420J).transform(rgb, yuv);
        return yuv;
    }

    /**
     * All three runnables read progressListener when they run on the main thread. Whichever
     * listener is registered at that moment is used, and with none the report is dropped.
     */
    public static final class ProgressRunnable implements Runnable {
        public final float progress;

        ProgressRunnable(float progress) {
            this.progress = progress;
        }

        @Override
        public void run() {
            ProgressListener listener = MyApplication.instance.progressListener;
            if (listener != null) {
                listener.updateProgress(progress);
            }
        }
    }

    public static final class DoneRunnable implements Runnable {
        public final String path;

        DoneRunnable(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            ProgressListener listener = MyApplication.instance.progressListener;
            if (listener != null) {
                listener.openFinalVideo(path);
            }
        }
    }

    public static final class FailedRunnable implements Runnable {
        @Override
        public void run() {
            ProgressListener listener = MyApplication.instance.progressListener;
            if (listener != null) {
                listener.videoFailed();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
