/*
 * Koin module for the post details feature; its block currently registers no definitions.
 */
package io.brasarel.details

import org.koin.dsl.module

val PostDetailsModule = module { }
