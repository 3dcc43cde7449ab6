// What the Kotlin Android Extensions plugin would generate for layout feedback_main_activity
// (the plugin is gone from Kotlin 2): one view lookup per id the activity uses.
package kotlinx.android.synthetic.main.feedback_main_activity

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ai.nuwa.feedback.R

val Activity.addScreenshotIv: ImageView get() = findViewById(R.id.addScreenshotIv)
val Activity.contactsEt: EditText get() = findViewById(R.id.contactsEt)
val Activity.contentEt: EditText get() = findViewById(R.id.contentEt)
val Activity.contentLengthTv: TextView get() = findViewById(R.id.contentLengthTv)
val Activity.feedbackTypeLayout: RelativeLayout get() = findViewById(R.id.feedbackTypeLayout)
val Activity.feedbackTypeTv: TextView get() = findViewById(R.id.feedbackTypeTv)
val Activity.screenshotCountTv: TextView get() = findViewById(R.id.screenshotCountTv)
val Activity.screenshotLayout: LinearLayout get() = findViewById(R.id.screenshotLayout)
val Activity.submitBtn: TextView get() = findViewById(R.id.submitBtn)
