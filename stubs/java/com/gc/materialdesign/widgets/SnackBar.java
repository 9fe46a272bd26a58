package com.gc.materialdesign.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the material-design library's SnackBar (the library is not served): show() shows
 * the text as a toast; the button text and its listener are not shown.
 */
public class SnackBar {

    final Activity activity;
    final String text;

    public SnackBar(Activity activity, String text, String buttonText, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.text = text;
    }

    public void show() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
