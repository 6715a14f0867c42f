package unnamed;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;

import java.io.File;
import java.io.IOException;

/**
 * An MP3 file read frame by frame. Loading reports the share of the file read so far and stops
 * when the listener answers false.
 */
public final class SoundFile {
    public int numFrames;
    public double duration;

    public interface ProgressListener {
        /** Returns false to stop loading. */
        boolean onProgress(double fraction);
    }

    /** Returns null when the listener stopped the loading. */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        SeekableByteChannel channel = NIOUtils.readableChannel(new File(path));
        try {
            MPEGAudioDemuxer demuxer = new MPEGAudioDemuxer(channel);
            SoundFile soundFile = new SoundFile();
            if (demuxer.getMeta() == null) {
                throw new IOException("No MP3 frame in " + path);
            }
            double size = channel.size();
            for (Packet frame; (frame = demuxer.nextFrame()) != null; ) {
                soundFile.numFrames++;
                soundFile.duration += frame.getDurationD();
                if (!listener.onProgress(channel.position() / size)) {
                    return null;
                }
            }
            return soundFile;
        } finally {
            channel.close();
        }
    }
}
