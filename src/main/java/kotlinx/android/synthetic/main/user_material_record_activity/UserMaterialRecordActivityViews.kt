// The synthetic view properties of layout user_material_record_activity (what the Kotlin Android
// Extensions plugin would generate): each looks its view up in the activity.
package kotlinx.android.synthetic.main.user_material_record_activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ai.nuwa.user.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.refreshLayout: SwipeRefreshLayout get() = findViewById(R.id.refreshLayout)
