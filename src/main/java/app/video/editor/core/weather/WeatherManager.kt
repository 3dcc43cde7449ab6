package app.video.editor.core.weather

import app.base.location.model.LocationUtil
import com.yy.bi.videoeditor.weather.Channel
import com.yy.bi.videoeditor.weather.WeatherRepository
import tv.athena.util.RuntimeInfo

/**
 * Where the device is and the weather there, for the templates that print them. The forecast is
 * fetched once per place (WeatherRepository) and kept.
 */
object WeatherManager {
    private var channel: Channel? = null
    private var channelPlace: String? = null

    fun getLocation(): LocationUtil.LocationInfo? = LocationUtil.getLastLocation(RuntimeInfo.sAppContext)

    fun getChannel(): Channel? {
        val location = getLocation() ?: return channel
        val place = "${location.latitude},${location.longitude}"
        if (channel == null || place != channelPlace) {
            channel = WeatherRepository.getWeather(location.latitude.toString(), location.longitude.toString()) ?: return channel
            channelPlace = place
        }
        return channel
    }
}
