package unnamed

/** A row of a list that its adapter draws with the view holder of the row's kind. */
interface ListItemModel
