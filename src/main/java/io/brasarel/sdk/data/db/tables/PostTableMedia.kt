/*
 * Groups four media shapes read from JSON, where each @JsonProperty names the key bound to a
 * constructor parameter.
 */
package io.brasarel.sdk.data.db.tables

import com.fasterxml.jackson.annotation.JsonProperty

class PostTableMedia {
	/**
	 * Image and Video have identical fields; width and height fall back to 16 and 9 only when
	 * Kotlin code omits them, and thumb may be null.
	 */
	data class Image(
		@JsonProperty("id") val id: Long,
		@JsonProperty("holder") val holder: String,
		@JsonProperty("width") val width: Int = 16,
		@JsonProperty("height") val height: Int = 9,
		@JsonProperty("url") val url: String,
		@JsonProperty("thumb") val thumb: String?
	)

	/**
	 * Pdf alone carries no holder or size, and its name and link are optional.
	 */
	data class Pdf(
		@JsonProperty("id") val id: Long,
		@JsonProperty("url") val url: String,
		@JsonProperty("name") val name: String?,
		@JsonProperty("link") val link: String?
	)

	data class Video(
		@JsonProperty("id") val id: Long,
		@JsonProperty("holder") val holder: String,
		@JsonProperty("width") val width: Int = 16,
		@JsonProperty("height") val height: Int = 9,
		@JsonProperty("url") val url: String,
		@JsonProperty("thumb") val thumb: String?
	)

	/**
	 * Audio adds a required duration to the Image fields, with no default.
	 */
	data class Audio(
		@JsonProperty("id") val id: Long,
		@JsonProperty("holder") val holder: String,
		@JsonProperty("width") val width: Int = 16,
		@JsonProperty("height") val height: Int = 9,
		@JsonProperty("url") val url: String,
		@JsonProperty("thumb") val thumb: String?,
		@JsonProperty("duration") val duration: Long
	)
}
