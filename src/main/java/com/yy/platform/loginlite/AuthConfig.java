/*
 * Holds three login-core switches, built with AuthConfigBuilder: sdkAccomplish defaults to true,
 * while enableRisk and overseas default to false.
 */
package com.yy.platform.loginlite;

/** Switches the login core is started with. */
public class AuthConfig {
    private boolean enableRisk;
    private boolean sdkAccomplish = true;
    private boolean overseas;

    public boolean isEnableRisk() {
        return enableRisk;
    }

    public boolean isSdkAccomplish() {
        return sdkAccomplish;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public static class AuthConfigBuilder {
        /**
         * build returns this same instance, so setter calls made after build still change the
         * config already handed out.
         */
        private final AuthConfig config = new AuthConfig();

        public AuthConfigBuilder setEnableRisk(boolean enableRisk) {
            config.enableRisk = enableRisk;
            return this;
        }

        public AuthConfigBuilder setSdkAccomplish(boolean sdkAccomplish) {
            config.sdkAccomplish = sdkAccomplish;
            return this;
        }

        public AuthConfigBuilder setOverseas(boolean overseas) {
            config.overseas = overseas;
            return this;
        }

        public AuthConfig build() {
            return config;
        }
    }
}
