package com.beltevan.profilevisitor.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchHelper {

    /**
     * Records the launch: counts it in the app's preferences.
     */
    public static void onLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Live_Streming_App_pref", Context.MODE_PRIVATE);
        prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).commit();
    }
}
