/*
 * Estimates recent download throughput and turns it into a limit on concurrent downloads. Each
 * finished download reports its byte count and duration to addDownloadInfo. Under mLock, that
 * method appends both values to parallel fixed-size lists and computes the pooled KB/s over all
 * kept samples. That speed maps to 1 task, the default, or 6 tasks, and the new limit is pushed to
 * DownloadMgr only when it differs from the current one. clearSpeedData drops the samples and
 * returns the limit to the default.
 */
package com.yy.mobile.http.download

import com.yy.mobile.util.log.MLog
import tv.athena.klog.api.KLog

object HttpDownloadSpeedMonitor {


    private val TAG = "Download-Speed"
    private val KEEP_COUNT: Int = 10
    private val MIN_DOWNLOAD_SPEED : Int = 64 // KB/s
    private val MAX_DOWNLOAD_SPEED : Int = 1024 // KB/s
    private val downloadTimeList = FixedSizeList<Long>(KEEP_COUNT)
    private val downloadBytesSizeList = FixedSizeList<Long>(KEEP_COUNT)

    private val MIN_DOWNLOAD_COUNT = 1
    private val MAX_DOWNLOAD_COUNT = 6

    private var sDefaultTaskCount = 3 // 默认下载线程为3
    /**
     * Any value below 1, including -1, makes getMaxDownloadCount fall back to sDefaultTaskCount.
     */
    private var mCurMaxDownloadTaskCount = -1 // 当前最大下载线程数 ( -1 按照网络情况自动设置 ，默认是3 )

    private val mLock = Any()


    /**
     * add http download data
     *
     * @param fileSizeBytes the bytes of every http download
     * @param timeNanos the time of every http download, in nanoseconds
     */
    fun addDownloadInfo(fileSizeBytes : Long, timeNanos : Long){
        val speed = synchronized(mLock){
            downloadBytesSizeList.add(fileSizeBytes)
            downloadTimeList.add(timeNanos)
            calcDownloadSpeedKbs()
        }
        var maxDownloadCount = calcMaxDownloadCount(speed)
        MLog.debug(TAG,"Download Finish! Cur Http Download Speed %s KB",calcSpeed(fileSizeBytes, timeNanos))
        MLog.info(TAG,"Download Finish! Total Download Speed %s KB",speed)
        // MAX_DOWNLOAD_COUNT also serves as the minimum sample count, so the limit cannot change
        // before the sixth report after a clear.
        if (downloadBytesSizeList.size >= MAX_DOWNLOAD_COUNT && maxDownloadCount != mCurMaxDownloadTaskCount){// 修改TaskCount
            MLog.info(TAG,"Max Download Count Changed! Speed %s KB Count: %s ", speed, calcMaxDownloadCount(speed))
            mCurMaxDownloadTaskCount = maxDownloadCount
            DownloadMgr.setMaxDownloadingCount(getMaxDownloadCount())
        }
    }

    fun setMaxDefaultDownloadCount(downloadCount : Int){
        // Accepts 1 to 10 inclusive and silently ignores other values.
        if (downloadCount in MIN_DOWNLOAD_COUNT..KEEP_COUNT){
            sDefaultTaskCount = downloadCount
        }
    }

    fun clearSpeedData(){
        synchronized(mLock){
            downloadTimeList.clear()
            downloadBytesSizeList.clear()
        }
        mCurMaxDownloadTaskCount = -1
        MLog.info(TAG, "Clean Download Info")
    }

    fun getMaxDownloadCount() : Int {
        return if (mCurMaxDownloadTaskCount < MIN_DOWNLOAD_COUNT) {
            sDefaultTaskCount
        } else{
            mCurMaxDownloadTaskCount
        }
    }

    private fun calcMaxDownloadCount(speed : Float) : Int{
        return when{
            // Example: 2,097,152 bytes in 2e9 ns gives 1024 KB/s, which is not above 1024, so the
            // default count is kept; exactly 64 KB/s also falls in the default band.
            speed > MAX_DOWNLOAD_SPEED ->{
                MAX_DOWNLOAD_COUNT
            }
            speed < MIN_DOWNLOAD_SPEED ->{
                MIN_DOWNLOAD_COUNT
            }
            else ->{
                sDefaultTaskCount
            }
        }
    }


    // KB per second, from bytes and nanoseconds
    private fun calcSpeed(totalBytes : Long, timeNanos : Long) : Float{
        // Bytes are shifted down to whole KB first, so 1,536 bytes count as 1 KB.
        return (totalBytes shr 10) / (timeNanos / 1E9f)
    }

    private fun calcDownloadSpeedKbs() : Float {
        // Speed is pooled as total bytes over total time rather than averaged per download, so
        // long downloads weigh more.
        var curSize : Long = downloadBytesSizeList.fold(0L) { total, size -> total + size }
        var totalTime : Long = downloadTimeList.fold(0L) { total, time -> total + time }
        // Empty lists give zero time, and the 0 returned here maps to the single-task limit.
        return if (totalTime == 0L){
            0f
        } else{
            var mbitrateEstimate =  calcSpeed(curSize, totalTime)
            KLog.i(TAG, "CalcDownloadSppeed = $mbitrateEstimate mbitrateEstimate")
            mbitrateEstimate
        }
    }
}
