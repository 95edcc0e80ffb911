package unnamed

/** Maps one Places result to the app's model. */
abstract class PlaceMapperBase<I, O> {
    abstract fun map(data: I): O
}
