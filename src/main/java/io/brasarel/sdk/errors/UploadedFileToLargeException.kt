package io.brasarel.sdk.errors

/** The API refused an upload as too large. */
class UploadedFileToLargeException : ClientApiException("Uploaded file to large")
