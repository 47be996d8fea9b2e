package io.brasarel.sdk.loader

/** Options of a LoadTask; only the default exists. */
enum class LoadOption {
    DEFAULT
}
