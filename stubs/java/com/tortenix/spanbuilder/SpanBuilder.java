// Stand-in for the span builder library, which is not served: text with one size (sp) and one colour.
package com.tortenix.spanbuilder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanBuilder extends SpannableString {

    public SpanBuilder(String text, int sizeSp, int color) {
        super(String.valueOf(text));
        setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpan(new ForegroundColorSpan(color), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
