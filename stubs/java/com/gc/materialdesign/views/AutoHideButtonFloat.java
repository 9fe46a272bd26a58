package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the material-design library's floating button (the library is not served): a plain
 * button that shows its android:text.
 */
public class AutoHideButtonFloat extends Button {

    public AutoHideButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
