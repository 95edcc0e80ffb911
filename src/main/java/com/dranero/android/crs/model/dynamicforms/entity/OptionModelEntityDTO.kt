package com.dranero.android.crs.model.dynamicforms.entity

import androidx.annotation.Keep
import com.dranero.android.crs.model.dynamicforms.OptionModel
import com.dranero.android.crs.model.dynamicforms.v2.OptionsDTOV2 as OptionEntityDTO

@Keep
class OptionModelEntityDTO : ArrayList<OptionEntityDTO>() {
    /**
     * Converts each OptionEntityDTO in order, so empty input gives an empty OptionModel.
     */
    fun toDomain() = OptionModel().apply {
        this@OptionModelEntityDTO.forEach {
            this@apply.add(it.toDomain())
        }
    }
}
