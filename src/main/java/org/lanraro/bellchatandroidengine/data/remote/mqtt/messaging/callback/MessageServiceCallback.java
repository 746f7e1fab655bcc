/*
 * Declares no methods; it is a common supertype for several messaging callback interfaces.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback;

public interface MessageServiceCallback {
}
