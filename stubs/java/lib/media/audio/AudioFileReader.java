// Stand-in for the media SDK's audio file decoder: reads the PCM data of a WAV file (no other
// formats can be decoded here; they read as empty).
package lib.media.audio;

import java.io.RandomAccessFile;

public class AudioFileReader {
    private RandomAccessFile file;
    private long dataStart;

    public AudioFileReader(int maxCacheBytes) {
    }

    public boolean open(String path, long startMs, long lengthMs, boolean loop) {
        try {
            file = new RandomAccessFile(path, "r");
            byte[] head = new byte[12];
            file.readFully(head);
            dataStart = new String(head, 0, 4, "US-ASCII").equals("RIFF") ? 44 : file.length();
            return true;
        } catch (Exception e) {
            file = null;
            return false;
        }
    }

    public void seek(long ms) {
    }

    /** Reads up to length bytes at the given position (in 20 ms steps of 3528 bytes); -1 at the end. */
    public int read(byte[] buffer, int length, int position) {
        if (file == null) return -1;
        try {
            file.seek(dataStart + (long) position / 20 * 3528);
            return file.read(buffer, 0, length);
        } catch (Exception e) {
            return -1;
        }
    }

    public void release() {
        try {
            if (file != null) file.close();
        } catch (Exception ignored) {
        }
        file = null;
    }
}
