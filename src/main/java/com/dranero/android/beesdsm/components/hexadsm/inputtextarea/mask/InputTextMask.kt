package com.dranero.android.beesdsm.components.hexadsm.inputtextarea.mask

/**
 * How an input text shows what is typed. In a mask pattern each [MASK_DIGIT] is one typed
 * character and every other character is shown as it stands.
 */
sealed class InputTextDataMask {
    /** One fixed pattern, such as "##/##/####". */
    data class CustomMask(val maskString: String) : InputTextDataMask()

    /** Dots in place of the characters. */
    object PasswordMask : InputTextDataMask()

    /** The typed digits grouped as a number of the field's locale, with an optional [suffix]. */
    data class NumberFormatterMask(val suffix: String? = null) : InputTextDataMask()

    /** Patterns of growing length: the shortest that holds the typed text is used. */
    data class MultipleMask(val masks: List<String>) : InputTextDataMask()
}

/** The masks an input text can be given by name. */
enum class InputTextMask {
    PASSWORD,
    NUMBER,
    DATE,
    PHONE,
    TAX_ID,
}

const val MASK_DIGIT = '#'

fun InputTextMask.convertToInputTextDataMask(): InputTextDataMask = when (this) {
    InputTextMask.PASSWORD -> InputTextDataMask.PasswordMask
    InputTextMask.NUMBER -> InputTextDataMask.NumberFormatterMask()
    InputTextMask.DATE -> InputTextDataMask.CustomMask("##/##/####")
    InputTextMask.PHONE -> InputTextDataMask.MultipleMask(listOf("(##) ####-####", "(##) #####-####"))
    InputTextMask.TAX_ID -> InputTextDataMask.MultipleMask(listOf("###.###.###-##", "##.###.###/####-##"))
}

object InputTextMaskUtil {
    /**
     * The pattern of a multiple mask that holds [text]: the first with at least as many slots as
     * the text has characters, else the longest. Any other mask is used as its one pattern.
     */
    fun getCurrentMask(text: String?, mask: InputTextDataMask): String = when (mask) {
        is InputTextDataMask.MultipleMask -> {
            val length = text?.length ?: 0
            mask.masks.sortedBy { it.slots() }.firstOrNull { it.slots() >= length }
                ?: mask.masks.maxByOrNull { it.slots() }.orEmpty()
        }
        is InputTextDataMask.CustomMask -> mask.maskString
        else -> ""
    }

    private fun String.slots() = count { it == MASK_DIGIT }
}
