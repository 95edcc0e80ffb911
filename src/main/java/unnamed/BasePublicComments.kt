package unnamed

/**
 * A ticket's public comments, in either of the two shapes the service answers with
 * ([PublicComments], [PublicCommentsV2]).
 */
interface BasePublicComments
