/*
 * Deflates a byte array at a chosen level and inflates it back, each call with its own zlib object
 * that is always ended. Both two-argument methods only call compress.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Packs the bytes sent to the server (deflate at the given level) and unpacks the packed bytes it
 * answers with.
 */
public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static byte[] compress(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        try {
            deflater.setInput(data);
            deflater.finish();
            // The buffer starts at half the input size but at least 64 bytes, and grows as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[4096];
            // Because finish() was called, deflate keeps producing output, at most 4096 bytes per
            // pass, until all input and the stream end are written.
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    public static byte[] transform(byte[] data, int level) {
        return compress(data, level);
    }

    public static byte[] decode(byte[] data, int level) {
        return compress(data, level);
    }

    /** Unpacks packed bytes; bytes that are not packed come back as they are. */
    public static byte[] decode(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Zero output while more input or a dictionary is needed means the data stopped
                // early, so the loop ends with what was inflated rather than spinning forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            return data;
        } finally {
            // Frees the inflater's native memory on every path, including the early return.
            inflater.end();
        }
    }
}
