/*
 * Translates text offsets between original and transformed forms in both directions; IDENTITY
 * returns every offset unchanged.
 */
package unnamed

interface OffsetMapping {

	fun originalToTransformed(offset: Int): Int

	fun transformedToOriginal(offset: Int): Int

	companion object {

		val IDENTITY: OffsetMapping = object : OffsetMapping {
			override fun originalToTransformed(offset: Int): Int = offset
			override fun transformedToOriginal(offset: Int): Int = offset
		}

	}

}
