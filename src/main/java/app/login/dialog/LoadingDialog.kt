/*
 * A non-cancelable loading indicator: a dialog with a transparent window whose only content is one
 * image spun around its center. The constructor builds the image and the rotation once, and show()
 * starts the spin each time the dialog appears, so callers only need to show and dismiss it.
 */
package app.login.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.login.R

class LoadingDialog(context: Context) : Dialog(context, R.style.ObvelioLoginLoadingDialogTheme) {

    private val imageView: ImageView
    private val rotateAnimation: RotateAnimation
    init {
        // Back presses and outside touches cannot close it, so whoever shows it must dismiss it.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        imageView = ImageView(context).apply {
            this.layoutParams = layoutParams
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.siwonlogin_dialog_loading_progress)
        }

        // The pivot is half the view's own width and height, so the image spins about its center,
        // one linear turn every 1000 ms, repeating forever.
        rotateAnimation = RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            duration = 1000
        }

        // The content view is a square of the d80dp dimension: width and height overwrite the
        // MATCH_PARENT values before use.
        val size = context.resources.getDimensionPixelSize(R.dimen.d80dp)
        val sizeLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            width = size
            height = size
        }
        setContentView(imageView, sizeLayoutParams)
    }
    /**
     * The spin starts only here, after the dialog is shown.
     */
    override fun show() {
        super.show()
        imageView.startAnimation(rotateAnimation)
    }
}
