package unnamed

import androidx.compose.ui.graphics.h

/**
 * Packs the two pivot fractions into one Long, X in the upper 32 bits and Y in the lower 32 bits.
 */
fun transformOriginOf(pivotFractionX: Float, pivotFractionY: Float): Long {
    val v1Bits = pivotFractionX.toBits().toLong()
    val v2Bits = pivotFractionY.toBits().toLong()
    // Example: 0.5f has bits 0x3F000000, so (0.5f, 0.5f) packs to 0x3F0000003F000000. The mask on
    // Y keeps a negative value's sign-extended upper bits from overwriting X.
    return h.c((v1Bits shl 32) or (v2Bits and 0xFFFFFFFF))
}
