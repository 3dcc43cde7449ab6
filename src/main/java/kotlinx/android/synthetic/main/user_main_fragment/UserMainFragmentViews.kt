// The synthetic view properties of layout user_main_fragment (what the Kotlin Android Extensions
// plugin would generate): each looks its view up in the fragment's view.
package kotlinx.android.synthetic.main.user_main_fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ai.nuwa.user.R

val Fragment.avatarIv: ImageView get() = requireView().findViewById(R.id.avatarIv)
val Fragment.nicknameTv: TextView get() = requireView().findViewById(R.id.nicknameTv)
val Fragment.userIdTv: TextView get() = requireView().findViewById(R.id.userIdTv)
val Fragment.vipIv: ImageView get() = requireView().findViewById(R.id.vipIv)
val Fragment.buyMaterialRecordLayout: View get() = requireView().findViewById(R.id.buyMaterialRecordLayout)
val Fragment.makeMaterialRecordLayout: View get() = requireView().findViewById(R.id.makeMaterialRecordLayout)
val Fragment.helpLayout: View get() = requireView().findViewById(R.id.helpLayout)
val Fragment.feedbackLayout: View get() = requireView().findViewById(R.id.feedbackLayout)
val Fragment.qqGroupLayout: View get() = requireView().findViewById(R.id.qqGroupLayout)
val Fragment.settingLayout: View get() = requireView().findViewById(R.id.settingLayout)
