/*
 * Callback that receives the Update produced by a finished check.
 */
package org.lanraro.sdk.update;

import org.lanraro.sdk.common.BaseWebserviceResultListener;

public interface UpdateListener extends BaseWebserviceResultListener {
    void onCheckingResultReceived(Update result);
}
