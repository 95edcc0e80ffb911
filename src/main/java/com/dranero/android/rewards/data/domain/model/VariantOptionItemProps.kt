/*
 * Describes one package variant option: its display name, whether it is enabled (true by default)
 * and a changeable selected flag.
 */
package com.dranero.android.rewards.data.domain.model

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId

data class VariantOptionItemProps(val variant: ItemPackageId, val variantName: String, val isEnabled: Boolean = true, var isSelected: Boolean = false)
