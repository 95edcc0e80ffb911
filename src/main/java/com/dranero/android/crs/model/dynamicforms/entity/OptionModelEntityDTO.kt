package com.dranero.android.crs.model.dynamicforms.entity

import androidx.annotation.Keep
import com.dranero.android.crs.model.dynamicforms.OptionModel
import unnamed.OptionEntityDTO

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
