package unnamed

/**
 * State for masked re text field
 *
 * @param count - how much required + optional char in mask
 * @param textValue - current text value
 * @param requiredCharCount - how much required char in mask
 * @param maskValue - mask value
 * @param maskOptionalTextChar - char of optional text mask
 * @param maskRequiredTextChar - char of required text mask
 * @param maskOptionalNumberChar - char of optional number mask
 * @param maskRequiredNumberChar - char of required number mask
 */
internal class MaskedTextState(
    var count: Int,
    var textValue: String,
    var requiredCharCount: Int,
    var maskValue: String,
    var maskOptionalTextChar: String,
    var maskRequiredTextChar: String,
    var maskOptionalNumberChar: String,
    var maskRequiredNumberChar: String
)
