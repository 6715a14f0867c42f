/*
 * Loads an MP3 by mapping the file, cutting off its tags and walking the frames with jcodec's
 * MPEGAudioDemuxer to count them and sum their durations. Loading runs on the calling thread, and
 * the channel is always closed before create returns or throws.
 */
package unnamed;

import org.jcodec.common.io.ByteBufferSeekableByteChannel;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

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
        SeekableByteChannel channel = readFrames(path);
        try {
            MPEGAudioDemuxer demuxer = new MPEGAudioDemuxer(channel);
            SoundFile soundFile = new SoundFile();
            // No metadata means the demuxer found no MP3 frame.
            if (demuxer.getMeta() == null) {
                throw new IOException("No MP3 frame in " + path);
            }
            // This is the size of the trimmed slice, so position / size reaches 1.0 at the last
            // frame.
            double size = channel.size();
            for (Packet frame; (frame = demuxer.nextFrame()) != null; ) {
                // A frame with no bytes counts as corrupt and ends loading with an IOException.
                if (!frame.getData().hasRemaining()) {
                    throw new IOException("Empty MP3 frame in " + path);
                }
                soundFile.numFrames++;
                soundFile.duration += frame.getDurationD();
                if (!listener.onProgress(channel.position() / size)) {
                    // Returning null from inside the try still runs the finally block, so the
                    // channel is closed.
                    return null;
                }
            }
            return soundFile;
        } finally {
            channel.close();
        }
    }

    /** The MP3's audio frames alone: an ID3v2 tag at the start and an ID3v1 tag at the end are left out. */
    public static SeekableByteChannel readFrames(String path) throws IOException {
        ByteBuffer data = NIOUtils.mapFile(new File(path));
        // An ID3v1 tag fills exactly the last 128 bytes. getInt reads big-endian, so shifting
        // right by 8 leaves its first three bytes.
        if (data.limit() >= 128 && data.getInt(data.limit() - 128) >>> 8 == 0x544147) { // "TAG"
            data.limit(data.limit() - 128);
        }
        if (data.limit() >= 10 && data.getInt(0) >>> 8 == 0x494433) { // "ID3": header, syncsafe size, footer
            // The tag size in bytes 6 to 9 uses 7 bits per byte: 00 00 02 01 gives 2 << 7 | 1 =
            // 257, so frames start at 267, or at 277 when bit 0x10 of byte 5 marks a footer.
            data.position(10 + (data.get(6) << 21 | data.get(7) << 14 | data.get(8) << 7 | data.get(9))
                    + ((data.get(5) & 0x10) != 0 ? 10 : 0));
        }
        // slice covers position to limit, so the channel's position 0 is the first frame byte and
        // its size leaves out both tags.
        return ByteBufferSeekableByteChannel.readFromByteBuffer(data.slice());
    }
}
