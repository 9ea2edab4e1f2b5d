/*
 * Builds six NumberPicker wheels from a layout, sets their ranges from the builder and starts them
 * at the current time. The month wheel holds 1 to 12 while Calendar months count from 0, so values
 * shift by one going in and out. Any wheel change reruns updateDays, which fits the day wheel to
 * the chosen month. In dialog mode the FrameLayout root becomes the dialog's content.
 */
package shix.perpetual.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import shix.perpetual.calendar.R;

/**
 * Date/time picker made of wheels inside the given range. "确定" reports the picked time to the
 * builder's listener, "取消" closes it. In dialog mode getDialog() gives the dialog to show.
 */
public class mTimePickerView {
    private final mTimePickerBuilder builder;
    private final ViewGroup contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;

    mTimePickerView(mTimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        FrameLayout root = new FrameLayout(context);
        contentContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_pickerview_time, root, false);
        root.addView(contentContainer);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        // Only the year bound comes from the range; without an end date the year tops out at 2100,
        // and the day wheel starts at 31 until updateDays lowers it.
        int[] max = {builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < ids.length; i++) {
            wheels[i] = contentContainer.findViewById(ids[i]);
            wheels[i].setMinValue(i < 3 ? 1 : 0);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        }
        // Set after the loop because the loop gave each date wheel a floor of 1; without a start
        // date the year floor is 1900.
        wheels[0].setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
        setDate(Calendar.getInstance());
        contentContainer.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        contentContainer.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // The listener gets the time clamped by getSelected; in inline mode dismiss does
            // nothing and the wheels stay on screen.
            dismiss();
            builder.listener.onTimeSelect(getSelected().getTime(), v);
        });
        if (builder.isDialog) {
            dialog = new Dialog(context, R.style.dialog);
            dialog.setContentView(root);
        }
    }

    public void setDate(Calendar date) {
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < fields.length; i++) {
            // Example: 5 March gives MONTH 2, shown as 3 on the month wheel.
            wheels[i].setValue(date.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        updateDays();
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // clear() drops the current time so only the set fields count, and day 1 is always valid.
        // Example: year 2024 with month wheel 2 gives February, so the day wheel tops out at 29.
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The time on the wheels, held inside the range.
     */
    private Calendar getSelected() {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // Outside the range the bound itself is returned, the builder's own Calendar object, not a
        // copy.
        if (builder.startDate != null && selected.before(builder.startDate)) {
            return builder.startDate;
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            return builder.endDate;
        }
        return selected;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
