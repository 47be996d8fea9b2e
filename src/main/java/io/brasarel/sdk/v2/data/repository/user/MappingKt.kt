/*
 * Turns a profile update into a JSON request body. Only non-null fields are written, so fields
 * that are not set are left out, while the "links" object is always added, even when it is empty.
 * Location text and social links turn blank strings into JSON null. Name, bio, phone, department
 * and position are sent as given even when blank. The body's string form is passed to printToLog
 * before the body is returned.
 */
@file:JvmName("MappingKt")

package io.brasarel.sdk.v2.data.repository.user

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity

internal fun ProfileUpdateEntity.toBody(
    imageId: Long?
): JsonObject {
    val body = JsonObject().apply {
        fun String.wrapStringOrNull(): JsonElement =
            if (isBlank()) JsonNull.INSTANCE else JsonPrimitive(this)

        fun String.wrapString(): JsonElement = JsonPrimitive(this)

        userName?.let { name -> add("screenName", name.wrapString()) }
        userBio?.let { bio -> add("bio", bio.wrapString()) }
        userPhone?.let { phone -> add("phone", phone.wrapString()) }
        userDepartment?.let { department -> add("department", department.wrapString()) }
        userPosition?.let { position -> add("position", position.wrapString()) }
        // imageId comes from the caller rather than the entity, and a null value writes no
        // "imageId" key.
        imageId?.let { id -> addProperty("imageId", id) }
        userLocation?.let { location ->
            val json = JsonObject()
            json.add("text", location.wrapStringOrNull())
            add("location", json)
        }
        val links = JsonObject()
        // Example: linkFacebook = "" gives "facebook" a JSON null value, while a null linkFacebook
        // leaves the key out of links.
        linkFacebook?.let { link -> links.add("facebook", link.wrapStringOrNull()) }
        linkInstagram?.let { link -> links.add("instagram", link.wrapStringOrNull()) }
        linkYoutube?.let { link -> links.add("youtube", link.wrapStringOrNull()) }
        linkTiktok?.let { link -> links.add("tiktok", link.wrapStringOrNull()) }
        linkTwitter?.let { link -> links.add("twitter", link.wrapStringOrNull()) }
        linkSnapchat?.let { link -> links.add("snapchat", link.wrapStringOrNull()) }
        linkLinkedIn?.let { link -> links.add("linkedin", link.wrapStringOrNull()) }
        add("links", links)
    }
    body.toString().printToLog("UpdateProfileRequest")
    return body
}
