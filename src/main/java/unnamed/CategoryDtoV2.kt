/*
 * Holds one category as parsed from JSON by Gson, which matches each field to the key in its
 * SerializedName. Setters are private and four fields have no getter at all, so after parsing the
 * object is read-only outside the class. equals, hashCode and toString all cover the same twelve
 * fields, which keeps hash-based collections consistent with equality.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.dranero.android.crs.model.dynamicforms.v2.SegmentV2

class CategoryDtoV2 {

    /**
     * JvmName pins the Java getter name; the JSON key is "id", not "categoryId".
     */
    @get:JvmName(name = "getCategoryId")
    @SerializedName("id")
    var categoryId: Long? = null
        /**
         * Private setter: Gson writes the backing field by reflection, so parsing still fills it.
         */
        private set

    @get:JvmName(name = "getLabel")
    @SerializedName("label")
    var label: String? = null
        private set

    @get:JvmName(name = "getPosition")
    @SerializedName("position")
    var position: Int? = null
        private set

    @get:JvmName(name = "getAction")
    @SerializedName("action")
    var action: String? = null
        private set

    /**
     * No getter, so zone is visible outside only through equals, hashCode and toString; the same
     * holds for locale, showNewFlow and requestType.
     */
    @SerializedName("zone")
    private var zone: String? = null

    @SerializedName("locale")
    private var locale: String? = null

    @get:JvmName(name = "getSegment")
    @SerializedName("segment")
    var segment: SegmentV2? = null
        private set

    @get:JvmName(name = "getCreatedAt")
    @SerializedName("createdAt")
    var createdAt: String? = null
        private set

    @get:JvmName(name = "getUpdatedAt")
    @SerializedName("updatedAt")
    var updatedAt: String? = null
        private set

    @get:JvmName(name = "getPlaceholder")
    @SerializedName("placeholder")
    var placeholder: String? = null
        private set

    @SerializedName("showNewFlow")
    private var showNewFlow: Boolean? = null

    @SerializedName("requestType")
    private var requestType: String? = null

    /**
     * Compares every field, including the four private ones, so two categories with the same id
     * but a different zone or locale are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryDtoV2) return false
        if (categoryId != other.categoryId) return false
        if (label != other.label) return false
        if (position != other.position) return false
        if (action != other.action) return false
        if (zone != other.zone) return false
        if (locale != other.locale) return false
        if (segment != other.segment) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (placeholder != other.placeholder) return false
        if (showNewFlow != other.showNewFlow) return false
        if (requestType != other.requestType) return false
        return true
    }

    /**
     * Folds each field in declaration order with multiplier 31, treating null as 0.
     */
    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (zone?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (segment?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (showNewFlow?.hashCode() ?: 0)
        result = 31 * result + (requestType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the class as CategoryDTOV2 and prints categoryId under its JSON key "id".
        return "CategoryDTOV2(id=$categoryId, label=$label, position=$position, action=$action, zone=$zone, locale=$locale, segment=$segment, createdAt=$createdAt, updatedAt=$updatedAt, placeholder=$placeholder, showNewFlow=$showNewFlow, requestType=$requestType)"
    }
}
