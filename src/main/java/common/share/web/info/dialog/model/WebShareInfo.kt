package common.share.web.info.dialog.model

/** What a web page asks to share; IShareService.showWebShareDialog takes it (no caller reads a field yet). */
class WebShareInfo
