/*
 * The Success case of Response, its data typed T rather than T?.
 */
package io.brasarel.sdk.net.common

class Success<T>(override val data: T) : Response<T>(data)
