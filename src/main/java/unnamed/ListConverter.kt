package unnamed

/** A list of reasons as one Segment property value, comma-separated. */
object ListConverter {
    fun convert(list: List<String>): String = list.joinToString(",")
}
