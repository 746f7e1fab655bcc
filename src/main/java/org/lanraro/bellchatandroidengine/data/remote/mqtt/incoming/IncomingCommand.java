package org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming;

/**
 * Envelope of a server command: its name and its parameters, a JSON object written as a string,
 * as the outgoing envelope carries them.
 */
public class IncomingCommand {
    private String command;
    private String parameters;

    public IncomingCommand(String command, String parameters) {
        this.command = command;
        this.parameters = parameters;
    }

    public String getCommand() {
        return command;
    }

    public String getParameters() {
        return parameters;
    }
}
