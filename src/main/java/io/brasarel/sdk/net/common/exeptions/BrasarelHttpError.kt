package io.brasarel.sdk.net.common.exeptions

/** An HTTP error answer in the API's {code, message} form; errorCode is the API's code. */
class BrasarelHttpError(httpCode: Int, message: String, val errorCode: String) : HttpError(httpCode, message)
