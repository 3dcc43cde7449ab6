package tv.athena.service.api

class DataResponse(val context: String, val message: ByteArray, val serverHeaders: Map<String, String>)
