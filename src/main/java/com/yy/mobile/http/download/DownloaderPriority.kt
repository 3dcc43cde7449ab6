/*
 * Source-retained marker on Downloader.priority that declares no allowed values itself.
 */
package com.yy.mobile.http.download

@Retention(AnnotationRetention.SOURCE)
annotation class DownloaderPriority
