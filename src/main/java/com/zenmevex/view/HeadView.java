package com.zenmevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevex.passenger.R;

/**
 * A screen's title bar: the title (the layout's android:text) and the rule button R.id.img_head_right on the right.
 */
public class HeadView extends LinearLayout {

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_head_title)).setText(a.getText(0));
        a.recycle();
    }

    /** Shows or hides the icon; the button ("规则") stays, since callers put their click on it. */
    public void setRightImageVisibility(boolean visible) {
        ((TextView) findViewById(R.id.img_head_right))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, visible ? R.drawable.ic_head_rule : 0, 0);
    }
}
