/*
 * Runs the material editing flows against TestBackend under Robolectric. These cover loading a
 * material by id, opening MaterialEditActivity through MaterialEditService, filling its inputs and
 * tapping make, downloading a material's resource, and the pay lock. They also cover the result
 * preview and saving or sharing a made video. openEditor, pickPhoto and make chain together: the
 * editor is found only once its inputs exist, and a photo must be in its slot before make reads
 * the exported effect. Each step waits with waitFor rather than a fixed delay, and every test that
 * opens the edit screen destroys it at the end.
 */
package com.ai.nuwa.material.edit

import android.content.Intent
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.filter.params.FilterParamKeys
import app.videoedit.input.ImageInputComponent
import app.videoedit.input.InputMusicComponent
import android.view.View
import com.bi.musicstore.music.ui.MusicFeaturedFragment
import com.bi.musicstore.music.ui.MusicStoreActivity
import com.dralavo.mediaprocessing.IMediaPicker
import java.time.Duration
import com.yy.bi.videoeditor.weather.WeatherRepository
import org.json.JSONObject
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import app.material.edit.task.LocalVideoEditViewModel
import app.material.edit.task.MaterialResourceLoader
import app.material.result.VideoShareHelper
import app.player2.PlayerPerformer
import androidx.fragment.app.FragmentActivity
import com.ai.nuwa.material.edit.edit.MaterialPreviewFragment
import com.ai.nuwa.material.edit.edit.MaterialLocalVideoEditFragment
import com.ai.nuwa.material.edit.recommened.MaterialRecommendedFragment
import com.dralavo.yyvodplayer.ui.StandardVodView
import app.util.MaterialPathHelper
import app.videoedit.preview.util.ConfigParser
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.material.edit.bean.LoadStatus
import com.ai.nuwa.material.edit.edit.MaterialEditViewModel
import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayResultEvent
import com.ai.nuwa.pay.api.PayType
import com.ai.nuwa.pay.api.ResultCodeType
import com.ai.nuwa.pay.wechat.WXPayEntryActivity
import com.ai.nuwa.share.DouYinEntryActivity
import com.ai.nuwa.share.api.ShareService
import com.ai.nuwa.share.api.ShareTarget
import com.ai.nuwa.user.ShadowWXAPIFactory
import app.axis.AxisServices
import com.bytedance.sdk.open.douyin.DouYinApp
import com.yy.bi.videoeditor.bean.VideoEditBean
import com.dralavo.commonutil.util.AppCacheFileUtil
import com.ai.nuwa.material.edit.api.MaterialEditService
import com.ai.nuwa.material.edit.edit.MaterialEditActivity
import com.yy.bi.videoeditor.VideoEditFragment
import app.videoedit.input.InputStringComponent
import com.ai.nuwa.material.edit.edit.ui.MaterialSubmitLayout
import com.ai.nuwa.material.edit.result.MaterialEditResultActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.TestBackend.waitFor
import tv.athena.core.sly.Sly
import wechat.WeChatApp
import java.io.File

/** Making a video from a material (with the weather and a store song in its music slot), unlocking it and saving / sharing the result, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWXAPIFactory::class], instrumentedPackages = ["com.tencent.mm.opensdk.openapi"])
class MaterialEditTest {

    /**
     * Reads TestBackend.server once before any test of the class; the value itself is not kept.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * A getter, so each access gets the current test's application rather than one held over from
     * an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The material as the edit screen loads it by id (GetMaterialConf). */
    private fun load(vm: MaterialEditViewModel, biId: String): MaterialItem {
        vm.loadMaterial(biId)
        // loadMaterial answers asynchronously; a failed load leaves the value null and never meets
        // this wait.
        waitFor("the material $biId") { vm.materialItemLiveData.value != null }
        return vm.materialItemLiveData.value!!
    }

    /** Opens biId's edit screen as the home tab does (MaterialEditService), once its editor has built the material's inputs. */
    private fun openEditor(biId: String): Pair<ActivityController<MaterialEditActivity>, VideoEditFragment> {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The service starts the edit screen from the host; the intent is recorded on the
        // application's shadow, which the next line reads.
        AxisServices.getService(MaterialEditService::class.java)!!.start(host, biId)
        val screen = Robolectric.buildActivity(MaterialEditActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // VideoEditFragment sits one level down, in a child fragment manager of the screen's
        // fragments; this returns null until that fragment is added.
        fun editor() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<VideoEditFragment>().firstOrNull()
        // The template's inputs are built once the editor passes its effect-version check.
        waitFor("the editor with the material's inputs") { editor()?.userInputFragment?.components?.isNotEmpty() == true }
        // editor() is non-null here, because the wait above ends only once it finds the fragment
        // with inputs.
        return screen to editor()!!
    }

    /** The photo input gets a picked photo as the cropper hands it back: a solid picture of [color], as wide as the slot but lower. */
    private fun pickPhoto(editor: VideoEditFragment, color: Int) {
        // single() also asserts that the material has exactly one photo input.
        val photo = editor.userInputFragment.components.filterIsInstance<ImageInputComponent>().single()
        // Writes straight into the input's imageFile, where a cropper result would go. The picture
        // is the slot's width but 160 pixels high, so the later size check can show that it was
        // scaled.
        FileOutputStream(photo.imageFile).use { Bitmap.createBitmap(photo.inputBean.width, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The second request code is the crop step; RESULT_OK comes with no data, since the photo
        // is already in imageFile.
        editor.userInputFragment.onActivityResult(photo.secondRequestCode.toInt(), Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle() // the loading dialog shows until the photo is handled
        val slot = File(editor.videoEditViewModel.videoEditOptions.inputResourcePath, photo.inputBean.path)
        // Both conditions are needed: the dialog must be gone and the slot's top-left pixel must
        // match. Decoding an unwritten or partial file yields null, which keeps the check false.
        waitFor("the photo in its slot") { editor.userInputFragment.loadingDialog?.isAdded != true && slot.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.getPixel(0, 0) == color }
    }

    /** Taps "make"; the effect filter of the made video that the result screen is given (as the exporter keeps it at the end). */
    private fun make(page: MaterialEditActivity): JSONObject {
        val make = page.findViewById<MaterialSubmitLayout>(com.ai.nuwa.material.edit.R.id.submit_layout)
        // onClick is called directly, with the layout itself as the clicked view.
        make.onClick(make)
        var result: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in result on the poll that finds
        // it.
        waitFor("the result screen") { shadowOf(page).nextStartedActivity?.also { result = it } != null }
        assertEquals(MaterialEditResultActivity::class.java.name, result!!.component!!.className)
        // The made file's text after the last "free" is parsed as JSON, and its filters array is
        // read from there.
        val filters = JSONObject(String(File(result!!.getStringExtra("ext_media_path")!!).readBytes()).substringAfterLast("free")).getJSONArray("filters")
        // single() fails unless exactly one filter has an "effect" key.
        return (0 until filters.length()).map { filters.getJSONObject(it) }.single { it.has("effect") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun materialOpensWithItsOwnInputsAndItsEditorMakesTheVideoFromThem() {
        val (screen, editor) = openEditor("m002")
        val inputs = editor.userInputFragment.components
        // m002 gives an image input, then a string input, in that order.
        assertEquals(listOf(ImageInputComponent::class.java, InputStringComponent::class.java), inputs.map { it.javaClass })
        assertEquals(listOf("Pick a photo", "Your words"), inputs.map { it.inputBean.title })
        pickPhoto(editor, Color.RED) // into input/1.png, the photo slot that the template's effect names
        val photo = File(editor.videoEditViewModel.videoEditOptions.inputResourcePath, inputs[0].inputBean.path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The photo was written at the slot's width by 160 pixels high; reading back 720x1280
        // shows that the handling resized it.
        assertEquals(listOf(720, 1280), listOf(photo.width, photo.height)) // scaled to the slot's size
        (inputs[1] as InputStringComponent).applyValue("Hello Nuwa")
        val effect = make(screen.get()).getString("effect")
        // Both the typed text and the photo's slot path must reach the effect.
        assertTrue(effect.contains("Hello Nuwa") && effect.contains("input/1.png"))
        screen.pause().stop().destroy() // it leaves the bus, where the pay test posts next
    }

    @Test
    fun editAndResultScreensKeepOneOfEachFragmentAcrossARotation() {
        val (edit, _) = openEditor("m002")
        // recreate() rebuilds the activity as a rotation would; a count of exactly one shows the
        // restored fragment is not added a second time.
        edit.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, edit.get().supportFragmentManager.fragments.count { it is MaterialLocalVideoEditFragment })
        // Copies the template's bg.mp4 to made.mp4 for the result screen to show.
        val video = File(app.cacheDir, "made.mp4").also { File("stubs/backend-data/template/bg.mp4").copyTo(it, true) }
        MaterialEditResultActivity.start(edit.get(), MaterialItem().apply { biId = "m002" }, MaterialEditResultActivity.ResultType.LOCAL_VIDEO, video.path)
        // The result screen is built from the intent that start() recorded and is recreated at
        // once.
        val result = Robolectric.buildActivity(MaterialEditResultActivity::class.java, shadowOf(edit.get()).nextStartedActivity).setup().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = result.get().supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is MaterialRecommendedFragment })
        assertEquals(1, fragments.count { it is MaterialPreviewFragment })
        // The result screen is torn down first, then the edit screen.
        result.pause().stop().destroy()
        edit.pause().stop().destroy() // it leaves the bus
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun madeVideosEffectMessageHoldsTheWeatherOfThePlace() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // A network fix at 31.2, 121.5, with that provider enabled and coarse location granted.
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.2; longitude = 121.5 })
        // The expected weather comes from WeatherRepository for the same coordinates, so the test
        // holds no fixed weather text.
        val weather = WeatherRepository.getWeather("31.2", "121.5")!!.current_observation!!.condition!!
        val (screen, editor) = openEditor("m001")
        pickPhoto(editor, Color.BLUE)
        // make is tapped only after the weather text shows up in the preview's filter config.
        waitFor("the weather in the effect") { editor.previewFragment.videoFilterWrapper.filterConfig.contains(weather.text!!) }
        // The effect's "8" entry holds filterMessage as a JSON string, so it is parsed a second
        // time.
        val message = JSONObject(make(screen.get()).getJSONObject("8").getString(FilterParamKeys.filterMessage))
        assertEquals(listOf(weather.text, weather.temperature), listOf(message.getString("meteorological"), message.getString("temperature")))
        screen.pause().stop().destroy()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun songPickedFromTheStoreIsClippedIntoTheMadeVideosMusicSlot() {
        val (screen, editor) = openEditor("m006")
        pickPhoto(editor, Color.GREEN)
        val input = editor.userInputFragment.components.filterIsInstance<InputMusicComponent>().single()
        input.view.performClick()
        val store = Robolectric.buildActivity(MusicStoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Page 1 of the store's adapter is the featured list; the cast fails if it is anything
        // else.
        val featured = store.adapter.getItem(1) as MusicFeaturedFragment
        waitFor("the featured songs") { featured.mAdapter.musicList.isNotEmpty() }
        // Exact 1080x1920 specs let the RecyclerView lay out its rows, so the holder at position 1
        // exists.
        featured.mRecyclerView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the buttons take a tap 800 ms after the clock start
        // Taps the musicAction button of the second row.
        featured.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.bi.musicstore.R.id.musicAction).performClick()
        waitFor("the store's result") { shadowOf(store).resultIntent != null }
        // The picker parses the store's result with request code 0 only to learn the clip path for
        // the final comparison.
        val clip = File(AxisServices.getService(IMediaPicker::class.java)!!.parseMusicResult(0, shadowOf(store).resultCode, shadowOf(store).resultIntent).clipPath)
        // The first request code routes the store's result to the music input.
        editor.userInputFragment.onActivityResult(input.firstRequestCode.toInt(), shadowOf(store).resultCode, shadowOf(store).resultIntent)
        editor.userInputFragment.components.filterIsInstance<InputStringComponent>().single().applyValue("Happy birthday")
        make(screen.get())
        // After make, the music input's slot file holds exactly the clipped song's bytes.
        assertArrayEquals(clip.readBytes(), File(editor.videoEditViewModel.videoEditOptions.inputResourcePath, input.inputBean.path).readBytes())
        screen.pause().stop().destroy()
    }

    @Test
    fun materialResourceIsDownloadedAndUnzippedAndItsFontsFound() {
        val item = load(MaterialEditViewModel(app), "m002")
        val local = LocalVideoEditViewModel(app)
        // The resource directory is named from the item's id and biId under the localVideoEdit
        // cache.
        val dir = File(AppCacheFileUtil.getCacheDir("localVideoEdit"), "${item.id}_${item.biId}")
        local.downloadAndUnzipResource(1, 1, item.videoSource, MaterialPathHelper.getLocalVideoPath(item), dir.absolutePath)
        waitFor("the resource") { local.loadStatus.value?.status == LoadStatus.Status.SUCCESS }
        assertTrue(MaterialPathHelper.isDownloaded(item))
        assertTrue(File(dir, "template.json").readText().contains("\"bi_id\":\"m002\""))
        // Inputs with no path are skipped; every other input's file must exist in the unpacked
        // resource.
        assertTrue(item.inputList.all { it.path == null || File(dir, it.path).isFile })
        // What the editor checks of a template (VideoEditFragmentFactory, ConfigParser): its video, effect and uiinfo.conf.
        val input = item.videoInput
        assertTrue(item.videoOutput != null && File(dir, input.videoPath).isFile && File(dir, input.videoEffect).isFile)
        // uiinfo.conf marks this template as a video list.
        assertEquals(VideoEditBean.VideoType.VIDEO_LIST, ConfigParser.readVideoType(File(dir, "uiinfo.conf").path))
        // blockingFirst() waits for the first emission of the font lookup.
        val fonts = MaterialResourceLoader.loadFonts(dir.absolutePath, listOf("Song")).blockingFirst()
        assertEquals(listOf("Song"), fonts.map { it.fontName })
        // The font resolves to a download URL and is reported as not yet loaded.
        assertTrue(fonts[0].fontUrl.endsWith("/download/font/Song.ttf") && !fonts[0].hadLoad)
    }

    @Test
    fun unknownMaterialShowsTheLoadError() {
        val vm = MaterialEditViewModel(app)
        vm.loadMaterial("no-such-material")
        // An unknown id ends in FAILED, and the item stays null.
        waitFor("the load result") { vm.loadStatusLiveData.value?.status == LoadStatus.Status.FAILED }
        assertEquals(null, vm.materialItemLiveData.value)
    }

    @Test
    fun paidMaterialStaysLockedAfterACancelledPayAndUnlocksOncePaid() {
        val vm = MaterialEditViewModel(app)
        val item = load(vm, "m005")
        // The item is set on the view model before any pay call.
        vm.setMaterialItem(item)
        // Resetting paidData to null first makes the wait see this check's answer, not a true left
        // over from the previous one.
        val checkStatus = {
            vm.paidData.value = null
            vm.checkPayStatus()
            waitFor("the buy check") { vm.paidData.value == true }
        }
        checkStatus()
        // m005 is still locked before any payment.
        assertTrue(vm.lockForPayment())
        vm.loadPriceInfo()
        waitFor("the price toast") { vm.priceInfoData.value != null }
        // The price toast for m005 is "3.00".
        assertEquals(listOf("3.00", "m005"), vm.priceInfoData.value!![0].let { listOf(it.toastPrice, it.biId) })

        vm.pay("m005", PayType.WeChat)
        waitFor("the pay request") { WeChatApp.pendingPayRequest() != null }
        // The pay entry activity is created with the intent from cancelPay, which must deliver a
        // cancelled result to the view model.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, WeChatApp.cancelPay()).create()
        waitFor("the pay result") { vm.payResultData.value != null }
        assertTrue(vm.payResultData.value!!.isCancel())
        checkStatus()
        // A cancelled payment leaves the material locked.
        assertTrue(vm.lockForPayment())

        try {
            TestBackend.server.setPaid("m005", true)
            // The backend now reports m005 as paid, and a PayResultEvent is posted on the Sly bus;
            // the wait below needs the view model to act on it.
            Sly.postMessage(PayResultEvent(PayResult("m005", ResultCodeType.WeChatPay, 0, "")))
            waitFor("the unlock") { !vm.needsPayment(item) }
            assertFalse(vm.lockForPayment())
        } finally {
            // Resets the backend's paid state even on failure, so later tests see m005 as unpaid.
            TestBackend.server.setPaid("m005", false)
        }
    }

    @Test
    fun resultPreviewPlaysTheMadeVideo() {
        val video = File(app.cacheDir, "made.mp4").also { File("stubs/backend-data/template/bg.mp4").copyTo(it, true) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MaterialPreviewFragment.newInstance(videoUrl = video.path, previewUrl = null, option = null) // as the result screen shows it
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val playerView = fragment.requireView().findViewById<StandardVodView>(R.id.videoPlayer)
        // Passes once the player's view action, a PlayerPerformer, reports that it is playing.
        waitFor("the preview to play") { (playerView.viewAction as PlayerPerformer).isPlaying }
    }

    @Test
    fun resultIsSavedToTheGalleryAndSharedToWeChat() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Bytes 0 to 63, so the content check below compares a distinct pattern.
        val video = File(app.cacheDir, "made.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // DCIM is created first; the saved file is expected to land inside it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs()
        val helper = VideoShareHelper()
        assertTrue(helper.saveVideoToGallery(activity, video.absolutePath))
        // single() also asserts that there is exactly one saved copy with that prefix.
        val saved = AppCacheFileUtil.getCacheDir("乐影_video")!!.listFiles()!!.single { it.name.startsWith("leyingVideo_") }
        assertTrue(saved.readBytes().contentEquals(video.readBytes()))
        // In the gallery's DCIM folder, not hidden from it, and the media scan names the file.
        assertTrue(saved.path.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path))
        assertFalse(File(saved.parentFile, ".nomedia").exists())
        // A media-scan broadcast must name the saved file's URI.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data == android.net.Uri.fromFile(saved) })

        assertFalse(helper.isShareTargetInstalled(ShareTarget.WECHAT))
        val pm = shadowOf(app.packageManager)
        // Installing the package and its share activity makes the WECHAT target count as
        // installed.
        pm.installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        pm.addActivityIfNotPresent(android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"))
        assertTrue(helper.isShareTargetInstalled(ShareTarget.WECHAT))
        helper.shareVideo(activity, ShareTarget.WECHAT, video.absolutePath)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", sent.component!!.className)
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared stream is the made video, matched by its file name.
        assertTrue(sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("made.mp4"))
    }

    @Test
    fun douYinShareGoesThroughItsSdkAndItsAnswerIsShown() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val video = File(app.cacheDir, "made.mp4").apply { writeBytes(ByteArray(64)) }
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val share = AxisServices.getService(ShareService::class.java)!!
        // Clears the recorded requests so that single() below sees only this share's request.
        DouYinApp.clear()
        assertTrue(share.shareVideo(activity, ShareTarget.DOUYIN, video))
        val request = DouYinApp.receivedRequests().single()
        assertEquals(listOf(video.absolutePath), request.getStringArrayList("AWEME_EXTRA_VIDEO_MESSAGE_PATH"))
        // Answering with code 0 through the entry activity shows the share-success toast.
        Robolectric.buildActivity(DouYinEntryActivity::class.java, DouYinApp.answer(request, 0, null)).create()
        assertEquals(app.getString(com.ai.nuwa.share.R.string.share_success), ShadowToast.getTextOfLatestToast())
    }
}
