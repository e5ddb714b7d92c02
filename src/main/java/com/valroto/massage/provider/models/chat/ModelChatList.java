/*
 * Holds one chat-list entry as public string fields, all null until assigned.
 */
package com.valroto.massage.provider.models.chat;

public class ModelChatList {
    public String userProfile, userName,userServicesName, userId,userDateTime,lastMsg,lastMsgTime;

    public ModelChatList() {

    }
}
