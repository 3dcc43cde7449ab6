/*
 * A SlyMessage that carries one flag, isPreviewPage, to subscribers.
 */
package preview.event

import tv.athena.core.sly.SlyMessage

data class PreviewFragmentChanged(val isPreviewPage: Boolean) : SlyMessage
