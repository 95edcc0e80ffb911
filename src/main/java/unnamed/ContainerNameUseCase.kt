package unnamed

/**
 * The name a price is given per: the unit of measurement when the price is per unit of measurement,
 * otherwise the container's name.
 */
class ContainerNameUseCase {

    operator fun invoke(props: ContainerProps): String? =
        if (props.preferredUOM && !props.nameUOM.isNullOrBlank()) props.nameUOM else props.nameUnit
}
