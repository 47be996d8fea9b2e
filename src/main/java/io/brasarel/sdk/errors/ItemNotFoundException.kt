package io.brasarel.sdk.errors

/** The API answered Not found / "This item is not found". */
class ItemNotFoundException : ClientApiException("This item is not found")
