package unnamed

/** Text colours of an account row in `AccountListAdapter`: the current account's and the others'. */
object AccountColors {
    val active = R.color.account_list_item_active
    val inactive = R.color.account_list_item_inactive
}
