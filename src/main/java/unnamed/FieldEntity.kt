package unnamed

/**
 * A field of a sub-category's ticket form in the entity flow, as the ticket-form service sends it
 * (what the form reads of it comes in with the form's fields).
 */
class FieldEntity
