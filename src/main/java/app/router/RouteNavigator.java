/*
 * Static entry points that open app screens through ARouter by path, attaching the extras each
 * screen reads. Most calls navigate without a context. The record and music-store calls take one
 * and add FLAG_ACTIVITY_NEW_TASK when it is not an Activity, since starting an activity from a
 * non-Activity context requires that flag. navigateToRecord also refuses while a video is
 * publishing and is throttled by one shared click timestamp.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bi.baseapi.service.expose.IExposeService;
import com.bi.basesdk.service.ServiceManager;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;

import java.util.Map;

public class RouteNavigator {

    /**
     * Wall-clock millis of the last call that isClickAllowed accepted; it starts at 0, so the
     * first call passes.
     */
    private static long lastClickTime;

    private static boolean isClickAllowed() {
        long current = System.currentTimeMillis();
        // Accepts a call more than 1000 ms after the last accepted one. With the last at 5000, a
        // call at 5800 is refused and leaves the mark at 5000. A call at 6001 passes and moves it.
        if (current - lastClickTime > 1000) {
            lastClickTime = current;
            return true;
        }
        return false;
    }

    /**
     * 从 TINY VIDEO SCHEME 跳转到 “消息中心”
     *
     * @param businessType 消息tab类型
     */
    public static void navigateToMessageCenter(int businessType) {
        ARouter.getInstance().build("/MESSAGE/CENTER/")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("message_center_business_type_args", businessType)
                .navigation();
    }

    /**
     * 从 TINY VIDEO SCHEME 跳转
     *
     * @param tab Main activity 中的 tab 索引：0，1，2
     */
    public static void navigateToMainTab(String tab) {
        // The tab index travels as a string under the "Tab" extra.
        ARouter.getInstance().build("/Main/Activity/")
                .withString("Tab", tab)
                .navigation();
    }

    /**
     * 导航到绑定手机号界面
     */
    public static void navigateToBindPhone() {
        ARouter.getInstance().build("/Schema/Proxy")
                .withString("proxy_code", "bind_phone")
                .navigation();
    }

    public static void navigateToCertify() {
        ARouter.getInstance().build("/Certify/Activity").navigation();
    }

    /**
     * 导航到录制页面
     *
     * @param context 上下文
     * @param param   参数
     * @param fromJumpCommand 来自Tiny Video 的 J协议（跳转录制页面）
     */
    public static void navigateToRecord(Context context, Map<String, String> param, boolean fromJumpCommand, String tsJumpFrom) {
        IExposeService exposeService = ServiceManager.getInstance().getService(IExposeService.class);
        // The publish check runs before the throttle, so a refusal here leaves the one-second
        // window untouched.
        if (exposeService.isPublishing()) {
            SingleToastUtil.showToast("已有视频正在发布，请稍候重试");
            return;
        }
        if (!isClickAllowed()) {
            MLog.info("ARouterNavigationUtils", "is not EffectClick!");
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/Record/Activity/");
        Bundle bundle = new Bundle();
        // Every map entry is copied as a string into one Bundle, sent as the "bundle" extra.
        for (Map.Entry<String, String> entry : param.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        postcard.withBundle("bundle", bundle);
        // Only jump-command starts carry the flag and the origin string; a null tsJumpFrom is
        // still put as the extra.
        if (fromJumpCommand) {
            postcard.withBoolean("START_RECORD_FROM_JUMP_COMMAND", true);
            postcard.withString("jump_command_from", tsJumpFrom);
        }

        // A non-Activity context has no task to join, so NEW_TASK is added; SINGLE_TOP reuses a
        // record screen already on top.
        if (!(context instanceof Activity)) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        postcard.navigation(context);
    }


    /**
     * 导航到录制页面-点击通知栏打开
     *  @param context 上下文
     *  @param id      音乐铺id
     */
    public static void navigateToMusicStore(Context context, int id) {
        Postcard postcard = ARouter.getInstance().build("/Record/Activity/");
        // Marked as a jump-command start as well, alongside the music-store flag and id.
        postcard.withBoolean("START_RECORD_FROM_JUMP_COMMAND", true);
        postcard.withBoolean("start_from_push_notification_to_music_srore", true);
        postcard.withInt("to_music_srore_id_extra", id);
        if (!(context instanceof Activity)) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        postcard.navigation(context);
    }

    /**
     * 导航到话题详情
     *
     * @param topic     话题名字
     * @param topicFrom 从哪交到话题页
     */
    public static void navigateToTopic(String topic, int topicFrom) {
        // NEW_TASK is set because navigation here runs without a caller context.
        ARouter.getInstance().build("/Topic/Activity/")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("topic_from", topicFrom)
                .withString("topic_name", topic)
                .navigation();
    }
}
