package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.converters.ChatPermissionsConverter;
import io.brasarel.sdk.data.db.tables.ChatToMemberEntity;
import io.brasarel.sdk.data.db.tables.MemberEntity;
import io.brasarel.sdk.data.db.views.MemberView;

import java.util.ArrayList;
import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * MembersDao over tables `members` (id, name, email, avatar) and `chat_to_member` (chat_id,
 * member_id, deleted, access). A MemberView is a member joined with its row for one chat.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MembersDao_Impl implements MembersDao {
  private static final String[] TABLES = {"members", "chat_to_member"};

  private static final String MEMBER_VIEW_SELECT = "SELECT members.id AS id, members.name AS name, members.email AS email, members.avatar AS avatar, chat_to_member.chat_id AS chat_id, chat_to_member.deleted AS deleted, chat_to_member.access AS access FROM members INNER JOIN chat_to_member ON chat_to_member.member_id = members.id WHERE chat_to_member.chat_id = ?";

  private final RoomDatabase __db;

  private final ChatPermissionsConverter __chatPermissionsConverter = new ChatPermissionsConverter();

  private final EntityInsertionAdapter<MemberEntity> __insertionAdapterOfMemberEntity;

  private final EntityInsertionAdapter<ChatToMemberEntity> __insertionAdapterOfChatToMemberEntity;

  private final DaoSupport.Row<MemberEntity> __memberRow = (Cursor c) -> new MemberEntity(
      DaoSupport.getLong(c, "id"),
      DaoSupport.string(c, "name"),
      DaoSupport.string(c, "email"),
      DaoSupport.string(c, "avatar"));

  private final DaoSupport.Row<MemberView> __viewRow = (Cursor c) -> new MemberView(
      DaoSupport.getLong(c, "id"),
      DaoSupport.string(c, "name"),
      DaoSupport.string(c, "email"),
      DaoSupport.string(c, "avatar"),
      DaoSupport.getLong(c, "chat_id"),
      DaoSupport.getBoolean(c, "deleted"),
      __chatPermissionsConverter.fromDb(DaoSupport.string(c, "access")));

  public MembersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberEntity = new EntityInsertionAdapter<MemberEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `members` (`id`,`name`,`email`,`avatar`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getEmail());
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
      }
    };
    this.__insertionAdapterOfChatToMemberEntity = new EntityInsertionAdapter<ChatToMemberEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chat_to_member` (`chat_id`,`member_id`,`deleted`,`access`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatToMemberEntity value) {
        stmt.bindLong(1, value.getChatId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getDeleted() ? 1 : 0);
        stmt.bindString(4, __chatPermissionsConverter.toDb(value.getAccess()));
      }
    };
  }

  @Override
  public MemberEntity getById(final long id) {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.one(__db, DaoSupport.query("SELECT * FROM members WHERE id = ?", id), __memberRow);
  }

  @Override
  public Flow<List<MemberView>> getMembersFlow(final long chatId) {
    return DaoSupport.flowList(__db, TABLES, MEMBER_VIEW_SELECT, new Object[]{chatId}, __viewRow);
  }

  @Override
  public Object getMembersByIds(final long chatId, final List<Long> ids,
      Continuation<? super List<MemberView>> $completion) {
    final String _sql = MEMBER_VIEW_SELECT + " AND members.id IN (" + DaoSupport.placeholders(ids.size()) + ")";
    final List<Object> args = new ArrayList<Object>();
    args.add(chatId);
    args.addAll(ids);
    return DaoSupport.suspendList(__db, DaoSupport.query(_sql, args), __viewRow, $completion);
  }

  @Override
  public Object getMembers(final long chatId, Continuation<? super List<MemberView>> $completion) {
    return DaoSupport.suspendList(__db, DaoSupport.query(MEMBER_VIEW_SELECT, chatId), __viewRow, $completion);
  }

  @Override
  public Object save(final List<MemberView> members, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return MembersDao.DefaultImpls.save(MembersDao_Impl.this, members, __cont);
    }, $completion);
  }

  @Override
  public Object __saveMembers(final List<MemberEntity> members, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapterOfMemberEntity.insert(members), $completion);
  }

  @Override
  public Object __saveRelations(final List<ChatToMemberEntity> members, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapterOfChatToMemberEntity.insert(members), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
