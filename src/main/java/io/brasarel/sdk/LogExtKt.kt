/*
 * Small helpers: a MutableLiveData factory, Gson-based compact and pretty JSON renderings that
 * share two cached Gson instances, two debug-log overloads that go through LOG.d, and a map
 * iteration helper that passes key and value as separate arguments.
 */
@file:JvmName("_extKt")

package io.brasarel.sdk

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import io.kit.base.LOG

/**
 * A null initial value leaves the LiveData with no value set, rather than setting it to null.
 */
fun <T> mutableLiveData(initial: T? = null): MutableLiveData<T> =
  MutableLiveData<T>().also { if (initial != null) it.value = initial }

private val NON_PRETTY_GSON = GsonBuilder().create()

fun Any?.printToLog(tag: Any = "LOG") {
  // The log tag is the simple class name of the tag object, not its text.
  LOG.d(tag.javaClass.simpleName, toString())
}

fun Any.nonpretty(): String = NON_PRETTY_GSON.toJson(this)

private val PRETTY_GSON = GsonBuilder().setPrettyPrinting().create()
fun Any.pretty() = "${javaClass.name}:${PRETTY_GSON.toJson(this)}"

fun Any?.printToLog(tag: String = "LOG", subTag: String = "") {
  LOG.d(tag, "$subTag:>>$this")
}

fun Any.stringify(): String = "${javaClass.simpleName}:(${nonpretty()})"

fun Any.prettyJson(): String = PRETTY_GSON.toJson(this)

fun <T1, T2> Map<T1, T2>.each(block: (T1, T2) -> Unit) {
  forEach { block(it.key, it.value) }
}
