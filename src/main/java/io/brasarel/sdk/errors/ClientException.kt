/*
 * Abstract ApiException subclass that passes its HTTP status code straight to the parent
 * constructor.
 */
package io.brasarel.sdk.errors

abstract class ClientException(httpCode: Int) : ApiException(httpCode)
