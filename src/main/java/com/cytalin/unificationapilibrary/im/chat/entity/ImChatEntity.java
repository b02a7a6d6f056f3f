/*
 * A page of chat messages: BaseListEntity plus a list of ImChatMessageEntity items, which is null
 * when absent.
 */
package com.cytalin.unificationapilibrary.im.chat.entity;

import com.cytalin.instantmessage.base.base.BaseListEntity;

import java.util.List;

/**
 * 聊天消息分页
 */
public class ImChatEntity extends BaseListEntity {

    private List<ImChatMessageEntity> list;

    public List<ImChatMessageEntity> getList() {
        return list;
    }
}
