// The synthetic view properties of layout material_edit_result_activity (what the Kotlin Android
// Extensions plugin would generate): each looks its view up in the activity.
package kotlinx.android.synthetic.main.material_edit_result_activity

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ai.nuwa.material.edit.R

val Activity.wechatShareAppFl: FrameLayout get() = findViewById(R.id.wechatShareAppFl)
val Activity.kwaiAppShareFl: FrameLayout get() = findViewById(R.id.kwaiAppShareFl)
val Activity.momentsShareFl: FrameLayout get() = findViewById(R.id.momentsShareFl)
val Activity.tiktokShareFl: FrameLayout get() = findViewById(R.id.tiktokShareFl)
val Activity.otherShareFl: FrameLayout get() = findViewById(R.id.otherShareFl)
val Activity.wechatIv: ImageView get() = findViewById(R.id.wechatIv)
val Activity.momentsIv: ImageView get() = findViewById(R.id.momentsIv)
val Activity.kwaiIv: ImageView get() = findViewById(R.id.kwaiIv)
val Activity.tiktokIv: ImageView get() = findViewById(R.id.tiktokIv)
val Activity.saveToDCIMLl: LinearLayout get() = findViewById(R.id.saveToDCIMLl)
