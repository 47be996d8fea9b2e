/*
 * Draws one row of reaction emojis with their counts and a trailing title. It animates between a
 * collapsed row of overlapping emojis and an expanded row with each count beside its emoji.
 * Callers pass counts to setReactions, which feeds fetch; fetch turns them into SmileWrapper
 * entries with measured text. On every frame, onDraw recomputes positions from the shared animator
 * value. A click starts ExpandAnimation or CollapseAnimation, which move animator between 0 and 1
 * and flip state when they finish.
 */
package com.brasarel.reactions.widget.smile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.res.ResourcesCompat
import com.brasarel.reactions.EmojiCache
import com.brasarel.reactions.R
import com.brasarel.reactions.boundsTop
import com.brasarel.reactions.onActions

@SuppressLint("ViewConstructor")
class SmilesView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    //<editor-fold desc="defined props">

    private var smileSize: Int = 0

    /**
     * Horizontal overlap between neighbouring emojis when collapsed; at full expansion
     * calculateShifts cancels it out.
     */
    private var smileShift: Int = 0


    /**
     * Gap on each side of a count text once expanded; it is counted twice after each text when
     * placing the next emoji.
     */
    private var textMargin: Int = 0

    /**
     * Ascent of the endTitle glyphs, refreshed by fetch and used to center the title on the emoji
     * row.
     */
    private var endTitleBoundsTop: Int = 0

    /**
     * Ascent of the digit 0, taken once in init and used to center every count.
     */
    private var textBoundsTop: Int = 0

    /**
     * Gap between the right edge of the rightmost emoji and endTitle; in the collapsed layout,
     * textLeft + smileShift equals that edge.
     */
    private var titleMarginLeft: Int = 0


    /**
     * White outline drawn around every emoji, with its stroke width set in init from
     * smileStrokeWidth.
     */
    private val smileCornerPaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        isAntiAlias = true
    }


    /**
     * Shared by the counts and endTitle; onDraw sets its alpha before each text it draws.
     */
    private val textPaint: TextPaint = TextPaint().apply {
        color = Color.BLACK
        isAntiAlias = true
    }

    //</editor-fold>

    //<editor-fold desc="runtime props">

    private val smiles: MutableList<SmileWrapper> = mutableListOf()

    /**
     * Text drawn after the rightmost emoji; it is visible only while progress is below 0.5.
     */
    private var endTitle: String = ""

    /**
     * Ranges over 0..255: fully opaque at animator 0 and faded out by animator 0.5.
     */
    private var endTitleAlpha: Int = 0

    /**
     * Expansion progress, where 0 is collapsed and 1 is expanded; it is set in init from the
     * expanded attribute and afterwards only by the two animations.
     */
    private var animator: Float = 0f

    /**
     * Reused on every frame for emoji bounds so that onDraw allocates nothing; smileRectF mirrors
     * it for drawOval.
     */
    private val smileRect: Rect = Rect()
    private val smileRectF: RectF = RectF()

    //</editor-fold>

    //<editor-fold desc="states">

    internal var state: State = State.Collapsed
    /**
     * True from an animation's start until its end; state itself changes only when an animation
     * ends.
     */
    internal var animated: Boolean = false

    //</editor-fold>

    //<editor-fold desc="expand | collapse animations">

    private val expandAnimation: ExpandAnimation = ExpandAnimation()
    private val collapseAnimation: CollapseAnimation = CollapseAnimation()

    //</editor-fold>

    init {
        init(context, attrs)
    }

    //<editor-fold desc="implementation">

    private fun animateMe() {
        // Clicks are ignored while an animation runs, so a second click cannot reverse it midway;
        // otherwise the current state picks the direction.
        if (animated)
            return
        when (state) {
            State.Collapsed -> startAnimation(expandAnimation)
            State.Expanded -> startAnimation(collapseAnimation)
        }
    }

    /**
     * Places every emoji and count for the given progress from left to right. Each text starts
     * smileSize - smileShift after its emoji, plus (smileShift + textMargin) * animator. Each
     * following emoji starts at the previous text plus (textWidth + 2 * textMargin) * animator.
     * Example with paddingLeft 0, smileSize 24, smileShift 8, textMargin 4 and textWidth 10: at 0
     * the emojis sit at 0 and 16, overlapping by 8; at 1 the first text sits at 28 and the second
     * emoji at 46.
     */
    private fun calculateShifts(animator: Float) {
        // smiles is stored in reverse of the input order, so it is flipped here to lay out from
        // the first reaction and flipped back at the end. The two flips must stay paired, or
        // smiles[0] in onDraw stops being the rightmost emoji.
        smiles.reverse()
        smiles.forEachIndexed { index, smileWrapper ->
            if (index == 0) {
                smileWrapper.smileLeft = paddingLeft.toFloat()
                smileWrapper.textLeft =
                    smileWrapper.smileLeft +
                            smileSize -
                            smileShift +
                            ((smileShift + textMargin) * animator).toInt()
            } else {
                val prevSmileWrapper = smiles[index - 1]
                smileWrapper.smileLeft =
                    prevSmileWrapper.textLeft +
                            ((prevSmileWrapper.textWidth + textMargin * 2) * animator).toInt()
                smileWrapper.textLeft =
                    smileWrapper.smileLeft +
                            smileSize -
                            smileShift +
                            ((smileShift + textMargin) * animator).toInt()
            }

            // Counts fade in linearly with progress; for example, 0.5 gives 127.
            smileWrapper.textAlpha = (255 * animator).toInt()
        }
        smiles.reverse()
        // The title fades out twice as fast: 0.25 gives 127, and from 0.5 onward it is hidden.
        endTitleAlpha =
            (255 * if (0f <= animator && animator <= 0.5f) (1 - animator * 2) else 0f).toInt()
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // When an attribute is absent, each dimension defaults to 0 and the duration to 500 ms.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SmilesView, 0, 0)
        smileSize = ta.getDimensionPixelSize(R.styleable.SmilesView_smileSize, 0)
        smileShift = ta.getDimensionPixelSize(R.styleable.SmilesView_smileShift, 0)
        val smileStrokeWidth = ta.getDimension(R.styleable.SmilesView_smileStrokeWidth, 0f)
        val textSize = ta.getDimension(R.styleable.SmilesView_textSize, 0f)
        val textColor = ta.getColor(R.styleable.SmilesView_textColor, Color.GRAY)
        val fontId = ta.getResourceId(R.styleable.SmilesView_font, -1)
        textMargin = ta.getDimensionPixelSize(R.styleable.SmilesView_textMargin, 0)
        titleMarginLeft = ta.getDimensionPixelSize(R.styleable.SmilesView_titleMarginLeft, 0)
        val expanded = ta.getBoolean(R.styleable.SmilesView_expanded, false)
        // animator is matched to the starting state, so the first draw shows that layout without
        // animating.
        if (expanded) {
            state = State.Expanded
            animator = 1f
        } else if (!expanded) {
            state = State.Collapsed
            animator = 0f
        }
        val animationDuration = ta.getInteger(R.styleable.SmilesView_animationDuration, 500)
        smileCornerPaint.strokeWidth = smileStrokeWidth
        textPaint.textSize = textSize
        textPaint.color = textColor
        // A font id of -1 means there is no font attribute, which leaves the default typeface.
        textPaint.typeface = if (fontId != -1) ResourcesCompat.getFont(context, fontId) else null

        expandAnimation.duration = animationDuration.toLong()
        collapseAnimation.duration = animationDuration.toLong()

        // This must run after the text size and typeface are set, because the bounds depend on
        // them.
        textBoundsTop = textPaint.boundsTop("0")

        // The whole view is the click target that toggles between the two layouts.
        setOnClickListener {
            animateMe()
        }
    }

    /**
     * Counts whose decimal text is longer than six characters, that is from 1000000 upward, show
     * as 1M+; 999999 is shown in full.
     */
    private fun toTitle(smileCount: Int): String {
        val smileCountString = smileCount.toString()
        return if (smileCountString.length > 6) "1M+" else smileCountString
    }

    /**
     * Replaces the current reactions, measuring each text with textPaint as configured in init and
     * storing the list reversed. requestLayout and invalidate then remeasure and redraw the view
     * with the new contents.
     */
    internal fun fetch(list: List<Smile>, endTitle: String) {
        this.smiles.clear()

        this.smiles.addAll(
            list.reversed().map {
                val text = toTitle(it.count)
                val measureText = textPaint.measureText(text).toInt()
                SmileWrapper(
                    smile = it,
                    text = text,
                    textWidth = measureText
                )

            }
        )

        this.endTitle = endTitle
        this.endTitleBoundsTop = textPaint.boundsTop(endTitle)

        requestLayout()
        invalidate()
    }

    //<editor-fold desc="overridden">

    override fun onDraw(canvas: Canvas) {
        // With no reactions, nothing is drawn, not even endTitle.
        if (smiles.isEmpty())
            return
        // Positions are recomputed from animator on every draw, which is how the animations move
        // the content.
        calculateShifts(animator)

        // Centers the ascent box in the emoji row; with smileSize 24 and an ascent of 10, the
        // baseline falls at paddingTop + 17.
        val endTitleY = paddingTop + endTitleBoundsTop + (smileSize - endTitleBoundsTop) / 2
        // After calculateShifts restores the stored order, smiles[0] is the rightmost emoji.
        val endTitleX = smiles[0].textLeft + smileShift + titleMarginLeft
        textPaint.alpha = endTitleAlpha
        canvas.drawText(endTitle, endTitleX, endTitleY.toFloat(), textPaint)


        val textY = paddingTop + textBoundsTop + (smileSize - textBoundsTop) / 2
        // Texts are drawn before emojis, so the emojis paint over any text they overlap.
        smiles.forEach {
            val textX = it.textLeft
            textPaint.alpha = it.textAlpha
            canvas.drawText(it.text, textX, textY.toFloat(), textPaint)

        }

        val t = paddingTop
        val b = paddingTop + smileSize
        // Emojis are drawn from right to left, so while collapsed each one covers the part of its
        // right neighbour that it overlaps.
        smiles.forEach {
            // EmojiCache throws if the drawable resource cannot be loaded.
            val drawable = EmojiCache.get(context, it.smile.res)
            val left = it.smileLeft.toInt()
            val right = left + smileSize
            smileRect.set(left, t, right, b)
            drawable.bounds.set(smileRect)
            drawable.draw(canvas)

            smileRectF.set(smileRect)
            // Outlines the emoji with the white stroke, which separates overlapping emojis.
            canvas.drawOval(smileRectF, smileCornerPaint)
        }

    }

    /**
     * The height is forced to exactly one emoji row plus vertical padding, whatever the parent
     * asks, while the width follows the default handling.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                paddingTop + smileSize + paddingBottom,
                MeasureSpec.EXACTLY
            )
        )
    }

    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="nested: animations">

    internal inner class ExpandAnimation : Animation() {

        init {
            // animated is raised at the start and cleared at the end, and state flips to Expanded
            // only once the animation ends.
            onActions(start = { animated = true }, end = {
                animated = false
                state = State.Expanded
            })
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Progress rises from 0 to 1, and invalidate makes onDraw lay out the view again with
            // it.
            animator = interpolatedTime
            invalidate()
        }
    }

    internal inner class CollapseAnimation : Animation() {

        init {
            onActions(start = { animated = true }, end = {
                animated = false
                state = State.Collapsed
            })
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Runs progress back from 1 to 0, the mirror image of the expand animation.
            animator = 1 - interpolatedTime
            invalidate()
        }
    }

    //</editor-fold>

    fun setReactions(
        like: Int,
        love: Int,
        haha: Int,
        wow: Int,
        sad: Int,
        angry: Int,
        text: String
    ) {

        // Only reactions with a positive count are kept, in the fixed order like, love, haha, wow,
        // sad, angry, which is also their left-to-right order on screen.
        val list = mutableListOf<Smile>()

        if (like > 0) list.add(Smile(R.drawable.ic_emoji_like, like))
        if (love > 0) list.add(Smile(R.drawable.ic_emoji_love, love))
        if (haha > 0) list.add(Smile(R.drawable.ic_emoji_haha, haha))
        if (wow > 0) list.add(Smile(R.drawable.ic_emoji_wow, wow))
        if (sad > 0) list.add(Smile(R.drawable.ic_emoji_sorry, sad))
        if (angry > 0) list.add(Smile(R.drawable.ic_emoji_angry, angry))

        fetch(list, text)
    }

}
