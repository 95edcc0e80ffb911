package unnamed

/**
 * Maps a product's quantifier props (`QuantifierPropsMapperDefinition`); takes nothing from the scope.
 */
class QuantifierPropsMapper
