/*
 * Pairs an item id with a changeable quantity; instances are Java-serializable.
 */
package com.dranero.android.beerrecommender.model

import java.io.Serializable

class ItemInCart(val id: String, var quantity: Int) : Serializable
