package io.kit.base.glide

abstract class TextImage {
    companion object {
        fun makeUrl(string: String) = "acronym://$string"
    }
}
