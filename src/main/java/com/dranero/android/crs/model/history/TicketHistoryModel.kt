/*
 * Carries one ticket history entry, with Gson filling each property from the JSON key named in its
 * SerializedName annotation, and Serializable letting the whole object go through Java
 * serialization.
 */
package com.dranero.android.crs.model.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * requesterSla is the only nullable property; id, subject and both dates are read-only, while
 * status, description and the other flags can be changed after creation.
 */
data class TicketHistoryModel(
    @SerializedName("createDate")
    val createDate: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("status")
    var status: String,

    @SerializedName("asyncStatus")
    var asyncStatus: String,

    @SerializedName("subject")
    val subject: String,

    @SerializedName("updateDate")
    val updateDate: String,

    @SerializedName("hasNewComment")
    var hasNewComment: Boolean,

    @SerializedName("ratingStatus")
    var ratingStatus: String,

    @SerializedName("requesterSla")
    var requesterSla: String?,

    @SerializedName("vendorName")
    var vendorName: String

) : Serializable
