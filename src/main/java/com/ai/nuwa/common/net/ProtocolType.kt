/*
 * Lists the data protocol types, JSON and WUP.
 */
package com.ai.nuwa.common.net

// 数据协议类型
enum class ProtocolType {
    JSON,
    WUP,
}
