package io.brasarel.sdk.data.db.tables

import com.fasterxml.jackson.core.JsonProcessingException
import io.brasarel.sdk.data.db.getDbJsonMapper

class RichTextContentTableBlockConverter {
  @Throws(JsonProcessingException::class)
  fun fromDB(value: String): List<RichTextContentTable.Block> {
    val dbJsonMapper = getDbJsonMapper()
    // Passing the element type makes Jackson build Block objects rather than plain maps. Malformed
    // JSON throws JsonProcessingException.
    return dbJsonMapper.readValue(
      value,
      dbJsonMapper.typeFactory.constructCollectionType(List::class.java, RichTextContentTable.Block::class.java)
    )
  }

  fun toDB(value: List<RichTextContentTable.Block>): String {
    val dbJsonMapper = getDbJsonMapper()
    // Writing with the declared element type keeps each block's "type" property, which fromDB
    // needs to tell the blocks apart.
    return dbJsonMapper.writerFor(
      dbJsonMapper.typeFactory.constructCollectionType(List::class.java, RichTextContentTable.Block::class.java)
    ).writeValueAsString(value)
  }
}
