package com.bi.baseapi.service.protocol

/**
 * The protocol channel; Status marks an Int that holds one of its status codes.
 */
interface IProtocolService {
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
    annotation class Status
}
