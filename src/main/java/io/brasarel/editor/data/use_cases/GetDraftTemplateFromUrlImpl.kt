package io.brasarel.editor.data.use_cases

import android.content.Context
import android.net.Uri
import io.brasarel.core.api.posts.PostApi
import io.brasarel.core.api.posts.UrlParseResult
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.Image
import io.brasarel.editor.data.PictureUtil
import io.brasarel.editor.domain.GetDraftTemplateFromUrl

/**
 * Asks the server to parse the link and turns its answer into the first block of a draft: an
 * article card or a social quote card. Image sizes are read by loading the images.
 */
class GetDraftTemplateFromUrlImpl(
    private val context: Context,
    private val api: PostApi
) : GetDraftTemplateFromUrl {

    override suspend fun invoke(url: String): Result<List<Block>> = runCatching {
        when (val result = api.parseLink(url)) {
            is UrlParseResult.Article -> listOf(
                Block.ArticleBlock(
                    source = result.sourceName,
                    title = result.title,
                    `abstract` = result.abstract.orEmpty(),
                    author = result.author.orEmpty(),
                    teaser = result.image?.let { remoteImage(it) },
                    url = result.url
                )
            )
            is UrlParseResult.Social -> {
                val images = result.images.orEmpty().mapNotNull { img -> remoteImage(img.url)?.let { it to img.caption } }
                listOf(
                    Block.SocialBlock(
                        url = result.url,
                        quotePerson = result.quotePerson,
                        quotePersonHandle = result.quotePersonHandle,
                        quotePersonImage = result.quotePersonImage,
                        quoteCreated = result.quoteCreated,
                        quoteSource = result.quoteSource,
                        comment = "",
                        text = result.quote.orEmpty(),
                        images = images.map { it.first },
                        copyrights = images.map { it.second to it.second.isNotEmpty() }
                    )
                )
            }
        }
    }

    /** A remote image with its size, or null when it can't be loaded. */
    private suspend fun remoteImage(url: String): Image.Remote? =
        PictureUtil.getPictureFromUrl(context, url)?.let {
            Image.Remote(Uri.parse(url), it.width, it.height, 0L)
        }
}
