// Stand-in for the data-binding runtime's base class (androidx.databinding.ViewDataBinding, in
// androidx.databinding:databinding-runtime, which Maven Central does not serve): the type that
// app/list/BindingViewHolder bounds its binding with; no caller uses a member of it.
package androidx.databinding;

public abstract class ViewDataBinding {
}
