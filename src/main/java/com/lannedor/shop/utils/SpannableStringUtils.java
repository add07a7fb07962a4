/*
 * Chains text pieces into one SpannableStringBuilder and colours the most recently appended piece.
 */
package com.lannedor.shop.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 分段拼接文字；样式作用于最近一次加入的那一段
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        /**
         * Start of the latest piece; it stays 0 until append runs, so a colour set right after
         * getBuilder covers the initial text.
         */
        private int mStart;

        private Builder(CharSequence text) {
            mBuilder.append(text);
        }

        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            mBuilder.append(text);
            return this;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            // For getBuilder("Hi ").append("you") the span covers 3 to 6; exclusive bounds keep
            // text appended later uncoloured.
            mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
