/*
 * One-method callback interface; implementers react in onCompleted.
 */
package unnamed

interface UpdateCallback {
    fun onCompleted()
}
