/*
 * OkHttp DNS resolver that asks an HTTP DNS service for selected hosts and otherwise uses the
 * system resolver with a 10-second limit. The constructor sets up the service with the device id
 * and country. lookup first takes the async answer and retries with a blocking query when it is
 * empty. It converts the returned strings to IPv4 addresses and falls back to system DNS when
 * nothing usable comes back or the host is excluded.
 */
package app.http;

import android.text.TextUtils;

import app.support.util.DeviceUtils2;
import app.util.AppUtils;

import com.yy.gslbsdk.DnsResultInfo;
import com.yy.gslbsdk.HttpDnsService;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.dnsparser.DnsParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.smartdns.GSLBDnsExecutor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Dns;

import tv.athena.klog.api.KLog;

public class HttpDnsResolver implements Dns {

    /**
     * Shared fallback that gives up after 10000 ms and reports an UnknownHostException.
     */
    public static final Dns SYSTEM_DNS = new TimeoutDns(10000);

    public HttpDnsService dnsService = null;

    /**
     * Fair read-write lock. lookup holds only the read lock around service calls, so several
     * lookups can run at once.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
    public String country = "";

    static {
        String[] hosts = {"live.company.example", "studio-oss.company.example", "iap-public.company.example",
                "vidapp-api.service.example"};
    }

    public HttpDnsResolver() {
        initHttpDns();
    }

    /**
     * The country is read once here and passed to the service, so it reflects the value at
     * construction time.
     */
    public final void initHttpDns() {
        country = AppUtils.getCountryWup();
        MLog.info("OkHttpDns", "initHttpDns CountryWup:" + country);
        dnsService = HttpDnsService.getService(BasicConfig.getInstance().getAppContext(), "YOUR_GSLB_APP_ID",
                new GSLBDnsExecutor(), getDeviceId(), country);
        dnsService.setLogEnabled(BasicConfig.getInstance().isDebuggable());

        dnsService.setGslbEventMessager(message -> MLog.info("GslbEvent", "HttpDnsService " + message));

        // A missing or non-numeric ts entry throws inside the try and is ignored, so the whole map
        // is still logged afterwards.
        dnsService.setGslbStatistic(map -> {
            try {
                String host = map.get("host");
                int timeStamp = Integer.valueOf(map.get("ts"));
            } catch (Throwable ignored) {

            }
            KLog.d("GslbEvent", "GslbStatistic: " + String.valueOf(map));
        });
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        MLog.info("OkHttpDns", "lookup getByName.hostname:" + hostname);
        // Only hosts the parser marks for conversion, and whose name does not contain livetest, go
        // to the HTTP DNS service. All other hosts go straight to system DNS.
        if (DnsParser.needsConvertOnly(hostname) && !hostname.contains("livetest")) {
            List<InetAddress> addresses = null;
            try {
                lock.readLock().lock();
                addresses = toAddresses(hostname, dnsService.getIpsByHostAsync(hostname, true));
                // An empty async result, whether it had no IPs or none that parsed, triggers one
                // blocking query before falling back.
                if (addresses.isEmpty()) {
                    KLog.i("OkHttpDns", "Failed to IpAsync! Retry getIps sync!");
                    addresses = toAddresses(hostname, dnsService.getIpsByHost(hostname));
                }
            } finally {
                lock.readLock().unlock();
            }
            if (addresses != null && !addresses.isEmpty()) {
                return addresses;
            }
            KLog.i("OkHttpDns", "Failed to getIps From GSLB!");
        } else {
            MLog.info("OkHttpDns", "No need use GSLB dns !");
        }
        // Reached for excluded hosts and when both service queries produced no usable address.
        return SYSTEM_DNS.lookup(hostname);
    }

    /**
     * Prefers the Android ID, then the device serial. Returns an empty string when both are empty
     * or null.
     */
    public static String getDeviceId() {
        String did = DeviceUtils2.INSTANCE.getAndroidId();
        if (TextUtils.isEmpty(did)) {
            did = DeviceUtils2.getDeviceSerial();
        }
        return TextUtils.isEmpty(did) ? "" : did;
    }

    public final List<InetAddress> toAddresses(String hostname, DnsResultInfo res) {
        List<InetAddress> result = new ArrayList<>();
        // An empty IP array logs the error code and returns an empty list, which lookup treats as
        // a miss.
        if (res.mIps.length == 0) {
            MLog.info("OkHttpDns", "getIpsByHost error.hostname:" + hostname + " mErrorCode:" + res.mErrorCode);
            return result;
        }

        for (int i = 0; i < res.mIps.length; ++i) {
            try {
                // Entries that fail to parse are skipped one at a time, so the result keeps every
                // IP that did parse. A 4-byte array yields an IPv4 address tagged with the
                // hostname.
                result.add(InetAddress.getByAddress(hostname, parseIpv4(res.mIps[i])));
            } catch (Throwable t) {
                KLog.e("OkHttpDns", "Parse Ip Address Failed!", t);
            }
        }

        if (result.isEmpty()) {
            MLog.warn("OkHttpDns", "lookup host Success! But parseIpv4Address Error! Host: %s ErrorCode:%s  IPS: %s",
                    res.mDataSource, res.mErrorCode, Arrays.asList(res.mIps));
        } else {
            MLog.info("OkHttpDns", "lookup host Success! hostname:" + hostname + " mDataSource:" + res.mDataSource + " mErrorCode:" + res.mErrorCode + " res.IPList:" + Arrays.asList(res.mIps));
        }

        return result;
    }

    public final byte[] parseIpv4(String ipv4sStr) {
        byte[] bytes = new byte[4];
        String[] ipv4s = ipv4sStr.split("\\.");
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = Integer.valueOf(ipv4s[i]).byteValue();
        }
        return bytes;
    }
}
