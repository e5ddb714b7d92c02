/*
 * Supplies hard-coded placeholder data for screens: two fixed string arrays and a builder for a
 * sample chat history list.
 */
package com.valroto.massage.provider.util;

import com.valroto.massage.provider.R;
import com.valroto.massage.provider.models.chatHistory.TempChatModel;

import java.util.ArrayList;

public class TempData {
    /**
     * Public static arrays shared by all callers; changing an element changes it for every reader.
     */
    public static String[] dummyName = {"Sample A. One", "Sample B. Two", "Sample C. Three", "Sample D. Four"};
    public static String[] services = {"Home Cleaning", "Car Repairing", "Hair Cutting", "AC Repairing"};


    /**
     * Builds a new list on each call, so callers can change it freely. It holds nine TempChatModel
     * rows in fixed order, each with a drawable, a name, a last message, a ready-made time label
     * and an int passed straight to the constructor.
     */
    public static ArrayList<TempChatModel> getChatHistoryList() {
        ArrayList<TempChatModel> tempChatModels = new ArrayList<>();
        tempChatModels.add(new TempChatModel(R.drawable.tmp5, "Demo User 1", "Hi, dear friend", "04:50 pm", 2));
        tempChatModels.add(new TempChatModel(R.drawable.tmp1, "Demo User 2", "How can i help you?", "02:42 pm", 3));
        tempChatModels.add(new TempChatModel(R.drawable.tmp7, "Demo User 3", "i want to extra package service", "1:12 pm", 0));
        tempChatModels.add(new TempChatModel(R.drawable.tmp2, "Demo User 4", "Agree to reach your location", "11:00 am", 1));
        tempChatModels.add(new TempChatModel(R.drawable.main_ic_user, "Demo User 5", "Wonderful service", "10:51 am", 0));
        tempChatModels.add(new TempChatModel(R.drawable.tmp3, "Demo User 6", "Anywhere but not there", "Yesterday", 0));
        tempChatModels.add(new TempChatModel(R.drawable.tmp6, "Demo User 7", "call for more info", "Yesterday", 0));
        tempChatModels.add(new TempChatModel(R.drawable.tmp9, "Demo User 8", "See you later", "Yesterday", 0));
        tempChatModels.add(new TempChatModel(R.drawable.tmp8, "Demo User 9", "i don't know", "24 fab", 0));
        return tempChatModels;
    }

}
