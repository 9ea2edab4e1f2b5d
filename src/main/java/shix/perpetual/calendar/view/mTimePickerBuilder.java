/*
 * Builder for mTimePickerView: each setter stores one option and returns this for chaining, and
 * build hands the builder itself to the view, which reads these package-private fields directly.
 * Defaults are all six wheels shown, inline mode and no range.
 */
package shix.perpetual.calendar.view;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Collects the options of a date/time picker; build() makes the picker.
 */
public class mTimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    boolean[] type = {true, true, true, true, true, true};
    boolean isDialog;
    Calendar startDate;
    Calendar endDate;

    public mTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The array is stored as given, not copied, and the view indexes it 0 to 5, so it needs at
     * least six entries.
     */
    public mTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public mTimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public mTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public mTimePickerView build() {
        return new mTimePickerView(this);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
