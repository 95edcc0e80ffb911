package unnamed

/**
 * The browse commons' mapper (`BrowseCommonsMapperDefinition`); needs no dependencies.
 */
class BrowseCommonsMapper
