/*
 * Holds the three required navigation arguments of the post editor and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "mode", "blocks" and "publish". The to-methods write
 * all three keys. The from-methods read them back and throw IllegalArgumentException when a key is
 * missing or holds null. Both directions must therefore use the same keys and types.
 */
package io.brasarel.editor.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.EditorDirections.Mode
import java.io.Serializable

data class PostEditorFragmentArgs(
    val mode: Mode,
    val blocks: Array<Block>,
    val publish: Boolean
) : NavArgs {
    /**
     * Builds a new Bundle on each call, in the layout that fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val __result_ : Bundle = Bundle()
        // This type test depends only on Mode's class, so every call takes the same branch. An
        // enum Mode passes the Serializable test, because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            __result_.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
            __result_.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(Mode::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as it is; fromBundle rebuilds it element by element into a new
        // Array<Block>.
        __result_.putParcelableArray("blocks", this.blocks)
        __result_.putBoolean("publish", this.publish)
        return __result_
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result_ : SavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            __result_.set("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
            __result_.set("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(Mode::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array goes in unconverted; fromSavedStateHandle reads it as Array<Parcelable> and
        // casts each element back to Block.
        __result_.set("blocks", this.blocks)
        __result_.set("publish", this.publish)
        return __result_
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so any object of another class is never equal to this
        // one.
        if (other?.javaClass != javaClass) return false

        other as PostEditorFragmentArgs

        if (mode != other.mode) return false
        // arrays compare by reference
        if (blocks != other.blocks) return false
        if (publish != other.publish) return false

        return true
    }

    /**
     * Two equal objects share the same blocks array, so they also get the same content hash. The
     * result is (modeHash * 31 + blocksHash) * 31 + publishHash, where publish adds 1231 for true
     * or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + blocks.contentHashCode()
        result = 31 * result + publish.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString lists each block, where the plain array toString would show only a type
        // tag and an identity hash.
        return "PostEditorFragmentArgs(mode=$mode, blocks=${blocks.contentToString()}, publish=$publish)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostEditorFragmentArgs {
            // Set before any read so that the Bundle can unmarshal the Mode and Block classes
            // through this class's loader.
            bundle.setClassLoader(PostEditorFragmentArgs::class.java.getClassLoader())
            val __mode : Mode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(Mode::class.java) ||
                        Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                    // Bundle.get returns an untyped value, so this cast relies on the stored
                    // object being a Mode; a null value falls through to the check below.
                    __mode = bundle.get("mode") as Mode?
                } else {
                    throw UnsupportedOperationException(Mode::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __blocks : Array<io.brasarel.editor.api.Block>?
            if (bundle.containsKey("blocks")) {
                // getParcelableArray yields Array<Parcelable>, which cannot be cast straight to
                // Array<Block>. Each element is cast instead and a new typed array is built; an
                // element of another type throws ClassCastException.
                __blocks = bundle.getParcelableArray("blocks")?.map {
                    it as io.brasarel.editor.api.Block
                }?.toTypedArray()
                if (__blocks == null) {
                    throw IllegalArgumentException("Argument \"blocks\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blocks\" is missing and does not have an android:defaultValue")
            }
            val __publish : Boolean
            if (bundle.containsKey("publish")) {
                // getBoolean never returns null, so unlike fromSavedStateHandle no null check
                // follows.
                __publish = bundle.getBoolean("publish")
            } else {
                throw IllegalArgumentException("Required argument \"publish\" is missing and does not have an android:defaultValue")
            }
            return PostEditorFragmentArgs(__mode, __blocks, __publish)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostEditorFragmentArgs
                {
            // Runs the same checks as fromBundle, but without a class loader step, because the
            // handle holds the values as objects.
            val __mode : Mode?
            if (savedStateHandle.contains("mode")) {
                if (Parcelable::class.java.isAssignableFrom(Mode::class.java) ||
                        Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                    __mode = savedStateHandle.get<Mode?>("mode")
                } else {
                    throw UnsupportedOperationException(Mode::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __blocks : Array<io.brasarel.editor.api.Block>?
            if (savedStateHandle.contains("blocks")) {
                // Read as Array<Parcelable> and cast per element, as in fromBundle, so both
                // sources yield a fresh Array<Block>.
                __blocks = savedStateHandle.get<Array<Parcelable>?>("blocks")?.map {
                            it as io.brasarel.editor.api.Block
                        }?.toTypedArray()
                if (__blocks == null) {
                    throw IllegalArgumentException("Argument \"blocks\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blocks\" is missing and does not have an android:defaultValue")
            }
            val __publish : Boolean?
            if (savedStateHandle.contains("publish")) {
                // A SavedStateHandle can map a key to null, so the boxed Boolean must be checked
                // before it is passed to the non-null constructor parameter.
                __publish = savedStateHandle.get<Boolean?>("publish")
                if (__publish == null) {
                    throw IllegalArgumentException("Argument \"publish\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"publish\" is missing and does not have an android:defaultValue")
            }
            return PostEditorFragmentArgs(__mode, __blocks, __publish)
        }
    }
}
