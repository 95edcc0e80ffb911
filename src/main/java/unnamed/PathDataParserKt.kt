/*
 * Turns one SVG path-data command letter and its flat float arguments into PathEntry objects. The
 * arguments are cut into consecutive fixed-size groups for the command (2 for move, line and
 * smooth quad, 1 for horizontal and vertical, 4 for smooth curve and quad, 6 for curve, 7 for
 * arc), and each group becomes one entry, with lowercase letters giving the relative variants and
 * uppercase the absolute ones. Values left after the last full group are dropped, an empty array
 * yields an empty list, and close takes no arguments.
 */
package unnamed

/**
 * @param cmd - char representation of the path command, so it looks like m - for the lower case m or M - for the upper case
 *
 * @param args - raw float data as a float array
 */
fun parsePathData(cmd: Char, args: FloatArray): List<PathEntry> {
    // Letters are matched case-sensitively; any character not listed here, such as whitespace or a
    // digit, reaches the else branch and throws.
    return when {
        // Close ignores args entirely and yields exactly one entry even if values were passed.
        cmd == 'z' || cmd == 'Z' -> listOf(PathEntry.Close)
        // Stepping by 2 up to size - 2 keeps index + 2 within the array, so copyOfRange never
        // overruns; for example 5 values give indices 0 and 2, and the fifth value is dropped.
        cmd == 'm' -> {
            (0..args.size - 2 step 2).map { index ->
                val rawValues = args.copyOfRange(index, index + 2)
                // The first pair is a relative move; index > 0 means a later pair of the same
                // command, and both branches below turn it into a line entry, so m 1 2 3 4 gives
                // RelativeMoveTo(1, 2) followed by a line to (3, 4).
                var pe: PathEntry = PathEntry.RelativeMoveTo(rawValues[0], rawValues[1])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        cmd == 'M' -> {
            (0..args.size - 2 step 2).map { index ->
                val rawValues = args.copyOfRange(index, index + 2)
                // Only index 0 keeps MoveTo; M 0 0 10 10 20 0 gives MoveTo(0, 0), LineTo(10, 10),
                // LineTo(20, 0).
                var pe: PathEntry = PathEntry.MoveTo(rawValues[0], rawValues[1])
                if (index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Each coordinate pair is an independent relative line segment; l 1 1 2 2 gives two
        // RelativeLineTo entries.
        cmd == 'l' -> {
            (0..args.size - 2 step 2).map { index ->
                val rawValues = args.copyOfRange(index, index + 2)
                var pe: PathEntry = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        cmd == 'L' -> {
            (0..args.size - 2 step 2).map { index ->
                val rawValues = args.copyOfRange(index, index + 2)
                // One absolute line per pair; a trailing odd value, as in L 1 2 3, is ignored,
                // giving a single LineTo(1, 2).
                var pe: PathEntry = PathEntry.LineTo(rawValues[0], rawValues[1])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Horizontal and vertical commands take one value per entry, so every argument produces an
        // entry and nothing is dropped; h 5 -5 gives two RelativeHorizontalTo entries.
        cmd == 'h' -> {
            (0..args.size - 1 step 1).map { index ->
                val rawValues = args.copyOfRange(index, index + 1)
                var pe: PathEntry = PathEntry.RelativeHorizontalTo(rawValues[0])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Absolute horizontal entry per value, with the same one-value grouping as h.
        cmd == 'H' -> {
            (0..args.size - 1 step 1).map { index ->
                val rawValues = args.copyOfRange(index, index + 1)
                var pe: PathEntry = PathEntry.HorizontalTo(rawValues[0])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Same one-value grouping as h, producing relative vertical entries.
        cmd == 'v' -> {
            (0..args.size - 1 step 1).map { index ->
                val rawValues = args.copyOfRange(index, index + 1)
                var pe: PathEntry = PathEntry.RelativeVerticalTo(rawValues[0])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Absolute vertical entry per value; every argument produces one entry.
        cmd == 'V' -> {
            (0..args.size - 1 step 1).map { index ->
                val rawValues = args.copyOfRange(index, index + 1)
                var pe: PathEntry = PathEntry.VerticalTo(rawValues[0])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Cubic curves take six values per entry, passed in argument order; 13 values give indices
        // 0 and 6, so two curves and one dropped value.
        cmd == 'c' -> {
            (0..args.size - 6 step 6).map { index ->
                val rawValues = args.copyOfRange(index, index + 6)
                var pe: PathEntry = PathEntry.RelativeCurveTo(rawValues[0], rawValues[1], rawValues[2], rawValues[3], rawValues[4], rawValues[5])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Absolute counterpart of c with the same six-value grouping.
        cmd == 'C' -> {
            (0..args.size - 6 step 6).map { index ->
                val rawValues = args.copyOfRange(index, index + 6)
                var pe: PathEntry = PathEntry.CurveTo(rawValues[0], rawValues[1], rawValues[2], rawValues[3], rawValues[4], rawValues[5])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Smooth cubic curves take four values per entry; 4 values give exactly one entry at index
        // 0, and 3 values give none.
        cmd == 's' -> {
            (0..args.size - 4 step 4).map { index ->
                val rawValues = args.copyOfRange(index, index + 4)
                var pe: PathEntry = PathEntry.RelativeReflectiveCurveTo(rawValues[0], rawValues[1], rawValues[2], rawValues[3])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        cmd == 'S' -> {
            (0..args.size - 4 step 4).map { index ->
                val rawValues = args.copyOfRange(index, index + 4)
                var pe: PathEntry = PathEntry.ReflectiveCurveTo(rawValues[0], rawValues[1], rawValues[2], rawValues[3])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Quadratic curves also take four values per entry; with 8 values the indices are 0 and 4.
        cmd == 'q' -> {
            (0..args.size - 4 step 4).map { index ->
                val rawValues = args.copyOfRange(index, index + 4)
                var pe: PathEntry = PathEntry.RelativeQuadTo(rawValues[0], rawValues[1], rawValues[2], rawValues[3])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        cmd == 'Q' -> {
            (0..args.size - 4 step 4).map { index ->
                val rawValues = args.copyOfRange(index, index + 4)
                var pe: PathEntry = PathEntry.QuadTo(rawValues[0], rawValues[1], rawValues[2], rawValues[3])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Smooth quadratic curves take a single coordinate pair per entry, grouped like the line
        // commands.
        cmd == 't' -> {
            (0..args.size - 2 step 2).map { index ->
                val rawValues = args.copyOfRange(index, index + 2)
                var pe: PathEntry = PathEntry.RelativeReflectiveQuadTo(rawValues[0], rawValues[1])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        cmd == 'T' -> {
            (0..args.size - 2 step 2).map { index ->
                val rawValues = args.copyOfRange(index, index + 2)
                var pe: PathEntry = PathEntry.ReflectiveQuadTo(rawValues[0], rawValues[1])
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Arcs take seven values per entry; with fewer than seven values the range runs from 0
        // down to a negative bound, which is empty, so the result is an empty list.
        cmd == 'a' -> {
            (0..args.size - 7 step 7).map { index ->
                val rawValues = args.copyOfRange(index, index + 7)
                // The fourth and fifth values are flags: a value of 0 gives false, and nonzero
                // values such as 1 or 0.5 give true.
                var pe: PathEntry = PathEntry.RelativeArcTo(
                    rawValues[0], rawValues[1],
                    rawValues[2],
                    rawValues[3].compareTo(0.0f) != 0,
                    rawValues[4].compareTo(0.0f) != 0,
                    rawValues[5],
                    rawValues[6]
                )
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        // Absolute arc with the same seven-value layout and flag conversion as a.
        cmd == 'A' -> {
            (0..args.size - 7 step 7).map { index ->
                val rawValues = args.copyOfRange(index, index + 7)
                var pe: PathEntry = PathEntry.ArcTo(
                    rawValues[0], rawValues[1],
                    rawValues[2],
                    rawValues[3].compareTo(0.0f) != 0,
                    rawValues[4].compareTo(0.0f) != 0,
                    rawValues[5],
                    rawValues[6]
                )
                if (pe is PathEntry.MoveTo && index > 0)
                    pe = PathEntry.LineTo(rawValues[0], rawValues[1])
                else if (pe is PathEntry.RelativeMoveTo && index > 0)
                    pe = PathEntry.RelativeLineTo(rawValues[0], rawValues[1])
                pe
            }
        }
        else -> {
            // The message carries the offending character, for example "Unknown command for: x".
            throw IllegalArgumentException("Unknown command for: $cmd")
        }

    }

}
