package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The connections made in this process, by handle.
 */
public class Connections {
    private static Connections instance;
    private final Map<String, Connection> connections = new HashMap<>();

    private Connections() {
    }

    public static synchronized Connections getInstance(Context context) {
        if (instance == null)
            instance = new Connections();
        return instance;
    }

    public Connection getConnection(String handle) {
        return connections.get(handle);
    }

    public void addConnection(Connection connection) {
        connections.put(connection.handle(), connection);
    }

}
