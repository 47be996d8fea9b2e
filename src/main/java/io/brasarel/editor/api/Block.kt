/*
 * Defines the content blocks an editor document is built from, as a sealed hierarchy that Android
 * can flatten into a Parcel and rebuild. Each block writes its fields to the parcel in a fixed
 * order, and its CREATOR companion reads them back in exactly that order, so both sides must
 * change together. Text blocks carry one string. The richer blocks nest Image, File and tag values
 * through their own parcel code and store each Pair<String, Boolean> as a Serializable. Key gives
 * every kind of block a plain, content-free identity, and picture keys are told apart by position.
 */
package io.brasarel.editor.api

import android.os.Parcel
import android.os.Parcelable

sealed class Block : Parcelable {

    /**
     * Groups the blocks whose only content is one string, so callers can read text through this
     * type without knowing the subtype.
     */
    sealed class Textual : Block() {
        abstract val text: String

        /**
         * Parcels as a single string. The empty default keeps the text non-null, and the !! on
         * read relies on that.
         */
        data class HeadlineTextBlock(override val text: String = "") : Textual() {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            /**
             * Rebuilding reads back the one string that writeToParcel wrote.
             */
            companion object CREATOR : Parcelable.Creator<HeadlineTextBlock> {

                override fun createFromParcel(parcel: Parcel): HeadlineTextBlock {
                    return HeadlineTextBlock(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<HeadlineTextBlock?> = arrayOfNulls(size)
            }
        }

        /**
         * Same one-string layout as HeadlineTextBlock, so the parcel bytes alone do not tell the
         * two apart and the matching CREATOR must do the reading.
         */
        data class LongTextBlock(override val text: String = "") : Textual() {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object CREATOR : Parcelable.Creator<LongTextBlock> {

                override fun createFromParcel(parcel: Parcel): LongTextBlock {
                    return LongTextBlock(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<LongTextBlock?> = arrayOfNulls(size)
            }
        }

        /**
         * Same one-string layout as the other textual blocks.
         */
        data class SourceTextBlock(override val text: String = "") : Block.Textual() {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object CREATOR : Parcelable.Creator<SourceTextBlock> {

                override fun createFromParcel(parcel: Parcel): SourceTextBlock {
                    return SourceTextBlock(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SourceTextBlock?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same one-string layout as the other textual blocks.
         */
        data class SubHeadlineTextBlock(override val text: String = "") : Block.Textual() {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object CREATOR : Parcelable.Creator<SubHeadlineTextBlock> {

                override fun createFromParcel(parcel: Parcel): SubHeadlineTextBlock {
                    return SubHeadlineTextBlock(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<SubHeadlineTextBlock?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same one-string layout as the other textual blocks.
         */
        data class TopicTextBlock(override val text: String = "") : Block.Textual() {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
            }

            companion object CREATOR : Parcelable.Creator<TopicTextBlock> {

                override fun createFromParcel(parcel: Parcel): TopicTextBlock {
                    return TopicTextBlock(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<TopicTextBlock?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only url has no default, so it is the one argument a caller must always supply.
     * teaserCopyright and teaserStyle are var, and changing them after construction also changes
     * this data class's equals and hashCode.
     */
    data class ArticleBlock(
        val comment: Pair<String, Boolean> = "" to false,
        val source: String = "",
        val title: String = "",
        val `abstract`: String = "",
        val author: String = "",
        val teaser: Image? = null,
        var teaserCopyright: Pair<String, Boolean> = "" to false,
        var teaserStyle: ArticleBlock.TeaserStyle = ArticleBlock.TeaserStyle.Standard,
        val url: String
    ) : Block() {

        override fun describeContents() = 0

        /**
         * These nine writes fix the parcel layout, and createFromParcel reads them in the same
         * order. Adding or reordering a field needs the same change in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Kotlin's Pair is Serializable, so the string and its flag travel as one
            // Java-serialized object rather than as two primitive writes.
            dest.writeSerializable(comment)
            dest.writeString(source)
            dest.writeString(title)
            dest.writeString(`abstract`)
            dest.writeString(author)
            // A null teaser is written as a null marker and comes back null from readParcelable.
            // That is why teaser is the only field read without !!.
            dest.writeParcelable(teaser, flags)
            dest.writeSerializable(teaserCopyright)
            // The enum is stored by its name. Renaming a constant makes valueOf throw on parcels
            // written with the old name, while reordering constants does no harm.
            dest.writeString(teaserStyle.name)
            dest.writeString(url)
        }

        enum class TeaserStyle {
            Standard, Big, SmallWithoutIntro, SmallWithIntro
        }

        companion object CREATOR : Parcelable.Creator<ArticleBlock> {

            override fun createFromParcel(parcel: Parcel): ArticleBlock {
                // Named arguments are evaluated in source order, which matches the write order
                // above. The unchecked Pair casts assume the serialized objects are the ones
                // writeToParcel put there.
                return ArticleBlock(
                    comment = parcel.readSerializable() as Pair<String, Boolean>,
                    source = parcel.readString()!!,
                    title = parcel.readString()!!,
                    `abstract` = parcel.readString()!!,
                    author = parcel.readString()!!,
                    teaser = parcel.readParcelable(ArticleBlock::class.java.classLoader),
                    teaserCopyright = parcel.readSerializable() as Pair<String, Boolean>,
                    teaserStyle = ArticleBlock.TeaserStyle.valueOf(parcel.readString()!!),
                    url = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ArticleBlock?> = arrayOfNulls(size)
        }
    }

    /**
     * file is required and non-null, while preview is optional. Both Pairs default to an empty
     * string with false.
     */
    data class FileBlock(
        val file: File,
        val preview: Image? = null,
        val rightHolder: Pair<String, Boolean> = "" to false,
        val caption: Pair<String, Boolean> = "" to false
    ) : Block() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(file, flags)
            dest.writeParcelable(preview, flags)
            dest.writeSerializable(rightHolder)
            dest.writeSerializable(caption)
        }

        companion object CREATOR : Parcelable.Creator<FileBlock> {

            override fun createFromParcel(parcel: Parcel): FileBlock {
                // file is read with !! because it is always written non-null, whereas preview
                // keeps the null that an absent image produces.
                return FileBlock(
                    file = parcel.readParcelable<File>(FileBlock::class.java.classLoader)!!,
                    preview = parcel.readParcelable(FileBlock::class.java.classLoader),
                    rightHolder = parcel.readSerializable() as Pair<String, Boolean>,
                    caption = parcel.readSerializable() as Pair<String, Boolean>
                )
            }

            override fun newArray(size: Int): Array<FileBlock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * position has no default, so callers must always give it. It is written last as a plain int,
     * after the image and the two serialized Pairs.
     */
    data class PictureBlock(
        val image: Image,
        val rightHolder: Pair<String, Boolean> = "" to false,
        val caption: Pair<String, Boolean> = "" to false,
        val position: Int
    ) : Block() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(image, flags)
            dest.writeSerializable(rightHolder)
            dest.writeSerializable(caption)
            dest.writeInt(position)
        }

        companion object CREATOR : Parcelable.Creator<PictureBlock> {

            override fun createFromParcel(parcel: Parcel): PictureBlock {
                return PictureBlock(
                    image = parcel.readParcelable<Image>(PictureBlock::class.java.classLoader)!!,
                    rightHolder = parcel.readSerializable() as Pair<String, Boolean>,
                    caption = parcel.readSerializable() as Pair<String, Boolean>,
                    position = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PictureBlock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * quotePersonImage and quoteCreated are the only nullable strings. writeString and readString
     * carry null through, so these two are read without !!.
     */
    data class SocialBlock(
        var url: String,
        val quotePerson: String,
        val quotePersonHandle: String,
        val quotePersonImage: String?,
        val quoteCreated: String?,
        val quoteSource: String,
        val comment: String,
        val text: String,
        val images: List<Image> = emptyList(),
        val copyrights: List<Pair<String, Boolean>> = emptyList()
    ) : Block() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(quotePerson)
            dest.writeString(quotePersonHandle)
            dest.writeString(quotePersonImage)
            dest.writeString(quoteCreated)
            dest.writeString(quoteSource)
            dest.writeString(comment)
            dest.writeString(text)
            dest.writeInt(images.size)
            images.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(copyrights.size)
            copyrights.forEach { dest.writeSerializable(it) }
        }

        companion object CREATOR : Parcelable.Creator<SocialBlock> {

            override fun createFromParcel(parcel: Parcel): SocialBlock {
                // Each (0 until readInt()) calls readInt once and then maps that many times. A
                // count of 0 gives an empty range and reads nothing more for that list. Named
                // arguments run in source order, so the reads line up with the writes.
                return with(parcel) {
                    SocialBlock(
                        url = readString()!!,
                        quotePerson = readString()!!,
                        quotePersonHandle = readString()!!,
                        quotePersonImage = readString(),
                        quoteCreated = readString(),
                        quoteSource = readString()!!,
                        comment = readString()!!,
                        text = readString()!!,
                        images = (0 until readInt()).map {
                            parcel.readParcelable<Image>(SocialBlock::class.java.classLoader)!!
                        },
                        copyrights = (0 until readInt()).map {
                            parcel.readSerializable() as Pair<String, Boolean>
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<SocialBlock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The tags are written inline through Tag's own writeToParcel, with no class name per item, so
     * reading back depends on every item being a Tag.
     */
    data class Tags(val tags: List<Tag>) : Block() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<Tags> {
            override fun createFromParcel(parcel: Parcel): Tags {
                // Reads the count first, then rebuilds exactly that many tags by calling Tag's
                // creator directly, mirroring writeToParcel.
                return Tags((0 until parcel.readInt()).map { Tag.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int): Array<Tags?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parcel layout is the id as a long, then the name, then the type's name string.
         */
        data class Tag(val id: Long, val name: String, val type: Type) : Parcelable {
            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(name)
                type.writeToParcel(parcel, flags)
            }

            /**
             * Parcels itself as its name and rebuilds with valueOf, so a name it does not know
             * throws IllegalArgumentException.
             */
            enum class Type : Parcelable {
                Internal, External;

                override fun describeContents() = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(name)
                }

                companion object CREATOR : Parcelable.Creator<Type> {
                    override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Type>(size)
                }
            }

            companion object CREATOR : Parcelable.Creator<Tag> {
                override fun createFromParcel(parcel: Parcel): Tag {
                    // Constructor arguments are evaluated left to right, which keeps the reads in
                    // id, name, type order.
                    return Tag(parcel.readLong(), parcel.readString()!!, Type.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<Tag?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds identity only, with no content. Every kind except Picture is a singleton. Picture keys
     * with different positions are unequal, while two with the same position compare equal as data
     * classes.
     */
    sealed class Key {
        data object Headline : Key()
        data object SubHeadline : Key()
        data object Text : Key()
        data class Picture(val position: Int) : Key()
        data object File : Key()
        data object Article : Key()
        data object Social : Key()
        data object Tags : Key()
        data object Topic : Key()
        data object Source : Key()
    }
}
