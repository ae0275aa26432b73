/*
 * Styles a range of a SpannableString by chaining calls: first marks the range, then size,
 * textColor and onClick each add a span over it. For "read the agreement", first("agreement")
 * marks 9 to 18.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class OnClickSpannableString(private val context: Context, text: CharSequence) : SpannableString(text) {
    private var start = 0
    private var end = 0

    /**
     * The target must occur in the text, because otherwise indexOf gives -1 and setSpan rejects a
     * negative start.
     */
    fun first(target: String) = apply {
        start = indexOf(target)
        end = start + target.length
    }

    private fun span(what: Any) = apply { setSpan(what, start, end, SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun size(sp: Int) = span(AbsoluteSizeSpan(sp, true))

    fun textColor(colorRes: Int) = span(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))

    fun onClick(textView: TextView, underline: Boolean, action: () -> Unit): OnClickSpannableString {
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            // Replaces the default drawing without calling super, so no link color is applied and
            // only the underline flag changes the text.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = underline
            }
        })
    }
}
