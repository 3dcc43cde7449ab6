/*
 * Singleton that maps app URIs to screens. A lazily built UriMatcher turns a URI's authority and
 * path into a SodaUriCodes value. dispatchUri then sends each matched code to a handler that reads
 * path segments, query parameters and the optional ext map before calling RouteNavigator or
 * ARouter. handleUri and handleUriString return the match code: NO_MATCH for empty or unknown
 * input. Any error thrown while dispatching is logged and swallowed. The matcher compares
 * authority and path but not the scheme, so any scheme with a registered authority matches.
 */
package app.router;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.base.common.SingletonFactory;
import app.prefs.CommonPrefs;
import app.base.common.util.StringUtils2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bi.basesdk.schemelaunch.ISodaUriService;
import com.yy.mobile.http.httpsparser.HttpsParser;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class SodaUriHandler implements ISodaUriService {

    /**
     * Built by initUriMatcher; null until the first matchCode call.
     */
    private UriMatcher matcher;

    /**
     * Flips to true once, so the route table is filled a single time for the life of the
     * singleton.
     */
    private AtomicBoolean mInitialized = new AtomicBoolean(false);

    private SodaUriHandler() {
    }

    public static SodaUriHandler getInstance() {
        return factory.get();
    }

    @Override
    public boolean isHandleH5Uri(Uri uri) {
        // Each isHandle check compares one match code; a null URI gives NO_MATCH and therefore
        // false.
        if (matchCode(uri) == SodaUriCodes.WEB) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHandlePersonalUri(Uri uri) {
        if (matchCode(uri) == SodaUriCodes.PERSONAL) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHandleRecordUri(Uri uri) {
        if (matchCode(uri) == SodaUriCodes.RECORD) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHandleVideoUri(Uri uri) {
        if (matchCode(uri) == SodaUriCodes.VIDEO) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHandleShenQuTinyVideoPlayUri(Uri uri) {
        int code = matchCode(uri);
        MLog.info("SodaUriServiceImpl", "isHandleShenQuTinyVideoPlayUri match code " + code);
        if (code == UriMatcher.NO_MATCH) {
            return false;
        }
        // Three codes count as a playable video: SHENQU_VIDEO, TINY_VIDEO_PLAY and VIDEO.
        if (code == SodaUriCodes.SHENQU_VIDEO
                || SodaUriCodes.TINY_VIDEO_PLAY == code
                || SodaUriCodes.VIDEO == code) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHandleShenQuTinyVideoPlayUriString(String uri) {
        if (!StringUtils2.isEmpty(uri)) {
            return isHandleShenQuTinyVideoPlayUri(Uri.parse(uri));
        }
        MLog.info("SodaUriServiceImpl", "handleUriString is Empty");
        return false;
    }

    @Override
    public int handleUriString(Context context, String uri) {
        MLog.info("SodaUriServiceImpl", "handleUriString " + uri);
        // Passes no ext map, so handlers that read ext fall back to their defaults.
        return handleUriString(context, uri, null);
    }

    @Override
    public int handleUri(Context context, Uri uri) {
        return handleUri(context, uri, null);
    }

    /**
     * 初始化
     */
    private void ensureInitialized() {
        initUriMatcher();
    }

    private void initUriMatcher() {
        // compareAndSet lets exactly one caller enter and build the matcher, even when several
        // call matchCode at once.
        if (mInitialized.compareAndSet(false, true)) {
            matcher = new UriMatcher(UriMatcher.NO_MATCH);
            // # matches one numeric segment and * one segment of any text. The target URL must be
            // percent-encoded to stay a single segment; handleWebUrl reads it as index 3.
            matcher.addURI("Web",
                    "Features/#/Url/*", SodaUriCodes.WEB); // h5页面
            matcher.addURI("ShortVideo",
                    "Detail", SodaUriCodes.VIDEO); // 视频播放界面
            // A null path matches the bare authority with no path segments.
            matcher.addURI("Recommendation", null,
                    SodaUriCodes.RECOMMENDATION); // 推荐
            matcher.addURI("TinyVideo",
                    "Record/", SodaUriCodes.RECORD); // 录制界面
            matcher.addURI("TinyVideo",
                    "Record/*", SodaUriCodes.RECORD); // 录制界面
            // Likewise the music store matches with or without one trailing segment.
            matcher.addURI("TinyVideo",
                    "Music", SodaUriCodes.MUSIC_STORE); // 音乐商店界面
            matcher.addURI("TinyVideo",
                    "Music/*", SodaUriCodes.MUSIC_STORE); // 音乐商店界面
            matcher.addURI("ShortVideo",
                    "DetailList", SodaUriCodes.PLAYLIST); // 列表播放界面
            matcher.addURI("TinyVideo",
                    "PersonalCenter", SodaUriCodes.PERSONAL); // 个人页面
            matcher.addURI("TinyVideo",
                    "MessageCenter/*", SodaUriCodes.MESSAGE_CENTER); // 消息中心
            matcher.addURI("PersonalCenter",
                    "*/*", SodaUriCodes.PERSONAL_USER_INFO); // 个人信息页面
            // The Detail route accepts two, three or four trailing segments under one code. Even
            // the shortest form has segments 2 and 3, which handleShenQuTinyVideo reads.
            matcher.addURI("Shenqu",
                    "TinyVideo/Detail/*/*/*/*", SodaUriCodes.SHENQU_VIDEO);
            matcher.addURI("Shenqu",
                    "TinyVideo/Detail/*/*/*", SodaUriCodes.SHENQU_VIDEO);
            matcher.addURI("Shenqu",
                    "TinyVideo/Detail/*/*", SodaUriCodes.SHENQU_VIDEO);
            matcher.addURI("Shenqu",
                    "", SodaUriCodes.SHENQU_TOPIC);
            matcher.addURI("TinyVideo",
                    "segmentIndex/*", SodaUriCodes.SEGMENT_INDEX);

            // These two authorities match with no path and open their screens without reading the
            // URI.
            matcher.addURI("Certify", null, SodaUriCodes.CERTIFY);
            matcher.addURI("pushBindPhoneView", null, SodaUriCodes.BIND_PHONE);
        }
    }

    @Override
    public int handleUri(Context context, Uri uri, HashMap<String, Object> ext) {
        int code = matchCode(uri);
        MLog.info("SodaUriServiceImpl", "handleUri match code " + code + "uri" + uri);
        if (code == UriMatcher.NO_MATCH) {
            // ignore all the unknown uri
            return code;
        }
        // Dispatch errors are logged and swallowed, so the caller still receives the match code.
        // These include a too-short path making segments.get throw, or a wrongly typed ext value
        // failing a cast.
        try {
            dispatchUri(context, code, uri, ext);
        } catch (Throwable throwable) {
            MLog.error("SodaUriServiceImpl", "handlerUri error:%s", throwable.getMessage() + " uri " + uri.toString());
            throwable.printStackTrace();
        }
        return code;
    }

    @Override
    public int handleUriString(Context context, String uri, HashMap<String, Object> ext) {
        int code = UriMatcher.NO_MATCH;
        // An empty string is logged and reported as NO_MATCH without touching the matcher.
        if (!StringUtils2.isEmpty(uri)) {
            code = handleUri(context, Uri.parse(uri), ext);
        } else {
            MLog.info("SodaUriServiceImpl", "handleUriString is Empty");
        }
        return code;
    }

    @Override
    public int matchCode(String uri) {
        if (StringUtils2.isEmpty(uri)) {
            return UriMatcher.NO_MATCH;
        }
        return matchCode(Uri.parse(uri));
    }

    @Override
    public int matchCode(Uri uri) {
        // A null URI is answered before the matcher is built.
        if (uri == null) {
            return UriMatcher.NO_MATCH;
        }
        // Every public check and handler reaches the matcher through here, so the first of them to
        // run triggers the build.
        ensureInitialized();
        return matcher.match(uri);
    }

    /**
     * 按匹配码分发处理
     *
     * @param context 上下文
     * @param code    匹配的code
     * @param uri     Uri
     * @param ext     附加参数
     */
    private void dispatchUri(Context context, int code, Uri uri, HashMap<String, Object> ext) {
        if (uri == null) {
            MLog.error("SodaUriServiceImpl", "handleYYUri uri=null");
            return;
        }
        // Plain comparisons on the code; a code with no branch here is matched and returned but
        // opens nothing.
        if (code == SodaUriCodes.WEB) {
            handleWebUrl(code, uri, ext);
        } else if (code == SodaUriCodes.PERSONAL) {
            handleGotoUserInfoUri(context, code, uri);
        } else if (code == SodaUriCodes.SHENQU_VIDEO) {
            handleShenQuTinyVideo(context, uri, ext);
        } else if (code == SodaUriCodes.SEGMENT_INDEX) {
            handleMainSegmentUri(uri);
        } else if (code == SodaUriCodes.SHENQU_TOPIC) {
            handleTopicUri(uri, ext);
        } else if (code == SodaUriCodes.RECORD) {
            handleRecordUri(context, uri, ext);
        } else if (code == SodaUriCodes.MESSAGE_CENTER) {
            handleMessageCenterUri(uri);
        } else if (code == SodaUriCodes.VIDEO) {
            handleNewTinyVideoUri(context, uri, ext);
        } else if (code == SodaUriCodes.CERTIFY) {
            RouteNavigator.navigateToCertify();
        } else if (code == SodaUriCodes.BIND_PHONE) {
            RouteNavigator.navigateToBindPhone();
        } else if (code == SodaUriCodes.RECOMMENDATION) {
            // 推荐协议不做处理
        } else if (code == SodaUriCodes.MUSIC_STORE) {
            handleMusicStoreUri(context, uri, ext);
        } else if (code == SodaUriCodes.PLAYLIST) {
            handlePlaylistUri(context, uri, ext);
        }
    }

    private void handleTopicUri(Uri uri, HashMap<String, Object> ext) {
        List<String> segments = uri.getPathSegments();
        MLog.info("SodaUriServiceImpl", uri.toString() + "segments" + segments);
        // The topic name is the third path segment (index 2). A shorter path throws here, and
        // handleUri logs that.
        String topic = segments.get(2);
        String isMusic = uri.getQueryParameter("isMusic");
        if ("1".equals(isMusic)) { // 来自音乐铺
            String singer = uri.getQueryParameter("singer");
            String musicId = uri.getQueryParameter("musicId");
            handleSplashUri(uri);
        } else {
            // Any pending splash-skip report is scheduled before the topic screen opens.
            handleSplashUri(uri);
            boolean fromPush = false;
            int source = -1;
            if (!FP.empty(ext)) {
                if (ext.get("Source_From_Push_Key") != null) {
                    // The casts expect a Boolean and an Integer. Another type stored under these
                    // keys throws ClassCastException, which handleUri catches.
                    fromPush = (boolean) ext.get("Source_From_Push_Key");
                }
                if (ext.get("topic_from") != null) {
                    source = (int) ext.get("topic_from");
                }
            }
            // A push origin overrides any topic_from value with source 4; without topic_from in
            // ext, the source stays -1.
            if (fromPush) {
                RouteNavigator.navigateToTopic(topic, 4);
            } else {
                RouteNavigator.navigateToTopic(topic, source);
            }
        }
    }

    /**
     * 视频详情协议，读取视频相关参数
     */
    private void handleNewTinyVideoUri(Context context, Uri uri, HashMap<String, Object> ext) {
        MLog.info("SodaUriServiceImpl", "handleNewTinyVideo uri=" + uri);
        String id = uri.getQueryParameter("resid");
        String videoUrl = uri.getQueryParameter("videoUrl");
        String imageUrl = uri.getQueryParameter("snapshotUrl");
        String videoUrlH265 = uri.getQueryParameter("videoUrlH265");
        String videoDPI = uri.getQueryParameter("videoDPI");
        String from = uri.getQueryParameter("display");
    }

    @Override
    public void handleShenQuTinyVideo(Context context, Uri uri, HashMap<String, Object> ext) {
        MLog.info("SodaUriServiceImpl", "handleShenQuTinyVideo uri=" + uri.toString());

        List<String> segments = uri.getPathSegments();

        // Segments 2 and 3 are taken as user and video ids; for the path TinyVideo/Detail/42/99,
        // userId is "42" and videoId is "99".
        String userId = segments.get(2);
        String videoId = segments.get(3);
        String from = uri.getQueryParameter("display");

        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
            }
        }, 0);
    }

    private void handleMessageCenterUri(Uri uri) {
        MLog.info("SodaUriServiceImpl", "handleMessageCenter " + uri.toString());
        List<String> segments = uri.getPathSegments();
        String businessTypeStr = "";
        try {
            businessTypeStr = segments.get(1);
        } catch (Exception e) {
            MLog.error("SodaUriServiceImpl", " handleMessageCenter get businessTypeStr error ", e.getMessage());
            e.printStackTrace();
        }

        // A parsed 0 is replaced by 1, so MessageCenter/0 opens business type 1.
        int businessType = StringUtils2.safeParseInt(businessTypeStr);
        if (businessType == 0) {
            businessType = 1;
        }

        RouteNavigator.navigateToMessageCenter(businessType);
    }

    private void handleGotoUserInfoUri(Context context, int code, Uri uri) {
        MLog.info("SodaUriServiceImpl", "handleGotoUserInfo uri=" + uri);
        List<String> segments = uri.getPathSegments();

        String uid = null;
        if (code == SodaUriCodes.PERSONAL) {
            uid = uri.getQueryParameter("uid");
        }
    }

    private void handleMusicStoreUri(Context context, Uri uri, HashMap<String, Object> ext) {
        MLog.info("SodaUriServiceImpl", "handleMusicStoreNavigation uri=" + uri);
        String sourceType = uri.getQueryParameter("");
        int intSourceType = -1;
        try {
            // Integer.valueOf throws on null or non-numeric text. The id then stays -1, and
            // navigation still goes ahead.
            intSourceType = Integer.valueOf(sourceType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RouteNavigator.navigateToMusicStore(context, intSourceType);
    }

    private void handleRecordUri(Context context, Uri uri, HashMap<String, Object> ext) {
        MLog.info("SodaUriServiceImpl", "handleRecord uri=" + uri);
        Map<String, String> param = new HashMap<>();

        Set<String> queryKeySet = uri.getQueryParameterNames();

        // Every query parameter is copied into the map. For a repeated key, getQueryParameter
        // returns the first value, so only that one is kept.
        for (String key : queryKeySet) {
            String value = uri.getQueryParameter(key);
            param.put(key, value);
        }

        // For Record/dance the last segment adds topic=dance to the map. A plain Record path
        // yields "Record" and adds no topic.
        String topic = uri.getLastPathSegment();
        if (!"Record".equals(topic)) {
            param.put("topic", topic);
        }
        String tsJumpFrom = null;
        // Only a String under jump_command_from is forwarded; other types are ignored and the
        // origin stays null.
        if (ext != null) {
            Object data = ext.get("jump_command_from");
            if (data instanceof String) {
                tsJumpFrom = (String)data;
            }
        }
        // URI-started recordings pass fromJumpCommand as true, so the record screen receives the
        // jump flag and origin.
        RouteNavigator.navigateToRecord(context, param, true, tsJumpFrom);
    }

    private void handlePlaylistUri(Context context, Uri uri, HashMap<String, Object> ext) {
        String list = uri.getQueryParameter("list");
        String playPos = uri.getQueryParameter("playPos");
        if (playPos != null) {
            try {
                int pPos = Integer.valueOf(playPos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleWebUrl(int code, Uri uri, Object data) {
        List<String> segments = uri.getPathSegments();
        MLog.info("SodaUriServiceImpl", "handleWebUrl " + uri.toString());
        String url = null;
        if (code == SodaUriCodes.WEB) {
            url = segments.get(3);
        }

        if (!StringUtils2.isEmpty(url)) {
            // The segment arrives percent-encoded, so it is decoded first and then passed through
            // HttpsParser.convertToHttps before opening.
            url = Uri.decode(url);
            url = HttpsParser.convertToHttps(url);
            try {
                ARouter.getInstance().build("/Web/Features/")
                        .withString("", url)
                        .navigation();
            } catch (Exception e) {
                MLog.info("SodaUriServiceImpl", "error " + e.getMessage());
            }
        }
    }

    private void handleMainSegmentUri(Uri uri) {
        MLog.info("SodaUriServiceImpl", "handleMainSegmentIndex uri=" + uri);
        List<String> segments = uri.getPathSegments();
        // Index 1 is the value in segmentIndex/<n>. Only "0", "1" and "2" navigate, each to the
        // main tab of that index. Any other value does nothing.
        String index = segments.get(1);
        if ("0".equals(index)) {
            handleSplashUri(uri);
            RouteNavigator.navigateToMainTab(index);
        }

        if ("1".equals(index)) {
            handleSplashUri(uri);
            RouteNavigator.navigateToMainTab(index);
        }

        if ("2".equals(index)) {
            handleSplashUri(uri);
            RouteNavigator.navigateToMainTab(index);
        }
    }

    private void handleSplashUri(Uri uri) {
        // A true SPLASH_SKIP preference schedules one delayed report and is then reset. A later
        // URI reports again only after the flag is set anew.
        if (CommonPrefs.getInstance().getBoolean("SPLASH_SKIP", false)) {
            reportDelayedStat(0, uri.toString());
            // 清除跳过信息
            CommonPrefs.getInstance().putBoolean("SPLASH_SKIP", false);
        }
    }

    /**
     * 跳过启动页上报
     *
     * @param statUploadType 上报类型
     * @param msg            上报内容
     */
    private static void reportDelayedStat(final int statUploadType, final String msg) {
        // The task runs on the main looper 5000 ms after the call, whichever thread made it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("key1", String.valueOf(statUploadType));
                map.put("key2", msg);
            }
        }, 5000);
    }

    /**
     * The class's only static state; getInstance returns the instance this factory holds.
     */
    private static SingletonFactory<SodaUriHandler> factory = new SingletonFactory<SodaUriHandler>() {
        @Override
        public SodaUriHandler create() {
            return new SodaUriHandler();
        }
    };
}
