/*
 * Receives the Paho client's async success and failure results for one connection and one kind of
 * action, both chosen at construction. On a successful connect it marks the connection CONNECTED
 * through the Connections registry, records the event and resubscribes to every subscription the
 * Connection holds. A failed connect marks it ERROR and a failed disconnect marks it DISCONNECTED.
 * Status changes go to the Connection looked up in Connections by the handle string captured in
 * the constructor.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttActionListenerImpl implements IMqttActionListener {
    private static final String TAG = "MqttActionListenerImpl";
    private static final String activityClass = "org.eclipse.paho.android.sample.activity.TestActivity";
    private final Context context;
    private final MqttActionListenerImpl.Action action;
    private final String clientHandle;
    private final String[] additionalArgs;
    private final Connection connection;

    /**
     * Construct an {@link MqttActionListenerImpl}
     *
     * @param context        the context used to look up connections
     * @param action         an {@link Enum} representing the action performed
     * @param clientHandle   a reference to the {@link Connection} instanced used
     * @param additionalArgs optional additionalArgs
     */
    public MqttActionListenerImpl(Context context, MqttActionListenerImpl.Action action, Connection clientHandle, String... additionalArgs) {
        this.context = context;
        this.action = action;
        this.connection = clientHandle;
        // handle() is read once here and used for every later registry lookup; a null Connection
        // throws at construction.
        this.clientHandle = clientHandle.handle();
        this.additionalArgs = additionalArgs;
    }

    /**
     * Dispatches on the action fixed at construction; of the success handlers, only CONNECT
     * changes connection state.
     */
    @Override
    /**
     *
     * The action associated with the object was successful.
     */
    public void onSuccess(IMqttToken asyncActionToken) {

        switch (action) {
            case CONNECT:
                connect();
                break;
            case DISCONNECT:
                disconnect();
                break;
            case SUBSCRIBE:
                subscribe();
                break;
            case PUBLISH:
                publish();
                break;
        }

    }

    private void connect() {
        // The registry lookup by handle gives the Connection whose status is updated, while
        // resubscription below goes through the Connection passed to the constructor.
        Connections connections = Connections.getInstance(context);
        Connection connection = connections.getConnection(clientHandle);
        connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED);
        connection.addAction("User Connected");
        Log.i(TAG, connection.handle() + " connected.");


        // One try wraps the whole loop, so an MqttException from one subscribe skips all remaining
        // subscriptions and is only logged.
        try {
            // If the connection has any subscriptions, subscribe to each of them again.

            for (Subscription subscription : this.connection.getSubscriptions()) {
                Log.i(TAG, "Auto-subscribing to: " + subscription.getTopic() + "@ QoS: " + subscription.getQos());
                this.connection.getClient().subscribe(subscription.getTopic(), subscription.getQos());
            }

        } catch (MqttException e) {
            Log.e(TAG, "Failed to Auto-Subscribe: " + e.getMessage());
        }

    }

    private void disconnect() {

    }

    private void subscribe() {

    }

    private void publish() {

    }

    /**
     * Failure dispatch: CONNECT sets ERROR, DISCONNECT sets DISCONNECTED, SUBSCRIBE and PUBLISH
     * change nothing, and the exception is never read.
     */
    @Override
    /**
     * The action associated with the {@link Object} was a failure.
     */
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        switch (action) {
            case CONNECT:
                connect(exception);
                break;
            case DISCONNECT:
                disconnect(exception);
                break;
            case SUBSCRIBE:
                subscribe(exception);
                break;
            case PUBLISH:
                publish(exception);
                break;
        }
    }

    private void connect(Throwable exception) {
        Connections connections = Connections.getInstance(context);
        Connection connection = connections.getConnection(clientHandle);
        connection.changeConnectionStatus(Connection.ConnectionStatus.ERROR);
        connection.addAction("User failed to createConnection");
        System.out.println("User failed to createConnection");
    }

    private void disconnect(Throwable exception) {
        Connections connections = Connections.getInstance(context);
        Connection connection = connections.getConnection(clientHandle);
        // A failed disconnect still leaves the connection marked DISCONNECTED.
        connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
        connection.addAction("Disconnect Failed - an error occured");
    }


    private void subscribe(Throwable exception) {

    }

    private void publish(Throwable exception) {

    }

    /**
     * Package-private, so code outside this package cannot name an Action to pass to the public
     * constructor.
     */
    enum Action {
        CONNECT,
        DISCONNECT,
        SUBSCRIBE,
        PUBLISH
    }
}
