package com.telbemex.siwonlectureroom.ui.adapter

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.telbemex.siwonlectureroom.data.local.Consts

/**
 * Binding adapters the binding classes call. An image value is a web address or, when it is not
 * one, a site key that shows the bundled icon of that site.
 */
class BindingAdapters {

    companion object {

        private fun showImage(view: ImageView, value: String?) {
            // Only values with an explicit http or https scheme count as addresses, so a null
            // value, a bare host or any other string goes to the icon lookup below.
            if (value?.startsWith("http://") == true || value?.startsWith("https://") == true) {
                Glide.with(view.context).load(value).into(view)
            } else {
                // An unknown or null key falls back to the "other" entry, so the view shows that
                // icon instead of nothing, provided the map holds that key.
                val resId = Consts.SITE_DEFAULT_ICON_MAP[value] ?: Consts.SITE_DEFAULT_ICON_MAP["other"]
                Glide.with(view.context).load(resId).into(view)
            }
        }

        private fun colorPart(text: String, part: String?, color: Int): CharSequence {
            val spannable = SpannableString(text)
            // Only the first occurrence is colored. A null or empty part, or one that is not
            // found, leaves the text unstyled. For the text "Kotlin basics" and the part "basics",
            // start is 7 and the span covers 7 to 13.
            val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part)
            if (start >= 0) {
                // The non-null assertion holds because start is non-negative only when part was
                // non-empty.
                spannable.setSpan(ForegroundColorSpan(color), start, start + part!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

        @BindingAdapter("imageUrl") @JvmStatic
        fun loadImage(view: ImageView, url: String?) = showImage(view, url)

        @BindingAdapter("loadImageUrl") @JvmStatic
        fun loadImageUrl(view: ImageView, url: String?) = showImage(view, url)

        @BindingAdapter("thumbnail") @JvmStatic
        fun loadThumbnail(view: ImageView, url: String?) = showImage(view, url)

        /** The image address when there is one, otherwise the icon of the site. */
        @BindingAdapter("siteCode", "thumbnail") @JvmStatic
        fun loadThumbnail(view: ImageView, siteCode: String?, imageUrl: String?) =
            showImage(view, if (imageUrl.isNullOrEmpty()) siteCode else imageUrl)

        @BindingAdapter("thumbnailUrl") @JvmStatic
        fun setThumbnailUrl(view: ImageView, url: String?) = showImage(view, url)

        @BindingAdapter("srcUrl") @JvmStatic
        fun setImageUrl(view: ImageView, url: String?) = showImage(view, url)

        @BindingAdapter("siteImage") @JvmStatic
        fun setSiteImage(view: ImageView, site: String?) = showImage(view, site)

        @BindingAdapter("visible") @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // A false value makes the view INVISIBLE here, so it keeps its space in the layout,
            // unlike the GONE-based adapters below.
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        @BindingAdapter("visibility") @JvmStatic
        fun bindVisibility(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @BindingAdapter("shown") @JvmStatic
        fun setShown(view: View, shown: Boolean) {
            view.visibility = if (shown) View.VISIBLE else View.GONE
        }

        @BindingAdapter("visibleIfNotEmpty") @JvmStatic
        fun setVisibleIfNotEmpty(view: View, text: String?) {
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        @BindingAdapter("enabled") @JvmStatic
        fun setEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @BindingAdapter("enabledState") @JvmStatic
        fun setEnabledState(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @BindingAdapter("viewEnabled") @JvmStatic
        fun setViewEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @BindingAdapter("actionEnabled") @JvmStatic
        fun setActionEnabled(view: View, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @BindingAdapter("actionVisible") @JvmStatic
        fun setActionVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @BindingAdapter("viewSelected") @JvmStatic
        fun setViewSelected(view: View, selected: Boolean) {
            view.isSelected = selected
        }

        @BindingAdapter("selectedState") @JvmStatic
        fun setSelectedState(view: ImageView, selected: Boolean) {
            view.isSelected = selected
        }

        @BindingAdapter("selected") @JvmStatic
        fun bindSelected(view: ImageView, selected: Boolean) {
            view.isSelected = selected
        }

        @BindingAdapter("checkedState") @JvmStatic
        fun setCheckedState(view: View, checked: Boolean) {
            // The checked value is stored in the selected flag, so drawables react to
            // state_selected and not to state_checked.
            view.isSelected = checked
        }

        @BindingAdapter("iconChecked") @JvmStatic
        fun setIconChecked(view: ImageView, checked: Boolean) {
            view.isSelected = checked
        }

        @BindingAdapter("iconEnabled") @JvmStatic
        fun setIconEnabled(view: ImageView, enabled: Boolean) {
            view.isEnabled = enabled
        }

        @BindingAdapter("progressValue") @JvmStatic
        fun setProgressValue(view: ProgressBar, value: Int) {
            view.progress = value
        }

        @BindingAdapter("text") @JvmStatic
        fun setText(view: TextView, text: String?) {
            // A null value clears the view, so the old text does not stay on screen.
            view.text = text ?: ""
        }

        @BindingAdapter("bindText") @JvmStatic
        fun bindText(view: TextView, text: String?) = setText(view, text)

        @BindingAdapter("titleText") @JvmStatic
        fun setTitleText(view: TextView, text: String?) = setText(view, text)

        @BindingAdapter("subject") @JvmStatic
        fun setSubject(view: TextView, text: String?) = setText(view, text)

        @BindingAdapter("lectureName") @JvmStatic
        fun setLectureName(view: TextView, text: String?) = setText(view, text)

        @BindingAdapter("sampleText") @JvmStatic
        fun setSampleText(view: TextView, text: String?) = setText(view, text)

        @BindingAdapter("siteCode") @JvmStatic
        fun setSiteCode(view: TextView, siteCode: String?) = setText(view, siteCode)

        /** The message may hold HTML markup (line breaks, bold), which is shown formatted. */
        @BindingAdapter("formatMessage") @JvmStatic
        fun formatMessage(view: TextView, message: String?) {
            // FROM_HTML_MODE_LEGACY separates block elements with two newlines, and this
            // two-argument form needs API level 24.
            view.text = if (message == null) "" else Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        }

        @BindingAdapter("coloredText", "textColor") @JvmStatic
        fun setColoredText(view: TextView, text: String?, color: Int) {
            // The whole text is the part to color, so the span covers all of it. A null text gives
            // an empty, unstyled view because the part is null too.
            view.text = colorPart(text ?: "", text, color)
        }

        /** The name in the color, followed by the suffix in the view's own color. */
        @BindingAdapter("name", "suffix", "nameColor") @JvmStatic
        fun setTextWithColor(view: TextView, name: String?, suffix: String?, color: Int) {
            // The name starts the combined string, so its first occurrence is at index 0. The name
            // "Kim" with the suffix " Lee" gives "Kim Lee", colored from 0 to 3. A null or empty
            // name leaves the suffix uncolored.
            view.text = colorPart((name ?: "") + (suffix ?: ""), name, color)
        }

        /** Colors the label where it occurs in the text the view already shows. */
        @BindingAdapter("highlight", "highlightColor") @JvmStatic
        fun highlightText(view: TextView, label: String?, color: Int) {
            // This reads the text already set on the view, so it must run after whatever fills
            // that text. Calling toString drops any spans the text carried.
            view.text = colorPart(view.text.toString(), label, color)
        }

        /** Shows the text in the color, except the excluded part, which keeps the view's color. */
        @BindingAdapter("colorText", "exclude", "color") @JvmStatic
        fun colorExcept(view: TextView, text: String?, exclude: String?, color: Int) {
            val full = text ?: ""
            val spannable = SpannableString(full)
            // As in colorPart, only the first occurrence of the excluded part is left out of the
            // color.
            val start = if (exclude.isNullOrEmpty()) -1 else full.indexOf(exclude)
            // With no match, end becomes the full length, so the check below colors the whole
            // text.
            val end = if (start < 0) full.length else start + exclude!!.length
            // A match at index 0 has nothing before it, so no leading span is added.
            if (start > 0) {
                spannable.setSpan(ForegroundColorSpan(color), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // This colors everything when nothing is excluded, or the tail after the excluded part
            // when one remains. For "Price 100 won" with exclude "100", start is 6 and end is 9,
            // so the spans cover 0 to 6 and 9 to 13.
            if (start < 0 && full.isNotEmpty() || start >= 0 && end < full.length) {
                spannable.setSpan(ForegroundColorSpan(color), if (start < 0) 0 else end, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view.text = spannable
        }
    }
}
