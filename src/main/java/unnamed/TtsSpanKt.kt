/*
 * Turns speakable text into a TtsSpan that reads its text verbatim.
 */
package unnamed

import android.text.style.TtsSpan

/**
 * The when has no else, so any new SpeakableText subtype needs its own branch here.
 */
internal fun SpeakableText.toTtsSpan(): TtsSpan =
    when (this) {
        is VerbatimTextSource -> toVerbatimTtsSpan()
    }

internal fun VerbatimTextSource.toVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(text).build()
