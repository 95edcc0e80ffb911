package com.dranero.android.browsedomain.combo.usecases

/**
 * Maps the groups of an interactive combo (`comboModule`); takes nothing from the scope.
 */
class ComboGroupsMapper
