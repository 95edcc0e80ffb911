/*
 * Gson-mapped record of a challenge stage's value and its remaining days, with equality, hashing
 * and string form over both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChallengeStageRemote {
  @SerializedName("value")
  var value: String? = null

  @SerializedName("remainingDays")
  var remainingDays: Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ChallengeStageRemote) return false

    if (value != other.value) return false
    if (remainingDays != other.remainingDays) return false

    return true
  }

  override fun hashCode(): Int {
    // A null value hashes as 0, so two instances with null values and equal days hash alike.
    var result = value?.hashCode() ?: 0
    result = 31 * result + remainingDays.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChallengeStageRemote(value=$value, remainingDays=$remainingDays)"
  }
}
