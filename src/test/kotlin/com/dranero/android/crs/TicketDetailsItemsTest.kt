package com.dranero.android.crs

import com.dranero.android.crs.domain.usecase.ticketdetails.TicketDetailsUseCase
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.CommentsHeader
import unnamed.DescriptionItem
import unnamed.MessageComponent
import unnamed.PublicComment
import unnamed.MessageLink
import unnamed.TicketDetailsItem

/**
 * A ticket's details as its screen lists them (TicketDetailsUseCase as the app loads it, on the backend
 * stand-in): the ticket's row, its description, the request's fields, then the comments' header and the
 * comments oldest first, no header without comments; and a comment's text split into its parts, each
 * link tag shown by its label (or its address when it has none).
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailsItemsTest {

    @get:Rule
    val app = AppStartRule()

    private val useCase by lazy { GlobalContext.get().get<TicketDetailsUseCase>() }

    private fun rowsOf(ticketId: String): List<TicketDetailsItem> = runBlocking {
        var rows: List<TicketDetailsItem>? = null
        useCase.showFullInformation(ticketId, onSuccess = { items, _ -> rows = items }, onError = { throw AssertionError(it.toString()) })
        rows!!
    }

    @Test
    fun theTicketsRowsThenItsCommentsOldestFirst() {
        val rows = rowsOf("tk-101")
        assertEquals(PublicComment::class, rows[0]::class)
        assertEquals("Two cases of ord-1001 did not arrive.", (rows[1] as DescriptionItem).value)
        assertEquals("ord-1001", (rows[2] as DescriptionItem).value)
        assertTrue(rows[3] is CommentsHeader)
        assertEquals(
            listOf("Two cases of ord-1001 are missing.", "We are checking with the warehouse; the cases go out with your next delivery."),
            rows.drop(4).map { (it as PublicComment).body }
        )

        assertTrue(rowsOf("tk-103").none { it is CommentsHeader })
    }

    @Test
    fun aCommentsLinksAreShownByTheirLabels() {
        val parts = arrayListOf<MessageComponent>()
        useCase.addMessageComponents(
            "Track it here #L1 today, or #L2",
            listOf(MessageLink("#L1", "your order", "https://orders.example/1"), MessageLink("#L2", "", "https://help.example")),
            parts
        )
        assertEquals(
            listOf(
                MessageComponent("Track it here ", null, false),
                MessageComponent("your order", "https://orders.example/1", true),
                MessageComponent(" today, or ", null, false),
                MessageComponent("https://help.example", "https://help.example", true),
            ),
            parts
        )

        // A '#' that starts no link tag is plain text.
        val plain = arrayListOf<MessageComponent>()
        useCase.addMessageComponents("Order #1001 is late", emptyList(), plain)
        assertEquals("Order #1001 is late", plain.joinToString("") { it.text })
    }
}
