/*
 * Maps nullable text attribute values to integer codes by comparing each against fixed constants
 * in turn, with null or unmatched input giving 0. It also attaches an end span and finds a line
 * index against a height limit. Each public function only forwards to a private counterpart below.
 */
package unnamed

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.platform.extensions.t

fun withEndSpan(sequence: CharSequence): CharSequence {
  return applyEndSpan(sequence)
}

fun lineIndexForHeight(multiParagraph: TextLayout, sizeY: Int): Int {
  return computeLineIndexForHeight(multiParagraph, sizeY)
}

fun needsEllipsis(textStyle: rac, overflow: Boolean): Boolean {
  return computeNeedsEllipsis(textStyle, overflow)
}

fun alignmentIndex(align: h7c?): Int {
  return computeAlignmentIndex(align)
}

fun breakStrategyIndex(breakStrategy: dh6.b?): Int {
  return computeBreakStrategyIndex(breakStrategy)
}

fun hyphensIndex(hyphens: nb5?): Int {
  return computeHyphensIndex(hyphens)
}

fun lineBreakStrictnessIndex(lineBreakStrictness: dh6.c?): Int {
  return computeLineBreakStrictnessIndex(lineBreakStrictness)
}

fun lineBreakWordStyleIndex(lineBreakWordStyle: dh6.d?): Int {
  return computeLineBreakWordStyleIndex(lineBreakWordStyle)
}

private fun applyEndSpan(sequence: CharSequence): CharSequence {
  val builder: CharSequence =
    sequence
  // Empty input returns as is; the span below sits at length - 1, which would be -1 here.
  if (builder.length == 0) {
    return builder
  }
  // An existing Spannable is passed on as the same object; any other CharSequence is copied into a
  // new SpannableString.
  val spannable: Spannable =
    if (builder is Spannable) builder else SpannableString(builder)
  // Start and end are both the last index, e.g. 2 and 2 for "abc".
  spannable.t(
    EndOfTextIndentSpan(),
    spannable.length - 1,
    spannable.length - 1
  )
  return spannable
}

/**
 * Returns the first i below k() with j(i) above maxHeight, else k(); e.g. j values 10, 20, 30 with
 * maxHeight 25 give 2, with maxHeight 30 give 3.
 */
private fun computeLineIndexForHeight(multiParagraph: TextLayout, maxHeight: Int): Int {
  val lineCount: Int = multiParagraph.k()
  var i = 0
  while (i < lineCount) {
    if (multiParagraph.j(i) > maxHeight) {
      return i
    }
    i++
  }
  return multiParagraph.k()
}

/**
 * True only if ellipsis is set, u() matches neither yac.f(0) nor xac.b.a() under xac.e, D() is
 * non-null, and D().m() matches neither h7c.b.f() nor h7c.b.c().
 */
private fun computeNeedsEllipsis(textStyle: rac, ellipsis: Boolean): Boolean {
  return if (ellipsis && !xac.e(
      textStyle.u(),
      yac.f(0)
    ) && !xac.e(
      textStyle.u(),
      xac.b.a()
    ) && textStyle.D() != null && !(textStyle.D().let {
      it != null && h7c.j(it.m(), h7c.b.f())
    } || textStyle.D().let {
      it != null && h7c.j(it.m(), h7c.b.c())
    })
  ) {
    true
  } else {
    false
  }
}

/**
 * Checked in order: h7c.b.d() gives 3, e() 4, a() 2, b() 1; null, f() and anything else give 0.
 */
private fun computeAlignmentIndex(align: h7c?): Int {
  val verticalTextPosition = when {
    align != null && h7c.j(
      align.m(),
      h7c.b.d()
    ) -> 3
    align != null && h7c.j(
      align.m(),
      h7c.b.e()
    ) -> 4
    align != null && h7c.j(
      align.m(),
      h7c.b.a()
    ) -> 2
    align == null || !h7c.j(
      align.m(),
      h7c.b.f()
    ) -> if (align != null && h7c.j(
        align.m(),
        h7c.b.b()
      )
    ) {
      1
    } else 0
    else -> 0
  }
  return verticalTextPosition
}

/**
 * A match on dh6.b.b.c() gives 0 through else; b() gives 1, a() gives 2, null or other values 0.
 */
private fun computeBreakStrategyIndex(breakStrategy: dh6.b?): Int {
  val verticalTextPosition = when {
    breakStrategy == null || !dh6.b.g(
      breakStrategy.j(),
      dh6.b.b.c()
    ) -> if (breakStrategy != null && dh6.b.g(
        breakStrategy.j(),
        dh6.b.b.b()
      )
    ) {
      1
    } else if (breakStrategy != null && dh6.b.g(
        breakStrategy.j(),
        dh6.b.b.a()
      )
    ) {
      2
    } else 0
    else -> 0
  }
  return verticalTextPosition
}

/**
 * Null or non-a() input yields 0 on both inner branches, a match on nb5.b.b() included.
 */
private fun computeHyphensIndex(hyphens: nb5?): Int {
  val verticalTextPosition = when {
    hyphens == null || !nb5.f(
      hyphens.i(),
      nb5.b.a()
    ) -> when {
      hyphens != null && nb5.f(
        hyphens.i(),
        nb5.b.b()
      ) -> 0
      else -> 0
    }
    else -> {
      // This return exits the function directly: a match on nb5.b.a() gives 3 when SDK_INT is
      // above 32, otherwise 1.
      return if (Build.VERSION.SDK_INT > 32) 3 else 1
    }
  }
  return verticalTextPosition
}

/**
 * dh6.c.b.a() gives 0, b() 1, c() 2, d() 3; null or unmatched gives 0.
 */
private fun computeLineBreakStrictnessIndex(lineBreakStrictness: dh6.c?): Int {
  val verticalTextPosition = when {
    lineBreakStrictness == null || !dh6.c.h(
      lineBreakStrictness.k(),
      dh6.c.b.a()
    ) -> if (lineBreakStrictness != null && dh6.c.h(
        lineBreakStrictness.k(),
        dh6.c.b.b()
      )
    ) {
      1
    } else if (lineBreakStrictness != null && dh6.c.h(
        lineBreakStrictness.k(),
        dh6.c.b.c()
      )
    ) {
      2
    } else if (lineBreakStrictness != null && dh6.c.h(
        lineBreakStrictness.k(),
        dh6.c.b.d()
      )
    ) {
      3
    } else 0
    else -> 0
  }
  return verticalTextPosition
}

/**
 * Only dh6.d.b.b() yields 1; a(), null and all else yield 0.
 */
private fun computeLineBreakWordStyleIndex(lineBreakWordStyle: dh6.d?): Int {
  val verticalTextPosition = when {
    lineBreakWordStyle != null && dh6.d.f(
      lineBreakWordStyle.i(),
      dh6.d.b.b()
    ) -> 1
    lineBreakWordStyle == null || !dh6.d.f(
      lineBreakWordStyle.i(),
      dh6.d.b.a()
    ) -> 0
    else -> 0
  }
  return verticalTextPosition
}
