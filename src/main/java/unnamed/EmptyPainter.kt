package unnamed

import androidx.compose.ui.graphics.painter.Painter

object EmptyPainter : Painter() {
    /**
     * Reports an unspecified size, and m() draws nothing.
     */
    override fun k(): PackedSize = PackedSize.Unspecified
    override fun PainterDrawScope.m() {
        // We can't draw on a blank / empty place
    }
}
