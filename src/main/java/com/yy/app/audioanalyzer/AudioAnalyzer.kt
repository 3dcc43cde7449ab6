/*
 * Splits an MP3 file into rhythm segments. divideAudioByRhythm decodes the file, passes each
 * spectrum frame from a SpectrumProvider to a FrameSegmenting instance, and hands the resulting
 * float list to a DivideAudioByRhythmListener. The algorithm gets prepare once with the spectrum
 * length, then processSpectrum for every frame in order, and only then segmenting. The two nested
 * interfaces describe that call sequence and the callback pair.
 */
package com.yy.app.audioanalyzer

import com.audio.rhythm.algorithm.FrameSegmenting
import com.badlogic.audio.analysis.SpectrumProvider
import com.badlogic.audio.io.MP3Decoder

import java.io.File
import java.io.FileInputStream
import kotlin.concurrent.thread

class AudioAnalyzer {
    companion object{
        /**
         * Checks the file on the caller's thread, so onFailed for a missing file runs there; decoding
         * runs on a new thread, so onSuccess, and onFailed for a decoding error, are called from that
         * background thread.
         */
        fun divideAudioByRhythm(mp3FilePath: String, divideAudioByRhythmListener: DivideAudioByRhythmListener) {

            // The same hop value goes to both FrameSegmenting and SpectrumProvider.
            val HOP_SIZE = 512

            val algorithm: FrameSegmenting = FrameSegmenting(HOP_SIZE)

            val mp3File = File(mp3FilePath)

            if(!mp3File.exists()){
                divideAudioByRhythmListener.onFailed("MP3 File Not Found")
                return
            }

            thread {
                println("Fragmenting Starting")

                try {
                    FileInputStream(mp3FilePath).use { fileInputStream ->
                    val sourceMap = MP3Decoder(fileInputStream)
                    val extractor = SpectrumProvider(sourceMap,1024,HOP_SIZE,true)

                    // The first spectrum is read before the loop so its length can size the
                    // algorithm. The loop processes the current frame and then fetches the next
                    // one, so the first frame is processed too. It stops when nextSpectrum returns
                    // null.
                    var spectrum = extractor.nextSpectrum()
                    algorithm.prepare(spectrum.size)
                    while (true) {
                        algorithm.processSpectrum(extractor, spectrum)
                        spectrum = extractor.nextSpectrum() ?: break
                    }

                    divideAudioByRhythmListener.onSuccess(algorithm.segmenting())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Uses the exception's string form when it has no message, so onFailed always
                    // gets a non-null reason.
                    divideAudioByRhythmListener.onFailed(e.message ?: e.toString())
                }
            }

        }
    }


    interface AudioProcessAlgorithm{
        fun prepare(spectrumSize: Int)
        fun processSpectrum(extractor: SpectrumProvider, spectrum: FloatArray)
        //返回时间戳
        fun segmenting() : java.util.ArrayList<Float>
    }


    interface DivideAudioByRhythmListener{
        fun onFailed(reason:String)
        fun onSuccess(segments: java.util.ArrayList<Float>)
    }


}
