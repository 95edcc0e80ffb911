package com.dranero.fintech.credit.presentation.root.fragment

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueObserver

// Lets a Kotlin function act as a [ValueObserver]; wrappers of the same function are equal.
class ObserverWrapper(private val function: Function1<Any?, Unit>) : ValueObserver, FunctionAdapter {
    /**
     * Equal to any ValueObserver that is also a FunctionAdapter wrapping the same function, so a
     * new wrapper matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ValueObserver && other is FunctionAdapter) {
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

    public override fun onChanged(value: Any) {
        this.function.invoke(value)
    }
}
