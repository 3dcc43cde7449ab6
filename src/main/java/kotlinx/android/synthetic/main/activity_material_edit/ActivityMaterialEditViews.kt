// The synthetic view properties of layout activity_material_edit (what the Kotlin Android
// Extensions plugin would generate): each looks its view up in the activity.
package kotlinx.android.synthetic.main.activity_material_edit

import android.app.Activity
import android.view.View
import com.ai.nuwa.material.edit.R

val Activity.multi_status_view: View get() = findViewById(R.id.multi_status_view)
