package io.kit.base

interface Logger {
    companion object {
        /**
         * Holds the logger given to setINSTANCE; passing null clears it.
         */
        private var INSTANCE: Logger? = null
        fun setINSTANCE(logger: Logger?) {
            INSTANCE = logger
        }
    }
}
