/*
 * Lists the four attachment kinds that pickAttachment chooses between.
 */
package io.brasarel.editor.ui.utils

enum class AttachmentType { Image, Video, Audio, Pdf }
