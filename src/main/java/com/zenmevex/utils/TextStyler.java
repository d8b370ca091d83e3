package com.zenmevex.utils;

import android.text.style.AbsoluteSizeSpan;

public class TextStyler {

    private TextStyler() {
    }

    public static Builder from(String text) {
        return new Builder(text);
    }

    public static class Builder extends SpanUtils.Builder {

        Builder(String first) {
            super(first);
        }

        public Builder setFontSize(int size, boolean isDp) {
            apply(new AbsoluteSizeSpan(size, isDp));
            return this;
        }
    }
}
