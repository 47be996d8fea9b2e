/*
 * Turns HTTP error responses into exceptions inside an OkHttp interceptor chain. intercept
 * forwards the request, hands 4xx responses to handleClientError and throws ServerApiException
 * with the body text for 5xx, passing other responses through. handleClientError parses the body
 * into ClientErrorDescription and picks an exception from its code and message, delegating
 * validation payloads to proceedFieldValidationError. Any Exception that is not an IOException is
 * rewrapped as one before leaving intercept.
 */
package io.brasarel.sdk.net

import com.google.gson.Gson
import com.google.gson.JsonElement

import io.kit.base.LOG
import io.brasarel.sdk.Auth2FAPasscodeInvalid
import io.brasarel.sdk.Auth2FASetupRequired
import io.brasarel.sdk.AuthPassodeRequired
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.FacebookAuthError
import io.brasarel.sdk.errors.ItemNotFoundException
import io.brasarel.sdk.errors.ServerApiException
import io.brasarel.sdk.errors.UploadedFileToLargeException
import io.brasarel.sdk.errors.UserApiException
import io.brasarel.sdk.errors.UserBannedException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException

import java.io.IOException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

internal object ErrorInterceptor : Interceptor {
    /**
     * One Gson instance serves every response, since this singleton object is shared by all calls.
     */
    private val gson = Gson()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val response = chain.proceed(request)
            val code = response.code
            // handleClientError returns Nothing, so a 4xx always ends in a throw and never reaches
            // the 5xx check.
            if (code in 400..499) {
                LOG.e("ErrorInterceptor", "failed at:${response.request.url}")
                handleClientError(code, response)
            }

            if (code in 500..599) {
                // Reading the body consumes it; a missing body gives an empty message.
                val string = response.body?.string() ?: ""
                throw ServerApiException(string)
            }

            response
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            throw IOException()
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException("caused by ${e.javaClass} with message:${e.message})")
        }
    }

    /**
     * Shape of a 4xx body; message stays a JsonElement because it may not be a plain string.
     */
    data class ClientErrorDescription(
            val code: String,
            val message: JsonElement,
            val errors: JsonElement?
    )

    @Throws(IOException::class)
    private fun handleClientError(code: Int, response: Response): Nothing {
        /**
         * A null body makes !! throw, and an empty one makes Gson return null below; intercept
         * rewraps either failure.
         */
        val response_string = response.body?.string()!!
        val errorDescription = response_string.let {
            LOG.e("ErrorInterceptor", it)
            val error = gson.fromJson(it, ClientErrorDescription::class.java)!!
            error.pretty().printToLog("ErrorInterceptor")
            return@let error
        }

        /**
         * An object or array message leaves serverMessage null, so only branches keyed to
         * serverMessage itself can then match.
         */
        val serverMessage = errorDescription.message.takeIf { it.isJsonPrimitive }?.asString
        val errorCode = errorDescription.code
        /**
         * A branch written as code to serverMessage matches that code with any message; the others
         * need both parts exactly, so ("Unauthorized", "token invalid") matches but
         * ("Unauthorized", "Token invalid") falls to else.
         */
        val exceptionForError = when (errorCode to serverMessage) {
            "2fa_config_unknown" to serverMessage -> Auth2FASetupRequired()
            "otp_required" to serverMessage -> AuthPassodeRequired()
            "otp_invalid" to serverMessage -> Auth2FAPasscodeInvalid()
            "Unauthorized" to "Credentials unknown" -> CredentialsUnknownException()
            "Not found" to "channel does not exist" -> UserDontHaveAnyChannelsException()
            "NotFound" to "channel does not exist" -> UserDontHaveAnyChannelsException()
            "Not found" to "This item is not found" -> ItemNotFoundException()
            "Unauthorized" to "token invalid" -> {Brasarel.onSessionExpired()
                IOException(response_string)}
            "Error" to "token invalid" -> {Brasarel.onSessionExpired()
                IOException(response_string)}
            "auth/banned_from_organisation" to serverMessage -> UserBannedException()
            "FieldValidationError" to "Field validation error" -> {
                // This throws for an array or object errors value; otherwise the branch falls back
                // to an IOException with the body.
                errorDescription.errors?.let { proceedFieldValidationError(it) }
                IOException(response_string)
            }
            "FieldValidationError" to "Validation errors" -> {
                errorDescription.errors?.let { proceedFieldValidationError(it) }
                IOException(response_string)
            }
            "FieldValidationError" to "field validation error" -> {
                errorDescription.errors?.let { proceedFieldValidationError(it) }
                IOException(response_string)
            }
            "FieldValidationError" to "Uploaded file to large" -> UploadedFileToLargeException()

            "story-item/url-uniqueness-conflict" to serverMessage -> UserApiException(
                    code = errorCode,
                    message = serverMessage ?: errorCode
            )

            "user/register/facebook" to "An error occurred while fetching data from Facebook" ->
                FacebookAuthError(serverMessage!!)
            else -> null
        }

        /**
         * Null means no mapping matched, so the generic IOException below carries the raw body.
         */
        exceptionForError?.let {
            throw it
        }

        throw IOException(response_string)
    }

    /**
     * Throws for an array or object and returns silently for any other element, leaving the
     * fallback to the caller.
     */
    private fun proceedFieldValidationError(json: JsonElement) {
        if (json.isJsonArray) {
            // Array form: each entry needs key, code and message, since a missing member fails on
            // asString.
            json.asJsonArray
                    .map { it.asJsonObject }
                    .map {
                        FieldValidationException.FieldError(
                                it["key"].asString, it["code"].asString, it["message"].asString
                        )
                    }.let {
                        throw FieldValidationException(it)

                    }
        } else if (json.isJsonObject) {
            // Object form: {"email":{"type":"required","message":"m"}} becomes FieldError("email",
            // "required", "m").
            json.asJsonObject.entrySet()
                    .map {
                        FieldValidationException.FieldError(
                                it.key,
                                it.value.asJsonObject["type"].asString,
                                it.value.asJsonObject["message"].asString,
                        )
                    }.let {
                        throw FieldValidationException(it)

                    }
        }
    }
}
