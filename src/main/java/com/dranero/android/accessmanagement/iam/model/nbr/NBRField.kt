package com.dranero.android.accessmanagement.iam.model.nbr

/** One field of a new-business-register step, with the map's texts and options when it is a map. */
data class NBRField(
    val id: String,
    val mapProperties: NBRMapProperties? = null,
    val attributes: NBRFieldAttributes? = null
)

/** The map field's elements: the location request, the next button, the address edit link and the note. */
data class NBRMapProperties(
    val gpsRequest: NBRMapFields? = null,
    val next: NBRMapFields? = null,
    val edit: NBRMapFields? = null,
    val alert: NBRMapFields? = null
)

/** The field's options ("usesGPS") and the text over the map's pointer. */
data class NBRFieldAttributes(
    val configs: List<String>? = null,
    val pointer: NBRMapFields? = null
)
