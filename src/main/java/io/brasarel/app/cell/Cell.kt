/*
 * Holds how one kind of RecyclerView row is handled: how its binding is inflated, whether it
 * accepts the item at a position, what runs once when a holder is created, and how data is bound.
 * Builder gathers lambdas typed with the concrete binding V and item T and casts them to the
 * erased ViewBinding and B signatures that Cell stores. Because the constructor is private,
 * build() is the only way to get a Cell.
 */
package io.brasarel.app.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Cell of a Recyclerview
 */
class Cell<B> private constructor(
    val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,

    // handle Item for the current view
    val on: (B, Int, (Int) -> B) -> Boolean = { _, _, _ -> true },

    // handle creation of the viewHolder
    val create: (ViewBinding) -> Unit,

    // how to bind the data to the view
    val bind: (
        binding: ViewBinding,
        vh: CellVH,
        B,
        Int,
        List<Any>?
    ) -> Unit = { _, _, _, _, _ -> },
) {

    class Builder<B, T : B, V : ViewBinding>(
        val inflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    ) {
        /**
         * Defaults to true, so a cell registered without a predicate accepts every item, and
         * CellFactory stops at the first accepting cell.
         */
        private var _on: (B, Int, (Int) -> B) -> Boolean = { _, _, _ -> true }
        private  var _create: (ViewBinding) -> Unit = { }
        private var _bind: (
            binding: ViewBinding,
            vh: CellVH,
            B,
            Int,
            List<Any>?
        ) -> Unit = { _, _, _, _, _ -> }


        fun on(block: (B, Int, (Int) -> B) -> Boolean){
            _on = block
        }

        /**
         * The cast is not checked at runtime, so the inflater passed to this Builder must return a
         * V, or the block fails with ClassCastException when it touches the binding.
         */
        fun create(block: (V) -> Unit){
            @Suppress("UNCHECKED_CAST")
            _create = block as (ViewBinding) -> Unit
        }

        fun bind(
            bind: (
                binder: V,
                vh: CellVH,
                item: T,
                position: Int,
                payloads: List<Any>?
            ) -> Unit
        ){
            // Items reach this block unchecked as T, so the on predicate should accept only items
            // that really are T.
            @Suppress("UNCHECKED_CAST")
            this._bind =
                bind as (ViewBinding, CellVH, B, Int, List<Any>?) -> Unit
        }

        fun build(): Cell<B>{
            return  Cell(
                inflater = this.inflater,
                create = this._create,
                on = this._on,
                bind = this._bind
            )
        }

    }

}
