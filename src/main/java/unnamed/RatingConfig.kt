/*
 * Holds a rating configuration read from JSON by Gson, with each field bound to its key through
 * @SerializedName. The fields are mutable and have defaults. Keys absent from the JSON leave the
 * strings, use case and dates null, the three rating ints at 0 and questions empty. equals,
 * hashCode and toString cover all eleven fields, so two configs with the same contents behave as
 * the same value.
 */
package unnamed

import com.dranero.android.ratings.entities.Question
import com.dranero.android.ratings.entities.UseCaseType
import com.google.gson.annotations.SerializedName
import java.util.Date

class RatingConfig {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("useCaseType")
    var useCaseType: UseCaseType? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("ratingType")
    var ratingType: String? = null

    @SerializedName("ratingMinValue")
    var ratingMinValue: Int = 0

    @SerializedName("ratingMaxValue")
    var ratingMaxValue: Int = 0

    @SerializedName("ratingThreshold")
    var ratingThreshold: Int = 0

    @SerializedName("questions")
    var questions: List<Question> = emptyList()

    @SerializedName("createDate")
    var createDate: Date? = null

    @SerializedName("lastModifiedDate")
    var lastModifiedDate: Date? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and objects of any other type are never equal to a RatingConfig.
        if (other !is RatingConfig) return false

        if (id != other.id) return false
        if (country != other.country) return false
        if (useCaseType != other.useCaseType) return false
        if (language != other.language) return false
        if (ratingType != other.ratingType) return false
        if (ratingMinValue != other.ratingMinValue) return false
        if (ratingMaxValue != other.ratingMaxValue) return false
        if (ratingThreshold != other.ratingThreshold) return false
        // Lists compare element by element, so this check also depends on Question's own equals.
        if (questions != other.questions) return false
        // Dates are equal when they hold the same millisecond instant.
        if (createDate != other.createDate) return false
        if (lastModifiedDate != other.lastModifiedDate) return false

        return true
    }

    /**
     * Folds each field's hash into the result with factor 31 in declaration order, using 0 for
     * nulls, so configs equal under equals get equal hashes. For an all-default config the value
     * stays 0 through ratingThreshold. The empty questions list hashes to 1, and the two null
     * dates then give 31 and finally 961.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (useCaseType?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (ratingType?.hashCode() ?: 0)
        result = 31 * result + ratingMinValue.hashCode()
        result = 31 * result + ratingMaxValue.hashCode()
        result = 31 * result + ratingThreshold.hashCode()
        result = 31 * result + questions.hashCode()
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints all eleven fields in declaration order, with null fields shown as the text null.
        return "RatingConfig(id=$id, country=$country, useCaseType=$useCaseType, language=$language, ratingType=$ratingType, ratingMinValue=$ratingMinValue, ratingMaxValue=$ratingMaxValue, ratingThreshold=$ratingThreshold, questions=$questions, createDate=$createDate, lastModifiedDate=$lastModifiedDate)"
    }
}
