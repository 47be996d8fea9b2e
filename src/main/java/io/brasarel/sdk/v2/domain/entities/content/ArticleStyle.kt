/*
 * Four style values; each ArticlePostEntity holds exactly one.
 */
package io.brasarel.sdk.v2.domain.entities.content

enum class ArticleStyle {
    BigPicture,
    Default,
    SmallWithText,
    SmallNoText;
}
