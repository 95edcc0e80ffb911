/*
 * Maps a message action DTO to the MessageAction subtype picked by the MessageActionType computed
 * from it. Optional values that come back null are filled with empty strings, 0L or false.
 */
package unnamed

import zendesk.conversationkit.android.internal.rest.model.MessageActionDto
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageActionBuyState
import zendesk.conversationkit.android.model.MessageActionType

/**
 * A null MessageActionType reaches the null branch, so the caller gets null instead of an
 * exception.
 */
fun MessageActionDto.toMessageAction(): MessageAction? = when (MessageActionType.Companion.a(this.k())) {
    // The state is PAID only when the compared value is exactly "paid"; any other value, null
    // included, gives OFFERED.
    MessageActionType.BUY -> MessageAction.Buy(
        this.f(),
        this.g(),
        this.j() ?: "",
        this.l() ?: "",
        this.a() ?: 0L,
        this.b() ?: "",
        when (this.i()) {
            "paid" -> MessageActionBuyState.PAID
            else -> MessageActionBuyState.OFFERED
        }
    )

    MessageActionType.LINK -> MessageAction.Link(
        this.f(),
        this.g(),
        this.j() ?: "",
        this.l() ?: "",
        this.c() ?: false
    )

    MessageActionType.LOCATION_REQUEST -> MessageAction.LocationRequest(
        this.f(),
        this.g(),
        this.j() ?: ""
    )

    MessageActionType.POSTBACK -> MessageAction.Postback(
        this.f(),
        this.g(),
        this.j() ?: "",
        this.h() ?: ""
    )

    // Unlike its neighbours, Reply passes e() through with no fallback.
    MessageActionType.REPLY -> MessageAction.Reply(
        this.f(),
        this.g(),
        this.j() ?: "",
        this.e(),
        this.h() ?: ""
    )

    // Share takes only the two leading values.
    MessageActionType.SHARE -> MessageAction.Share(
        this.f(),
        this.g()
    )

    MessageActionType.WEBVIEW -> MessageAction.WebView(
        this.f(),
        this.g(),
        this.j() ?: "",
        this.l() ?: "",
        this.d() ?: "",
        this.c() ?: false
    )

    null -> null
}
