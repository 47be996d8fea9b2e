/*
 * Signs a user up by matching on the sealed Method, whose only variant, Email, forwards its name
 * and email to the repository.
 */
package io.brasarel.sdk.v2.domain.usecases.auth

import io.brasarel.sdk.v2.domain.repos.UserRepository

class SignUp(
    private val authRepo: UserRepository
) {
    suspend operator fun invoke(method: Method){
        when(method){
            is Method.Email -> {
                authRepo.signUpWithEmail(method.name, method.email)
            }
        }
    }

    sealed class Method{
        data class Email(val name: String, val email: String): Method()
    }
}
