package tv.athena.service.api

/** A response that reads itself from the bytes a call answers with. */
interface IUnPack {
    fun unpack(data: ByteArray)
}
