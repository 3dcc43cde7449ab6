package app.video.editor.core.weather

import app.base.location.model.LocationUtil
import com.yy.bi.videoeditor.weather.Channel
import com.yy.bi.videoeditor.weather.WeatherRepository
import tv.athena.util.RuntimeInfo

/**
 * Where the device is and the weather there, for the templates that print them. [update] reads
 * them (geocoder and network: off the main thread); the getters give what it last read. The
 * forecast is fetched once per place (WeatherRepository) and kept.
 */
object WeatherManager {
    @Volatile
    private var location: LocationUtil.LocationInfo? = null
    @Volatile
    private var channel: Channel? = null
    private var channelPlace: String? = null

    fun getLocation(): LocationUtil.LocationInfo? = location

    fun getChannel(): Channel? = channel

    /** Reads the device's last place and, for a new place, its forecast; true when there is a place. */
    @Synchronized
    fun update(): Boolean {
        location = LocationUtil.getLastLocation(RuntimeInfo.sAppContext)
        val place = location ?: return false
        val key = "${place.latitude},${place.longitude}"
        if (channel == null || key != channelPlace) {
            WeatherRepository.getWeather(place.latitude.toString(), place.longitude.toString())?.let {
                channel = it
                channelPlace = key
            }
        }
        return true
    }
}
