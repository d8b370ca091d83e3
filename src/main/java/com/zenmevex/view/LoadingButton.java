package com.zenmevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The button that starts a request; callers block repeat taps with setClickable/setEnabled.
 */
public class LoadingButton extends Button {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
