package tv.athena.service.api

/** A response that reads itself from the bytes a call answers with; false when they can't be read. */
interface IUnPack {
    fun unPack(data: ByteArray): Boolean
}
