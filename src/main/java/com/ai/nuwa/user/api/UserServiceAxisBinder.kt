/*
 * Binds UserService to UserServiceImpl for the axis lookup; each buildAxisPoint call constructs a
 * new instance.
 */
package com.ai.nuwa.user.api

import app.auth.UserServiceImpl

import tv.athena.core.axis.AxisProvider

class `UserService$$AxisBinder` : AxisProvider<UserService> {
    override fun buildAxisPoint(clazz: Class<UserService>): UserService {
        return UserServiceImpl()
    }
}
