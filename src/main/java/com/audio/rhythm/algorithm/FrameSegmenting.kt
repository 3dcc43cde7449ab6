package com.audio.rhythm.algorithm

import com.badlogic.audio.analysis.SpectrumProvider
import com.yy.app.audioanalyzer.AudioAnalyzer

/**
 * Cuts music at its beats: a beat is a frame whose spectral flux (the summed rise of the spectrum
 * since the previous frame) is a local peak above 1.5 times the mean flux around it. The cut times
 * are in seconds, at 44.1 kHz with hopSize samples per frame.
 */
class FrameSegmenting(private val hopSize: Int) : AudioAnalyzer.AudioProcessAlgorithm {
    private var last: FloatArray? = null
    private val flux = ArrayList<Float>()

    override fun prepare(spectrumSize: Int) {
        last = FloatArray(spectrumSize)
        flux.clear()
    }

    override fun processSpectrum(extractor: SpectrumProvider, spectrum: FloatArray) {
        val previous = last ?: FloatArray(spectrum.size)
        var rise = 0f
        for (i in spectrum.indices) {
            val d = spectrum[i] - previous[i]
            if (d > 0) rise += d
        }
        flux.add(rise)
        last = spectrum.copyOf()
    }

    override fun segmenting(): ArrayList<Float> {
        val cuts = ArrayList<Float>()
        val window = 10
        for (i in flux.indices) {
            val from = maxOf(0, i - window)
            val to = minOf(flux.size - 1, i + window)
            var sum = 0f
            for (j in from..to) sum += flux[j]
            val threshold = 1.5f * sum / (to - from + 1)
            val peak = flux[i] > threshold && (i == 0 || flux[i] >= flux[i - 1]) && (i == flux.size - 1 || flux[i] > flux[i + 1])
            if (peak && flux[i] > 0f) cuts.add(i * hopSize / 44100f)
        }
        return cuts
    }
}
