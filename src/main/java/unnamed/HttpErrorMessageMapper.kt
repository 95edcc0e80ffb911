/*
 * For a retrofit HttpException, reads the response's error body and parses it with Gson, reporting
 * any failure; every path returns an empty string.
 */
package unnamed

import com.google.gson.Gson
import retrofit2.HttpException

class HttpErrorMessageMapper : ErrorMessageMapper {

    override fun toErrorMessage(throwable: Throwable): String {
        if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()
            // The error body is only parsed; parse failures are reported.
            try {
                Gson().getAdapter(HttpErrorMessageMapper::class.java).fromJson(errorBody?.string())!!
            } catch (e: Exception) {
                // A null parse result fails the !! and is reported here too.
                ErrorReporter().report(e.localizedMessage ?: "")
            }
        }
        return ""
    }

}
