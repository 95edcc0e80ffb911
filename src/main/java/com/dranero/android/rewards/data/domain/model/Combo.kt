/*
 * Holds one reward combo's image, points, limit, stock and cart state as a data class, and
 * supplies ComboInfo through the overridden pack, variants and hasStock properties; variants nests
 * further Combo values.
 */
package com.dranero.android.rewards.data.domain.model

import unnamed.ComboInfo

/**
 * Five fields are var and can change after construction; data class equals and hashCode use every
 * constructor property, so changing one changes equality.
 */
data class Combo(
    val id: String,
    val image: String? = "",
    val points: Int = 0,
    val limit: Int,
    val title: String = "",
    val type: ComboTypeEnum,
    var quantity: Int = 0,
    var truckQuantity: Int = 0,
    val stock: Stock? = null,
    val position: Int = 0,
    var cartId: String? = null,
    var selectedId: String? = null,
    var showComboError: Boolean = false,
    val maxOrderQuantity: Int? = null,
    val quantityMultiplier: Int? = null,
    val availabilityCount: Int? = null,
    val priority: Int? = null,
    val isPrioritizedCombo: Boolean = false,
    val vendorName: String? = null,
    val showCartAlert: Boolean = false,
    override val pack: Package? = null,
    override val variants: List<Combo>? = null,
    override val hasStock: Boolean = true,
    val container: Container? = null
) : ComboInfo
