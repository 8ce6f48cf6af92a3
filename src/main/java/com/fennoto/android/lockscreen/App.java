/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null and
 * getContext throws NullPointerException if either is called before the platform creates the app.
 */
package com.fennoto.android.lockscreen;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps itself and its context for the classes that have no context at hand.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
