/*
 * Reads the current display's pixel size and builds and shows platform AlertDialogs with one, two
 * or three labelled buttons. Every member lives in a companion object, so Kotlin callers use
 * DisplayUtils.getScreenWidth(...) directly, while Java callers, without @JvmStatic, go through
 * DisplayUtils.dialogs. Each dialog helper follows the same order: set the message and buttons on
 * a builder, create the dialog, apply cancelability, then show it at once.
 */
package app.player.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.WindowManager

class DisplayUtils {
    /**
     * Helpers for reading the screen size and showing simple alert dialogs.
     */
    companion object dialogs {
        /**
         * Looks up the WindowManager from the context, lets getMetrics fill a fresh DisplayMetrics
         * for the default display, and returns its width in pixels.
         */
        fun getScreenWidth(context: Context): Int {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * Same lookup as getScreenWidth, returning the height in pixels instead.
         */
        fun getScreenHeight(context: Context): Int {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.heightPixels
        }

        /**
         * Displays a simple Dialog box with a message and a button. Callbacks
         * are passed in to handle the button click.
         */
        fun showOneButtonDialog(
            context: Context,
            msg: String,
            buttonLabel: String,
            listener: DialogInterface.OnClickListener,
            cancelable: Boolean
        ) {
            // The context must be able to host a window, such as an Activity, for show() to
            // succeed.
            val builder = AlertDialog.Builder(context)
            builder.setMessage(msg)
            builder.setPositiveButton(buttonLabel, listener)
            val dialog = builder.create()
            // Cancelability is set on the created dialog rather than the builder; false keeps the
            // back key from dismissing it, so only a button closes it.
            dialog.setCancelable(cancelable)
            dialog.show()
        }

        fun showTwoButtonDialog(
            context: Context,
            msg: String,
            positiveBtnLabel: String,
            positiveBtnListener: DialogInterface.OnClickListener,
            negativeBtnLabel: String,
            negativeBtnListener: DialogInterface.OnClickListener,
            cancelable: Boolean
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(msg)
            builder.setPositiveButton(positiveBtnLabel, positiveBtnListener)
            builder.setNegativeButton(negativeBtnLabel, negativeBtnListener)
            val dialog = builder.create()
            dialog.setCancelable(cancelable)
            dialog.show()
        }

        fun showThreeButtonDialog(
            context: Context,
            msg: String,
            positiveBtnLabel: String,
            positiveBtnListener: DialogInterface.OnClickListener,
            negativeBtnLabel: String,
            negativeBtnListener: DialogInterface.OnClickListener,
            neutralBtnLabel: String,
            neutralBtnListener: DialogInterface.OnClickListener,
            cancelable: Boolean
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage(msg)
            builder.setPositiveButton(positiveBtnLabel, positiveBtnListener)
            builder.setNegativeButton(negativeBtnLabel, negativeBtnListener)
            // The platform places the positive, negative and neutral buttons by role, not by the
            // order they are set here.
            builder.setNeutralButton(neutralBtnLabel, neutralBtnListener)
            val dialog = builder.create()
            dialog.setCancelable(cancelable)
            dialog.show()
        }
    }
}
