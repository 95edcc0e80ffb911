/*
 * Joins a package description and a container description into one string, putting a
 * string-resource separator between them only when both have text.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes

class DescriptionFormatter(private val context: Context) {
    @StringRes
    private val separatorResId: Int = R.string.description_separator

    fun joinDescriptions(
        fullPackageDescription: String?,
        fullContainerDescription: String?,
        @StringRes separator: Int = separatorResId
    ): String {
        var description = ""
        if (!fullPackageDescription.isNullOrEmpty())
            description = fullPackageDescription
        if (!fullContainerDescription.isNullOrEmpty()) {
            // For ("A", "B") the result is "A" + separator + "B". For (null, "B") it is "B", and
            // when both are null or empty it is "".
            if (!description.isBlank())
                description += context.getString(separator)
            description += fullContainerDescription
        }
        return description
    }
}
