/*
 * Abstract contract that builds an Intent from an input and parses the returned result code and
 * Intent into an output; subclasses may offer a synchronous result.
 */
package unnamed

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I, O> {

    public abstract fun createIntent(context: Context, input: I): Intent

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O

    public open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    public class SynchronousResult<T>(public val value: T)
}
