package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

/** Posted on the bus once a login has finished; result is the uid logged in. */
class LoginSuccessEvent(val result: Long) : SlyMessage
