package unnamed

/**
 * The keys of the tags a form's views carry: a child field is tagged with the id of the field whose
 * option opened it.
 */
object ViewTags {
    val parentFieldId: Int = R.id.crs_parent_field_id
}
