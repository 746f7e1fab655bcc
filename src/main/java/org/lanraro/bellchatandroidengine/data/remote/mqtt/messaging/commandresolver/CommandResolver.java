/*
 * Resolves incoming commands, from raw text or an already parsed envelope, and reports each
 * through a CommandResolverCallback.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver;

import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand;

public interface CommandResolver {
    void resolve(String incomingCommand, CommandResolverCallback callback);

    void resolve(IncomingCommand incomingCommand, CommandResolverCallback callback);
}
