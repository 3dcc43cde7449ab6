/*
 * Takes the newest last known fix among the enabled providers and reverse-geocodes it into
 * country, province, city, area and street text. getLastLocation is one blocking static call.
 * LocationInfo is a plain holder whose address fields start as empty strings and keep them when
 * the geocoder finds nothing.
 */
package app.base.location.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * The device's last known place, as coordinates and as an address.
 */
public class LocationUtil {

    public static class LocationInfo {
        public double latitude;
        public double longitude;
        public String mCountry = "";
        public String mProvince = "";
        public String mCity = "";
        public String mArea = "";
        public String mStreets = "";
    }

    /** The last fix any provider knows, with its address where the geocoder finds one; null without permission or fix. */
    public static LocationInfo getLastLocation(Context context) {
        // Only the coarse permission is checked. Without it, or without a context, the method
        // returns null before reaching the LocationManager.
        if (context == null || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists enabled providers only. The loop keeps the fix with the latest
        // time, so a fix at time 2000 beats one at 1500.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            return null;
        }
        LocationInfo info = new LocationInfo();
        info.latitude = best.getLatitude();
        info.longitude = best.getLongitude();
        try {
            // Asks for at most one address. A geocoder exception is swallowed, so the coordinates
            // are still returned.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(info.latitude, info.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                // Each field is copied only when non-null, so callers always get non-null strings.
                if (a.getCountryName() != null) info.mCountry = a.getCountryName();
                if (a.getAdminArea() != null) info.mProvince = a.getAdminArea();
                if (a.getLocality() != null) info.mCity = a.getLocality();
                if (a.getSubLocality() != null) info.mArea = a.getSubLocality();
                if (a.getThoroughfare() != null) info.mStreets = a.getThoroughfare();
            }
        } catch (Exception ignored) {
        }
        return info;
    }
}
