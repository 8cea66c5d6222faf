package com.torderex;

import android.util.Log;

/**
 * Writes the library's log lines to logcat at error level.
 */
public class LogUtils {
    private static final String TAG = "TorderexSdk";

    private static LogUtils instance;

    public static LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
