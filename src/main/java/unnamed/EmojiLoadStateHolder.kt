/*
 * Reports whether EmojiCompat emoji data has loaded, as a ValueHolder<Boolean> cached in
 * emojiLoadState. The state is built at construction if EmojiCompat is configured, otherwise on
 * the first request made after configuration; until then the default instance is returned without
 * caching. While loading is pending, callers get a false mutable holder that EmojiInitListener
 * sets to true.
 */
package unnamed

import androidx.emoji2.text.EmojiCompat

class EmojiLoadStateHolder : EmojiLoadStateSource {
    private var emojiLoadState: ValueHolder<Boolean>? = if (EmojiCompat.isConfigured()) createEmojiLoadState() else null

    override fun getEmojiLoadState(): ValueHolder<Boolean> {
        return emojiLoadState ?: if (EmojiCompat.isConfigured()) {
            createEmojiLoadState().also { emojiLoadState = it }
        } else DefaultInstanceProvider.defaultInstance
    }

    fun createEmojiLoadState(): ValueHolder<Boolean> {
        val instance = EmojiCompat.get()
        // load state 1: emoji data already loaded
        return if (instance.loadState == 1) BooleanValue(true)
        else mutableValueHolderOf(false).apply {
            instance.registerInitCallback(EmojiInitListener(this))
        }
    }

    inner class EmojiInitListener(private val state: MutableValueHolder<Boolean>) : EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            // On failure the cache is reset to the default, while a mutable holder already handed
            // out stays false.
            emojiLoadState = DefaultInstanceProvider.defaultInstance
        }

        override fun onInitialized() {
            state.value = true
            emojiLoadState = BooleanValue(true)
        }
    }
}
