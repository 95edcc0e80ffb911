package unnamed

/** What the deals' price-step mappers share: a step's range of quantities as its table shows it. */
open class BaseMapper {

    /** "5-10" for a step from 5 to 10, "51+" for a step with no end; a missing start counts as 0. */
    fun buildRangeLabel(stepStart: Int?, stepEnd: Int?): ComponentProps =
        ComponentProps(value = if (stepEnd == null) "${stepStart ?: 0}+" else "${stepStart ?: 0}-$stepEnd")
}
