/*
 * Each buildAxisPoint call builds a new LoginServiceImpl as the ILoginService, whatever class is
 * passed in.
 */
package com.bi.baseapi.service.login;

import app.auth.LoginServiceImpl;

import tv.athena.core.axis.AxisProvider;

/**
 * Axis provider of {@link ILoginService}.
 */
public final class ILoginService$$AxisBinder implements AxisProvider<ILoginService> {
    @Override
    public ILoginService buildAxisPoint(Class<ILoginService> clz) {
        return new LoginServiceImpl();
    }
}
