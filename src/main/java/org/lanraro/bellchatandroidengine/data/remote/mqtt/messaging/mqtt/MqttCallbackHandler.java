package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Forwards Paho client callbacks to the Connection registered under a handle, looking it up again
 * on every call.
 */
class MqttCallbackHandler implements MqttCallback {

    private static final String TAG = "MqttCallbackHandler";
    private static final String activityClass = "org.eclipse.paho.android.sample.activity.TestActivity";


    /** {@link Context} used to look up the connection**/
    private final Context context;
    /** Client handle to reference the connection that this handler is attached to**/
    private final String clientHandle;

    /**
     * Creates an <code>MqttCallbackHandler</code> object
     * @param context The application's context
     * @param clientHandle The handle to a {@link Connection} object
     */
    public MqttCallbackHandler(Context context, String clientHandle)
    {
        this.context = context;
        this.clientHandle = clientHandle;
    }


    /**
     * @see MqttCallback#connectionLost(Throwable)
     */
    @Override
    public void connectionLost(Throwable cause) {

    }

    /**
     * @see MqttCallback#messageArrived(String, MqttMessage)
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The connection is resolved for each message rather than cached, so it follows whatever
        // Connections holds for the handle when the message arrives.
        Connections connections = Connections.getInstance(context);
        Connection connection = connections.getConnection(clientHandle);

        // Exceptions thrown here propagate to the Paho client, which shuts the client down when
        // messageArrived throws.
        connection.messageArrived(topic, message);
    }

    /**
     * @see MqttCallback#deliveryComplete(IMqttDeliveryToken)
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }
}
