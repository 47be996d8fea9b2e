/*
 * Declares a generic sealed result type; its subclasses must share its module and package.
 */
package io.brasarel.sdk.v2.models

sealed class DataResult<T>
