/*
 * Sealed hierarchy of upload destinations that share an id and a name; Story adds a published
 * flag.
 */
package io.brasarel.editor.domain

sealed class UploadPostTarget {
    abstract val id: Long
    abstract val name: String

    data class Story(override val id: Long, override val name: String, val published: Boolean) :
        UploadPostTarget()
}
