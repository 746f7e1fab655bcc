/*
 * Holds the broker host, port, credentials, client id and connection timeout given to the
 * constructor; with no setters, each value is fixed once built.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt;

public class ConnectionInputData {
    private String serverHostUrl;
    private int serverPort;
    private String username;
    private String password;
    private String clientId;
    private int connectionTimeoutInSeconds;

    /**
     * Arguments are stored as given, with no null checks and no range checks on port or timeout.
     */
    public ConnectionInputData(String serverHostUrl, int serverPort, String username, String password, String clientId, int connectionTimeoutInSeconds) {
        this.serverHostUrl = serverHostUrl;
        this.serverPort = serverPort;
        this.username = username;
        this.password = password;
        this.clientId = clientId;
        this.connectionTimeoutInSeconds = connectionTimeoutInSeconds;
    }

    public String getServerHostUrl() {
        return serverHostUrl;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getClientId() {
        return clientId;
    }

    public int getConnectionTimeoutInSeconds() {
        return connectionTimeoutInSeconds;
    }
}
