// Stand-in for Android-PickerView (not served): year..second wheels (those switched on by the type) limited to the
// date range; submit hands back the picked Date and its text in the format.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : year(1900, Calendar.JANUARY, 1);
        end = options.endDate != null ? options.endDate : year(2100, Calendar.DECEMBER, 31);
        Calendar date = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            NumberPicker wheel = addWheel();
            String label = options.labels[i] == null ? "" : options.labels[i];
            wheel.setFormatter(v -> String.format(Locale.getDefault(), "%02d", v) + label);
            wheel.setOnValueChangedListener((p, o, n) -> updateDays());
            wheels[i] = wheel;
        }
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        // Only the year wheel follows the date range here; the library also narrows the month and
        // day wheels at the range's edges, while this class clamps the picked date in returnData
        // instead.
        int[] max = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        updateDays();
    }

    private static Calendar year(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, 0, 0, 0);
        return c;
    }

    private Calendar clamp(Calendar c) {
        if (c.before(start)) return (Calendar) start.clone();
        if (c.after(end)) return (Calendar) end.clone();
        return c;
    }

    private void updateDays() {
        if (wheels[2] == null) return;
        Calendar c = picked(false);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar picked(boolean withDay) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == 2 && !withDay) continue;
            int value = wheels[i] == null ? (i < 3 ? c.get(FIELDS[i]) : 0) : wheels[i].getValue() - (i == 1 ? 1 : 0);
            c.set(FIELDS[i], value);
        }
        return c;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) return;
        Date date = clamp(picked(true)).getTime();
        String text = new SimpleDateFormat(options.format, Locale.getDefault()).format(date);
        // Unlike the library's onTimeSelect(Date, View), this listener also receives the date
        // formatted with options.format, and its view argument is null.
        options.timeSelectListener.onTimeSelect(text, date, null);
    }
}
