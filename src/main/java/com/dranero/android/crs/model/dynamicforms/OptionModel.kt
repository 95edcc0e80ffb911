/*
 * A plain list of Options entries, imported under the alias OptionDTO.
 */
package com.dranero.android.crs.model.dynamicforms

import com.dranero.android.crs.model.dynamicforms.Options as OptionDTO

class OptionModel : ArrayList<OptionDTO>()
