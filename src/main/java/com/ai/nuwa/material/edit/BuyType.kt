/*
 * Two constants with no fields: MATERIAL has ordinal 0 and VIP has ordinal 1.
 */
package com.ai.nuwa.material.edit

//购买类型：单素材或会员
enum class BuyType {
  MATERIAL,VIP
}
