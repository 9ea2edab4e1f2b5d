package shix.perpetual.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import shix.perpetual.calendar.R;

/**
 * A dialog on the app's plain "dialog" style that shows the given view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view) {
        super(context, R.style.dialog);
        setContentView(view);
    }
}
