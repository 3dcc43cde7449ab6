// Stand-in for the media SDK's native FFT (com.zalsaza.audio.FFTProcessor): a plain Java DFT magnitude
// spectrum of the last 16-bit PCM block it was given.
package com.zalsaza.audio;

public class FFTProcessor {
    private int size;
    private boolean normalize;
    private float[] spectrum = new float[0];

    public void init(int size) {
        this.size = size;
        spectrum = new float[size / 2];
    }

    public void setNormalize(boolean normalize) {
        this.normalize = normalize;
    }

    /** data holds little-endian 16-bit samples of channels interleaved channels. */
    public void process(byte[] data, int offset, int length, int channels) {
        int frames = Math.min(size, length / (2 * channels));
        float[] x = new float[size];
        for (int i = 0; i < frames; i++) {
            int p = offset + i * 2 * channels;
            x[i] = (short) ((data[p] & 0xff) | (data[p + 1] << 8)) / 32768f;
        }
        float max = 0f;
        for (int k = 0; k < spectrum.length; k++) {
            double re = 0, im = 0;
            for (int n = 0; n < frames; n++) {
                double a = 2 * Math.PI * k * n / size;
                re += x[n] * Math.cos(a);
                im -= x[n] * Math.sin(a);
            }
            spectrum[k] = (float) Math.sqrt(re * re + im * im);
            max = Math.max(max, spectrum[k]);
        }
        if (normalize && max > 0f) {
            for (int k = 0; k < spectrum.length; k++) spectrum[k] /= max;
        }
    }

    public void getSpectrum(float[] out, int levels) {
        for (int i = 0; i < levels && i < out.length; i++) {
            out[i] = i < spectrum.length ? spectrum[i] : 0f;
        }
    }

    public void release() {
        spectrum = new float[0];
    }
}
