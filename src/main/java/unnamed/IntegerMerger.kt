/*
 * Fixes Merger's type to Int and passes the given two-argument function to it.
 */
package unnamed

class IntegerMerger(merger: (Int, Int) -> Int) : Merger<Int>(merger)
