package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The account's sales representatives, each with the phone numbers to reach them.
 */
data class SalesData(
    @SerializedName("salesReps") val salesReps: List<SalesTeam>
)

/**
 * A card of the sales representatives' screen: its title and the representatives it lists.
 */
data class SalesTeam(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: List<SalesRep>?
)

/**
 * A representative: supervisor or not, a subtitle (the contact), a note and the vendors served.
 */
data class SalesRep(
    @SerializedName("isSupervisor") val isSupervisor: Boolean,
    @SerializedName("note") val note: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("vendors") val vendors: List<String>?
)
