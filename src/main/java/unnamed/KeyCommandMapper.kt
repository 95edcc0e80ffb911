package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.text.KeyCommand

/**
 * Internal interface for key event mapper.
 */
internal interface KeyCommandMapper {
    /**
     * Maps a key event into a key command
     *
     * @param event key event
     * @return mapped key command
     */
    fun toKeyCommand(event: KeyEvent): KeyCommand
}
