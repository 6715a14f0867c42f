/*
 * Decodes an animated GIF from an InputStream by reading the whole stream into memory and handing
 * the bytes to a ByteBuffer-based decoder. canHandle accepts a stream only when animation is not
 * disabled in the options and the header parsers detect the GIF type. decode then does the
 * buffering and delegation.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
    public final ResourcePool arrayPool;

    @Override
    public final ResourceHandle decode(Object obj, int width, int height, LoadOptions options) throws IOException {
        InputStream is = (InputStream) obj;
        byte[] inputStreamHeader = null;
        // The stream is read in 16 KB chunks until read returns -1. The output buffer grows as
        // needed, so memory use matches the full stream size.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        try {
            byte[] data = new byte[16384];
            while (true) {
                int read = is.read(data);
                if (read == -1) {
                    break;
                }
                buffer.write(data, 0, read);
            }
            buffer.flush();
            inputStreamHeader = buffer.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        if (inputStreamHeader == null) {
            return null;
        } else {
            return this.byteBufferDecoder.decode(
                    ByteBuffer.wrap(inputStreamHeader),
                    width,
                    height,
                    options
            );
        }
    }

    @Override
    public final boolean canHandle(Object obj, LoadOptions options) throws IOException {
        InputStream is = (InputStream) obj;
        // The option is checked first, so when animation is disabled the stream is not read for
        // type detection.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.getType(parsers, is, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ResourcePool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }
}
