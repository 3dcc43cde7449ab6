package app.common.auth.state

/** A message the service channel carries (sent with IService.send, answered to IMessageCallback). */
abstract class AuthStateHolder
