/*
 * Defines the host sets used by the HTTP services. Each EnvHostImpl holds product, dev and pre
 * URLs and resolves its active host through EnvHostDefaults on every call. Only DEFAULT is exposed
 * through getDefault; the other sets are private.
 */
package app.http;

import com.bi.basesdk.http.EnvHost;

public class EnvHosts {

    public static boolean enabled = false;


    public static String productBase = "http://vidapp-api.service.example";
    public static String testBase = "http://vidapp-api-test.service.example";


    /**
     * Built from productBase and testBase when the class initializes, so reassigning those public
     * strings later does not change DEFAULT.
     */
    public static final EnvHost DEFAULT = new EnvHostImpl(productBase, testBase);
    private static final EnvHost RECOMMEND = new EnvHostImpl("http://vidapp-recommend-api.service.example", testBase);

    public static String materialHost = "http://vidapp-material.service.example";
    public static String materialTestHost = "http://vidapp-material-test.service.example";
    public static String materialPreHost = "http://vidapp-material-pre.service.example";
    private static final EnvHost MATERIAL = new EnvHostImpl(materialHost, materialTestHost, materialPreHost);

    public static String configHost = "http://studio-config.company.example/";
    public static String configTestHost = "http://studio-config-test.company.example/";
    private static final EnvHost CONFIG = new EnvHostImpl(configHost, configTestHost);

    public static String commonHost = "http://vidapp-common.service.example";
    public static String commonTestHost = "http://vidapp-common-test.service.example";
    private static final EnvHost COMMON = new EnvHostImpl(commonHost, commonTestHost);

    public static EnvHost getDefault() {
        return DEFAULT;
    }


    public static class EnvHostImpl implements EnvHost {

        /**
         * The two-argument form uses the product host as the pre host. A debuggable build in pre
         * mode therefore reaches the product URL for these sets.
         */
        public EnvHostImpl(String productHost, String devHost) {
            this(productHost, devHost, productHost);
        }

        /**
         * @param productHost  正式环境
         * @param devHost      开发环境
         * @param stagingHosts staging 环境
         */
        public EnvHostImpl(String productHost, String devHost, String stagingHosts) {
            this.productHost = productHost;
            this.devHost = devHost;
            this.preHost = stagingHosts;
        }

        /**
         * Public and mutable. host() reads them on every call, so a change takes effect on the
         * next lookup.
         */
        public String productHost;
        public String devHost;
        public String preHost;

        @Override
        public String host() {
            // Not cached: the override property, the build type and the environment are evaluated
            // again on each call.
            return EnvHostDefaults.defaultHost(this);
        }

        @Override
        public String quicHost() {
            return EnvHostDefaults.defaultQuicHost(this);
        }

        @Override
        public String productHost() {
            return productHost;
        }

        @Override
        public String devHost() {
            return devHost;
        }

        @Override
        public String preHost() {
            return preHost;
        }
    }

}
