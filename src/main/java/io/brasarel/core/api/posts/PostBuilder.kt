/*
 * Collects post attributes into an OkHttp form body through Kotlin property delegation. Each
 * assignment appends the value under its delegate's keys to the shared builder, and build()
 * returns a RequestBody of everything added so far. Reading a property never returns what was set,
 * only a fixed default. Assigning the same property twice adds its key twice instead of replacing
 * it.
 */
package io.brasarel.core.api.posts

import kotlin.reflect.KProperty

import okhttp3.FormBody
import okhttp3.RequestBody

class PostBuilder {

    /**
     * Every delegate reaches this builder through thisRef, so all assignments on one instance go
     * into the same form.
     */
    private val builder = FormBody.Builder()

    fun build(): RequestBody = builder.build()

    // Die Felder sind nur zum Schreiben gedacht: Setzen fügt den Wert unter allen Schlüsseln
    // dem Formular hinzu, Lesen liefert lediglich einen Standardwert.
    private class StringField(vararg val keys: String) {

        operator fun getValue(thisRef: PostBuilder, property: KProperty<*>) = ""

        // A null value is still sent, as the key with an empty value.
        operator fun setValue(thisRef: PostBuilder, property: KProperty<*>, value: String?) {
            for (key in keys) {
                thisRef.builder.add(key, value ?: "")
            }
        }
    }

    private class NumberField(vararg val keys: String) {

        operator fun getValue(thisRef: PostBuilder, property: KProperty<*>): Number = 0

        operator fun setValue(thisRef: PostBuilder, property: KProperty<*>, value: Number) {
            for (key in keys) {
                thisRef.builder.add(key, value.toString())
            }
        }
    }

    private class BoolField(vararg val keys: String) {

        operator fun getValue(thisRef: PostBuilder, property: KProperty<*>) = false

        operator fun setValue(thisRef: PostBuilder, property: KProperty<*>, value: Boolean) {
            for (key in keys) {
                thisRef.builder.add(key, value.toString())
            }
        }
    }

    var type: String? by StringField("type")
    var sourceName: String? by StringField("sourceName")
    var headline: String? by StringField("headline")
    var title: String? by StringField("title")
    var subHeadline: String? by StringField("subHeadline")
    var text: String? by StringField("text")
    var published: Boolean by BoolField("published")
    /**
     * One assignment writes both keys: imageIds = 7 adds imageId=7 and imageIds=7.
     */
    var imageIds: Number by NumberField("imageId", "imageIds")
    var rightHolders: String? by StringField("rightholders")
    var captions: String? by StringField("caption")
}
