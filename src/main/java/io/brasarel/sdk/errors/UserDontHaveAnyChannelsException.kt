package io.brasarel.sdk.errors

/** The user belongs to no channel, so there is nothing to sign in to. */
class UserDontHaveAnyChannelsException : ClientApiException("channel does not exist")
