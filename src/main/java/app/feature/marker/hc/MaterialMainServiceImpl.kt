/*
 * Implements MaterialMainService by building a new MaterialMainFragment and by launching
 * MaterialSearchActivity from the caller's context, so callers can reach both screens through the
 * interface alone.
 */
package app.feature.marker.hc

import android.content.Context
import androidx.fragment.app.Fragment
import com.ai.nuwa.material.main.MaterialMainFragment
import com.ai.nuwa.material.main.api.MaterialMainService
import com.ai.nuwa.material.main.search.MaterialSearchActivity

class MaterialMainServiceImpl : MaterialMainService {
    override fun newMaterialMainFragment(): Fragment {
        return MaterialMainFragment.newInstance()
    }

    override fun startSearchActivity(context: Context) {
        MaterialSearchActivity.start(context)
    }
}
