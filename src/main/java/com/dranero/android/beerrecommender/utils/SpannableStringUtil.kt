/*
 * Builds styled SpannableStrings for price labels and text links, and loads font assets. Each
 * builder composes the visible text first and then sets spans by character offset, so the spans
 * depend on the exact layout of the string. Emphasised parts get a colour and a medium sans-serif
 * typeface, an original price gets a strikethrough, and links get a clickable span whose look
 * depends on the global rebranding flag. All functions live in the companion object and keep no
 * state.
 */
package com.dranero.android.beerrecommender.utils

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.Configuration
import com.fullstory.instrumentation.InstrumentInjector

class SpannableStringUtil {

    companion object {
        /**
         * Loads the typeface from the app assets under fonts/, using the fontName of the Fonts
         * entry, through an instrumentation wrapper around typeface creation.
         */
        fun getFontAsset(context: Context, fonts: Fonts): Typeface =
            InstrumentInjector.typefaceCreateFromAsset(
                context.assets,
                "fonts/${fonts.fontName}"
            )

        fun getSpannableStringForPriceWithTax(
            price: String,
            priceWithTax: String,
            color: Int
        ): SpannableString {
            // A break is added only when both prices exceed 7 characters. For example, "R$ 12,50"
            // and "R$ 10,90" give "R$ 12,50 \n R$ 10,90", while a 7-character price keeps one line
            // with two spaces.
            val middleSpace =
                if (price.length > 7 && priceWithTax.length > 7) {
                    "\n"
                } else {
                    ""
                }
            val text = "$priceWithTax $middleSpace $price"
            return SpannableString(text).apply {
                // Colour and typeface cover only the taxed price, from 0 to its length.
                setSpan(
                    ForegroundColorSpan(color),
                    0, priceWithTax.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    getTypefaceSpan(Fonts.SANS_SERIF_MEDIUM.fontName),
                    0, priceWithTax.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The strikethrough starts one past the space after the taxed price, so it covers
                // the optional break, the second space and the plain price.
                setSpan(
                    StrikethroughSpan(),
                    priceWithTax.length + 1, text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Applies only the medium typeface across the whole price, with no colour or
         * strikethrough.
         */
        fun getSpannableStringForPriceWithoutTax(price: String): SpannableString {
            val text = price
            return SpannableString(text).apply {
                setSpan(
                    getTypefaceSpan(Fonts.SANS_SERIF_MEDIUM.fontName),
                    0, price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        fun getSpannableStringForPriceRangeDisplay(
            priceRangeDisplay: String,
            color: Int
        ): SpannableString {
            // Only the text before the first hyphen and the text after it are kept, trimmed. Input
            // with no hyphen makes index 1 throw IndexOutOfBoundsException.
            val from = priceRangeDisplay.split("-")[0].trim()
            val to = priceRangeDisplay.split("-")[1].trim()
            val lineSeparator = if (from.length > 7 && to.length > 7) "\n" else ""
            // Spaces around the hyphen are dropped: "$1.00 - $2.50" becomes "$1.00-$2.50", and two
            // parts over 7 characters each become "from\n-to".
            val text = "$from$lineSeparator-$to"

            return SpannableString(text).apply {
                setSpan(
                    ForegroundColorSpan(color), 0, from.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    getTypefaceSpan(Fonts.SANS_SERIF_MEDIUM.fontName),
                    0, from.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Starting at from.length + 1 skips the hyphen when there is no break. With a
                // break it skips the newline instead, so the hyphen is styled too.
                setSpan(
                    ForegroundColorSpan(color),
                    from.length + 1, text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    getTypefaceSpan(Fonts.SANS_SERIF_MEDIUM.fontName),
                    from.length + 1, text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Builds the span from a font family name, not from a loaded asset.
         */
        fun getTypefaceSpan(fontFamily: String) = TypefaceSpan(fontFamily)

        /**
         * Colours and sets the medium typeface over the whole label; buttonClicked defaults to a
         * no-op.
         */
        fun getSpannableStringForLink(
            context: Context,
            color: Int,
            linkColor: Int?,
            buttonLabel: String,
            buttonClicked: () -> Unit = {}
        ): SpannableString {
            val text = buttonLabel
            val joinedText = SpannableString(text)
            joinedText.setSpan(
                ForegroundColorSpan(color),
                0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            joinedText.setSpan(
                getTypefaceSpan(Fonts.SANS_SERIF_MEDIUM.fontName),
                0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without rebranding, a static underline is added here. The overridden updateDrawState
            // below then leaves the paint alone, replacing ClickableSpan's default link colouring.
            if (!Configuration.instance.rebranding) {
                joinedText.setSpan(
                    UnderlineSpan(),
                    0, text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            joinedText.setSpan(object : ClickableSpan() {
                override fun onClick(v: View) {
                    buttonClicked()
                }

                // With rebranding, the paint takes linkColor when it is given, else the
                // colorPrimary resource, and it is underlined either way.
                override fun updateDrawState(ds: TextPaint) {
                    if (Configuration.instance.rebranding) {
                        // let returns the Unit of its last assignment, which is never null, so the
                        // elvis fallback runs only when linkColor is null.
                        linkColor?.let {
                            ds.color = linkColor
                            ds.isUnderlineText = true
                        } ?: ds.apply {
                            this.color = ContextCompat.getColor(context, R.color.colorPrimary)
                            isUnderlineText = true
                        }
                    }
                }
            }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return joinedText
        }
    }
}
