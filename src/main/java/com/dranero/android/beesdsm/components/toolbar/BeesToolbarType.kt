package com.dranero.android.beesdsm.components.toolbar

/** The sets of items the app toolbar shows, one a screen kind. */
enum class BeesToolbarType {
    DEFAULT,
    HOME,
    HOME_SEARCH,
    HOME_FILTER,
    HOME_ACCOUNTS,
    MY_ACCOUNT,
    RIO_PAR_LIST,
    RIO_PAR_EDIT_LIST,
    RIO_PAR_EMPTY_LIST,
}
