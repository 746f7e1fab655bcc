/*
 * Holds a token string that is set once through the constructor and has no setter.
 */
package org.lanraro.bellchatandroidengine.data.remote.http;

public class RequestBase {


    private String token;
    public RequestBase(String token){
        this.token=token;
    }

    public String getToken() {
        return token;
    }
}
