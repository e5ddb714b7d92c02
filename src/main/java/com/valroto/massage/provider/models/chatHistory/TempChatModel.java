/*
 * Holds one chat row's image resource id, name, last message, time text and unread count, all set
 * once in the constructor and with no getters.
 */
package com.valroto.massage.provider.models.chatHistory;

/**
 * One sample chat row of TempData.
 */
public class TempChatModel {
    private int image;
    private String name;
    private String lastMessage;
    private String time;
    private int unreadCount;

    public TempChatModel(int image, String name, String lastMessage, String time, int unreadCount) {
        this.image = image;
        this.name = name;
        this.lastMessage = lastMessage;
        this.time = time;
        this.unreadCount = unreadCount;
    }
}
