package com.valroto.massage.provider;

import android.app.Application;

import com.valroto.massage.provider.util.MyPref;

/**
 * Makes the session store before any screen or service runs: every part of the app reads and
 * writes the session through MyApp.myPref.
 */
public class MyApp extends Application {
    public static MyPref myPref;

    @Override
    public void onCreate() {
        super.onCreate();
        myPref = new MyPref(this);
    }
}
