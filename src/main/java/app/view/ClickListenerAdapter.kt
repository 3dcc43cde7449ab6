/*
 * Forwards each view click to the listener lambda, which must be assigned first.
 */
package app.view

import android.view.View

class ClickListenerAdapter : View.OnClickListener {

    lateinit var listener: (View) -> Unit

    override fun onClick(view: View) {
        listener?.invoke(view)
    }

}
