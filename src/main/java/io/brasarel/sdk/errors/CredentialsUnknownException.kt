package io.brasarel.sdk.errors

/** Sign-in refused: the API answered Unauthorized / "Credentials unknown" (wrong e-mail or password). */
class CredentialsUnknownException : ClientApiException("Credentials unknown")
