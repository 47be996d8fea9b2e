/*
 * Turns coroutine failures into app-level errors and hands them to a caller-supplied receiver.
 * ErrorHandler builds a CoroutineExceptionHandler that maps HTTP, host-lookup and Jackson mapping
 * failures to error types, using HttpException.asError for the HTTP case. It logs whatever it
 * could not map and calls Brasarel.onSessionExpired on session expiry. It then passes the mapped
 * error, or the original exception, to receiver. asError separates 5xx failures from the others,
 * which it sorts by the code and message fields of the JSON error body.
 */
package io.brasarel.sdk

import android.content.Context
import com.fasterxml.jackson.databind.JsonMappingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import io.kit.base.LOG
import io.brasarel.sdk.errors.ApiException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.other.optString
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

internal fun ErrorHandler(receiver: (Throwable) -> Unit) = CoroutineExceptionHandler { _, exception ->
    var mappedError: IOException? = when (exception) {
        is HttpException -> exception.asError()
        is ApiException -> null
        is UnknownHostException -> NoInternetException()
        is JsonMappingException -> {
            LOG.e("ErrorHandler", "\n", exception)
            ServerError()
        }
        else -> null
    }

    // Only unmapped exceptions are logged here, because the JsonMappingException branch has
    // already logged its own.
    if (mappedError == null) {
        LOG.e("ErrorHandler", exception.javaClass.simpleName, exception)
    }

    // Both the mapped and the raw exception are checked, so a session expiry thrown directly still
    // calls Brasarel.onSessionExpired before receiver runs.
    if (mappedError is AuthSessionExpired || exception is AuthSessionExpired) {
        Brasarel.onSessionExpired()
    }

    receiver(mappedError ?: exception)
}

fun HttpException.asError() = when {
    // Status 500 and above skips body parsing entirely, so a 503 becomes a CoreError with the
    // generic server-error string.
    code() >= 500 -> {
        CoreError(message(), R.string.error_server_error, this)
    }
    else -> {
        // A missing response or error body leaves errorJson null, for which Gson.fromJson returns
        // null, so code and message are null and the result is null.
        val errorJson = response()?.errorBody()?.string()
        val obj = try {
            Gson().fromJson(errorJson, JsonObject::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val code = obj?.optString("code")
        val message = obj?.optString("message")

        when {
            // Some rules need both fields to match exactly, so code "Unauthorized" with any
            // message other than "token invalid" falls through to the else branch.
            code == "Forbidden" && message == "Chat access denied" -> CoreError(message, R.string.brasarel_error_chat_access_denied, this)
            code == "auth/user-token-expired" -> AuthSessionExpired()
            code == "Unauthorized" && message == "token invalid" -> AuthSessionExpired()
            code == "Error" && message == "token missing" -> AuthSessionExpired()
            code == "otp_required" -> AuthPassodeRequired()
            code == "2fa_config_unknown" -> Auth2FASetupRequired()
            code == "otp_invalid" -> Auth2FAPasscodeInvalid()
            else -> {
                LOG.e("ErrorHandler", "Code:$code ;Message:$message")
                null
            }
        }
    }
}


/**
 * Returns localized description
 *
 * @receiver CoreError
 * @return String
 */
@Deprecated("")
fun CoreError.localize(c: Context) = c.getString(description)
