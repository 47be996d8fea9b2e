package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

class Chats {
    /**
     * Specifies the type of Chat:
     * - [Direct]: Direct messaging persona-to-persona.
     * - [Group]: Group messaging persona-to-personas.
     */
    enum class ChatType {
        @SerializedName("p2p")
        Direct,

        @SerializedName("group")
        Group
    }

    /**
     * Specifies type of Chat's Access:
     * - [Private]: to be used by Direct chats and Private Groups.
     * - [PublicRead]: to be used by Public Groups.
     * - [PublicWrite]: for Public Channels where Writing activity and persona's ACL is limited.
     */
    enum class AccessType {
        @SerializedName("private")
        Private,

        @SerializedName("publicWrite")
        PublicRead,

        @SerializedName("publicRead")
        PublicWrite
    }

    /**
     * Specifies type of Chat's publicly available ACL for the currently authenticated persona:
     * - [None]: not allowed.
     * - [Banned]: temporarily disallowed from joining.
     * - [Reader]: can receive messages only.
     * - [Writer]: can send and receive messages.
     * - [Admin]: can perform any actions including the chat updates.
     */
    enum class Access(val read: Boolean, val write: Boolean, val admin: Boolean) {
        @SerializedName("")
        None(false, false, false),

        /**
         * Banned has the same flags as None, so checks on read, write or admin alone cannot tell
         * them apart.
         */
        @SerializedName("banned")
        Banned(false, false, false),

        @SerializedName("r")
        Reader(true, false, false),

        /**
         * Write is only granted together with read; no constant has write without read.
         */
        @SerializedName("rw")
        Writer(true, true, false),

        @SerializedName("admin")
        Admin(true, true, true)
    }

    /**
     * Consumer-friendly type of Chat
     */
    enum class Type {
        DirectChat,
        PrivateGroupChat,
        PublicGroupChat,
        PublicChannel;

        companion object {

            /**
             * Both whens are expressions, so adding a ChatType or AccessType constant fails
             * compilation until it is mapped here.
             */
            fun from(t: ChatType, a: AccessType): Type {

                return when (t) {
                    // The access type is ignored for direct chats; every Direct maps to
                    // DirectChat.
                    ChatType.Direct -> DirectChat
                    ChatType.Group -> when (a) {
                        AccessType.Private -> PrivateGroupChat
                        AccessType.PublicRead -> PublicGroupChat
                        AccessType.PublicWrite -> PublicChannel
                    }
                }
            }
        }
    }
}
