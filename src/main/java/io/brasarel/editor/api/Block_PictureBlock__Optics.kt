package io.brasarel.editor.api

import arrow.core.Tuple4
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal
import kotlin.Pair

/**
 * PLens for [image] which uses [PictureBlock.copy]
 */
public val Block.PictureBlock.CREATOR.image: PLens<Block.PictureBlock, Block.PictureBlock, Image, Image>
  get() = PLens(
    get = { img: Block.PictureBlock -> img.image },
    set = { img: Block.PictureBlock,
      image: Image ->

      img.copy(image = image)

    }
  )

/**
 * PLens for [rightHolder] which uses [PictureBlock.copy]
 */
public val Block.PictureBlock.CREATOR.rightHolder: PLens<Block.PictureBlock, Block.PictureBlock, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = PLens(
    get = { img: Block.PictureBlock -> img.rightHolder },
    set = { img: Block.PictureBlock,
      rightHolder:
      Pair<String, Boolean> ->

      img.copy(rightHolder = rightHolder)

    }
  )

/**
 * PLens for [caption] which uses [PictureBlock.copy]
 */
public val Block.PictureBlock.CREATOR.caption: PLens<Block.PictureBlock, Block.PictureBlock, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = PLens(
    get = { img: Block.PictureBlock -> img.caption },
    set = { img: Block.PictureBlock,
      caption:
      Pair<String, Boolean> ->

      img.copy(caption = caption)

    }
  )

/**
 * PLens for [position] which uses [PictureBlock.copy]
 */
public val Block.PictureBlock.CREATOR.position: PLens<Block.PictureBlock, Block.PictureBlock, Int, Int>
  get() = PLens(
    get = { img: Block.PictureBlock -> img.position },
    set = { img: Block.PictureBlock,
      position: Int ->

      img.copy(position = position)

    }
  )

/**
 * PIso for Iso<[PictureBlock], [Tuple4]< [image], [rightHolder], [caption], [position]>
 */
public val Block.PictureBlock.CREATOR.iso: PIso<Block.PictureBlock, Block.PictureBlock, Tuple4<Image, Pair<String, Boolean>, Pair<String, Boolean>, Int>, Tuple4<Image, Pair<String, Boolean>, Pair<String, Boolean>, Int>>
  get() = PIso(
    get = { img: Block.PictureBlock ->
      Tuple4(img.image, img.rightHolder, img.caption,
        img.position)
    },
    reverseGet = { tuple ->
      Block.PictureBlock(tuple.first, tuple.second, tuple.third,
        tuple.fourth)
    }
  )

/**
 * PLens for [image] compose [PLens] in *[PictureBlock]
 */
public val <S> PIso<S, S, Block.PictureBlock, Block.PictureBlock>.image: PLens<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * PLens for [rightHolder] compose [PLens] in *[PictureBlock]
 */
public val <S> PIso<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * PLens for [caption] compose [PLens] in *[PictureBlock]
 */
public val <S> PIso<S, S, Block.PictureBlock, Block.PictureBlock>.caption: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * PLens for [position] compose [PLens] in *[PictureBlock]
 */
public val <S> PIso<S, S, Block.PictureBlock, Block.PictureBlock>.position: PLens<S, S, Int, Int>
  get() = this + Block.PictureBlock.position

/**
 * PLens for [image] compose [PLens] in *[PictureBlock]
 */
public val <S> PLens<S, S, Block.PictureBlock, Block.PictureBlock>.image: PLens<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * PLens for [rightHolder] compose [PLens] in *[PictureBlock]
 */
public val <S> PLens<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * PLens for [caption] compose [PLens] in *[PictureBlock]
 */
public val <S> PLens<S, S, Block.PictureBlock, Block.PictureBlock>.caption: PLens<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * PLens for [position] compose [PLens] in *[PictureBlock]
 */
public val <S> PLens<S, S, Block.PictureBlock, Block.PictureBlock>.position: PLens<S, S, Int, Int>
  get() = this + Block.PictureBlock.position

/**
 * POptional for [image] compose [POptional] in *[PictureBlock]
 */
public val <S> POptional<S, S, Block.PictureBlock, Block.PictureBlock>.image: POptional<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * POptional for [rightHolder] compose [POptional] in *[PictureBlock]
 */
public val <S> POptional<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * POptional for [caption] compose [POptional] in *[PictureBlock]
 */
public val <S> POptional<S, S, Block.PictureBlock, Block.PictureBlock>.caption: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * POptional for [position] compose [POptional] in *[PictureBlock]
 */
public val <S> POptional<S, S, Block.PictureBlock, Block.PictureBlock>.position: POptional<S, S, Int, Int>
  get() = this + Block.PictureBlock.position

/**
 * POptional for [image] compose [POptional] in *[PictureBlock]
 */
public val <S> PPrism<S, S, Block.PictureBlock, Block.PictureBlock>.image: POptional<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * POptional for [rightHolder] compose [POptional] in *[PictureBlock]
 */
public val <S> PPrism<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * POptional for [caption] compose [POptional] in *[PictureBlock]
 */
public val <S> PPrism<S, S, Block.PictureBlock, Block.PictureBlock>.caption: POptional<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * POptional for [position] compose [POptional] in *[PictureBlock]
 */
public val <S> PPrism<S, S, Block.PictureBlock, Block.PictureBlock>.position: POptional<S, S, Int, Int>
  get() = this + Block.PictureBlock.position

/**
 * Getter for [image] compose [Getter] in *[PictureBlock]
 */
public val <S> Getter<S, Block.PictureBlock>.image: Getter<S, Image>
  get() = this + Block.PictureBlock.image

/**
 * Getter for [rightHolder] compose [Getter] in *[PictureBlock]
 */
public val <S> Getter<S, Block.PictureBlock>.rightHolder: Getter<S, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * Getter for [caption] compose [Getter] in *[PictureBlock]
 */
public val <S> Getter<S, Block.PictureBlock>.caption: Getter<S, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * Getter for [position] compose [Getter] in *[PictureBlock]
 */
public val <S> Getter<S, Block.PictureBlock>.position: Getter<S, Int>
  get() = this + Block.PictureBlock.position

/**
 * Fold for [image] compose [Fold] in *[PictureBlock]
 */
public val <S> Fold<S, Block.PictureBlock>.image: Fold<S, Image>
  get() = this + Block.PictureBlock.image

/**
 * Fold for [rightHolder] compose [Fold] in *[PictureBlock]
 */
public val <S> Fold<S, Block.PictureBlock>.rightHolder: Fold<S, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * Fold for [caption] compose [Fold] in *[PictureBlock]
 */
public val <S> Fold<S, Block.PictureBlock>.caption: Fold<S, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * Fold for [position] compose [Fold] in *[PictureBlock]
 */
public val <S> Fold<S, Block.PictureBlock>.position: Fold<S, Int>
  get() = this + Block.PictureBlock.position

/**
 * PSetter for [image] compose [PSetter] in *[PictureBlock]
 */
public val <S> PSetter<S, S, Block.PictureBlock, Block.PictureBlock>.image: PSetter<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * PSetter for [rightHolder] compose [PSetter] in *[PictureBlock]
 */
public val <S> PSetter<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: PSetter<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * PSetter for [caption] compose [PSetter] in *[PictureBlock]
 */
public val <S> PSetter<S, S, Block.PictureBlock, Block.PictureBlock>.caption: PSetter<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * PSetter for [position] compose [PSetter] in *[PictureBlock]
 */
public val <S> PSetter<S, S, Block.PictureBlock, Block.PictureBlock>.position: PSetter<S, S, Int, Int>
  get() = this + Block.PictureBlock.position

/**
 * PTraversal for [image] compose [PTraversal] in *[PictureBlock]
 */
public val <S> PTraversal<S, S, Block.PictureBlock, Block.PictureBlock>.image: PTraversal<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * PTraversal for [rightHolder] compose [PTraversal] in *[PictureBlock]
 */
public val <S> PTraversal<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: PTraversal<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * PTraversal for [caption] compose [PTraversal] in *[PictureBlock]
 */
public val <S> PTraversal<S, S, Block.PictureBlock, Block.PictureBlock>.caption: PTraversal<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * PTraversal for [position] compose [PTraversal] in *[PictureBlock]
 */
public val <S> PTraversal<S, S, Block.PictureBlock, Block.PictureBlock>.position: PTraversal<S, S, Int, Int>
  get() = this + Block.PictureBlock.position

/**
 * PEvery for [image] compose [PEvery] in *[PictureBlock]
 */
public val <S> PEvery<S, S, Block.PictureBlock, Block.PictureBlock>.image: PEvery<S, S, Image, Image>
  get() = this + Block.PictureBlock.image

/**
 * PEvery for [rightHolder] compose [PEvery] in *[PictureBlock]
 */
public val <S> PEvery<S, S, Block.PictureBlock, Block.PictureBlock>.rightHolder: PEvery<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.rightHolder

/**
 * PEvery for [caption] compose [PEvery] in *[PictureBlock]
 */
public val <S> PEvery<S, S, Block.PictureBlock, Block.PictureBlock>.caption: PEvery<S, S, Pair<String, Boolean>, Pair<String, Boolean>>
  get() = this + Block.PictureBlock.caption

/**
 * PEvery for [position] compose [PEvery] in *[PictureBlock]
 */
public val <S> PEvery<S, S, Block.PictureBlock, Block.PictureBlock>.position: PEvery<S, S, Int, Int>
  get() = this + Block.PictureBlock.position
