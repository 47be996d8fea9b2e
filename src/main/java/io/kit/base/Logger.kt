package io.kit.base

interface Logger {
    companion object {
        /**
         * Holds the logger given to setInstance; passing null clears it.
         */
        private var INSTANCE: Logger? = null
        fun setInstance(logger: Logger?) {
            INSTANCE = logger
        }
    }
}
