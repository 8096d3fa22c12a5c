package common.core.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;

/** The date of an entry row: the time alone for today, otherwise date and time. */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Context context, long time) {
        Date date = new Date(time);
        String clock = DateFormat.getTimeFormat(context).format(date);
        if (DateUtils.isToday(time)) {
            return clock;
        }
        return DateFormat.getDateFormat(context).format(date) + " " + clock;
    }
}
