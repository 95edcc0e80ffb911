package com.dranero.fintech.credit.presentation.root.fragment

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Lets a Kotlin function act as a [Observer]; wrappers of the same function are equal.
class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equal to any Observer that is also a FunctionAdapter wrapping the same function, so a
     * new wrapper matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
