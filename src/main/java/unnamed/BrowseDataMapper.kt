package unnamed

/**
 * The browse data layer's mapper that the data mappers' module provides; no file reads a member of
 * it yet.
 */
class BrowseDataMapper
