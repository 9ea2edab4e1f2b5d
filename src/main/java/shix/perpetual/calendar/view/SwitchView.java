/*
 * Draws a pill-shaped track with a round thumb from the isOpened flag and leaves every state
 * change to outside code. A click calls toggleToOn or toggleToOff depending on the current flag;
 * only setOpened changes the flag and redraws, so a listener that refuses just does not call it.
 * With no listener, taps do nothing.
 */
package shix.perpetual.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import shix.perpetual.calendar.R;

/**
 * An on/off switch. A tap does not flip it: it asks the listener, which calls setOpened.
 */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean hasShadow;
    private final int primaryColor;
    private final int primaryColorDark;
    private boolean isOpened;
    private OnStateChangedListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        hasShadow = a.getBoolean(R.styleable.SwitchView_hasShadow, true);
        isOpened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        primaryColor = a.getColor(R.styleable.SwitchView_primaryColor, context.getResources().getColor(R.color.color_main));
        primaryColorDark = a.getColor(R.styleable.SwitchView_primaryColorDark, Color.DKGRAY);
        a.recycle();
        setOnClickListener(v -> {
            if (listener != null) {
                if (isOpened) {
                    listener.toggleToOff(this);
                } else {
                    listener.toggleToOn(this);
                }
            }
        });
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are full semicircles and the thumb center sits r
        // in from either end. Example: a 100x40 view gives r 20 and thumb center x 20 closed or 80
        // open.
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(isOpened ? primaryColor : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        float cx = isOpened ? w - r : r;
        if (hasShadow) {
            paint.setColor(isOpened ? primaryColorDark : Color.GRAY);
            // The shadow is drawn first, 1px lower with radius r-2, so the white thumb of radius
            // r-3 drawn over it leaves a thin darker rim below.
            canvas.drawCircle(cx, r + 1, r - 2, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, r, r - 3, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
