/*
 * Underlines spanned text and sets its paint color to the given color, black by default.
 */
package text.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.UnderlineSpan

class ColorUnderlineSpan constructor(private val color: Int = Color.BLACK) : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
