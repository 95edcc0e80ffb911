/*
 * Implements JsonConverter on top of a Moshi instance that knows the conversation model's
 * polymorphic types. Three factories cover message content, form fields and message actions. Each
 * is keyed on the JSON "type" property and registers every subclass under the name of its enum
 * constant, for example "FORM_RESPONSE" for MessageContent.FormResponse. Separate adapters handle
 * Date and LocalDateTime values. fromJson turns any failure into null, while toJson lets failures
 * reach the caller.
 */
package unnamed

import com.squareup.moshi.Moshi
import java.util.Date
import zendesk.conversationkit.android.model.Field
import zendesk.conversationkit.android.model.FieldType
import zendesk.conversationkit.android.model.LocalDateTimeAdapter
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageActionType
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageType

/**
 * @JsonConverter that uses Moshi
 */
internal class MoshiConverter(
    private val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(MessageContent::class.java, "type")
                .withSubtype(MessageContent.Unsupported::class.java, MessageType.UNSUPPORTED.name)
                .withSubtype(MessageContent.Text::class.java, MessageType.TEXT.name)
                .withSubtype(MessageContent.Form::class.java, MessageType.FORM.name)
                .withSubtype(MessageContent.FormResponse::class.java, MessageType.FORM_RESPONSE.name)
                .withSubtype(MessageContent.Carousel::class.java, MessageType.CAROUSEL.name)
                .withSubtype(MessageContent.File::class.java, MessageType.FILE.name)
                .withSubtype(MessageContent.FileUpload::class.java, MessageType.FILE_UPLOAD.name)
                .withSubtype(MessageContent.Image::class.java, MessageType.IMAGE.name)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(Field::class.java, "type")
                .withSubtype(Field.Text::class.java, FieldType.TEXT.name)
                .withSubtype(Field.Email::class.java, FieldType.EMAIL.name)
                .withSubtype(Field.Select::class.java, FieldType.SELECT.name)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(MessageAction::class.java, "type")
                .withSubtype(MessageAction.Buy::class.java, MessageActionType.BUY.name)
                .withSubtype(MessageAction.Link::class.java, MessageActionType.LINK.name)
                .withSubtype(MessageAction.LocationRequest::class.java, MessageActionType.LOCATION_REQUEST.name)
                .withSubtype(MessageAction.Postback::class.java, MessageActionType.POSTBACK.name)
                .withSubtype(MessageAction.Reply::class.java, MessageActionType.REPLY.name)
                .withSubtype(MessageAction.Share::class.java, MessageActionType.SHARE.name)
                .withSubtype(MessageAction.WebView::class.java, MessageActionType.WEBVIEW.name)
        )
        .add(Date::class.java, DateJsonAdapter())
        .add(LocalDateTimeAdapter())
        .build()
) : JsonConverter {

    // A malformed document, a label the factories do not accept, or any other adapter error all
    // come back as null. Callers therefore cannot tell a bad payload apart from a JSON null.
    override fun <T> fromJson(source: String, type: Class<T>): T? {
        return try {
            // The adapter lookup also sits inside the try. A class Moshi cannot build an adapter
            // for therefore also ends as null instead of throwing.
            moshi.adapter(type).fromJson(source)
        } catch (e: Exception) {
            null
        }
    }

    // There is no catch here. A failed adapter lookup or a write error propagates to the caller.
    override fun <T> toJson(data: T, type: Class<T>): String {
        return moshi.adapter(type).toJson(data)
    }
}
