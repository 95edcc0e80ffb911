/*
 * Holds text for the UI that can become a String later, either inside Compose or from a Resources
 * object. Literal returns its value as is. Resource formats a string resource with arguments, and
 * any argument that is itself a UiText is resolved first. Plurals picks a quantity string.
 */
package unnamed

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed interface UiText: Parcelable {

    @Composable
    fun asString(): String
    fun resolve(resources: Resources): String

    @Parcelize
    data class Literal(val value: String): UiText {
        @Composable
        override fun asString(): String = value

        override fun resolve(resources: Resources): String = value
    }

    @Parcelize
    class Resource(
        @StringRes
        val id: Int,
        vararg var args: @RawValue Any
    ): UiText {
        @Composable
        override fun asString(): String = stringResource(id = id, *args.resolveUiTextArgs(LocalContext.current.resources))

        override fun resolve(resources: Resources): String = resources.getString(
            id, *args.resolveUiTextArgs(resources)
        )

        /**
         * Turns only direct UiText arguments into strings, which resolves them recursively; other
         * arguments pass through unchanged.
         */
        fun Array<out Any>.resolveUiTextArgs(resources: Resources): Array<Any> {
            return map { arg ->
                when (arg) {
                    is UiText -> arg.resolve(resources)
                    else -> arg
                }
            }.toTypedArray()
        }

        /**
         * Arrays compare by identity, so args are compared by content; null or any other UiText
         * type is never equal.
         */
        override fun equals(other: Any?): Boolean {
            val resource = other as? Resource
            return resource != null && resource.id == id && resource.args.contentEquals(args)
        }

        /**
         * Built from the same id and args content as equals, so equal objects share a hash.
         */
        override fun hashCode(): Int = id * 31 + args.contentHashCode()

        override fun toString(): String = "UiText.Resource(id=$id, args=${args.joinToString(", ")})"
    }

    @Parcelize
    data class Plurals(
        val stringResItemRes : Int,
        val quantity: Int
    ): UiText {
        @Composable
        override fun asString(): String {
            // The quantity only chooses the plural form; it is not passed as a format argument.
            return LocalContext.current.resources.getQuantityString(stringResItemRes, quantity)
        }

        override fun resolve(resources: Resources): String {
            return resources.getQuantityString(stringResItemRes, quantity)
        }
    }
}
