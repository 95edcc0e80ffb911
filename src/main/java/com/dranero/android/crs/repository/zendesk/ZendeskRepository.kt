package com.dranero.android.crs.repository.zendesk

import unnamed.ZendeskApi

/**
 * The chat's sign-in service (ZendeskApi), held for the contact screen's chat; nothing in the tree
 * asks it anything yet.
 */
class ZendeskRepository(val zendeskApi: ZendeskApi)
