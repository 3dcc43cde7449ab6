/*
 * Runs the page's loading and making steps in a fixed order. onCreate reads the material and picks
 * its unzip folder, then onContentReady wires the submit button and starts loadResource. Both the
 * already-downloaded path and the view model's loadStatus lead into prepareEditor, which fetches
 * fonts and hands the result to MaterialVideoEditObserver on the main thread. That observer writes
 * back into this fragment only through the companion's static members: the editor fragment, its
 * options, the ready flag and the disposable. onSubmit needs both the ready flag and a
 * VideoEditFragment, and onDestroy disposes the stored disposable and cancels the view model's
 * load.
 */
package com.ai.nuwa.material.edit.edit

import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.material.edit.MaterialEventReporter
import app.material.edit.task.LocalVideoEditViewModel
import app.material.edit.task.MaterialResourceLoader
import app.material.edit.task.MaterialVideoEditObserver
import app.material.edit.task.MediaPlayerScrollWatcher
import app.storage.download.core.FileDownloader
import app.util.MaterialPathHelper
import c.k.b.util.ToastUtil
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.edit.R
import com.ai.nuwa.material.edit.bean.LoadStatus
import com.ai.nuwa.material.edit.edit.ui.MaterialSubmitLayout
import com.ai.nuwa.material.edit.result.MaterialEditResultActivity
import com.dralavo.commonutil.util.AppCacheFileUtil
import com.yy.bi.videoeditor.VideoEditFragment
import com.yy.bi.videoeditor.bean.VideoEditOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import video.export.ExportObserver
import java.io.File

/**
 * Editing page of a local-SDK material (video, picture or GIF): downloads and unzips the
 * material's resource, fetches the fonts its inputs name, then hosts the template editor
 * (VideoEditFragment, built by MaterialVideoEditObserver) in video_play_container. The submit
 * button exports the video and opens MaterialEditResultActivity; a locked material first goes
 * through the activity's unlock check.
 */
class MaterialLocalVideoEditFragment : MediaPlayerScrollWatcher() {

    private var materialItem: MaterialItem? = null
    /**
     * Set in onCreate whenever materialItem is, as the cache folder localVideoEdit plus id and
     * biId, so id 12 and biId 34 give 12_34. The !! uses below rely on that pairing.
     */
    private var unzipDir: File? = null
    private var videoEditOptions: VideoEditOptions? = null
    private var videoFragment: Fragment? = null
    private var outputDir: String? = null
    /**
     * One slot serves both the export started in onSubmit and whatever setDisposable stores, and
     * onDestroy disposes only the last one written.
     */
    private var disposable: Disposable? = null
    /**
     * Changes only through setResourceReady, and onSubmit does nothing while it is false.
     */
    private var resourceReady = false
    private var makeStartTime = 0L

    private val viewModel: LocalVideoEditViewModel by lazy {
        ViewModelProvider(this).get(LocalVideoEditViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.material_local_video_edit_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        materialItem = arguments?.getSerializable(KEY_MATERIAL_ITEM) as MaterialItem?
        unzipDir = materialItem?.let { File(AppCacheFileUtil.getCacheDir("localVideoEdit"), "${it.id}_${it.biId}") }
    }

    override fun onContentReady(toolbar: Toolbar?, contentView: View?) {
        super.onContentReady(toolbar, contentView)
        // Without a material nothing is wired or loaded, so the later !! on unzipDir is never
        // reached with null.
        val item = materialItem ?: return
        val submitLayout = requireView().findViewById<MaterialSubmitLayout>(R.id.submit_layout)
        // -1 is the text shown before the resource is ready; onUnzipFinished later sets 0 or 1.
        submitLayout.updateSubmitText(-1, item)
        submitLayout.setSubmitClickListener { onSubmit(item) }
        // SUCCESS and FAILED both go through prepareEditor, so the download path ends the same way
        // as a local unzip, and other statuses are ignored. A FAILED status without its own error
        // gets an UnZipException built from its reason.
        viewModel.loadStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status?.status) {
                LoadStatus.Status.SUCCESS -> prepareEditor(Observable.just(status))
                LoadStatus.Status.FAILED -> prepareEditor(Observable.error<Any>(status.error ?: UnZipException(status.reason, null)))
            }
        })
        MaterialEventReporter.reportMaterialEnter(item.biId)
        loadResource(item)
    }

    private fun loadResource(item: MaterialItem) {
        val zipPath = MaterialPathHelper.getLocalVideoPath(item)
        // A downloaded zip is unzipped here directly. Otherwise the work goes to the view model,
        // and the loadStatus observer in onContentReady takes it on to prepareEditor.
        if (MaterialPathHelper.isDownloaded(item)) {
            prepareEditor(MaterialResourceLoader.unzipResource(zipPath, unzipDir!!.absolutePath, true))
        } else {
            viewModel.downloadAndUnzipResource(1, 1, item.videoSource, zipPath, unzipDir!!.absolutePath)
        }
    }

    /**
     * After source (the unzip) the fonts the inputs name are fetched, then the editor is set up.
     */
    private fun prepareEditor(source: Observable<*>) {
        // An error from source skips loadFonts and goes straight to the observer's error path. The
        // second argument is true only while no editor fragment has been set, as on the first
        // load.
        source.flatMap { loadFonts() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MaterialVideoEditObserver(this, videoFragment == null))
    }

    private fun loadFonts(): Observable<Any> {
        // Null and empty names are dropped and repeats are kept once, so inputs naming "A", "A",
        // "" and null ask for ["A"] only.
        val names = materialItem?.inputList.orEmpty().mapNotNull { it.fontName }.filter { it.isNotEmpty() }.distinct()
        if (names.isEmpty()) {
            // Emits once, so the flatMap in prepareEditor still passes one item on to the
            // observer.
            return Observable.just(Unit)
        }
        // Fonts live beside the unzip folder, so 12_34 gets 12_34_font. Only fonts that are not
        // yet loaded and have a URL are downloaded, one after another. takeLast(1) keeps each
        // download's final emission, and toList turns them into one item, which is emitted even
        // when nothing had to be downloaded.
        return MaterialResourceLoader.loadFonts(getFontResourcePath(this), names).flatMap { fonts ->
            Observable.fromIterable(fonts.filter { !it.hadLoad && !it.fontUrl.isNullOrEmpty() })
                .concatMap { FileDownloader.download(it.fontUrl, it.fontLocalPath).takeLast(1) }
                .toList().toObservable()
        }
    }

    private fun onSubmit(item: MaterialItem) {
        val editActivity = activity as? MaterialEditActivity
        // A locked material shows the unlock dialog (through the activity) and is not exported.
        if (!resourceReady || editActivity?.viewModel?.lockForPayment() == true) {
            return
        }
        // The submit only works once setVideoFragment has stored a VideoEditFragment.
        val editor = videoFragment as? VideoEditFragment ?: return
        // This start time is passed to onMaterialMade when the export emits its path.
        makeStartTime = SystemClock.elapsedRealtime()
        editor.saveVideo(viewModel.isWatermarkRequired(item), object : ExportObserver<String>() {
            override fun onSubscribe(d: Disposable) {
                // Kept so that onDestroy can dispose an export that is still running.
                disposable = d
            }

            // VideoEditFragment hands the made video on with its extras.
            override fun onValueWithExtras(path: String, extras: Map<String, String>?) = emitValue(path)

            override fun emitValue(path: String) {
                viewModel.onMaterialMade(makeStartTime, item.biId)
                // The made report comes first either way, and the result page opens only while the
                // fragment still has an activity.
                activity?.let {
                    MaterialEditResultActivity.start(it, item, MaterialEditResultActivity.ResultType.LOCAL_VIDEO, path)
                }
            }

            override fun onFailure(t: Throwable) {
                ToastUtil.showToastResId(R.string.str_app_prepare_material_fail)
            }
        })
    }

    /**
     * Returns null until the editor exists, and each call wraps the current editor in a new
     * adapter.
     */
    override fun getPlayerProtocol(): MaterialMediaPlayerProtocol? {
        val editor = videoFragment as? VideoEditFragment ?: return null
        return object : MaterialMediaPlayerProtocol {
            override fun pausePreview() = editor.pausePreview()

            override fun resumePreview() = editor.resumePreview()

            override fun getVisibleRect(rect: Rect): Boolean = editor.isScrollVisibleRect(rect)

            override fun isPlaying(): Boolean = editor.isPlaying
        }
    }

    override fun onDestroy() {
        // Stops the stored export or observer work, then the view model's load, before the base
        // class tears down.
        disposable?.dispose()
        viewModel.cancelLoad()
        super.onDestroy()
    }

    companion object {
        private const val KEY_MATERIAL_ITEM = "key_material_item"
        private const val KEY_MATERIAL_INDEX = "key_material_index"

        /**
         * The material travels in the arguments, which onCreate reads back when the fragment is
         * created or recreated.
         */
        @JvmStatic
        fun newInstance(materialItem: MaterialItem, index: Int): MaterialLocalVideoEditFragment {
            return MaterialLocalVideoEditFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_MATERIAL_ITEM, materialItem)
                    putInt(KEY_MATERIAL_INDEX, index)
                }
            }
        }

        // Members MaterialVideoEditObserver reaches the fragment's state through.

        @JvmStatic
        fun setDisposable(f: MaterialLocalVideoEditFragment, d: Disposable) {
            f.disposable = d
        }

        /** The submit button leaves its download text: price when locked, make otherwise. */
        @JvmStatic
        fun onUnzipFinished(f: MaterialLocalVideoEditFragment) {
            val item = f.materialItem ?: return
            // The == true check counts a missing activity or view model as unlocked, which gives
            // text 0.
            val locked = (f.activity as? MaterialEditActivity)?.viewModel?.needsPayment(item) == true
            f.view?.findViewById<MaterialSubmitLayout>(R.id.submit_layout)?.updateSubmitText(if (locked) 1 else 0, item)
        }

        @JvmStatic
        fun setResourceReady(f: MaterialLocalVideoEditFragment, ready: Boolean) {
            f.resourceReady = ready
        }

        /**
         * These getters throw through !! when the fragment had no material, and the options getter
         * also throws before setVideoEditOptions has run.
         */
        @JvmStatic
        fun getUnzipDir(f: MaterialLocalVideoEditFragment): File = f.unzipDir!!

        @JvmStatic
        fun setVideoEditOptions(f: MaterialLocalVideoEditFragment, options: VideoEditOptions) {
            f.videoEditOptions = options
        }

        @JvmStatic
        fun getVideoEditOptions(f: MaterialLocalVideoEditFragment): VideoEditOptions = f.videoEditOptions!!

        @JvmStatic
        fun getMaterialItem(f: MaterialLocalVideoEditFragment): MaterialItem = f.materialItem!!

        @JvmStatic
        fun getInputResourcePath(f: MaterialLocalVideoEditFragment): String = f.unzipDir!!.absolutePath

        /** The fonts' folder beside the unzipped resource (made when missing). */
        @JvmStatic
        fun getFontResourcePath(f: MaterialLocalVideoEditFragment): String =
            File(f.unzipDir!!.parentFile, "${f.unzipDir!!.name}_font").apply { mkdirs() }.absolutePath

        @JvmStatic
        fun setOutputDir(f: MaterialLocalVideoEditFragment, dir: String) {
            f.outputDir = dir
        }

        @JvmStatic
        fun setVideoFragment(f: MaterialLocalVideoEditFragment, fragment: Fragment) {
            // Once this is set, prepareEditor passes false to the observer, and both onSubmit and
            // getPlayerProtocol can reach the editor.
            f.videoFragment = fragment
        }

        @JvmStatic
        fun getVideoFragment(f: MaterialLocalVideoEditFragment): Fragment? = f.videoFragment
    }
}
