/*
 * Computes the corner radii of an image cell from its direction and from the layout direction. The
 * Builder starts with one shared CornerRadii that has every corner set to cellRadius. build then
 * picks a method for the direction, which lowers one or two corners to smallCellRadius by calling
 * apply on that same instance. Inbound cells shrink corners on the left in left-to-right layouts,
 * outbound cells shrink corners on the right, and right-to-left layouts mirror both.
 */
package unnamed

import zendesk.ui.android.conversation.imagecell.ImageCellDirection

/**
 * Stores the corner radius values as floats for a given image cell.
 */
class CornerRadii private constructor(
    var topLeft: Float,
    var topRight: Float,
    var bottomRight: Float,
    var bottomLeft: Float
) {

    /**
     * Builds a [CornerRadii] object for the given direction.
     */
    data class Builder(
        val cellRadius: Float,
        val smallCellRadius: Float,
        val direction: ImageCellDirection,
        val isLayoutDirectionLTR: Boolean
    ) {

        /**
         * Each builder has one mutable instance, and every build method returns it, so a caller
         * that edits the returned radii also changes what later calls return.
         */
        private val radii = CornerRadii(
            cellRadius,
            cellRadius,
            cellRadius,
            cellRadius
        )

        /**
         * Maps each of the eight directions, and both SINGLE directions keep all four corners at
         * full radius. Example: INBOUND_TOP in a left-to-right layout, with cellRadius 16 and
         * smallCellRadius 4, gives topLeft 16, topRight 16, bottomRight 16 and bottomLeft 4.
         */
        fun build(): CornerRadii {

            return when (direction) {
                ImageCellDirection.OUTBOUND_BOTTOM -> buildOutboundBottom()
                ImageCellDirection.OUTBOUND_MIDDLE -> buildOutboundMiddle()
                ImageCellDirection.OUTBOUND_TOP -> buildOutboundTop()
                ImageCellDirection.INBOUND_SINGLE -> buildInboundSingle()
                ImageCellDirection.OUTBOUND_SINGLE -> buildPlain()
                ImageCellDirection.INBOUND_TOP -> buildInboundTop()
                ImageCellDirection.INBOUND_MIDDLE -> buildInboundMiddle()
                ImageCellDirection.INBOUND_BOTTOM -> buildInboundBottom()
            }
        }

        fun buildPlain(): CornerRadii {
            return radii
        }

        fun buildInboundSingle(): CornerRadii {
            return buildPlain()
        }

        fun buildInboundTop(): CornerRadii {
            return if (isLayoutDirectionLTR) {
                radii.apply { bottomLeft = smallCellRadius }
            } else {
                radii.apply { bottomRight = smallCellRadius }
            }
        }

        /**
         * MIDDLE shrinks both corners on the cell's side, while TOP shrinks only the bottom one
         * and BOTTOM shrinks only the top one.
         */
        fun buildInboundMiddle(): CornerRadii {
            return if (isLayoutDirectionLTR) {
                radii.apply {
                    topLeft = smallCellRadius
                    bottomLeft = smallCellRadius
                }
            } else {
                radii.apply {
                    topRight = smallCellRadius
                    bottomRight = smallCellRadius
                }
            }
        }

        fun buildInboundBottom(): CornerRadii {
            return if (isLayoutDirectionLTR) {
                radii.apply { topLeft = smallCellRadius }
            } else radii.apply { topRight = smallCellRadius }
        }

        fun buildOutboundTop(): CornerRadii {
            return if (isLayoutDirectionLTR) {
                radii.apply { bottomRight = smallCellRadius }
            } else {
                radii.apply { bottomLeft = smallCellRadius }
            }
        }

        fun buildOutboundMiddle(): CornerRadii {
            return if (isLayoutDirectionLTR) {
                radii.apply {
                    topRight = smallCellRadius
                    bottomRight = smallCellRadius
                }
            } else {
                radii.apply {
                    topLeft = smallCellRadius
                    bottomLeft = smallCellRadius
                }
            }
        }

        fun buildOutboundBottom(): CornerRadii {
            return if (isLayoutDirectionLTR) {
                radii.apply { topRight = smallCellRadius }
            } else {
                radii.apply { topLeft = smallCellRadius }
            }
        }
    }
}
