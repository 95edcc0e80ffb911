package com.dranero.android.sdk.customviews

/**
 * SetMessageLambda.
 *
 * @param onClick action run when invoked
 */
private class SetMessageLambda(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Adapts onClick to a plain function type by delegating to it.
     */
    override fun invoke() {
        onClick.invoke()
    }
}
