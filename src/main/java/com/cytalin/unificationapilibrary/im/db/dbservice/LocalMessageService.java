/*
 * Reads and writes locally stored chat messages through the ORMLite dao inherited from DaoService.
 * A single shared instance serves all callers. Writes and deletes swallow SQLException, logging it
 * or printing its stack trace, so callers cannot tell whether they succeeded. The paged read
 * returns null on a database error.
 */
package com.cytalin.unificationapilibrary.im.db.dbservice;

import android.content.Context;

import com.cytalin.instantmessage.base.ormlite.DaoService;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * 本地聊天记录Service; recordId is the session id.
 */
public class LocalMessageService extends DaoService<ImChatMessageEntity> {

    /**
     * This is shared process-wide once created; the class has no method to reset it.
     */
    private static LocalMessageService instance;

    /**
     * Only the first call builds the service. Later calls return that same instance and ignore the
     * context and class they pass.
     */
    public static LocalMessageService getInstance(Context context, Class<ImChatMessageEntity> obj) {
        if (instance == null) {
            instance = new LocalMessageService(context, obj);
        }
        return instance;
    }

    private LocalMessageService(Context context, Class<ImChatMessageEntity> obj) {
        super(context, obj);
    }

    /**
     * 保存消息（按 messageId 新增或更新）
     */
    public void insert(ImChatMessageEntity message) {
        try {
            // Creates the row if its id is new and overwrites the existing row otherwise. A
            // failure is only logged, and the message is then simply not saved.
            dao.createOrUpdate(message);
        } catch (SQLException e) {
            LogUtils.paintE(LogUtils.DEBUG, "更新数据库失败", this);
        }
    }

    public void deleteMessageByMessageId(String messageId) {
        DeleteBuilder<ImChatMessageEntity, ?> deleteBuilder = dao.deleteBuilder();
        try {
            // Removes every row whose messageId column equals the argument. If no row matches,
            // nothing is deleted and no error is raised.
            deleteBuilder.where().eq("messageId", messageId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteMessageBatch(List<ImChatMessageEntity> list) {
        try {
            // Deletes the stored rows that match the ids of the given entities.
            dao.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 会话中的一页消息（20条，最新在前）；lastMessageDate 不为空时只取更早的消息
     */
    public List<ImChatMessageEntity> getMessageByRecordId(String recordId, String lastMessageDate) {
        // Paging works by passing in the sendTime of the oldest message from the previous page.
        // For example, a blank date returns the newest 20 messages of the session; passing the
        // oldest sendTime of that page then returns the next 20 older ones. Because the comparison
        // is strictly less-than, any other message that has exactly that boundary sendTime is left
        // out of the next page.
        QueryBuilder<ImChatMessageEntity, ?> queryBuilder = dao.queryBuilder();
        try {
            Where<ImChatMessageEntity, ?> where = queryBuilder.where();
            where.eq("recordId", recordId);
            if (!StringUtils.isBlank(lastMessageDate)) {
                where.and().lt("sendTime", lastMessageDate);
            }
            // The sort is descending by sendTime and capped at 20 rows. A page with fewer than 20
            // rows means there are no older messages left.
            queryBuilder.orderBy("sendTime", false).limit(20L);
            return queryBuilder.query();
        } catch (SQLException e) {
            // The caller gets null here, not an empty list, so it must check for null before
            // iterating.
            return null;
        }
    }
}
