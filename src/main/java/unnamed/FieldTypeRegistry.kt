package unnamed

import com.dranero.android.crs.features.dynamicforms.components.enum_.FilesType
import com.dranero.android.crs.features.dynamicforms.components.enum_.OptionsType
import com.dranero.android.crs.features.dynamicforms.components.enum_.TextType

/**
 * The form service's field types by how a field reports its answer: one value (text and file
 * fields), or the option(s) picked (option fields).
 */
object FieldTypeRegistry {

    fun simpleFieldTypes(): List<String> = TextType.values().map { it.type } + FilesType.values().map { it.type }

    fun optionFieldTypes(): List<String> = OptionsType.values().map { it.type }
}
