package com.zenmevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevex.passenger.R;

/**
 * A screen's title bar: the title (the layout's android:text) and an image button on the right,
 * R.id.img_head_right.
 */
public class HeadView extends LinearLayout {

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_head_title)).setText(a.getText(0));
        a.recycle();
    }

    public void setRightImageVisibility(boolean visible) {
        findViewById(R.id.img_head_right).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
