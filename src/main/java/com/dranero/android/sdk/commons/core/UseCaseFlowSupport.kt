package com.dranero.android.sdk.commons.core

import kotlinx.coroutines.withContext

import unnamed.UseCaseFlow

// Runs the use case for the given params; any exception goes to onError on the main context.
suspend fun UseCaseFlow<Any?, Any?>.runUseCase(params: Any?, onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit) {
    // A throw from execute, the flow or a callback stops collection and reaches onError once.
    try {
        execute(params).collect {
            // Each result is delivered before the next is collected, keeping emission order.
            deliverResult(it, onSuccess, onError)
        }
    } catch (e: Exception) {
        deliverError(onError, e)
    }
}

// Hands each result to the matching callback on the main context.
private suspend fun UseCaseFlow<Any?, Any?>.deliverResult(
    it: ApiResult<Any?, Throwable>,
    onSuccess: (Any?) -> Unit,
    onError: (Throwable) -> Unit
) = withContext(UseCaseFlow.getContextProvider(this@deliverResult).getMainContext()) {
    // A Failure result calls onError, but collection continues.
    it.fold(SuccessForwarder(onSuccess), ErrorForwarder(onError))
}

private suspend fun UseCaseFlow<Any?, Any?>.deliverError(
    coroutineAction: (Throwable) -> Unit,
    e: Exception
) = withContext(UseCaseFlow.getContextProvider(this@deliverError).getMainContext()) { coroutineAction(e) }
