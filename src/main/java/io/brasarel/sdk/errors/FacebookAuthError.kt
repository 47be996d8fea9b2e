package io.brasarel.sdk.errors

/** Sign-up with Facebook failed on the server side; message is the server's. */
class FacebookAuthError(message: String) : ClientApiException(message)
