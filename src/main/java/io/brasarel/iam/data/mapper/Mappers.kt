/*
 * Converts API beans for in-app messages into domain models, parsing color strings with
 * Color.parseColor and turning action URIs into typed actions. The public toModel hands the image
 * and each action to private mappers, which return null when required data is missing, so the
 * message simply lacks that part.
 */
package io.brasarel.iam.data.mapper

import android.graphics.Color
import io.brasarel.iam.data.api.InAppMessageBean
import io.brasarel.iam.domain.model.InAppMessage
import java.net.URLDecoder

/**
 * Title and message both take textColor, and a malformed color string makes Color.parseColor throw
 * to the caller.
 */
fun InAppMessageBean.toModel(): InAppMessage = InAppMessage(
    id = id,
    backgroundColor = Color.parseColor(backgroundColor),
    image = image?.toModel(),
    title = title,
    titleColor = Color.parseColor(textColor),
    message = message,
    messageColor = Color.parseColor(textColor),
    primaryAction = primaryAction?.toModel(),
    secondaryAction = secondaryAction?.toModel(),
)


/**
 * Without a url the whole image becomes null, whatever its width and height.
 */
private fun InAppMessageBean.Image.toModel(): InAppMessage.Image? = url?.let {
    InAppMessage.Image(
        width = width,
        height = height,
        url = it
    )
}


private fun InAppMessageBean.Action.toModel(): InAppMessage.UserAction? {
    val act = when {
        action.startsWith("action://cancel") ->
            InAppMessage.Action.Cancel()

        action.startsWith("action://open-url") ->
            InAppMessage.Action.OpenUrl(query(action)["url"] ?: return null)

        action.startsWith("action://open-external") ->
            InAppMessage.Action.OpenUrlExternal(query(action)["url"] ?: return null)

        action.startsWith("action://share") ->
            InAppMessage.Action.Share(query(action)["url"] ?: return null)

        else -> return null
    }

    return InAppMessage.UserAction(
        title = text,
        backgroundColor = Color.parseColor(backgroundColor),
        textColor = Color.parseColor(textColor),
        action = act
    )
}


// Parses the query part after "?" into decoded key/value pairs, skipping malformed or empty entries.
private fun query(str: String): Map<String, String> =
    str.substring(str.indexOf("?") + 1).split("&").map { it.split("=") }
        .filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
        .map { Pair(first = it[0], second = URLDecoder.decode(it[1], "utf-8")) }
        .toMap()
