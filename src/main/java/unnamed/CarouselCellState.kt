/*
 * Immutable carousel state whose defaults are no cells, no avatar image and default rendering.
 */
package unnamed

data class CarouselCellState(
    val cellData: List<CarouselCell> = emptyList(),
    val avatarImageState: AvatarImageState? = null,
    val rendering: CarouselRendering = CarouselRendering()
)
