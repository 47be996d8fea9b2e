package io.brasarel.sdk.errors

import java.io.IOException

/** An error answer of the API with its HTTP status code. */
abstract class ApiException(val httpCode: Int) : IOException("HTTP $httpCode")
