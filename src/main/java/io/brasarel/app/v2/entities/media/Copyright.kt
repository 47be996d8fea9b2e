package io.brasarel.app.v2.entities.media

data class Copyright(
    val status: Int,
    val holder: String
)
