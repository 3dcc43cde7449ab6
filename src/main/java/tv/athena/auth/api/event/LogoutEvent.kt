package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

/** Posted on the bus once the user has logged out. */
class LogoutEvent : SlyMessage
