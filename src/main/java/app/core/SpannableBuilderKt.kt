/*
 * Helpers for building styled text with SpannableStringBuilder. buildSpannedString runs a block on
 * a fresh builder, and applySpan wraps whatever a block appends in one span. Small factories
 * create common spans, and the append helpers style only the text they add, optionally followed by
 * a line break.
 */
package app.core

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View

import java.io.IOException

inline fun buildSpannedString(builder: SpannableStringBuilder.() -> Unit): Spanned {
    return SpannableStringBuilder().apply(builder)
}

/**
 * The range runs from the length before the block to the length after: at length 5, appending
 * "abc" gives 5..8. INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span but not text
 * at the end.
 */
inline fun SpannableStringBuilder.applySpan(span: Any, builder: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val start = length
    builder(this)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.bold(): StyleSpan = StyleSpan(Typeface.BOLD)

fun SpannableStringBuilder.italic(): StyleSpan = StyleSpan(Typeface.ITALIC)

fun SpannableStringBuilder.underline(): UnderlineSpan = UnderlineSpan()

fun SpannableStringBuilder.strikethrough(): StrikethroughSpan = StrikethroughSpan()

fun SpannableStringBuilder.color(color: Int): ForegroundColorSpan = ForegroundColorSpan(color)

fun SpannableStringBuilder.backgroundColor(color: Int): BackgroundColorSpan = BackgroundColorSpan(color)

fun SpannableStringBuilder.clickable(onClick: (View) -> Unit): ClickableSpan = OnClickSpan(onClick)

fun SpannableStringBuilder.link(url: String): URLSpan = URLSpan(url)

fun SpannableStringBuilder.appendWithSpan(text: CharSequence, span: Any) {
    val start = length
    append(text)
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * Every span gets the same range over the newly appended text; with no spans the text is appended
 * unstyled.
 */
fun SpannableStringBuilder.appendSpans(text: CharSequence, vararg spans: Any) {
    val start = length
    append(text)
    spans.forEach { span ->
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

@Throws(IOException::class)
fun SpannableStringBuilder.appendWithSpanLine(text: CharSequence, span: Any) {
    appendWithSpan(text, span)
    appendln()
}

@Throws(IOException::class)
fun SpannableStringBuilder.appendSpansLine(text: CharSequence, vararg spans: Any) {
    appendSpans(text, *spans)
    appendln()
}
