package io.brasarel.sdk.domain.entity

fun Channel.canOpenDashboardEdit() = when (role) {
    Role.Admin,
    Role.Editor,
    Role.StaffAccess -> true
    Role.EditorLimited, Role.Reader, Role.Unknown -> false
}

/**
 * A null storyId is false. Full-access roles only need the story to exist in this channel;
 * EditorLimited and Reader also need it not readOnly and flagged for their role.
 */
fun Channel.canEditStory(storyId: Long?) = storyId?.let { id ->
    when (role) {
        Role.Admin,
        Role.Editor,
        Role.StaffAccess -> {
            stories.find { it.id == id } != null
        }
        Role.EditorLimited -> {
            stories.filterNot { it.readOnly }.find { it.id == id }?.accessToEditorLimited == true
        }
        Role.Reader -> {
            stories.filterNot { it.readOnly }.find { it.id == id }?.accessToReader == true
        }
        Role.Unknown -> false
    }
} ?: false

val Channel.canEdit: Boolean
    get() = when (role) {
        Role.Admin, Role.Editor, Role.StaffAccess -> true
        // Limited roles can edit the channel if at least one non-readOnly story grants access to
        // their role.
        Role.EditorLimited -> {
            val filtered = stories.filterNot { it.readOnly }
            if (filtered.isEmpty()) {
                false
            } else {
                filtered.any { it.accessToEditorLimited }
            }
        }
        Role.Reader -> {
            val filtered = stories.filterNot { it.readOnly }
            if (filtered.isEmpty()) {
                false
            } else {
                filtered.any { it.accessToReader }
            }
        }
        Role.Unknown -> false
    }
