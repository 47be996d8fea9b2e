/*
 * Wraps the repository as a use case that maps an Int to the loaded preference list.
 */
package io.brasarel.sdk.v2.domain.usecases.preferences

import io.brasarel.sdk.domain.usecases.UseCase
import io.brasarel.sdk.v2.domain.entities.PreferenceEntity
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import java.io.IOException

class LoadPreferencesUseCase(
    private val repository: PreferencesRepository
): UseCase<Int, List<PreferenceEntity>>() {

    @Throws(IOException::class)
    override operator fun invoke(param: Int): List<PreferenceEntity> {
        return repository.loadPreferences(param)
    }

}
