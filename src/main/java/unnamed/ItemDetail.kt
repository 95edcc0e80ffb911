package unnamed

import com.google.gson.annotations.SerializedName

/** The points a catalogue item earns. */
data class ItemDetail(
    @SerializedName("itemId") val itemId: String,
    @SerializedName("points") val points: Int,
    @SerializedName("amountSpent") val amountSpent: Double = 0.0
)
