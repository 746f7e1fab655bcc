/*
 * Contract for turning the data Bundle of an incoming GCM push into a GcmMessage.
 */
package org.lanraro.sdk.notification;

import android.os.Bundle;

public interface GcmMessageParserInterface {

    GcmMessage getNotificationMessage(Bundle gcmData);
}
