/*
 * Carries a recommendation's quantity, type, two flags and two ids, and implements Parcelable by
 * hand so it can be written to and rebuilt from a Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class RecommendationComboInfo2(
    val recommendQuantity: Int,
    val recommendationType: String,
    val isDefaultRecommendation: Boolean,
    val isSuggested: Boolean,
    val recommendationId: String,
    val platformId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match the reads in createFromParcel; booleans travel as ints, 1 for true
     * and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(recommendQuantity)
        out.writeString(recommendationType)
        out.writeInt(if (isDefaultRecommendation) 1 else 0)
        out.writeInt(if (isSuggested) 1 else 0)
        out.writeString(recommendationId)
        out.writeString(platformId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationComboInfo2> = RecommendationComboInfoCreator()
    }

    class RecommendationComboInfoCreator : Parcelable.Creator<RecommendationComboInfo2> {
        /**
         * Reads in write order; readString()!! throws if a string slot holds null, and any nonzero
         * int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): RecommendationComboInfo2 = RecommendationComboInfo2(
                recommendQuantity = parcel.readInt(),
                recommendationType = parcel.readString()!!,
                isDefaultRecommendation = parcel.readInt() != 0,
                isSuggested = parcel.readInt() != 0,
                recommendationId = parcel.readString()!!,
                platformId = parcel.readString()!!)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RecommendationComboInfo2?> = arrayOfNulls(size)
    }
}
