// The synthetic view properties of layout user_member_activity (what the Kotlin Android Extensions
// plugin would generate): each looks its view up in the activity.
package kotlinx.android.synthetic.main.user_member_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.user.R

/**
 * Each property calls findViewById on every access, with no caching. An id missing from the
 * current layout, or an access before setContentView, makes the non-null getter throw.
 */
val Activity.titleBar: Toolbar get() = findViewById(R.id.titleBar)
val Activity.avatarIv: ImageView get() = findViewById(R.id.avatarIv)
val Activity.nicknameTv: TextView get() = findViewById(R.id.nicknameTv)
val Activity.vipFlagIv: ImageView get() = findViewById(R.id.vipFlagIv)
val Activity.vipTimeTv: TextView get() = findViewById(R.id.vipTimeTv)
val Activity.payBtn: TextView get() = findViewById(R.id.payBtn)
/**
 * The declared type is what findViewById is asked to cast to, so a layout view of another class
 * throws ClassCastException on access.
 */
val Activity.goodsLayout: View get() = findViewById(R.id.goodsLayout)
/**
 * The goods1 and goods2 groups mirror each other: a layout, then duration, price and description
 * texts for each offer.
 */
val Activity.goods1Layout: View get() = findViewById(R.id.goods1Layout)
val Activity.goods1DurationTv: TextView get() = findViewById(R.id.goods1DurationTv)
val Activity.goods1PriceTv: TextView get() = findViewById(R.id.goods1PriceTv)
val Activity.goods1DescTv: TextView get() = findViewById(R.id.goods1DescTv)
val Activity.goods2Layout: View get() = findViewById(R.id.goods2Layout)
val Activity.goods2DurationTv: TextView get() = findViewById(R.id.goods2DurationTv)
val Activity.goods2PriceTv: TextView get() = findViewById(R.id.goods2PriceTv)
val Activity.goods2DescTv: TextView get() = findViewById(R.id.goods2DescTv)
val Activity.buyProtocolTv: TextView get() = findViewById(R.id.buyProtocolTv)
val Activity.userPrivacyTv: TextView get() = findViewById(R.id.userPrivacyTv)
val Activity.payHelpTv: TextView get() = findViewById(R.id.payHelpTv)
