/*
 * Shows a payment prompt dialog built from material_edit_wait_to_pay_dialog, and passes taps on
 * its WeChat pay, VIP pay, VIP detail and close views to listeners the caller supplies. initViews
 * looks up the views in mDialog and then attaches the click and cancel handlers. All views are
 * lateinit, so the text setters and getRootView work only after initViews has run. Pay and detail
 * taps only notify their listeners, while the close icon also dismisses the dialog. Cancelling
 * from outside the dialog reaches the same cancel listener as the close icon.
 */
package com.ai.nuwa.material.edit.edit.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.BaseDialog
import com.ai.nuwa.material.edit.R

class MaterialWaitToPayDialog(activity: Activity) : BaseDialog(activity, 0.73f) {

    // View
    private lateinit var rootView: View
    private lateinit var wechatPayTv: TextView
    private lateinit var vipPayTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var vipDetailTv: TextView

    // Listener
    private var closeListener: onClickCloseListener? = null
    private var payListener: onClickPayListener? = null
    private var vipDetailListener: onClickVipDetailListener? = null
    private var cancelListener: onCancelListener? = null

    override fun getLayoutId(): Int {
        return R.layout.material_edit_wait_to_pay_dialog
    }

    override fun initViews(context: Activity, dialog: Dialog) {
        bindViews()
        bindListeners()
    }

    private fun bindViews() {
        wechatPayTv = mDialog.findViewById(R.id.wechatPayTv)
        vipPayTv = mDialog.findViewById(R.id.vipPayTv)
        closeIv = mDialog.findViewById(R.id.closeIv)
        vipDetailTv = mDialog.findViewById(R.id.vipDetailTv)
        rootView = mDialog.findViewById(R.id.rootView)
        // An outside touch cancels the dialog, and that cancel goes to cancelListener through the
        // handler set in bindListeners.
        mDialog.setCanceledOnTouchOutside(true)
    }

    private fun bindListeners() {
        // Calls closeListener, then cancelListener, then dismisses. Dialog.dismiss does not fire
        // the Dialog's cancel listener, so onCancel runs once per tap.
        closeIv.setOnClickListener {
            closeListener?.onClick(this)
            cancelListener?.onCancel(this)
            dismiss()
        }
        // The dialog stays open after a pay or detail tap unless a listener closes it.
        wechatPayTv.setOnClickListener {
            payListener?.clickWechatPayButton(this)
        }
        vipPayTv.setOnClickListener {
            payListener?.clickVipPayButton(this)
        }
        vipDetailTv.setOnClickListener {
            vipDetailListener?.onClick(this)
        }
        mDialog.setOnCancelListener {
            cancelListener?.onCancel(this)
        }
    }

    fun setCancelListener(cancelListener: onCancelListener?) {
        this.cancelListener = cancelListener
    }

    fun setPayListener(payListener: onClickPayListener?) {
        this.payListener = payListener
    }

    fun setVipDetailListener(vipDetailListener: onClickVipDetailListener?) {
        this.vipDetailListener = vipDetailListener
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initViews has bound
     * wechatPayTv; the same holds for setVipPayInfo.
     */
    fun setWechatPayInfo(info: String) {
        wechatPayTv.text = info
    }

    fun setVipPayInfo(info: String) {
        vipPayTv.text = info
    }

    fun getRootView(): View {
        return rootView
    }

    interface onClickPayListener {
        // 点击了微信支付按钮
        fun clickWechatPayButton(dialog: MaterialWaitToPayDialog)
        // 点击了VIP支付按钮
        fun clickVipPayButton(dialog: MaterialWaitToPayDialog)
    }

    interface onClickCloseListener {
        // 点击了关闭按钮
        fun onClick(dialog: MaterialWaitToPayDialog)
    }

    interface onClickVipDetailListener {
        // 点击了查看会员权益按钮
        fun onClick(dialog: MaterialWaitToPayDialog)
    }

    interface onCancelListener {
        // 对话框被取消
        fun onCancel(dialog: MaterialWaitToPayDialog)
    }

}
