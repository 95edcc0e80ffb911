package unnamed

/**
 * Calculates stock quantities (`StockQuantityCalculatorDefinition`); built from nothing in the scope.
 */
class StockQuantityCalculator
