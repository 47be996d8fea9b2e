/*
 * Vertical layout that inflates view_smile_reactions into itself, then in init looks up its smile
 * row, image, text and like child by id. The orientation is set before inflating, and each lookup
 * expects the layout to contain that id.
 */
package com.brasarel.reactions.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brasarel.reactions.R
import com.brasarel.reactions.widget.smile.SmilesView

class ReactionsView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val smilesView: SmilesView
    private val ivSmile: ImageView
    private val tvSmile: TextView
    private val likeView: View


    init {
        orientation = VERTICAL
        inflate(getContext(), R.layout.view_smile_reactions, this)

        smilesView = findViewById(R.id.smilesView)
        ivSmile = findViewById(R.id.ivSmile)
        tvSmile = findViewById(R.id.tvSmile)
        likeView = findViewById(R.id.likeView)
    }
}
