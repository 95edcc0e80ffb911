/*
 * Parses JSON with adapters from the injected CustomMoshi, either into one component emitted by a
 * cold flow or into a list of partial updates. Every parse exception goes through one handler,
 * which logs it together with the full JSON and then rethrows it. A missing type label becomes a
 * MissingTypeLabelKeyException, and anything else becomes a CustomException.
 */
package com.brisafen.sdk.renderui.data.serializer

import com.brisafen.sdk.renderui.data.exceptions.CustomException
import com.brisafen.sdk.renderui.data.exceptions.MissingTypeLabelKeyException
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.models.PartialUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AnalyticsLogger

internal class JsonSerializerImpl(private val renderUiMoshiFactory: CustomMoshi, private val sdkLogsDI: AnalyticsLogger) :
    JsonSerializer {
    private fun createDeserializationException(
        json: String,
        exception: Exception
    ): CustomException {
        // A message "bad" gives "\nException message=bad" ahead of the JSON line, while a null
        // message leaves only the JSON line.
        val exceptionMessage =
            exception.message?.let { message ->
                "\nException message=$message"
            } ?: ""

        return CustomException(
            exceptionMessage + "\nUnexpected error when trying to serialize json=$json",
            exception
        )
    }

    private fun handleDeserializationException(
        json: String,
        exception: Exception,
    ): Nothing {
        val sdkException = createDeserializationException(json, exception)
        sdkLogsDI.logSdkError(sdkException.message, exception)
        // Logging happens before this check, so both throw paths are logged, and the match depends
        // on the exact wording of the underlying message.
        if (exception.message?.contains("Missing label for type") == true) {
            throw MissingTypeLabelKeyException(exception.message, exception.cause)
        }
        throw sdkException
    }

    override fun deserializeComponent(json: String): Flow<UIComponent<*>> =
        flow {
            // Parsing runs inside the flow builder, so nothing is parsed until collection, each
            // collection parses again, and errors reach the collector. A JSON null fails the cast
            // inside the try and goes to the handler too.
            val component = try {
                renderUiMoshiFactory.createAdapterFactory(UIComponent::class.java).fromJson(json) as UIComponent<*>
            } catch (exception: Exception) {
                handleDeserializationException(json, exception)
            }
            emit(component)
        }

    /**
     * Returns null when the JSON is the literal null, because fromJson can return null.
     */
    override fun deserializePartialUpdate(json: String): List<PartialUpdate>? {
        try {
            return renderUiMoshiFactory.createAdapterFactory<List<PartialUpdate>>(
                List::class.java,
                PartialUpdate::class.java
            ).fromJson(json)
        } catch (exception: Exception) {
            handleDeserializationException(json, exception)
        }
    }
}
