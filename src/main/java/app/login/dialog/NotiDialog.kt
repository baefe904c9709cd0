/*
 * A notification dialog set up fluently: each setter fills data-binding variables, turns on the
 * matching visibility flag and returns the same dialog, so calls chain before show(). The
 * constructor hides the message, link and both buttons, so only the parts a caller sets become
 * visible. dismiss() also unbinds the binding.
 */
package app.login.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.login.R
import app.login.binding.DialogObvelioLoginNotiBinding

class NotiDialog(context: Context) : Dialog(context, R.style.ObvelioLoginDialogTheme) {

    /**
     * Lazy, so inflation happens on first access, which is the setContentView call in init.
     */
    private val mBinding : DialogObvelioLoginNotiBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_obvelio_login_noti, null, false)
    }

    init {
        setContentView(mBinding.root)
        mBinding.isShownLink = false
        mBinding.isShownPositive = false
        mBinding.isShownNegative = false
        mBinding.isShownMessage = false

        // Fixes the window width to the d300dp dimension.
        window?.attributes?.width = context.resources.getDimensionPixelSize(R.dimen.d300dp)
    }

    fun setMessage(msg: String) : NotiDialog {
        mBinding.message = msg
        mBinding.isShownMessage = true
        return this
    }

    fun setMessageWithLink(msg: String, linkMsg: String, link: String, url: String) : NotiDialog {
        mBinding.message = msg
        mBinding.isShownMessage = true
        mBinding.isShownLink = true

        val linkText : SpannableStringBuilder = SpannableStringBuilder(linkMsg)
        // Only the first occurrence of link inside linkMsg is underlined; for example, linkMsg
        // "Read terms here" with link "terms" gives index 5 and a span over 5 to 10. If link is
        // absent, the text shows with no underline.
        val index = linkMsg.indexOf(link)
        if (index >= 0) {
            linkText.setSpan(UnderlineSpan(), index, index + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.link = linkText
        mBinding.linkListener = object : View.OnClickListener { override fun onClick(p0: View?) {
            // An empty url makes tapping the link do nothing.
            if (url.isNotEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }}
        return this
    }

    fun setMessageGravity(gravity: Int) : NotiDialog {
        mBinding.tvDialogMsg.gravity = gravity
        return this
    }

    override fun dismiss() {
        super.dismiss()
        mBinding.unbind()
    }

    /**
     * Calling this again replaces the earlier title and listener; setNegativeButton works the same
     * way.
     */
    fun setPositiveButton(title: String, listener: View.OnClickListener) : NotiDialog {
        mBinding.positive = title
        mBinding.positiveListener = listener
        mBinding.isShownPositive = true
        return this
    }

    fun setNegativeButton(title: String, listener: View.OnClickListener) : NotiDialog {
        mBinding.negative = title
        mBinding.negativeListener = listener
        mBinding.isShownNegative = true
        return this
    }
}
