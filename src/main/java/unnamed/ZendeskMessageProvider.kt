package unnamed

import com.dranero.android.beesdatasource.datasource.common.zendesk.ZendeskMessageRepository

/**
 * The in-app messaging key the support feature's chat opens with (set up at start); null when none.
 */
class ZendeskMessageProvider(private val repository: ZendeskMessageRepository) {

    fun getToken(): String? = repository.getChannelKey()
}
