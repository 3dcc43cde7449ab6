package app.config.message

import tv.athena.core.sly.SlyMessage

/**
 * 服务端配置为空的通知Message
 */
class EmptyConfigMessage : SlyMessage {

}
