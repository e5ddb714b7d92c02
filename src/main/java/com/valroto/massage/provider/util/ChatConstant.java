/*
 * String keys for the chat feature: names for chat, user and message records and their fields, two
 * id prefixes, and intent extra keys that carry a chat partner's details between screens. The
 * notification service fills the chat-notification flag and the KEY_CHAT_WITH_* extras from push
 * data before opening the chat screen.
 */
package com.valroto.massage.provider.util;

public class ChatConstant {
    public static final String CHAT = "foxMassage_chat";
    public static final String USERS = "users";
    public static final String MESSAGES = "messages";
    public static final String LAST_MSG_OF_CHATTING = "lastMsgOfChatting";

    public static final String USER_ID = "receiver_id";
    public static final String USER_NAME = "receiver_name";
    public static final String USER_LAST_MESSAGE = "last_message";
    public static final String USER_PROFILE = "profile_picture";
    public static final String USER_DATE_TIME = "created_at";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String USER_SERVICES_NAME = "services";


    /**
     * Has the same value as FCM_TOKEN, so both constants name the same field.
     */
    public static final String NEW_USER_FCM_TOKEN = "fcm_token";
    public static final String FB_MESSAGE = "message";
    public static final String FB_SENDER_ID = "sender_id";
    public static final String FB_SENDER_NAME = "sender_name";
    public static final String FB_MESSAGE_TIME = "date";

    /**
     * Short id prefixes; where they are applied is up to the code that uses them.
     */
    public static final String USER_ID_CODE = "u_";
    public static final String PROVIDER_ID_CODE = "p_";
    public static final String KEY_DRIVER_ID = "keyDriverId";
    public static final String KEY_DRIVER_NAME = "keyDriverName";
    public static final String KEY_IS_FROM_CHAT_HISTORY = "keyIsFromChatHistory";
    /**
     * Intent extra keys; the notification service sets these from the push payload fields title,
     * user_id, user_img, user_service_name and user_fcm_token.
     */
    public static final String KEY_IS_FROM_CHAT_NOTIFICATION = "keyIsFromChatNotification";
    public static final String KEY_CHAT_WITH_ID = "keyChatWithId";
    public static final String KEY_CHAT_WITH_NAME = "keyChatWithName";
    public static final String KEY_CHAT_WITH_IMAGE = "keyChatWithImage";
    public static final String KEY_CHAT_WITH_FCM_TOKEN = "keyChatWithFCMToken";
    public static final String KEY_CHAT_WITH_SERVICES_NAME = "keyChatWithServicesName";


}
