package org.lanraro.bellchatandroidengine.data.remote.http.registration;

/**
 * The server's answer to a verified registration: the client's token and user id.
 */
public class RegisterClientResponse {
    private String token;
    private int userId;

    public RegisterClientResponse(String token, int userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }
}
