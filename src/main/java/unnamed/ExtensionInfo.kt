package unnamed

/**
 * Immutable pair of a nullable extension and identifier. It can be made only through the nested
 * Builder that builder() returns. Each setter stores its value and returns the same Builder so
 * calls chain, and build() leaves any unset field null.
 */
class ExtensionInfo private constructor(val ext: String?, val id: String?) {

    class Builder {

        private var extension: String? = null
        private var identifier: String? = null

        fun build(): ExtensionInfo {
            return ExtensionInfo(extension, identifier)
        }

        fun setExtension(ext: String): Builder {
            extension = ext
            return this
        }

        fun setIdentifier(id: String): Builder {
            identifier = id
            return this
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
