/*
 * Describes an update as a message plus change logs. ChangeLog is a non-static inner class, so
 * creating one needs an enclosing UpdateDescription.
 */
package org.lanraro.sdk.update;

import java.util.ArrayList;

public class UpdateDescription {
    public class ChangeLog {
        public String title;
        public ArrayList<String> logs;
    }

    public String message;
    public ArrayList<ChangeLog> changeLogs;
}
