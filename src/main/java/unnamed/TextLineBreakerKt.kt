/*
 * breakLine builds a new LineInfo from the old count and text. When canBreakAt allows, it passes
 * the text through cutAtSeparator with a space; otherwise it absorbs one following space.
 */
package unnamed

internal fun breakLine(lineInfo: LineInfo, readCharacters: Int, text: String, maxLines: Int): LineInfo {
    val newLineInfo = LineInfo(lineInfo.lineCount, lineInfo.text)
    if (canBreakAt(newLineInfo, maxLines, text, readCharacters)) {
        val beforeLine = newLineInfo.text
        newLineInfo.text = cutAtSeparator(newLineInfo.text, " ")
        // Moves the read position back by the characters removed, e.g. read 20 with text shrinking
        // from 12 to 9 characters gives 17.
        newLineInfo.characters = readCharacters - (beforeLine.length - newLineInfo.text.length)
    } else {
        val nextCharacters = readCharacters + 1
        if (readCharacters < text.length && text.substring(readCharacters, nextCharacters) == " ") {
            newLineInfo.text = newLineInfo.text + " "
            newLineInfo.characters = nextCharacters
        } else {
            newLineInfo.characters = readCharacters
        }
    }
    return newLineInfo
}

/**
 * Refuses at the line limit, when the line has no space, or when the next unread character is
 * itself a space.
 */
internal fun canBreakAt(lineInfo: LineInfo, maxLines: Int, text: String, readCharacters: Int): Boolean {
    return when {
        lineInfo.lineCount == maxLines -> false
        lineInfo.text.indexOf(" ") == -1 -> false
        readCharacters < text.length && text.substring(readCharacters, readCharacters + 1) == " " -> false
        else -> true
    }
}
