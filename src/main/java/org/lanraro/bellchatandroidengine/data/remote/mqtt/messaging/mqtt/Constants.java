/*
 * Public string constants: an empty-string value and the keys "connectionStatus" and "history".
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

public class Constants {
    final static public String empty = "";
    public static final String ConnectionStatusProperty = "connectionStatus";
    public static final String historyProperty = "history";
}
