package com.dranero.android.browsedomain.combo.usecases

/**
 * Maps combo deals for the combo use cases (`comboModule`); takes nothing from the scope.
 */
class ComboDealsMapper
