package text.span

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import ui.dialog.FullScreenDialog
import ui.dialog.PopupDialog
import ui.listener.IndexListener
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The same helper under the names the callers use. */
val DialogHelper = UiHelpers
val DialogHelperInstance = UiHelpers

/**
 * Dialogs, snackbars, popup menus, text spans and screen sizes used by every screen. Callers reach it as
 * UiHelpers, UiHelpers.DialogHelperInstance / dialogHelper / helper, DialogHelper(.DialogHelperInstance)
 * and DialogHelperInstance.
 */
object UiHelpers {
    val DialogHelperInstance = this
    val dialogHelper = this
    val helper = this

    // ---- dialogs ----

    /** One-button dialog. */
    fun showAlertDialog(context: Context, title: String, message: String, button: String,
                        onClick: DialogInterface.OnClickListener,
                        onDismiss: DialogInterface.OnDismissListener? = null): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, onClick)
            .setOnDismissListener(onDismiss)
            .show()

    fun showDialog(context: Context, title: String, message: String, button: String,
                   onClick: DialogInterface.OnClickListener,
                   onDismiss: DialogInterface.OnDismissListener? = null) =
        showAlertDialog(context, title, message, button, onClick, onDismiss)

    fun showDialog(context: Context, title: String, message: String, positiveButton: String, negativeButton: String,
                   positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener,
                   onCancelListener: DialogInterface.OnDismissListener) =
        showTwoButtonDialog(context, title, message, positiveButton, negativeButton, positiveListener, negativeListener, onCancelListener)

    fun showDialog(view: View, message: String) = showSnackbar(view, message)

    fun showMessageDialog(context: Context, title: String, message: String, button: String,
                          onClick: DialogInterface.OnClickListener,
                          onDismiss: DialogInterface.OnDismissListener? = null) =
        showAlertDialog(context, title, message, button, onClick, onDismiss)

    fun showAlert(context: Context, title: String, message: String, button: String, onClick: DialogInterface.OnClickListener) =
        showAlertDialog(context, title, message, button, onClick)

    fun showErrorDialog(context: Context, title: String, message: String, btnText: String,
                        btnAction: DialogInterface.OnClickListener) =
        showAlertDialog(context, title, message, btnText, btnAction)

    fun showConfirmDialog(context: Context, title: String, message: String, button: String,
                          onClick: DialogInterface.OnClickListener, onDismiss: DialogInterface.OnDismissListener) =
        showAlertDialog(context, title, message, button, onClick, onDismiss)

    fun showConfirmDialog(context: Context, title: String, message: String, positiveButton: String, negativeButton: String,
                          positiveCallback: DialogInterface.OnClickListener, negativeCallback: DialogInterface.OnClickListener,
                          dismissListener: DialogInterface.OnDismissListener) =
        showTwoButtonDialog(context, title, message, positiveButton, negativeButton, positiveCallback, negativeCallback, dismissListener)

    /** Two-button dialog; without a negative listener the negative button only closes it. */
    fun showTwoButtonDialog(context: Context, title: String, message: String, positiveButton: String, negativeButton: String,
                            onPositive: DialogInterface.OnClickListener,
                            onNegative: DialogInterface.OnClickListener? = null,
                            onDismiss: DialogInterface.OnDismissListener? = null): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton, onPositive)
            .setNegativeButton(negativeButton, onNegative)
            .setOnDismissListener(onDismiss)
            .show()

    fun showSslDialog(context: Context, title: String, message: String, positiveButton: String, negativeButton: String,
                      onPositive: DialogInterface.OnClickListener, onNegative: DialogInterface.OnClickListener,
                      onDismiss: DialogInterface.OnDismissListener) =
        showTwoButtonDialog(context, title, message, positiveButton, negativeButton, onPositive, onNegative, onDismiss)

    fun showConfirm(context: Context, title: String, message: String, positiveButton: String, negativeButton: String,
                    onPositive: DialogInterface.OnClickListener) =
        showTwoButtonDialog(context, title, message, positiveButton, negativeButton, onPositive)

    /** Single-choice list; the confirm button reports the checked index. */
    fun showSingleChoiceDialog(context: Context?, title: String, items: Array<String>, positiveButton: String,
                               negativeButton: String, listener: IndexListener, checked: Int): AlertDialog {
        var selected = checked
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items, checked) { _, which -> selected = which }
            .setPositiveButton(positiveButton) { _, _ -> if (selected >= 0) listener.onIndexChanged(selected) }
            .setNegativeButton(negativeButton, null)
            .show()
    }

    private fun showPopup(context: Context, view: View, listener: PopupDialog.CourseDialogListener) =
        PopupDialog(context, view).apply {
            setListener(listener)
            show()
        }

    fun createCourseDialog(context: Context, view: View, listener: PopupDialog.CourseDialogListener) = showPopup(context, view, listener)

    fun showCustomPopup(activity: Activity, view: View, listener: PopupDialog.CourseDialogListener) = showPopup(activity, view, listener)

    fun createDialog(activity: Activity, view: View, listener: PopupDialog.CourseDialogListener) = showPopup(activity, view, listener)

    fun showPermissionDialog(activity: Activity, view: View, listener: FullScreenDialog.FullScreenDialogListener) =
        FullScreenDialog(activity, view).apply {
            setListener(listener)
            show()
        }

    // ---- snackbars, tooltips, menus ----

    fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

    fun showSnackBar(view: View, message: String) = showSnackbar(view, message)

    fun showSnackbarMessage(view: View, message: String) = showSnackbar(view, message)

    fun showMessage(view: View, message: String) = showSnackbar(view, message)

    /** A small text window under the anchor, closed by a touch outside it. */
    fun showTooltip(anchor: View, message: String) {
        val text = TextView(anchor.context).apply {
            this.text = message
            val pad = dpToPx(anchor.context, 8f).toInt()
            setPadding(pad, pad, pad, pad)
        }
        PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }

    /** Menu of the given texts; an item's id is its index. */
    fun showPopupMenu(context: Context, anchor: View, items: List<String>, listener: PopupMenu.OnMenuItemClickListener) =
        PopupMenu(context, anchor).apply {
            items.forEachIndexed { index, item -> menu.add(0, index, index, item) }
            setOnMenuItemClickListener(listener)
            show()
        }

    fun showPopupMenu(context: Context, anchor: View, menuRes: Int, listener: PopupMenu.OnMenuItemClickListener) =
        PopupMenu(context, anchor).apply {
            inflate(menuRes)
            setOnMenuItemClickListener(listener)
            show()
        }

    /** Menu of the given titles, each item carrying the id at the same place. */
    fun showSortMenu(context: Context, anchor: View, titles: List<String>, ids: List<Int>,
                     listener: PopupMenu.OnMenuItemClickListener) =
        PopupMenu(context, anchor).apply {
            titles.forEachIndexed { index, title -> menu.add(0, ids[index], index, title) }
            setOnMenuItemClickListener(listener)
            show()
        }

    // ---- sizes, bars, tabs ----

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun dpToPixel(context: Context, dp: Float) = dpToPx(context, dp)

    @JvmStatic
    fun getScreenSize(activity: Activity?): Point {
        val metrics = (activity?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    fun getDisplaySize(activity: Activity?) = getScreenSize(activity)

    /** Status bar colour; lightStatusBar asks for dark icons on a light bar. */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, color: Int, lightStatusBar: Boolean) {
        activity.window.statusBarColor = color
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (lightStatusBar) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun setStatusBar(activity: Activity, color: Int, lightStatusBar: Boolean) = setStatusBarColor(activity, color, lightStatusBar)

    /** Puts px of space on both sides of every tab. */
    fun setTabSpacing(tabLayout: TabLayout, px: Int) {
        val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until strip.childCount) {
            (strip.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(px, 0, px, 0)
        }
        tabLayout.requestLayout()
    }

    fun applyTabSpacing(tabLayout: TabLayout, px: Int) = setTabSpacing(tabLayout, px)
    fun setTabPadding(tabLayout: TabLayout, px: Int) = setTabSpacing(tabLayout, px)
    fun setTabMargin(tabLayout: TabLayout, px: Int) = setTabSpacing(tabLayout, px)

    // ---- text ----

    /** Colours (and optionally bolds) the first occurrence of part in text. */
    @JvmStatic
    fun highlight(text: String, part: String, color: Int, bold: Boolean): CharSequence {
        val start = if (part.isEmpty()) -1 else text.indexOf(part)
        return span(text, start, start + part.length, color, bold)
    }

    @JvmStatic
    fun highlightWord(text: String, word: String, color: Int, bold: Boolean) = highlight(text, word, color, bold)

    /** color may be a colour or a colour resource id; a resource id cannot be resolved here and is used as given. */
    fun highlightText(text: String, toHighlight: String, color: Int, boldToo: Boolean) = highlight(text, toHighlight, color, boldToo)

    @JvmStatic
    fun colorize(text: String, color: Int): CharSequence = span(text, 0, text.length, color, false)

    /** Colours the part of originalMsg that part1 names; part2 bounds the span. */
    fun textSpanBuilder(originalMsg: String, part1: String, part2: String, highlightColorCode: Int): CharSequence {
        val start = if (part1.isEmpty()) -1 else originalMsg.indexOf(part1)
        return span(originalMsg, start, minOf(start + part1.length, start + part2.length), highlightColorCode, false)
    }

    fun buildHighlightSpan(fullText: String, highlightStart: String, highlightEnd: String, highlightColor: Int) =
        textSpanBuilder(fullText, highlightStart, highlightEnd, highlightColor)

    private fun span(text: String, start: Int, end: Int, color: Int, bold: Boolean): CharSequence {
        if (start < 0 || end > text.length || start >= end) return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // ---- dates and times ----

    /** True when date (yyyy-MM-dd or yyyyMMdd) lies within the last days days. */
    fun isRecent(date: String, days: Int): Boolean {
        val parsed = parse(date) ?: return false
        val limit = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time
        return !parsed.before(limit)
    }

    private fun parse(date: String): Date? =
        listOf("yyyy-MM-dd", "yyyy.MM.dd", "yyyyMMdd").firstNotNullOfOrNull {
            try { SimpleDateFormat(it, Locale.getDefault()).apply { isLenient = false }.parse(date) } catch (e: Exception) { null }
        }

    /** The first len characters of a date-time text (10 gives the yyyy-MM-dd part). */
    fun formatDate(date: String, len: Int) = if (date.length > len) date.substring(0, len) else date

    fun formatTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** "HH:mm" -> [am/pm text, "h:mm"]. */
    @Suppress("UNUSED_PARAMETER")
    fun formatAlarmTime(context: Context, hhmm: String): List<String> {
        val parts = hhmm.split(":")
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0
        val minute = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        val amPm = DateFormatSymbols.getInstance().amPmStrings[if (hour < 12) 0 else 1]
        val h12 = if (hour % 12 == 0) 12 else hour % 12
        return listOf(amPm, String.format(Locale.getDefault(), "%d:%02d", h12, minute))
    }

    /** The days switched on (key 0 = Sunday ... 6 = Saturday), Monday first, in color. */
    @Suppress("UNUSED_PARAMETER")
    fun weekdayText(context: Context, dayOfWeekMap: Map<Int, Boolean>?, color: Int): CharSequence {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val days = listOf(1, 2, 3, 4, 5, 6, 0).filter { dayOfWeekMap?.get(it) == true }
        return colorize(days.joinToString(", ") { names[it + Calendar.SUNDAY] }, color)
    }

    /** A saved weekday list ("1,3,5", Sunday = 0 or 7) as day names; other texts as written. */
    @Suppress("UNUSED_PARAMETER")
    fun getWeekText(context: Context, week: String): String {
        val names = DateFormatSymbols.getInstance().shortWeekdays
        return week.split(",").filter { it.isNotBlank() }.joinToString(", ") { day ->
            day.trim().toIntOrNull()?.let { names[it % 7 + Calendar.SUNDAY] } ?: day.trim()
        }
    }

    fun getTimeText(context: Context, time: String) = formatAlarmTime(context, time).joinToString(" ")
}
