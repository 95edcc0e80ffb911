package com.dranero.android.beesdatasource.datasource.search.exceptions

/**
 * A search whose results are only narcotic products, which are not shown.
 */
class NarcoticContentException : Exception("The search found only narcotic products")
