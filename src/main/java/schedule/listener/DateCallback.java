/*
 * Abstract callback: subclasses must implement onTime(Date); onReset defaults to nothing.
 */
package schedule.listener;

import java.util.Date;

public abstract class DateCallback {

    public abstract void onTime(Date date);

    public void onReset() {}
}
