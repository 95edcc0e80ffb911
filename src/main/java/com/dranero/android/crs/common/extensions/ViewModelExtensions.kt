/*
 * Posts FlowState updates into MutableLiveData, edits a list held in LiveData, wraps an existing
 * ViewModel in a factory, and observes FlowState by status. Each post* helper sets one status plus
 * its payload, and observerEvent maps that status back to the matching callback. postValue hands
 * the value to the main thread, so when several posts come in quickly, the observer may see only
 * the last.
 */
package com.dranero.android.crs.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData

fun <D> MutableLiveData<FlowState<D>>.postErrorResource(errorResource: Int) =
    postValue(FlowState(status = FlowState.Status.ERROR, errorResource = errorResource))

fun <D> MutableLiveData<FlowState<D>>.postError(error: Throwable) =
    postValue(FlowState(status = FlowState.Status.ERROR, error = error))

fun <D> MutableLiveData<FlowState<D>>.postPrimaryAction() =
    postValue(FlowState(status = FlowState.Status.FLOW_PRIMARY))

fun <D> MutableLiveData<FlowState<D>>.postSecondaryAction() =
    postValue(FlowState(status = FlowState.Status.FLOW_SECONDARY))

fun <D> MutableLiveData<FlowState<D>>.postLoading(loadingVisibility: Int) =
    postValue(FlowState(status = FlowState.Status.LOADING, loadingVisibility = loadingVisibility))

fun <D> MutableLiveData<FlowState<D>>.postSuccess(data: D) =
    postValue(FlowState(status = FlowState.Status.SUCCESS, data = data))

fun <D> MutableLiveData<FlowState<D>>.postSuccessWithLoading(
    data: D,
    loadingVisibility: Int
) =
    postValue(FlowState(status = FlowState.Status.SUCCESS, data = data, loadingVisibility = loadingVisibility))


fun <T> MutableLiveData<MutableList<T>>.appendItem(item: T?) {
    // A null item adds nothing, but the list is still posted.
    val list = value ?: mutableListOf()
    item?.let {
        list.add(it)
    }
    postValue(list)
}

/**
 * Mutates the current list in place and reposts the same instance, so position must lie within the
 * list or removeAt throws. A null or empty list posts a new empty list instead.
 */
fun <T> MutableLiveData<MutableList<T>>.removeItem(position: Int) {
    if (!value.isNullOrEmpty()) {
        val list = value
        list?.removeAt(position)
        postValue(list)
    } else {
        postValue(mutableListOf())
    }
}

/**
 * The factory ignores modelClass and returns this same instance for every request, cast to the
 * requested type.
 */
fun <T : ViewModel> T.createFactory() =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            this@createFactory as T
    }

fun <D> LiveData<FlowState<D>>.observerEvent(
    lifecycleOwner: LifecycleOwner,
    onLoading: (loadingVisibility: Int) -> Unit = {},
    onSuccess: (data: D) -> Unit = {},
    onError: (throwable: Throwable) -> Unit = { },
    onErrorCode: ((errorResource: Int) -> Unit)? = null,
    onPrimaryAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null
) = observe(lifecycleOwner) {
    when (it.status) {
        FlowState.Status.LOADING -> {
            onLoading(it.loadingVisibility)
        }
        FlowState.Status.SUCCESS -> {
            // A SUCCESS whose data is null calls nothing.
            it.data?.let { data -> onSuccess(data) }
        }
        FlowState.Status.ERROR -> {
            // A non-zero errorResource takes precedence over error. With no onErrorCode given, the
            // event is dropped and onError is not called.
            if (it.errorResource != 0) {
                onErrorCode?.invoke(it.errorResource)
            } else {
                it.error?.let { throwable ->
                    onError(throwable)
                }
            }
        }
        FlowState.Status.FLOW_PRIMARY -> {
            onPrimaryAction?.invoke()
        }
        FlowState.Status.FLOW_SECONDARY -> {
            onSecondaryAction?.invoke()
        }
        else -> { }
    }
}
