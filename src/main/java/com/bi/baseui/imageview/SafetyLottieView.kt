/*
 * LottieAnimationView whose setAnimation overloads load compositions through RxJava. Streams are
 * opened and parsed on the IO scheduler, and the result is applied on the main thread. Every load
 * goes through loadComposition. That method disposes the previous subscription, so only the newest
 * request sets a composition. A failed load is retried once, then logged rather than thrown to the
 * caller.
 */
package com.bi.baseui.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.zip.ZipInputStream
import c.k.b.util.FileUtil2
import tv.athena.klog.api.KLog

class SafetyLottieView : LottieAnimationView {
    /**
     * Subscription of the latest load request.
     */
    private var disposable: Disposable? = null
    private val ErrorLogger = Consumer<Throwable> {
        KLog.e(TAG, "Load Animation Failed!", it)
    }

    private val DisposableLogger = Consumer<Disposable> {
        KLog.i(TAG, "Load Animation Disposable! $it")
    }

    /**
     * No-op completion handler.
     */
    private val EmptyAction = Action {

    }

    private fun loadComposition(observable: Observable<LottieResult<LottieComposition>>) {
        // Stops an older, slower load from overwriting the composition asked for last.
        disposable?.dispose()
        // Observable.just plus map is cold, so retry(1) runs the whole chain again on the IO
        // scheduler, reopening the stream. A second failure reaches ErrorLogger.
        disposable = observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ResultMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(1)
                .subscribe({
                    setComposition(it)
                    KLog.i(TAG, "Load Animation Success!")
                }, ErrorLogger, EmptyAction, DisposableLogger)
    }

    /**
     * A result carrying an exception becomes an error. A result with neither value nor exception
     * fails at the !! and is handled the same way.
     */
    private object ResultMapper : Function<LottieResult<LottieComposition>, LottieComposition> {
        override fun apply(t: LottieResult<LottieComposition>): LottieComposition {
            // 结果带有异常时抛出，交给retry和错误回调处理
            t.exception?.let {
                throw it
            }
            return t.value!!
        }
    }

    override fun setAnimation(assetName: String) {
        val observable = Observable.just(assetName)
                .map(object : Function<String, LottieResult<LottieComposition>> {
                    override fun apply(t: String): LottieResult<LottieComposition> {
                        KLog.i(TAG, "Load Animation Begin! $assetName")
                        var animStream = context.assets.open(assetName)
                        // The suffix check ignores case, so "anim.ZIP" is read as a zip archive.
                        // Any other name is parsed as JSON.
                        if (assetName.endsWith(".zip", true)) {
                            animStream = ZipInputStream(animStream)
                        }
                        val result = if (animStream is ZipInputStream) {
                            // The "key_asset_" and "key_raw_" prefixes keep asset and raw-resource
                            // cache keys apart.
                            LottieCompositionFactory.fromZipStreamSync(animStream, "key_asset_$assetName")
                        } else {
                            LottieCompositionFactory.fromJsonInputStreamSync(animStream, "key_asset_$assetName")
                        }
                        FileUtil2.closeQuietly(animStream)
                        return result
                    }
                })
        loadComposition(observable)
    }

    override fun setAnimation(@RawRes rawRes: Int) {
        val observable = Observable.just(rawRes)
                .map(object : Function<Int, LottieResult<LottieComposition>> {
                    override fun apply(t: Int): LottieResult<LottieComposition> {
                        // Raw resources are always parsed as JSON, never as zip.
                        val rawStream = context.resources.openRawResource(rawRes)
                        val result = LottieCompositionFactory.fromJsonInputStreamSync(rawStream, "key_raw_$rawRes")
                        FileUtil2.closeQuietly(rawStream)
                        return result
                    }

                })
        loadComposition(observable)
    }

    companion object {
        const val TAG = "SafetyLottieView"
    }

    constructor(context: Context) : this(context, null)

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

}
