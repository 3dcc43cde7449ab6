/*
 * Static helpers that look up the login service from the service registry on every call and
 * forward to it. When no service is registered, each helper falls back: not logged in, uid 0, an
 * empty token, or no dialog shown. Callers therefore never receive null from these helpers because
 * of a missing service. They cannot tell a missing service from a logged-out user.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;

import app.axis.AxisServices;

import com.bi.baseapi.service.login.ILoginService;

/**
 * 获取登录信息相关
 */
public class LoginUtils {

    /**
     * 是否登陆状态
     *
     * @return true - 已登陆
     * false - 未登陆
     */
    public static boolean isLogin() {
        // The lookup is repeated on each call rather than cached, so a service registered after
        // startup is still found.
        ILoginService loginService = AxisServices.Companion.getService(ILoginService.class);
        if (loginService != null) {
            return loginService.isLogin();
        }
        return false;
    }

    /**
     * 获取用户id
     *
     * @return uid
     */
    public static long getUid() {
        ILoginService loginService = AxisServices.Companion.getService(ILoginService.class);
        if (loginService != null) {
            return loginService.getUid();
        }
        return 0L;
    }

    /**
     * 获取登录token
     *
     * @return token
     */
    public static String getWebToken() {
        ILoginService loginService = AxisServices.Companion.getService(ILoginService.class);
        if (loginService != null) {
            return loginService.getWebToken();
        }
        return "";
    }

    /**
     * 弹出登录弹窗
     *
     * @param activity 宿主Activity
     * @param from     from: 登录来源
     */
    public static void showLoginDialog(FragmentActivity activity, int from) {
        ILoginService loginService = AxisServices.Companion.getService(ILoginService.class);
        if (loginService != null) {
            // With no service the dialog request is silently dropped; the caller gets no signal
            // that nothing was shown.
            loginService.showLoginDialog(activity, from);
        }
    }

}
