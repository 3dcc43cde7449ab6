// Stand-in for the audio-analysis library's spectrum provider (com.badlogic.audio.analysis
// .SpectrumProvider): the magnitude spectrum of successive windows of the decoder's samples, each
// window hopSize samples after the last, optionally Hamming-weighted (a plain radix-2 FFT).
package com.badlogic.audio.analysis;

import com.badlogic.audio.io.MP3Decoder;

/**
 * Keeps one window of samples between calls: the first call fills it whole, later calls shift it
 * left by hopSize and append the newly read hop, so consecutive spectra overlap by windowSize -
 * hopSize samples.
 */
public class SpectrumProvider {
    private final MP3Decoder decoder;
    private final int windowSize;
    private final int hopSize;
    private final boolean useWindow;
    private final float[] samples;
    private final float[] next;
    private boolean first = true;

    public SpectrumProvider(MP3Decoder decoder, int windowSize, int hopSize, boolean useWindow) {
        this.decoder = decoder;
        this.windowSize = windowSize;
        this.hopSize = hopSize;
        this.useWindow = useWindow;
        samples = new float[windowSize];
        next = new float[hopSize];
    }

    /** The next window's spectrum (windowSize / 2 + 1 magnitudes), or null at the end of the samples. */
    public float[] nextSpectrum() throws Exception {
        if (first) {
            if (decoder.readSamples(samples) <= 0) return null;
            first = false;
        } else {
            int read = decoder.readSamples(next);
            if (read <= 0) return null;
            System.arraycopy(samples, hopSize, samples, 0, windowSize - hopSize);
            System.arraycopy(next, 0, samples, windowSize - hopSize, hopSize);
        }
        float[] re = new float[windowSize];
        float[] im = new float[windowSize];
        for (int i = 0; i < windowSize; i++) {
            float w = useWindow ? (float) (0.54 - 0.46 * Math.cos(2 * Math.PI * i / (windowSize - 1))) : 1f;
            re[i] = samples[i] * w;
        }
        fft(re, im);
        float[] spectrum = new float[windowSize / 2 + 1];
        for (int i = 0; i < spectrum.length; i++) {
            spectrum[i] = (float) Math.sqrt(re[i] * re[i] + im[i] * im[i]);
        }
        return spectrum;
    }

    public int getHopSize() {
        return hopSize;
    }

    /**
     * Nothing checks that windowSize is a power of two, which this radix-2 transform assumes.
     */
    private static void fft(float[] re, float[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) j ^= bit;
            j ^= bit;
            if (i < j) {
                float t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    float cr = (float) Math.cos(ang * k), ci = (float) Math.sin(ang * k);
                    int a = i + k, b = i + k + len / 2;
                    float xr = re[b] * cr - im[b] * ci, xi = re[b] * ci + im[b] * cr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                }
            }
        }
    }
}
