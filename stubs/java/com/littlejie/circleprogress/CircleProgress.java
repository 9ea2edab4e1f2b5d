// Stand-in for the circle progress library, which is not served: a ring filled to its value (of
// 100) with the hint large in the middle and the unit under it.
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom XML attributes are not read here and the maximum is fixed at 100, unlike the library's
 * view, which takes its colours, texts and maximum from attributes.
 */
public class CircleProgress extends View {
    private static final float MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence hint = "";
    private CharSequence unit = "";
    private float value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        invalidate();
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        float inset = stroke / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(inset, inset, size - inset, size - inset, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xD8, 0x45, 0x3A));
        canvas.drawArc(inset, inset, size - inset, size - inset, -90, 360 * value / MAX, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        canvas.drawText(hint.toString(), size / 2, size / 2, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 8);
        canvas.drawText(unit.toString(), size / 2, size / 2 + size / 5, paint);
    }
}
