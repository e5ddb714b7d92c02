/*
 * Holds one chat message as public string fields. The two-argument constructor sets only message
 * and sender_id, leaving sender_name and date null.
 */
package com.valroto.massage.provider.models.chat;

public class ModelChatting {
    public String message;
    public String sender_id;
    public String sender_name;
    public String date;

    public ModelChatting(String message, String sender_id) {
        this.message = message;
        this.sender_id = sender_id;
    }

    public ModelChatting() {

    }
}
