package tv.athena.auth.api.event

import tv.athena.core.sly.SlyMessage

/**
 * @brief 被踢出去的事件
 * @param userId 用户 id
 * @param code 踢出结果码
 * @param description 描述
 */
class KickOutEvent(val userId: Long, val code: Int, val description: String): SlyMessage
