package io.brasarel.app.cell

/**
 * Builds a [ListCellAdapter] from its cells and diff callback:
 * `listAdapter<T> { register(cell); diffCallback(differ) }`.
 */
fun <B> listAdapter(block: CellFactory.Builder<B>.() -> Unit): ListCellAdapter<B> =
    CellFactory.Builder<B>().apply(block).toListAdapter()
