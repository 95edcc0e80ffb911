/*
 * Layout scope that adds subcompose and gives default unit conversions based on density: Float
 * values are divided by density or by T0(), and Long values are checked before converting.
 */
package unnamed

interface DensityMeasureScope : androidx.compose.ui.layout.c {
    override fun Float.x(): Float {
        return Dp.j(this / density)
    }

    override fun Long.o(): Float {
        // Any Long whose unit type differs from TextUnitType.b.b() raises an error instead of
        // converting.
        if (!TextUnitType.g(TextUnit.g(this), TextUnitType.b.b())) {
            error("Only Sp can convert to Px")
        }
        return Dp.j(TextUnit.h(this) * T0())
    }

    override fun Float.h(): Long {
        return TextUnitKt.e(this / T0())
    }

    override fun Long.C(): Long {
        // The DpSize.b.a() value maps straight to Size2.b.a() instead of having its two halves
        // converted.
        if (this != DpSize.b.a()) {
            return SizeKt.a(
                W0(DpSize.h(this)),
                W0(DpSize.g(this))
            )
        }
        return Size2.b.a()
    }

    fun subcompose(index: Int, constraints: Long): List<androidx.compose.ui.layout.e>
}
