package tv.athena.service.api

class ByteArrayResponse<K>(val context: String, val message: K, val serverHeaders: Map<String, String>)
