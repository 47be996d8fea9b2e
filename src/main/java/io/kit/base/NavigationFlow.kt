/*
 * Collects navigation handlers in the order they register, ignoring duplicates; init runs a
 * configuration block against the object.
 */
package io.kit.base

object NavigationFlow {
    internal val handlers: MutableSet<NavigationHandler> = LinkedHashSet()

    fun init(block: NavigationFlow.() -> Unit): Unit = block()

    fun register(handler: NavigationHandler) {
        handlers.add(handler)
    }
}
