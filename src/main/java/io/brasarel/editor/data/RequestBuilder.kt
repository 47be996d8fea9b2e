/*
 * Collects each form field twice: as a part of a multipart body and as a key/value string that
 * toJson turns into a Jackson object. The nullable overloads skip null values entirely, while the
 * RequestBody overload only adds a multipart part, so file parts never reach the JSON.
 */
package io.brasarel.editor.data

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class RequestBuilder {
    val builder =
        MultipartBody.Builder().setType(MultipartBody.FORM)
    val args = mutableListOf<Pair<String, String>>()

    /**
     * Returns the child only if it exists and is a JSON object, so toJson can merge into it; a
     * non-object value there is replaced.
     */
    private fun optObj(obj: ObjectNode, key: String): ObjectNode? {
        if (!obj.has(key)) {
            return null
        }
        if (!obj[key].isObject) {
            return null
        }
        return obj[key] as ObjectNode
    }

    /**
     * A list is sent in its Kotlin string form, e.g. [1, 2].
     */
    fun addField(key: String, value: List<Number>?) = value?.let {
        builder.addFormDataPart(key, value.toString())
        args.add(key to value.toString())
    }


    fun addField(key: String, value: Boolean?) = value?.let {
        builder.addFormDataPart(key, value.toString())
        args.add(key to value.toString())
    }


    fun toJson(): ObjectNode {
        val mapper = ObjectMapper()
        val json = mapper.createObjectNode()
        for (field in this.args) {
            val (key, value) = field;
            // Keys with exactly one dot nest one level, e.g. "user.name"="Ann" then "user.age"="3"
            // gives {"user":{"name":"Ann","age":"3"}}; "a.b.c" stays flat, and every value stays a
            // string.
            if (key.contains(".") && key.split(".").size == 2) {
                val splitKey = key.split(".");
                val splitJson =
                    optObj(json, splitKey[0]) ?: mapper.createObjectNode()
                splitJson.put(splitKey[1], value)
                json.set<JsonNode>(splitKey[0], splitJson)
            } else {
                json.put(key, value)
            }
        }
        return json
    }

    fun addField(key: String, name: String, body: RequestBody) {
        builder.addFormDataPart(key, name, body)
    }

    fun addField(key: String, value: Number?) = value?.let {
        builder.addFormDataPart(key, value.toString())
        args.add(key to value.toString())
    }

    fun addField(key: String, value: String?) = value?.let {
        builder.addFormDataPart(key, value)
        args.add(key to value)
    }
}
