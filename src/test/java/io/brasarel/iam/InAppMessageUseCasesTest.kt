/*
 * Tests InAppMessageRepoImpl and its three use cases over FakeApi, checking how a bean becomes an
 * InAppMessage and how errors surface. The first test covers colour strings parsed to colour ints,
 * an image without a URL dropped, a percent-encoded open-url action decoded, and an unknown action
 * dropping its button. It also checks caching by id after a fetch and that completion reaches the
 * API. The second test shows that a colour that cannot be parsed gives a failed Result instead of
 * an exception.
 */
package io.brasarel.iam

import android.graphics.Color
import io.brasarel.iam.data.api.InAppMessageApi
import io.brasarel.iam.data.api.InAppMessageBean
import io.brasarel.iam.data.repo.InAppMessageRepoImpl
import io.brasarel.iam.domain.interactors.GetInAppMessageByIdUseCase
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.iam.domain.interactors.SetInAppMessageCompleteUseCase
import io.brasarel.iam.domain.model.InAppMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppMessageUseCasesTest {

    /**
     * Returns the same bean on every fetch and records each id that is marked complete.
     */
    private class FakeApi(var bean: InAppMessageBean) : InAppMessageApi {
        val completed = mutableListOf<Long>()
        override suspend fun getIncompleteInAppMessage() = bean
        override suspend fun setInAppMessageComplete(id: Long) {
            completed += id
        }
    }

    /**
     * Every action carries the title "Go" and the same two colours; only the action string
     * differs.
     */
    private fun action(action: String) = InAppMessageBean.Action(action, "Go", "#112233", "#FFFFFF")

    /**
     * Text colour is a parameter so the failure test can pass a value that cannot be parsed.
     */
    private fun bean(textColor: String = "#00FF00") = InAppMessageBean(
        id = 7, backgroundColor = "#FF0000", textColor = textColor, title = "Hi", message = "News",
        image = InAppMessageBean.Image(1200, 600, null),
        primaryAction = action("action://open-url?url=https%3A%2F%2Fx.example%2Fa%3Fb%3D1"),
        secondaryAction = action("action://dance"),
    )

    @Test
    fun fetchedMessageIsMappedCachedByIdAndCompleted() = runBlocking {
        val api = FakeApi(bean())
        val repo = InAppMessageRepoImpl(api)
        // Before any fetch, the lookup by id finds nothing: the cache is filled only by
        // GetInAppMessageUseCase.
        assertNull(GetInAppMessageByIdUseCase(repo)(7))

        val message = GetInAppMessageUseCase(repo)().getOrThrow()
        assertEquals(Color.RED, message.backgroundColor)
        assertEquals(Color.GREEN, message.messageColor)
        assertEquals("News", message.message)
        assertNull(message.image) // an image without a url is dropped
        assertEquals(InAppMessage.Action.OpenUrl("https://x.example/a?b=1"), message.primaryAction!!.action)
        assertEquals("Go", message.primaryAction!!.title)
        assertNull(message.secondaryAction) // an unknown action drops the button
        // After the fetch, the same id returns an equal message from the cache.
        assertEquals(message, GetInAppMessageByIdUseCase(repo)(7))

        SetInAppMessageCompleteUseCase(repo)(7)
        assertEquals(listOf(7L), api.completed)
    }

    @Test
    fun badColourIsAFailure() = runBlocking {
        // "green-ish" is not a colour string, so mapping fails and the use case returns a failed
        // Result.
        val result = GetInAppMessageUseCase(InAppMessageRepoImpl(FakeApi(bean(textColor = "green-ish"))))()
        assertTrue(result.isFailure)
    }
}
