package com.yy.mobile.guid;

import app.axis.AxisServices;

import tv.athena.wellato.api.IWellatoService;

/**
 * The device's id as the statistics service knows it (its hdid), "" while there is none.
 */
public class GuidFactory {
    private static final GuidFactory INSTANCE = new GuidFactory();

    public static GuidFactory getInstance() {
        return INSTANCE;
    }

    public String getGuid() {
        IWellatoService service = AxisServices.Companion.getService(IWellatoService.class);
        return service == null ? "" : service.getHdid();
    }
}
