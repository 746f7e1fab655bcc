/*
 * Wraps a Paho Android MQTT client behind MqttClientHelper. connect builds a ConnectionModel from
 * the input data, turns it into a Connection plus MqttConnectOptions, and starts an asynchronous
 * connect whose outcome goes to the ConnectionStatusCallback. subscribe and sendMessage act on the
 * stored connection field, which only connect assigns, and they report failure through their
 * callbacks when connect has never been called. TLS is used only when a TlsProvider was given to
 * the constructor.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging;

import android.content.Context;
import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import org.eclipse.paho.android.service.MqttTraceHandler;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.Connection;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionInputData;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionModel;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionStatusCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.SendMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.Subscription;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.SubscriptionStatusCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.TlsProvider;
import org.lanraro.bellchatandroidengine.util.Logger;

/**
 * Holds at most one live Connection. Each connect call disconnects the previous one and
 * replaces it.
 */
public class MqttClientHelperImpl implements MqttClientHelper {
    /**
     * Handed to Connection.createConnection when each new connection is built.
     */
    Context context;
    private Connection connection;
    /**
     * Stays null with the single-argument constructor; connect reads its presence to decide
     * whether the connection uses TLS.
     */
    private TlsProvider tlsProvider;

    public MqttClientHelperImpl(Context context, TlsProvider tlsProvider) {
        this.context = context;
        this.tlsProvider = tlsProvider;
    }

    /**
     * Leaves tlsProvider null, so every connection made by this instance is non-TLS.
     */
    public MqttClientHelperImpl(Context applicationContext) {
        this.context = applicationContext;
    }

    public void connect(final ConnectionInputData connectionInputData,
                        MqttCallback mqttCallback,
                        final ConnectionStatusCallback connectionStatusCallback) {
        ConnectionModel connectionModel = new ConnectionModel();
        // Appending the current time in milliseconds makes each connect use a distinct client id,
        // e.g. "abc" becomes "abc:" followed by the millisecond count.
        connectionModel.setClientId(connectionInputData.getClientId() + ":" + System.currentTimeMillis());
        connectionModel.setServerHostName(connectionInputData.getServerHostUrl());
        connectionModel.setServerPort(connectionInputData.getServerPort());
        connectionModel.setCleanSession(true);
        connectionModel.setUsername(connectionInputData.getUsername());
        connectionModel.setPassword(connectionInputData.getPassword());
        connectionModel.setTlsConnection(tlsProvider != null);
        connectionModel.setTimeout(connectionInputData.getConnectionTimeoutInSeconds());

        // The previous client is disconnected before the field is overwritten; after that line it
        // is no longer reachable from this class.
        if (connection != null) {
            disconnect();
        }
        connection = createConnection(connectionModel, mqttCallback);
        // Captured so the failure listener disconnects the client of this attempt, even if a later
        // connect call has already replaced the connection field.
        final Connection attempt = connection;


        final MqttConnectOptions connectOptions = getMqttConnectOptions(connectionModel);
        connection.addConnectionOptions(connectOptions);


        try {
            // Paho's connect with a listener returns at once; success or failure is delivered
            // later through the listener, so this method returns before the outcome is known.
            final IMqttToken token = connection.getClient().connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    connectionStatusCallback.onConnected();
                    Logger.i("connection successful: " + asyncActionToken.hashCode());
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // On a failed attempt the client is disconnected, and any error from that
                    // disconnect is logged and swallowed so onFailed is still reported.
                    try {
                        attempt.getClient().disconnect();
                    } catch (Exception e) {
                        Logger.i(e.toString() + "  " + e.getMessage());
                    }
                    connectionStatusCallback.onFailed(exception);
                    Logger.i("connection failed: " + asyncActionToken.hashCode());
                }
            });
            Logger.i("trying to connect: " + token.hashCode());
        } catch (MqttException ex) {
            try {
                connection.getClient().disconnect();
            } catch (Exception e) {
                Logger.i(e.toString() + "  " + ex.getMessage());
            }
            Logger.i("connection failed with exception");
            connectionStatusCallback.onFailed(ex);
        }
    }

    /**
     * Any exception, including a NullPointerException when connect was never called, is printed
     * instead of thrown.
     */
    public void disconnect() {
        try {
            connection.getClient().disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void subscribe(String topic, int qos, SubscriptionStatusCallback subscriptionStatusCallback) {

        // Only the never-connected case is detected here; a connection that failed or dropped
        // passes this check.
        if (connection == null) {
            subscriptionStatusCallback.onFailed(new Throwable("client isnt connected to mqtt server yet. call connect() befor calling this method"));
        } else {
            // The subscription is added to the connection's list before addNewSubscription runs,
            // and it stays in the list when that call throws.
            Subscription newSub = new Subscription(topic, qos, connection.handle(), false);
            connection.getSubscriptions().add(newSub);
            try {
                connection.addNewSubscription(newSub);
                // Reported as soon as addNewSubscription returns without throwing.
                subscriptionStatusCallback.onSubscribed();
            } catch (MqttException e) {
                subscriptionStatusCallback.onFailed(e);
                Logger.e("MqttException while subscribing: " + e.getMessage());
            }
        }
    }

    public void sendMessage(String topic, int qos, String message, SendMessageCallback sendMessageCallback) {
        if (connection == null) {
            sendMessageCallback.onFailed(new Throwable("client isnt connected to mqtt server yet. call connect() befor calling this method"));
            return;
        }
        try {
            Logger.i("sending a message !!");
            final String[] actionArgs = {message, topic};

            // Publishes with retained set to false and the payload encoded in the platform default
            // charset; success or failure arrives asynchronously through the listener.
            connection.getClient().publish(topic, message.getBytes(), qos, false, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    sendMessageCallback.onMessageSent();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    sendMessageCallback.onFailed(exception);
                }
            });
        } catch (MqttException ex) {
            // Covers only exceptions thrown synchronously by publish; asynchronous failures go
            // through onFailure above.
            sendMessageCallback.onFailed(ex);
        }
    }

    /**
     * Builds the client for one model, marks it CONNECTING, routes incoming MQTT events to the
     * caller's MqttCallback, and sends Paho trace output to Logger.
     */
    private Connection createConnection(ConnectionModel model, MqttCallback callback) {

        // Initialise new Connection objects.
        Connection connection = null;
        connection = Connection.createConnection(model.getClientHandle(), model.getClientId(), model.getServerHostName(), model.getServerPort(), context, model.isTlsConnection());
        connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING);

        connection.getClient().setCallback(callback);


        connection.getClient().setTraceCallback(new MqttTraceHandler() {
            @Override
            public void traceDebug(String tag, String message) {
                Logger.i(tag + " : " + message);
            }

            @Override
            public void traceError(String tag, String message) {
                Logger.e(tag + " : " + message);
            }

            @Override
            public void traceException(String tag, String message, Exception e) {
                // Only the tag and message are logged; the exception object is not passed on.
                Logger.e(tag + " : " + message);
            }
        });

        return connection;
    }

    @NonNull
    private MqttConnectOptions getMqttConnectOptions(final ConnectionModel connection) {
        final MqttConnectOptions connectOptions = new MqttConnectOptions();

        connectOptions.setCleanSession(connection.isCleanSession());
        connectOptions.setConnectionTimeout(connection.getTimeout());
        connectOptions.setKeepAliveInterval(connection.getKeepAlive());

        if (!connection.getUsername().equals("")) {
            connectOptions.setUserName(connection.getUsername());
        }

        if (!connection.getPassword().equals("")) {
            connectOptions.setPassword(connection.getPassword().toCharArray());
        }

        // A will is set only when both topic and message are non-empty; either one empty means no
        // will at all.
        if (!connection.getLwtTopic().equals("") && !connection.getLwtMessage().equals("")) {
            connectOptions.setWill(connection.getLwtTopic(), connection.getLwtMessage().getBytes(),
                    connection.getLwtQos(), connection.isLwtRetain());
        }

        if (connection.isTlsConnection()) {

            try {
                // If building the socket factory throws, the error is only logged and the options
                // are returned without a TLS socket factory.
                connectOptions.setSocketFactory(tlsProvider.getSSLSocketFactory());
            } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | KeyManagementException e) {
                Logger.i(e.getMessage());
            }
        }

        return connectOptions;
    }

    @NonNull
    private String[] getActionArgs(String action) {
        final String[] actionArgs = {action};
        return actionArgs;
    }

    @Override
    public void saveConnectionData(ConnectionModel model) {
        Logger.i("Persisting new connection:" + model.getClientHandle());
    }
}
