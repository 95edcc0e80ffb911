package com.dranero.android.crs.model.dynamicforms

import unnamed.OptionDTO

/**
 * A list of OptionDTO with no added members; all behaviour comes from ArrayList.
 */
class OptionModel : ArrayList<OptionDTO>()
