/*
 * Static helpers that prepare JSON input for the filter engine. buildMessageJson gathers the
 * account name, current time, weather and location, plus per-image data from ".exif" sidecar files
 * and face detection, into an OFMessage. buildSubtitleJson parses lyric text, shifts each line's
 * times by a start offset, drops lines that end before it, and optionally wraps text with
 * wrapText. getOrangeFilterVersion reads a version string from the manifest meta-data through
 * getMetaData. OFMessage and OFMessageImage are the shapes JsonUtils serializes.
 */
package com.yy.bi.videoeditor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.support.util.JsonUtils;
import app.base.location.model.LocationUtil;
import video.lyric.Lyric;
import video.lyric.LrcLine;
import app.video.editor.core.weather.WeatherManager;

import com.bi.baseapi.service.login.ILoginService;
import tv.athena.auth.api.Account;
import com.yy.bi.videoeditor.FaceDetectUtils;
import com.yy.bi.videoeditor.lrc.LyricParser;
import com.yy.bi.videoeditor.weather.Channel;
import com.yy.mobile.ui.utils.DateUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.axis.AxisServices;

import tv.athena.klog.api.KLog;

public class OrangeFilterUtil {
    private static final String ORANGE_FILTER_VERSION = "ORANGE_FILTER_VERSION";

    /**
     * Returns null for a null argument, an unknown package, a missing meta-data bundle, or a key
     * that Bundle.getString cannot return as a string.
     */
    public static String getMetaData(Context context, String tag) {
        if (context == null || tag == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
            if (null != metaData) {
                return metaData.getString(tag);
            }
        } catch (PackageManager.NameNotFoundException e) {
            KLog.d("OrangeFilterUtil", e.toString());
        }
        return null;
    }
    public static String getOrangeFilterVersion(Context context) {
        String version = getMetaData(context, ORANGE_FILTER_VERSION);
        if (TextUtils.isEmpty(version)) {
            version = "0.0.0.0";
        }
        return version;
    }

    /**
     * Filter names are relative to assetsFolder, and imageMaskList names the images that should
     * get face data. Each non-empty filter name adds exactly one entry to filters, even when the
     * file is missing, so entries stay in the same order as the non-empty names.
     */
    public static String buildMessageJson(String assetsFolder,
                                          List<String> filterList,
                                          List<String> imageMaskList) {
        OFMessage ofMessage = new OFMessage();

        ILoginService loginService = AxisServices.Companion.getService(ILoginService.class);
        Account currentAccount = null;
        // The name stays empty when there is no login service or no signed-in account.
        if (loginService != null && (currentAccount = loginService.getCurrentAccount()) != null) {
            ofMessage.name = currentAccount.getName();
        } else {
            ofMessage.name = "";
        }
        ofMessage.dateTime = DateUtils.getNow();
        // Weather fields are only overwritten when the channel supplies them; otherwise they keep
        // their "" defaults.
        Channel channel = WeatherManager.INSTANCE.getChannel();
        if (channel != null) {
            if (channel.getCurrent_observation() != null && channel.getCurrent_observation().getCondition() != null) {
                if (channel.getCurrent_observation().getCondition().getText() != null) {
                    ofMessage.meteorological = channel.getCurrent_observation().getCondition().getText();
                }
                if (channel.getCurrent_observation().getCondition().getTemperature() != null) {
                    ofMessage.temperature = channel.getCurrent_observation().getCondition().getTemperature();
                }
            }
        }

        // The stored location wins. The weather channel is only used when there is no location,
        // and then only country, province and city come from it, while area and streets stay
        // empty.
        LocationUtil.LocationInfo location = WeatherManager.INSTANCE.getLocation();
        if (location != null) {
            ofMessage.country = location.mCountry;
            ofMessage.province = location.mProvince;
            ofMessage.city = location.mCity;
            ofMessage.area = location.mArea;
            ofMessage.streets = location.mStreets;
        } else if (channel != null) {
            if (channel.getLocation() != null) {
                if (channel.getLocation().getCountry() != null) {
                    ofMessage.country = channel.getLocation().getCountry();
                }
                if (channel.getLocation().getRegion() != null) {
                    ofMessage.province = channel.getLocation().getRegion();
                }
                if (channel.getLocation().getCity() != null) {
                    ofMessage.city = channel.getLocation().getCity();
                }
            }
            ofMessage.area = "";
            ofMessage.streets = "";
        }

        for (String filter : filterList) {
            if (filter.length() <= 0) {
                continue;
            }
            File filterFile = new File(assetsFolder + File.separator + filter);
            // A blank entry keeps the list aligned with the filter names when the file is absent.
            if (!filterFile.exists()) {
                ofMessage.filters.add(new OFMessageImage());
                continue;
            }
            OFMessageImage messageImage = null;
            // The sidecar sits next to the filter file with ".exif" appended to its full name, for
            // example "a.jpg.exif".
            File exifFile = new File(filterFile.getParent() + File.separator + filterFile.getName() + ".exif");
            try {
                if (exifFile.exists()) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(exifFile.getAbsolutePath())))) {
                        String line = null;
                        StringBuilder stringBuilder = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        String exifJson = stringBuilder.toString();
                        messageImage = JsonUtils.fromJson(exifJson, OFMessageImage.class);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (messageImage == null) {
                messageImage = new OFMessageImage();
            }

            // add face
            for (String maskImage : imageMaskList) {
                // Matches a mask with either extension: for filter "a.jpg" the candidates are
                // "a.png" and "a.jpg", so mask "a.png" or "a.jpg" both match. Face data is always
                // detected on the filter file itself, not on the mask file.
                String maskImageJpg = filter.replace(".jpg", ".png");
                String filterImageJpg = filter.replace(".png", ".jpg");
                if (maskImage.equals(maskImageJpg) || maskImage.equals(filterImageJpg)) {
                    String faceInfo = FaceDetectUtils.getFaceInfoJson(String.format(Locale.US, "%s%s%s", assetsFolder, File.separator, filter));
                    if (faceInfo != null) {
                        messageImage.face = faceInfo;
                    }
                }
            }
            ofMessage.filters.add(messageImage);
        }
        return JsonUtils.toJson(ofMessage);
    }

    /**
     * Lyric times are made relative to startTime. With startTime 5000, a line from 3000 to 6000
     * becomes 0 to 1000 (start clamped to 0), while a line from 1000 to 4000 gets finish -1000 and
     * is dropped. A line whose end is not after its start gets finish 99999999, so it stays shown.
     */
    public static String buildSubtitleJson(String lyric, int startTime, int charNumber) {
        Lyric songLyric = LyricParser.INSTANCE.parseLyric(lyric);
        List<LrcLine> filterlsSubtitleItem = new ArrayList<>();
        for (Lyric.LyricLine line : songLyric.getLines()) {
            LrcLine subtitleItem = new LrcLine();
            subtitleItem.start = line.getStartTime() - startTime;
            if (line.getEndTime() > line.getStartTime()) {
                subtitleItem.finish = line.getEndTime() - startTime;
            } else {
                subtitleItem.finish = 99999999;
            }
            subtitleItem.text = line.getText();
            if (charNumber > 0) {
                subtitleItem.text = wrapText(subtitleItem.text, charNumber);
            }
            if (subtitleItem.finish > 0) {
                if (subtitleItem.start < 0) {
                    subtitleItem.start = 0;
                }
                filterlsSubtitleItem.add(subtitleItem);
            }
        }
        return JsonUtils.toJson(filterlsSubtitleItem);
    }

    /**
     * Existing newlines are removed first, and breaks are only inserted before a space or comma,
     * once the count since the last break is within 2 of wrapWidth or past it. With width 10,
     * "hello world foo" becomes "hello world\n foo": at the second space the count is 11, and |11
     * - 10| < 3. The space starts the new line, and words longer than the width are never split.
     */
    public static String wrapText(String text, int wrapWidth) {
        String returnValue = "";
        int i = 0;
        text = text.replaceAll("\n", "");
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (ch == '\n') {
                i = 0;
            }
            if (ch == ' ' || ch == ',') {
                if (java.lang.Math.abs(i - wrapWidth) < 3) {
                    returnValue += "\n";
                    i = 0;
                } else if (i > wrapWidth) {
                    returnValue += "\n";
                    i = 0;
                }
            }
            i++;
            returnValue += ch;
        }
        return returnValue;
    }

    /**
     * Field names become JSON keys through JsonUtils, so renaming a field changes the message
     * format; id is always 15.
     */
    public static class OFMessage implements Serializable {

        public int id = 15;
        public String name = "";
        public String dateTime = "";
        public String meteorological = "";
        public String temperature = "";
        public String country = "";
        public String province = "";
        public String city = "";
        public String area = "";
        public String streets = "";

        public List<OFMessageImage> filters = new ArrayList<>();

        public OFMessage() {
        }
    }

    /**
     * Filled from a filter's ".exif" JSON when one exists; face holds the face-detection JSON when
     * a mask matched.
     */
    public static class OFMessageImage implements Serializable {

        public String type = "";
        public String res = "";
        public String dateTime = "";
        public String country = "";
        public String province = "";
        public String city = "";
        public String area = "";
        public String streets = "";

        public String face = "";

        public OFMessageImage() {
        }
    }
}
