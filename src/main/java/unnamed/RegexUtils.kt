package unnamed

import java.util.regex.Matcher
import kotlin.text.MatcherMatchResult

/**
 * Returns the next match found starting at [from],
 * or `null` if the regular expression doesn't match from there.
 */
internal fun Matcher.findFrom(from: Int, input: CharSequence): MatchResult? =
    if (!find(from)) null else MatcherMatchResult(this, input)

/**
 * Returns the match of the whole input CharSequence
 * or `null` if the regular expression doesn't match the whole char sequence.
 */
internal fun Matcher.matchWholeInput(input: CharSequence): MatchResult? =
    if (!matches()) null else MatcherMatchResult(this, input)

/**
 * Returns range of indices in the original string where match was captured.
 */
internal fun java.util.regex.MatchResult.getRange2(): IntRange = RangeUtils.range(start(), end())

/**
 * Returns range of indices in the original string where the given group was captured.
 */
internal fun java.util.regex.MatchResult.getGroupRange2(groupIndex: Int): IntRange = RangeUtils.range(start(groupIndex), end(groupIndex))

// Bitwise OR of all flag values.
internal fun Iterable<BitFlag>.combineValues(): Int = fold(0) { acc, flag -> acc or flag.value }
