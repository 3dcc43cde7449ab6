package com.bi.baseapi.service.login;

import androidx.fragment.app.FragmentActivity;

/** The login state as other modules see it, found through Axis. */
public interface ILoginService {
    boolean isLogin();

    tv.athena.auth.api.Account getCurrentAccount();

    long getUid();

    String getWebToken();

    void showLoginDialog(FragmentActivity activity, int from);
}
