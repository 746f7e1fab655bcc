package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * One MQTT client with its status, options, subscriptions and a log of what happened on it. The
 * address is "ssl://host:port" for TLS and "tcp://host:port" otherwise.
 */
public class Connection {

    public enum ConnectionStatus {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE
    }

    private final String clientHandle;
    private final String clientId;
    private final String host;
    private final int port;
    private final boolean tlsConnection;
    private final MqttAndroidClient client;
    private ConnectionStatus status = ConnectionStatus.NONE;
    private MqttConnectOptions connectOptions;
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<String> history = new ArrayList<>();
    private final List<String> receivedMessages = new ArrayList<>();

    private Connection(String clientHandle, String clientId, String host, int port, boolean tlsConnection,
                       MqttAndroidClient client) {
        this.clientHandle = clientHandle;
        this.clientId = clientId;
        this.host = host;
        this.port = port;
        this.tlsConnection = tlsConnection;
        this.client = client;
    }

    /**
     * Builds the client and registers the connection in Connections under its handle.
     */
    public static Connection createConnection(String clientHandle, String clientId, String host, int port,
                                              Context context, boolean tlsConnection) {
        String uri = (tlsConnection ? "ssl://" : "tcp://") + host + ":" + port;
        MqttAndroidClient client = new MqttAndroidClient(context, uri, clientId);
        Connection connection = new Connection(clientHandle, clientId, host, port, tlsConnection, client);
        Connections.getInstance(context).addConnection(connection);
        return connection;
    }

    public String handle() {
        return clientHandle;
    }

    public MqttAndroidClient getClient() {
        return client;
    }

    public void changeConnectionStatus(ConnectionStatus connectionStatus) {
        status = connectionStatus;
        addAction("status: " + connectionStatus);
    }

    public void addConnectionOptions(MqttConnectOptions connectOptions) {
        this.connectOptions = connectOptions;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Subscribes the client to the subscription's topic and keeps it in the subscription list.
     */
    public void addNewSubscription(Subscription subscription) throws MqttException {
        if (!subscriptions.contains(subscription))
            subscriptions.add(subscription);
        client.subscribe(subscription.getTopic(), subscription.getQos());
        addAction("subscribed to " + subscription.getTopic());
    }

    public void addAction(String action) {
        history.add(System.currentTimeMillis() + " " + action);
    }

    public void messageArrived(String topic, MqttMessage message) {
        receivedMessages.add(topic + " " + new String(message.getPayload()));
        addAction("message arrived on " + topic);
    }
}
