package org.lanraro.bellchatsdk.util;

import java.util.Date;

/**
 * Persian (Jalali) labels for message times.
 */
public interface PersianDateHelper {

    String getDate(Date timestamp);

    String getDetailedDate(Date timestamp);
}
