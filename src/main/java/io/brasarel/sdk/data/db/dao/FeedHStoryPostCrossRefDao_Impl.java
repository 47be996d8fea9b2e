package io.brasarel.sdk.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** FeedHStoryPostCrossRefDao over table `feed_h_story_post_cross_ref` (key story_id, post_id). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedHStoryPostCrossRefDao_Impl extends FeedHStoryPostCrossRefDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeedHStoryPostCrossRef> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FeedHStoryPostCrossRef> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<FeedHStoryPostCrossRef> __updateAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByStoryId;

  public FeedHStoryPostCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<FeedHStoryPostCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `feed_h_story_post_cross_ref` (`story_id`,`post_id`,`position`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedHStoryPostCrossRef value) {
        stmt.bindLong(1, value.getStoryId());
        stmt.bindLong(2, value.getPostId());
        stmt.bindLong(3, value.getPosition());
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<FeedHStoryPostCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `feed_h_story_post_cross_ref` WHERE `story_id` = ? AND `post_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedHStoryPostCrossRef value) {
        stmt.bindLong(1, value.getStoryId());
        stmt.bindLong(2, value.getPostId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<FeedHStoryPostCrossRef>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `feed_h_story_post_cross_ref` SET `story_id` = ?,`post_id` = ?,`position` = ? WHERE `story_id` = ? AND `post_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedHStoryPostCrossRef value) {
        stmt.bindLong(1, value.getStoryId());
        stmt.bindLong(2, value.getPostId());
        stmt.bindLong(3, value.getPosition());
        stmt.bindLong(4, value.getStoryId());
        stmt.bindLong(5, value.getPostId());
      }
    };
    this.__preparedStmtOfDeleteAllByStoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM feed_h_story_post_cross_ref WHERE story_id = ?";
      }
    };
  }

  @Override
  public Object replaceStoryPostsRefs(final List<FeedHStoryPostCrossRef> data,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return FeedHStoryPostCrossRefDao_Impl.super.replaceStoryPostsRefs(data, __cont);
    }, $completion);
  }

  @Override
  public Object deleteAllByStoryId(final long storyId, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByStoryId.acquire();
      _stmt.bindLong(1, storyId);
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteAllByStoryId.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object insert(final FeedHStoryPostCrossRef entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(entity), $completion);
  }

  @Override
  public Object insert(final List<? extends FeedHStoryPostCrossRef> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(entities), $completion);
  }

  @Override
  public Object delete(final FeedHStoryPostCrossRef entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapter.handle(entity), $completion);
  }

  @Override
  public Object delete(final List<? extends FeedHStoryPostCrossRef> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapter.handleMultiple(entities), $completion);
  }

  @Override
  public Object update(final FeedHStoryPostCrossRef entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapter.handle(entity), $completion);
  }

  @Override
  public Object update(final List<? extends FeedHStoryPostCrossRef> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapter.handleMultiple(entities), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
