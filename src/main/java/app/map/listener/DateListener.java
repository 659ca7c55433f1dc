/*
 * Callbacks for dates: a reset, a selected date that is declared nullable, and a non-null latest
 * date.
 */
package app.map.listener;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DateListener {
    void onReset();
    void onDateSelected(@Nullable Date selectedDate);
    void onChangeLatestDate(@NotNull Date latestDate);
}
