package io.brasarel.profile.domain.use_case

/**
 * Deactivates the signed-in user's account. Returns true when the server accepted it; false on
 * any failure (network or HTTP error), so the caller keeps the session.
 */
interface DeactivateUserAccount {
    suspend operator fun invoke(): Boolean
}
