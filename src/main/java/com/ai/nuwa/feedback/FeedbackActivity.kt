/*
 * Collects a feedback type, a text message, an optional contact string and up to three
 * screenshots, then passes them to FeedbackViewModel for sending. onToolbarInit sizes the add tile
 * and resets the counters, and onToolbarReady wires the listeners and LiveData observers. Picking
 * an image opens a chooser with request code 1024, and the returned Uri goes to
 * viewModel.requestImagePath. Each path emitted by imagePathData becomes a tile whose tag holds
 * that path, and submitFeedback reads those tags back from screenshotLayout. A submitSuccess
 * emission ends the loading state.
 */
package com.ai.nuwa.feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.feedback.FeedbackViewModel
import app.imageloader.ImageLoaderFactory
import app.toast2.ToastUtil
import c.k.b.util.LogUtil
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.BottomListDialog
import com.ai.nuwa.common.widget.Toolbar
import kotlinx.android.synthetic.main.feedback_main_activity.*
import tv.athena.util.NetworkUtils
import c.k.b.util.DisplayUtil

class FeedbackActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }

    /**
     * Stays empty until an item is picked in the dialog, and submitFeedback refuses to send while
     * it is blank.
     */
    private var feedbackType: String = ""

    private val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    /**
     * With a 1080 px display width and DisplayUtil.dpToPx(32f) returning 96, this gives (1080 - 96) *
     * 0.23170732 = 228 px, used for both width and height of each square tile.
     */
    private val screenshotViewWidth: Int by lazy {
        ((Resources.getSystem().displayMetrics.widthPixels - DisplayUtil.dpToPx(32f)) * 0.23170732f).toInt()
    }

    /**
     * Uses the same base width as screenshotViewWidth. With 1080 px and 96 px, this gives about 48
     * px of gap after each screenshot tile.
     */
    private val screenshotViewMarginEnd: Int by lazy {
        ((Resources.getSystem().displayMetrics.widthPixels - DisplayUtil.dpToPx(32f)) * 0.0487804878f).toInt()
    }

    override fun getLayoutId(): Int = R.layout.feedback_main_activity

    private fun showFeedbackTypeDialog() {
        // A new dialog is built on each tap of the type row, so the list always comes from the
        // current string-array resource.
        val feedbackTypeArray = resources.getStringArray(R.array.feedback_type_array)
        val dialog = BottomListDialog(this, feedbackTypeArray.toList())
        dialog.setOnItemClickListener(object : BottomListDialog.OnItemClickListener {
            override fun onItemClick(position: Int, item: String?) {
                // A null item stores an empty type, which keeps submission blocked.
                feedbackType = item ?: ""
                feedbackTypeTv.text = item
            }

        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1024 is the request code used when opening the image chooser
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            // A missing Intent or Uri returns here without calling super, so the result is dropped
            // silently.
            val uri = data?.data ?: return
            viewModel.requestImagePath(this, uri)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.feedback_actionbar_title)
        // The add tile is made the same square size as the screenshot tiles, so the row lines up.
        val layoutParams = addScreenshotIv.layoutParams
        layoutParams.width = screenshotViewWidth
        layoutParams.height = screenshotViewWidth
        addScreenshotIv.layoutParams = layoutParams
        contentLengthTv.text = "0/200"
        screenshotCountTv.text = "0/3"
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        feedbackTypeLayout.setOnClickListener { showFeedbackTypeDialog() }
        contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only shows the current character count. Nothing in this class enforces the 200 shown
            // in the text.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                contentLengthTv.text = "${length}/200"
            }
        })
        addScreenshotIv.setOnClickListener {
            openImageChooser()
        }
        submitBtn.setOnClickListener { submitFeedback() }
        // Tied to this activity's lifecycle, so paths reach addScreenshot only while the activity
        // is active.
        viewModel.imagePathData.observe(this, Observer {
            addScreenshot(it)
        })
        viewModel.submitSuccess.observe(this, Observer {
            if (it) {
                ToastUtil.showToast(R.string.feedback_success)
                finish()
            } else {
                ToastUtil.showToast(R.string.feedback_no_network_tip)
            }
            // Runs on both outcomes and undoes the disable and showLoading done in submitFeedback.
            submitBtn.isEnabled = true
            hideLoading()
        })
    }

    private fun openImageChooser() {
        val pickImageIntent = Intent()
        pickImageIntent.type = "image/*"
        pickImageIntent.action = Intent.ACTION_GET_CONTENT
        try {
            if (pickImageIntent.resolveActivity(packageManager) != null) {
                val getContentIntent =
                    Intent.createChooser(pickImageIntent, getString(R.string.feedback_image_chooser_title))
                startActivityForResult(
                    getContentIntent,
                    1024
                )
                return
            }
        } catch (throwable: Throwable) {
            LogUtil.e("FeedbackActivity", throwable, "open image chooser fail")
        }
        ToastUtil.showToast(R.string.feedback_open_image_chooser_fail)
    }

    private fun addScreenshot(path: String?) {
        if (path.isNullOrBlank()) {
            ToastUtil.showToast(R.string.feedback_choose_image_fail)
            return
        }
        // Already three tiles, so the path is dropped and the add tile stays hidden.
        if (screenshotLayout.childCount >= 3) {
            addScreenshotIv.visibility = View.GONE
            return
        }
        // Inflated without a parent, so the size comes from the params passed to addView. The item
        // layout's first child must be an ImageView for the load below.
        val itemView = layoutInflater.inflate(R.layout.feedback_screenshot_item, null) as ViewGroup
        // submitFeedback depends on every child of screenshotLayout carrying its String path here.
        itemView.tag = path
        itemView.setOnClickListener {
            removeScreenshot(it)
        }
        val params = LinearLayout.LayoutParams(screenshotViewWidth, screenshotViewWidth)
        params.marginEnd = screenshotViewMarginEnd
        screenshotLayout.addView(itemView, params)
        ImageLoaderFactory.createLoader(this)
            .load(itemView.getChildAt(0) as ImageView, path)
        // Adding the third tile, going from a count of 2 to 3, hides the add tile.
        if (screenshotLayout.childCount >= 3) {
            addScreenshotIv.visibility = View.GONE
        }
        screenshotCountTv.text = "${screenshotLayout.childCount}/3"
    }

    /**
     * Called when a tile is tapped. Any count below three shows the add tile again.
     */
    private fun removeScreenshot(view: View) {
        screenshotLayout.removeView(view)
        if (screenshotLayout.childCount < 3) {
            addScreenshotIv.visibility = View.VISIBLE
        }
        screenshotCountTv.text = "${screenshotLayout.childCount}/3"
    }

    private fun submitFeedback() {
        // The checks run in this order: network, then type, then content. The first failure shows
        // its toast and stops. The contact field is never checked.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.showToast(R.string.feedback_no_network_tip)
            return
        }
        if (feedbackType.isBlank()) {
            ToastUtil.showToast(R.string.feedback_type_empty_tip)
            return
        }
        val content = contentEt.text.toString()
        if (content.isBlank()) {
            ToastUtil.showToast(R.string.feedback_content_empty_tip)
            return
        }
        val fullPaths = mutableListOf<String>()
        // Paths are collected in on-screen order, from left to right.
        repeat(screenshotLayout.childCount) {
            val itemView = screenshotLayout.getChildAt(it)
            fullPaths.add(itemView.tag as String)
        }
        val contacts = contactsEt.text.toString()
        // Disabling the button before sending blocks repeat taps until submitSuccess emits and
        // turns it back on.
        submitBtn.isEnabled = false
        showLoading()
        viewModel.submitFeedback(feedbackType, content, fullPaths, contacts)
    }
}
