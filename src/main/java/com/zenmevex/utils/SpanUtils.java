package com.zenmevex.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

public class SpanUtils {

    private SpanUtils() {
    }

    public static Builder from(String text) {
        return new Builder(text);
    }

    public static Builder create(String text) {
        return from(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int segmentStart;

        protected Builder(String first) {
            append(first);
        }

        public Builder append(String segment) {
            segmentStart = text.length();
            text.append(segment == null ? "" : segment);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return apply(new ForegroundColorSpan(color));
        }

        public Builder setTextSize(int sizeSp, Context context) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics());
            return apply(new AbsoluteSizeSpan(Math.round(px)));
        }

        protected Builder apply(Object span) {
            text.setSpan(span, segmentStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
