package com.dranero.android.beerrecommender.components.adapters

/**
 * A recommender view component: it renders its props [P] in its style [S]; [A] is what it tells
 * its caller of (its actions).
 */
interface Component<P : Props, A, S> {
    fun render(props: P)

    fun applyStyles(style: S?)
}
