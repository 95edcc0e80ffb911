/*
 * Bundles seven quantity callbacks into one value object extending StabilityHolder. Each callback
 * takes the component props for type T plus one or two Int values. Every callback defaults to a
 * no-op, so callers pass only the ones they handle. Equality, hash and string form are written by
 * hand over all seven callbacks, so two bundles match only when every callback matches.
 */
package com.dranero.android.browsecommons.shared_components

import unnamed.StabilityHolder

public class PdpComponentActions<T>(
    public val onQuantityUpdated: (PdpComponentProps<T>, Int, Int) -> Unit = { _, _, _ -> },
    public val onQuantityAdded: (PdpComponentProps<T>, Int) -> Unit = { _, _ -> },
    public val onQuantityEdited: (PdpComponentProps<T>, Int, Int) -> Unit = { _, _, _ -> },
    public val onQuantityRemoved: (PdpComponentProps<T>, Int) -> Unit = { _, _ -> },
    public val onQuantityIncrease: (PdpComponentProps<T>, Int, Int) -> Unit = { _, _, _ -> },
    public val onQuantityDecrease: (PdpComponentProps<T>, Int, Int) -> Unit = { _, _, _ -> },
    public val onQuantityAdjusted: (PdpComponentProps<T>, Int, Int) -> Unit = { _, _, _ -> },
) : StabilityHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A star projection is used because T is erased at runtime; the callbacks are still
        // compared one by one below.
        if (other !is PdpComponentActions<*>) return false
        if (this.onQuantityUpdated != other.onQuantityUpdated) return false
        if (this.onQuantityAdded != other.onQuantityAdded) return false
        if (this.onQuantityEdited != other.onQuantityEdited) return false
        if (this.onQuantityRemoved != other.onQuantityRemoved) return false
        if (this.onQuantityIncrease != other.onQuantityIncrease) return false
        if (this.onQuantityDecrease != other.onQuantityDecrease) return false
        if (this.onQuantityAdjusted != other.onQuantityAdjusted) return false
        return true
    }

    // Combines the seven callback hashes with the 31-multiplier scheme, so bundles that are equal
    // under equals get the same hash.
    override fun hashCode(): Int {
        var result = onQuantityUpdated.hashCode()
        result = 31 * result + onQuantityAdded.hashCode()
        result = 31 * result + onQuantityEdited.hashCode()
        result = 31 * result + onQuantityRemoved.hashCode()
        result = 31 * result + onQuantityIncrease.hashCode()
        result = 31 * result + onQuantityDecrease.hashCode()
        result = 31 * result + onQuantityAdjusted.hashCode()
        return result
    }

    override fun toString(): String = "PdpComponentActions(onQuantityUpdated=$onQuantityUpdated, onQuantityAdded=$onQuantityAdded, onQuantityEdited=$onQuantityEdited, onQuantityRemoved=$onQuantityRemoved, onQuantityIncrease=$onQuantityIncrease, onQuantityDecrease=$onQuantityDecrease, onQuantityAdjusted=$onQuantityAdjusted)"
}
