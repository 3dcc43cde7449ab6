/*
 * Receives the outcome of unpacking a material's resources and turns it into a video editor on the
 * host MaterialLocalVideoEditFragment. All state lives on that fragment and is read and written
 * through its static accessors. On success it marks the resources ready and builds a fresh
 * VideoEditOptions from the fragment's MaterialItem and paths. It then either creates and attaches
 * the editor fragment on the first load or pushes the new options into the existing editor. On
 * failure it only ends the unzip state and shows a toast.
 */
package app.material.edit.task;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.report.bridge.ReportEventBridge;
import app.report.bridge.ToastBridge;
import device.perf.PerformanceChecker;
import preview.event.PreviewFragmentChanged;
import app.videoedit.preview.VideoEditFragmentFactory;
import c.k.b.util.ToastUtil;
import c.k.b.util.LogUtil;
import tv.athena.core.sly.Sly;

import com.ai.nuwa.material.edit.R;
import com.ai.nuwa.material.edit.edit.MaterialLocalVideoEditFragment;
import com.ai.nuwa.material.edit.edit.report.VEStatSrvImpl;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.dralavo.commonutil.util.AppCacheFileUtil;
import com.yy.bi.videoeditor.VideoEditFragment;
import com.yy.bi.videoeditor.bean.VideoEditOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class MaterialVideoEditObserver implements Observer<Object> {
    public final MaterialLocalVideoEditFragment fragment;
    /**
     * Unboxed in onNext, so it must not be null.
     */
    public final Boolean isInitialLoad;

    public MaterialVideoEditObserver(MaterialLocalVideoEditFragment fragment,
                                     Boolean isInitialLoad) {
        this.fragment = fragment;
        this.isInitialLoad = isInitialLoad;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores the subscription on the fragment before any item arrives.
        MaterialLocalVideoEditFragment.setDisposable(fragment, d);

    }

    @Override
    public void onNext(Object o) {
        MaterialLocalVideoEditFragment.onUnzipFinished(fragment);
        // Marked ready before the options are built; the catch block below sets it back to false
        // if the editor fragment cannot be created.
        MaterialLocalVideoEditFragment.setResourceReady(fragment, true);
        LogUtil.info("MaterialLocalVideoEdit", "unzip Success:"
                + MaterialLocalVideoEditFragment.getUnzipDir(fragment).getAbsolutePath());
        // init video Edit Fragment
        MaterialLocalVideoEditFragment.setVideoEditOptions(fragment, new VideoEditOptions());
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).materialId = MaterialLocalVideoEditFragment.getMaterialItem(fragment).biId;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).isLowerEffect = PerformanceChecker.useLowerEffect();
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).materialName = MaterialLocalVideoEditFragment.getMaterialItem(fragment).biName;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).materialUrl = MaterialLocalVideoEditFragment.getMaterialItem(fragment).getVideoSource();
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).inputResourcePath = MaterialLocalVideoEditFragment.getInputResourcePath(fragment);
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).inputWaterPath = null;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).fontResourcePath = MaterialLocalVideoEditFragment.getFontResourcePath(fragment);
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).dispatchId = MaterialLocalVideoEditFragment.getMaterialItem(fragment).dispatchId;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).score = MaterialLocalVideoEditFragment.getMaterialItem(fragment).score;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).strategy = MaterialLocalVideoEditFragment.getMaterialItem(fragment).strategy;
        // The same cache directory is saved on the fragment and, with a trailing separator, given
        // to the editor as its output path.
        String outputDir = AppCacheFileUtil.getCacheDir("data").getAbsolutePath();
        MaterialLocalVideoEditFragment.setOutputDir(fragment, outputDir);
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).outputVideoPath = outputDir + File.separator;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).coverUrl = MaterialLocalVideoEditFragment.getMaterialItem(fragment).getPreviewImgUrl();
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).setInputBeanList(MaterialLocalVideoEditFragment.getMaterialItem(fragment).inputList);
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).videoInputBean = MaterialLocalVideoEditFragment.getMaterialItem(fragment).videoInput;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).videoOutputBean = MaterialLocalVideoEditFragment.getMaterialItem(fragment).videoOutput;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).reportEventClass = ReportEventBridge.class;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).statSrvClass = VEStatSrvImpl.class;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).toastSrvClass = ToastBridge.class;
        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).isAutoPlay = false;
        // Control buttons are disabled only for the local_sdk_pic and local_sdk_gif category
        // types; for any other type the flag keeps its VideoEditOptions default.
        if ("local_sdk_pic".equals(MaterialLocalVideoEditFragment.getMaterialItem(fragment).biCateType) || "local_sdk_gif".equals(MaterialLocalVideoEditFragment.getMaterialItem(fragment).biCateType)) {
            MaterialLocalVideoEditFragment.getVideoEditOptions(fragment).disableControlButtons = true;
        }
        if (isInitialLoad) {
            try {
                final FragmentManager fm = fragment.getChildFragmentManager();
                // The editor fragment is built from the finished options and added to
                // video_play_container with tag tag_video_fragment. The transaction is committed
                // allowing state loss, so a commit after the host has saved its state does not
                // throw.
                MaterialLocalVideoEditFragment.setVideoFragment(fragment, VideoEditFragmentFactory.createFragment(fragment.getActivity(),
                        MaterialLocalVideoEditFragment.getVideoEditOptions(fragment)));
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.video_play_container, MaterialLocalVideoEditFragment.getVideoFragment(fragment), "tag_video_fragment");
                ft.commitAllowingStateLoss();
                // Posted only once the fragment is created. A VideoEditException is shown as a
                // toast and the event is skipped.
                Sly.postMessage(new PreviewFragmentChanged(false));
            } catch (VideoEditException e) {
                e.printStackTrace();
                MaterialLocalVideoEditFragment.setResourceReady(fragment, false);
                ToastUtil.showToastResId(R.string.str_app_prepare_material_fail);
                LogUtil.error("MaterialLocalVideoEdit", "create video fragment Failed", e);
            }
        } else {
            // Later loads reuse the attached editor and only pass it the new options; if the
            // stored fragment is not a VideoEditFragment, nothing is updated.
            if (MaterialLocalVideoEditFragment.getVideoFragment(fragment) instanceof VideoEditFragment) {
                ((VideoEditFragment)MaterialLocalVideoEditFragment.getVideoFragment(fragment)).updateOptions(MaterialLocalVideoEditFragment.getVideoEditOptions(fragment));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Ends the unzip state as onNext does, but leaves the resource-ready flag unchanged.
        MaterialLocalVideoEditFragment.onUnzipFinished(fragment);
        ToastUtil.showToastResId(R.string.str_app_prepare_material_fail);
        LogUtil.error("MaterialLocalVideoEdit", "unzip Failed:"
                + MaterialLocalVideoEditFragment.getUnzipDir(fragment).getAbsolutePath(), e);
    }

    @Override
    public void onComplete() {

    }
}
