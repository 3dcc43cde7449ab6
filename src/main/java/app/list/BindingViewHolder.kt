package app.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * item为一个布局的ViewHolder
 */
open class BindingViewHolder<T : ViewDataBinding?> protected constructor(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
