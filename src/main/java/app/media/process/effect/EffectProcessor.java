/*
 * Clips audio on a worker thread. execute reads the whole input file into memory, cuts a RIFF/WAVE
 * file down to the chosen time span with clipWav, passes any other data through unchanged, and
 * writes the result to output. setParams, setPaths and setMediaListener must run before execute,
 * because the new thread reads those fields. On success the listener gets onProgress(1f) and then
 * onEnd. Any exception thrown in the worker goes to onError(-1, message).
 */
package app.media.process.effect;

import com.zalsaza.api.process.IMediaListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Cuts a part of an audio file: from start seconds, duration seconds long. A PCM WAV file is cut
 * by its samples into a new WAV file; any other file is copied whole. Runs on its own thread and
 * reports progress, then end or error, to the listener.
 */
public class EffectProcessor {

    /**
     * Both values are in seconds. A duration of zero or less keeps everything from start to the
     * end of the data chunk.
     */
    private float start;
    private float duration;
    private String input;
    private String output;
    private IMediaListener listener;

    public void setParams(float start, float duration) {
        this.start = start;
        this.duration = duration;
    }

    public void setPaths(String input, String output) {
        this.input = input;
        this.output = output;
    }

    public void setMediaListener(IMediaListener listener) {
        this.listener = listener;
    }

    public void execute() {
        new Thread(() -> {
            // The listener is read once when the thread runs, so a later setMediaListener call
            // does not reach this job.
            IMediaListener l = listener;
            try {
                byte[] data = read(new File(input));
                byte[] out = isWav(data) ? clipWav(data) : data;
                File target = new File(output);
                // getParentFile is null for a bare file name, and then there is no folder to
                // create.
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                try (OutputStream os = new FileOutputStream(target)) {
                    os.write(out);
                }
                if (l != null) {
                    l.onProgress(1f);
                    l.onEnd();
                }
            } catch (Exception e) {
                if (l != null) {
                    // String.valueOf turns a null exception message into the text "null".
                    l.onError(-1, String.valueOf(e.getMessage()));
                }
            }
        }, "EffectProcessor").start();
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }

    private static boolean isWav(byte[] d) {
        // The file needs more than 44 bytes, and it must carry the RIFF tag at 0 and the WAVE tag
        // at 8.
        return d.length > 44 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'A' && d[10] == 'V' && d[11] == 'E';
    }

    /** Keeps the fmt chunk and the samples of [start, start + duration) of the data chunk. */
    private byte[] clipWav(byte[] d) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
        int pos = 12;
        byte[] fmt = null;
        int byteRate = 0;
        int blockAlign = 1;
        // Chunks start at byte 12, after the RIFF header and the WAVE tag. The loop stops once
        // fewer than 8 bytes remain for a chunk id and size.
        while (pos + 8 <= d.length) {
            String id = new String(d, pos, 4, "US-ASCII");
            int size = b.getInt(pos + 4);
            int body = pos + 8;
            if ("fmt ".equals(id)) {
                fmt = new byte[size];
                System.arraycopy(d, body, fmt, 0, size);
                // In the WAV fmt body the byte rate sits at offset 8 and the block alignment at
                // offset 12. A zero alignment is raised to 1 so that align never takes a modulo by
                // zero.
                byteRate = b.getInt(body + 8);
                blockAlign = Math.max(1, b.getShort(body + 12));
            } else if ("data".equals(id) && fmt != null) {
                // The size is capped to the bytes actually present, so a file whose header claims
                // more data is cut within what it holds.
                int dataSize = Math.min(size, d.length - body);
                // With a byte rate of 176400 and a block alignment of 4, start = 1.5 gives 264600,
                // which is already a multiple of 4, so the cut begins at byte 264600 of the data.
                int from = align((long) (start * byteRate), blockAlign, dataSize);
                int to = duration > 0 ? align(from + (long) (duration * byteRate), blockAlign, dataSize) : dataSize;
                int len = to - from;
                // The output holds a 12-byte RIFF header, the fmt chunk copied unchanged, and a
                // data chunk of len bytes. The RIFF size counts everything after its own 8 bytes.
                ByteBuffer o = ByteBuffer.allocate(12 + 8 + fmt.length + 8 + len).order(ByteOrder.LITTLE_ENDIAN);
                o.put("RIFF".getBytes("US-ASCII")).putInt(4 + 8 + fmt.length + 8 + len).put("WAVE".getBytes("US-ASCII"));
                o.put("fmt ".getBytes("US-ASCII")).putInt(fmt.length).put(fmt);
                o.put("data".getBytes("US-ASCII")).putInt(len).put(d, body + from, len);
                return o.array();
            }
            // RIFF chunks with an odd size carry one pad byte, so the next chunk id starts at the
            // next even offset.
            pos = body + size + (size & 1);
        }
        throw new IOException("no audio data in " + input);
    }

    private static int align(long value, int block, int max) {
        // The value is rounded down to a whole block, negatives become 0, and the result is capped
        // at the last whole block of max. For example, align(1000003, 4, 1000003) gives 1000000.
        return (int) Math.min(max - (max % block), Math.max(0, value - value % block));
    }
}
