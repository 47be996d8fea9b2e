package io.brasarel.sdk.errors

import java.io.IOException

/** Neither the cache nor the server has the story asked for. */
class StoryNotFoundError : IOException("Story not found")
