package tv.athena.platform.multidex

/**
 * The intent extra under which the dex loader hands its Messenger to the activity that answers it.
 */
object LoadDexHelper {
    const val ASSISTANT_MESSENGER = "assistant_messenger"
}
