/*
 * Gson-parsed progress: the current amount and the goal, as doubles.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProgressionRemote(
    @SerializedName("current") val current: Double,
    @SerializedName("goal") val goal: Double
)
