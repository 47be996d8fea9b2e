/*
 * Builds Arrow optics for the ten fields of Block.SocialBlock so callers can read and rebuild
 * blocks, including blocks nested inside larger values, without hand-written copy calls. The base
 * optics hang off the CREATOR object. Non-null fields get a Lens whose setter calls copy. The two
 * nullable fields get both a Lens over the nullable value and an Optional that sees only non-null
 * values. An Iso maps the whole block to a Tuple10. Every later extension takes an optic that
 * already focuses on a Block.SocialBlock and composes it with one base optic through the plus
 * operator, so the result kind follows from the pair of optic kinds. No state is shared, and each
 * property access builds a fresh optic.
 */
package io.brasarel.editor.api

import arrow.core.Tuple10
import arrow.core.toOption
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.Iso
import arrow.optics.Lens
import arrow.optics.Optional
import arrow.optics.PEvery
import arrow.optics.PSetter
import arrow.optics.PTraversal
import arrow.optics.Prism

/**
 * Focuses the comment string. set returns a new block from copy with only comment replaced and
 * leaves its argument as it was. So get after set returns the value just written, and setting the
 * current value yields an equal block.
 */
val Block.SocialBlock.CREATOR.comment: Lens<Block.SocialBlock, String>
    /**
     * The getter is inline and its body constructs a new Lens on each access, so two reads of this
     * property are never the same object.
     */
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.comment }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(comment = a) }
        )
    


val Block.SocialBlock.CREATOR.copyrights: Lens<Block.SocialBlock, List<Pair<String, Boolean>>>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.copyrights }, 
            set = { s: Block.SocialBlock, a: List<Pair<String, Boolean>> -> s.copy(copyrights = a) }
        )
    


val Block.SocialBlock.CREATOR.images: Lens<Block.SocialBlock, List<Image>>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.images }, 
            set = { s: Block.SocialBlock, a: List<Image> -> s.copy(images = a) }
        )
    


val Block.SocialBlock.CREATOR.iso: Iso<Block.SocialBlock, Tuple10<String, String?, String, String, String, String, String?, String, List<Image>, List<Pair<String, Boolean>>>>
    inline get() = Iso(
            get = { s: Block.SocialBlock -> Tuple10(s.comment, s.quotePersonImage, s.url, s.quoteSource, s.quotePerson, s.quotePersonHandle, s.quoteCreated, s.text, s.images, s.copyrights) }, 
            reverseGet = { t: Tuple10<String, String?, String, String, String, String, String?, String, List<Image>, List<Pair<String, Boolean>>> ->
                Block.SocialBlock(comment = t.first, quotePersonImage = t.second, url = t.third, quoteSource = t.fourth, quotePerson = t.fifth, quotePersonHandle = t.sixth, quoteCreated = t.seventh, text = t.eighth, images = t.ninth, copyrights = t.tenth)
            }
        )
    


/**
 * This Lens keeps null as a real value: get can return null, and set(s, null) clears the field.
 * Use it where absence must be written, because the quoteCreated Optional below takes only a
 * String.
 */
val Block.SocialBlock.CREATOR.nullableQuoteCreated: Lens<Block.SocialBlock, String?>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.quoteCreated }, 
            set = { s: Block.SocialBlock, a: String? -> s.copy(quoteCreated = a) }
        )
    


/**
 * Same shape as nullableQuoteCreated. For a block with quotePersonImage = null, this Lens reads
 * back null, while the Optional form reports None.
 */
val Block.SocialBlock.CREATOR.nullableQuotePersonImage: Lens<Block.SocialBlock, String?>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.quotePersonImage }, 
            set = { s: Block.SocialBlock, a: String? -> s.copy(quotePersonImage = a) }
        )
    


/**
 * toOption maps null to None and any other string to Some. Example: for a block with quoteCreated
 * = null, getOption gives None, and modify has nothing to transform, so the block comes back as it
 * was. set(s, "x") still writes "x", because this set lambda copies without checking the current
 * value.
 */
val Block.SocialBlock.CREATOR.quoteCreated: Optional<Block.SocialBlock, String>
    inline get() = Optional(
            getOption = { s: Block.SocialBlock -> s.quoteCreated.toOption() }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(quoteCreated = a) }
        )
    


val Block.SocialBlock.CREATOR.quotePerson: Lens<Block.SocialBlock, String>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.quotePerson }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(quotePerson = a) }
        )
    


val Block.SocialBlock.CREATOR.quotePersonHandle: Lens<Block.SocialBlock, String>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.quotePersonHandle }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(quotePersonHandle = a) }
        )
    


/**
 * Same rules as the quoteCreated Optional. It is present only when the field is non-null, yet set
 * writes the given string whatever the field holds.
 */
val Block.SocialBlock.CREATOR.quotePersonImage: Optional<Block.SocialBlock, String>
    inline get() = Optional(
            getOption = { s: Block.SocialBlock -> s.quotePersonImage.toOption() }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(quotePersonImage = a) }
        )
    


val Block.SocialBlock.CREATOR.quoteSource: Lens<Block.SocialBlock, String>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.quoteSource }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(quoteSource = a) }
        )
    


val Block.SocialBlock.CREATOR.text: Lens<Block.SocialBlock, String>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.text }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(text = a) }
        )
    


/**
 * url is a non-null String, so every extension below that reaches it through an Iso or a Lens
 * stays a Lens.
 */
val Block.SocialBlock.CREATOR.url: Lens<Block.SocialBlock, String>
    inline get() = Lens(
            get = { s: Block.SocialBlock -> s.url }, 
            set = { s: Block.SocialBlock, a: String -> s.copy(url = a) }
        )
    



/**
 * Iso plus Lens is still a Lens, since the Iso always yields a block. set maps S to a block,
 * copies it with the new comment, and maps the result back to S with reverseGet.
 */
inline val <S> Iso<S, Block.SocialBlock>.comment: Lens<S, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> Iso<S, Block.SocialBlock>.copyrights: Lens<S, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> Iso<S, Block.SocialBlock>.images: Lens<S, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> Iso<S, Block.SocialBlock>.nullableQuoteCreated: Lens<S, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> Iso<S, Block.SocialBlock>.nullableQuotePersonImage: Lens<S, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


/**
 * Iso plus Optional gives an Optional, because the null check on quoteCreated can fail even though
 * the Iso always succeeds.
 */
inline val <S> Iso<S, Block.SocialBlock>.quoteCreated: Optional<S, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> Iso<S, Block.SocialBlock>.quotePerson: Lens<S, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> Iso<S, Block.SocialBlock>.quotePersonHandle: Lens<S, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> Iso<S, Block.SocialBlock>.quotePersonImage: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> Iso<S, Block.SocialBlock>.quoteSource: Lens<S, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> Iso<S, Block.SocialBlock>.text: Lens<S, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> Iso<S, Block.SocialBlock>.url: Lens<S, String>
    get() = (this + Block.SocialBlock.url)


/**
 * Lens chains keep the Lens kind. set(s, "hi") reads the block out of s through the outer Lens,
 * copies it with comment "hi", and writes that block back into s through the outer Lens's set.
 */
inline val <S> Lens<S, Block.SocialBlock>.comment: Lens<S, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> Lens<S, Block.SocialBlock>.copyrights: Lens<S, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> Lens<S, Block.SocialBlock>.images: Lens<S, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> Lens<S, Block.SocialBlock>.nullableQuoteCreated: Lens<S, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> Lens<S, Block.SocialBlock>.nullableQuotePersonImage: Lens<S, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


/**
 * Lens plus Optional yields an Optional. The outer Lens always finds a block, but the result is
 * absent whenever that block's quoteCreated is null.
 */
inline val <S> Lens<S, Block.SocialBlock>.quoteCreated: Optional<S, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> Lens<S, Block.SocialBlock>.quotePerson: Lens<S, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> Lens<S, Block.SocialBlock>.quotePersonHandle: Lens<S, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> Lens<S, Block.SocialBlock>.quotePersonImage: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> Lens<S, Block.SocialBlock>.quoteSource: Lens<S, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> Lens<S, Block.SocialBlock>.text: Lens<S, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> Lens<S, Block.SocialBlock>.url: Lens<S, String>
    get() = (this + Block.SocialBlock.url)


/**
 * Once the outer optic is an Optional, even non-null fields such as comment become optional.
 * getOption is None when S holds no block, and set then returns S unchanged.
 */
inline val <S> Optional<S, Block.SocialBlock>.comment: Optional<S, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> Optional<S, Block.SocialBlock>.copyrights: Optional<S, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> Optional<S, Block.SocialBlock>.images: Optional<S, List<Image>>
    get() = (this + Block.SocialBlock.images)


/**
 * The result type is Optional<S, String?>, which separates two cases: None means S has no block,
 * while Some(null) means a block whose quoteCreated is null.
 */
inline val <S> Optional<S, Block.SocialBlock>.nullableQuoteCreated: Optional<S, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> Optional<S, Block.SocialBlock>.nullableQuotePersonImage: Optional<S, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


inline val <S> Optional<S, Block.SocialBlock>.quoteCreated: Optional<S, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> Optional<S, Block.SocialBlock>.quotePerson: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> Optional<S, Block.SocialBlock>.quotePersonHandle: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> Optional<S, Block.SocialBlock>.quotePersonImage: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> Optional<S, Block.SocialBlock>.quoteSource: Optional<S, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> Optional<S, Block.SocialBlock>.text: Optional<S, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> Optional<S, Block.SocialBlock>.url: Optional<S, String>
    get() = (this + Block.SocialBlock.url)


/**
 * Prism plus Lens gives an Optional. Reading comment yields None whenever the Prism does not
 * match, and setting it then returns S unchanged.
 */
inline val <S> Prism<S, Block.SocialBlock>.comment: Optional<S, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> Prism<S, Block.SocialBlock>.copyrights: Optional<S, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> Prism<S, Block.SocialBlock>.images: Optional<S, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> Prism<S, Block.SocialBlock>.nullableQuoteCreated: Optional<S, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> Prism<S, Block.SocialBlock>.nullableQuotePersonImage: Optional<S, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


inline val <S> Prism<S, Block.SocialBlock>.quoteCreated: Optional<S, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> Prism<S, Block.SocialBlock>.quotePerson: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> Prism<S, Block.SocialBlock>.quotePersonHandle: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> Prism<S, Block.SocialBlock>.quotePersonImage: Optional<S, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> Prism<S, Block.SocialBlock>.quoteSource: Optional<S, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> Prism<S, Block.SocialBlock>.text: Optional<S, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> Prism<S, Block.SocialBlock>.url: Optional<S, String>
    get() = (this + Block.SocialBlock.url)


/**
 * Getter chains are read-only: each result applies the outer Getter and then reads the field.
 */
inline val <S> Getter<S, Block.SocialBlock>.comment: Getter<S, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> Getter<S, Block.SocialBlock>.copyrights: Getter<S, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> Getter<S, Block.SocialBlock>.images: Getter<S, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> Getter<S, Block.SocialBlock>.nullableQuoteCreated: Getter<S, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> Getter<S, Block.SocialBlock>.nullableQuotePersonImage: Getter<S, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


inline val <S> Getter<S, Block.SocialBlock>.quotePerson: Getter<S, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> Getter<S, Block.SocialBlock>.quotePersonHandle: Getter<S, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> Getter<S, Block.SocialBlock>.quoteSource: Getter<S, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> Getter<S, Block.SocialBlock>.text: Getter<S, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> Getter<S, Block.SocialBlock>.url: Getter<S, String>
    get() = (this + Block.SocialBlock.url)


/**
 * A Fold can visit zero or more blocks. These results collect the field from each visited block,
 * in the outer Fold's order, and can only read.
 */
inline val <S> Fold<S, Block.SocialBlock>.comment: Fold<S, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> Fold<S, Block.SocialBlock>.copyrights: Fold<S, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> Fold<S, Block.SocialBlock>.images: Fold<S, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> Fold<S, Block.SocialBlock>.nullableQuoteCreated: Fold<S, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> Fold<S, Block.SocialBlock>.nullableQuotePersonImage: Fold<S, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


/**
 * Each block whose quoteCreated is null adds nothing here. If the outer Fold visits three blocks
 * and one of them holds null, this Fold yields two strings.
 */
inline val <S> Fold<S, Block.SocialBlock>.quoteCreated: Fold<S, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> Fold<S, Block.SocialBlock>.quotePerson: Fold<S, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> Fold<S, Block.SocialBlock>.quotePersonHandle: Fold<S, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> Fold<S, Block.SocialBlock>.quotePersonImage: Fold<S, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> Fold<S, Block.SocialBlock>.quoteSource: Fold<S, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> Fold<S, Block.SocialBlock>.text: Fold<S, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> Fold<S, Block.SocialBlock>.url: Fold<S, String>
    get() = (this + Block.SocialBlock.url)


/**
 * Only the case where S and the block type stay fixed is covered. modify rewrites comment in every
 * block the traversal reaches and returns one new S.
 */
inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.comment: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.copyrights: PTraversal<S, S, List<Pair<String, Boolean>>, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.images: PTraversal<S, S, List<Image>, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.nullableQuoteCreated: PTraversal<S, S, String?, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.nullableQuotePersonImage: PTraversal<S, S, String?, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


/**
 * Because the inner Optional's modify skips null, even set through this traversal leaves blocks
 * whose quoteCreated is null as they were. Use nullableQuoteCreated to fill those in.
 */
inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.quoteCreated: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.quotePerson: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.quotePersonHandle: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.quotePersonImage: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.quoteSource: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.text: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> PTraversal<S, S, Block.SocialBlock, Block.SocialBlock>.url: PTraversal<S, S, String, String>
    get() = (this + Block.SocialBlock.url)


/**
 * PEvery both traverses and folds, so this one composed optic can read every reached block's
 * comment and rewrite it in all of them.
 */
inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.comment: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.copyrights: PEvery<S, S, List<Pair<String, Boolean>>, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.images: PEvery<S, S, List<Image>, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.nullableQuoteCreated: PEvery<S, S, String?, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.nullableQuotePersonImage: PEvery<S, S, String?, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.quoteCreated: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.quotePerson: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.quotePersonHandle: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.quotePersonImage: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.quoteSource: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.text: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.text)


inline val <S> PEvery<S, S, Block.SocialBlock, Block.SocialBlock>.url: PEvery<S, S, String, String>
    get() = (this + Block.SocialBlock.url)


/**
 * Setter chains can only write: modify changes comment inside each block that the outer setter
 * reaches, with no way to read the value back.
 */
inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.comment: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.comment)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.copyrights: PSetter<S, S, List<Pair<String, Boolean>>, List<Pair<String, Boolean>>>
    get() = (this + Block.SocialBlock.copyrights)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.images: PSetter<S, S, List<Image>, List<Image>>
    get() = (this + Block.SocialBlock.images)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.nullableQuoteCreated: PSetter<S, S, String?, String?>
    get() = (this + Block.SocialBlock.nullableQuoteCreated)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.nullableQuotePersonImage: PSetter<S, S, String?, String?>
    get() = (this + Block.SocialBlock.nullableQuotePersonImage)


/**
 * As with the traversal form, this writes only where quoteCreated is already non-null, because the
 * inner Optional's modify skips null.
 */
inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.quoteCreated: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.quoteCreated)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.quotePerson: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePerson)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.quotePersonHandle: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePersonHandle)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.quotePersonImage: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.quotePersonImage)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.quoteSource: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.quoteSource)


inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.text: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.text)


/**
 * Like every PSetter extension here, this keeps S fixed, so a write cannot change the type of the
 * surrounding structure.
 */
inline val <S> PSetter<S, S, Block.SocialBlock, Block.SocialBlock>.url: PSetter<S, S, String, String>
    get() = (this + Block.SocialBlock.url)
