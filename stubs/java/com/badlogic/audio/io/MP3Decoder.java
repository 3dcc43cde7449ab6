// Stand-in for the audio-analysis library's MP3 decoder (com.badlogic.audio.io.MP3Decoder: mono float
// samples of an MP3 stream). No MP3 codec here: the stream is read as 16-bit little-endian mono PCM
// (a WAV header, when there is one, is skipped), which is what a decoded stream would hold.
package com.badlogic.audio.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MP3Decoder {
    private final InputStream in;

    public MP3Decoder(InputStream stream) throws IOException {
        in = new BufferedInputStream(stream);
        in.mark(44);
        byte[] header = new byte[44];
        int n = in.read(header);
        boolean wav = n == 44 && header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F';
        if (!wav) {
            in.reset();
        }
    }

    /** Fills samples with values in [-1, 1]; returns how many were read (0 at the end). */
    public int readSamples(float[] samples) throws IOException {
        int count = 0;
        while (count < samples.length) {
            int lo = in.read();
            int hi = in.read();
            if (lo < 0 || hi < 0) {
                break;
            }
            samples[count++] = (short) ((hi << 8) | lo) / 32768f;
        }
        return count;
    }
}
