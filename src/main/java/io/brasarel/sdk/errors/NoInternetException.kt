package io.brasarel.sdk.errors

import java.io.IOException

/** The server could not be reached (no network or unknown host). */
class NoInternetException : IOException("No internet connection")
