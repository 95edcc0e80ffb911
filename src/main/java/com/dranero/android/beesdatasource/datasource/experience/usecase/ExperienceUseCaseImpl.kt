package com.dranero.android.beesdatasource.datasource.experience.usecase

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The experience's page is the link's `path` parameter: an address of its own, or a path on the
 * link's host. The link's other parameters (but `path` and `target`) go with it. A link without a
 * path emits nothing.
 */
class ExperienceUseCaseImpl : ExperienceUseCase {

    override fun getExperienceUrl(link: String): Flow<Uri> = flow {
        val uri = Uri.parse(link)
        val path = uri.getQueryParameter("path")?.takeIf { it.isNotBlank() } ?: return@flow
        val page = Uri.parse(path)
        val builder = if (page.scheme != null) {
            page.buildUpon()
        } else {
            val pagePath = page.path.orEmpty()
            uri.buildUpon().clearQuery().fragment(null).path(if (pagePath.startsWith("/")) pagePath else "/$pagePath")
                .apply { page.queryParameterNames.forEach { name -> page.getQueryParameters(name).forEach { appendQueryParameter(name, it) } } }
        }
        uri.queryParameterNames.filter { it != "path" && it != "target" }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        emit(builder.build())
    }
}
