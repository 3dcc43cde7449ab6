package tv.athena.service.api

class MessageResponse<T>(val context: String, val message: T, val serverHeaders: Map<String, String>)
