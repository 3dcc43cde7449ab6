package com.bi.basesdk;

import com.bi.baseapi.uriprovider.Env;

import c.k.b.util.TestAddressConfig;

/**
 * The environment chosen by the settings screen's test/production switch.
 */
public final class EnvUriSetting {

    public static Env getUriSetting() {
        return TestAddressConfig.isTestAddress() ? Env.Dev : Env.Product;
    }
}
