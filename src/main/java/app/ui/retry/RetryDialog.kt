/*
 * A centered dialog fragment with a transparent background that shows a title, a close button and
 * one action button. showDialog stores the texts and two runnables, then shows the fragment.
 * bindViews reads the texts when the view is created, so they must be set before showing. Tapping
 * the action runs the click runnable and dismisses only while the network is available; otherwise
 * a toast appears. Every dismissal runs the dismiss runnable from onDismiss.
 */
package app.ui.retry

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.toast2.ToastUtil
import tv.athena.util.NetworkUtils
import com.bi.baseui.R
import tv.athena.util.RuntimeInfo

/**
 * 重试弹框
 */
class RetryDialog : DialogFragment() {


    /**
     * Stays false until the first onStart. Later starts switch to the exit-only animation so the
     * entry animation does not replay.
     */
    private var animated = false

    //关闭、确定、取消时执行的操作，如果没有则不赋值
    private var dismissRunnable: Runnable? = null

    //点击按钮时执行的操作
    private var clickRunnable: Runnable? = null

    //是否是点击了确认按钮（还是按back键或点击其他地方等dismiss）
    private var confirmed = false

    /**
     * Both texts are empty until showDialog sets them.
     */
    private var title = ""
    private var btnText = ""


    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        dialog?.apply {
            window?.run {
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val layoutParams: WindowManager.LayoutParams? = window?.attributes
            // This runs after onCreateDialog, when the window exists, and sets wrap-content size
            // with a 0.7 dim behind the dialog.
            layoutParams?.dimAmount = 0.7f
            window?.attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before content is set on the window, which onCreateDialog
            // precedes.
            requestFeature(Window.FEATURE_NO_TITLE) // 隐藏Title
        }
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                dialog.setOnKeyListener(null)
                dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
        return dialog
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_dialog_retry, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only the click runnable is released here. The dismiss runnable is kept for onDismiss.
        clickRunnable = null
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal path, including the close button, the back key and the
        // action button.
        dismissRunnable?.run()
    }

    override fun onStart() {
        super.onStart()
        if (!animated) {
            animated = true
            dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        } else {
            dialog?.window?.setWindowAnimations(R.style.DialogAnimationOnlyExit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    fun bindViews(view: View) {
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            dismiss()
        }
        //标题
        view.findViewById<TextView>(R.id.title).run {
            text = title
        }
        //按钮文字
        view.findViewById<TextView>(R.id.btn_text).run {
            text = btnText
            setOnClickListener {
                // The network is checked at tap time. The click runnable runs before dismiss, so
                // it always precedes the dismiss runnable.
                if (NetworkUtils.isNetworkAvailable(RuntimeInfo.getAppContext())) {
                    clickRunnable?.run()
                    confirmed = true
                    dismiss()
                } else {
                    ToastUtil.showToast(R.string.no_net)
                }
            }
        }
    }

    /**
     * 显示弹框
     * @param fragmentManager FragmentManager
     * @param clickRunnable Runnable  点击按钮且有网络时执行的操作
     * @param dismissRunnable Runnable?  弹框关闭时执行的操作
     * @param title String  标题
     * @param btnText String 按钮文字
     */
    fun showDialog(fragmentManager: FragmentManager, clickRunnable: Runnable, dismissRunnable: Runnable?,
                   title: String, btnText: String,
                   positionIndex: Int, totalNum: Int, id: Long, templateId: String) {
        this.clickRunnable = clickRunnable
        this.dismissRunnable = dismissRunnable
        this.title = title
        this.btnText = btnText
        // This blocks outside-touch and default back cancellation, leaving the close button, the
        // action button and the key listener as the ways out.
        isCancelable = false
        try {
            // Exceptions from show, such as showing after the state is saved, are swallowed, and
            // the dialog simply does not appear.
            show(fragmentManager, "RetryDialog")
        } catch (e: Exception) {
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view cache is cleared when the view goes away, which is a no-op while the cache is
        // still null.
        clearViewCache()
    }
}
