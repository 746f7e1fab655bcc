/*
 * Turns raw JSON command strings into typed incoming objects and hands each to the matching
 * CommandResolverCallback method. The string overload logs the payload, parses it with Gson into
 * an IncomingCommand envelope and passes it to the envelope overload. That overload switches on
 * the command name, parses the envelope's parameters into the type for that command and calls one
 * callback method. Malformed JSON is logged rather than thrown, and unknown command names are
 * logged and dropped. A new Gson is made per call and no state is kept between calls.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingDeleteMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingEditMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.AcknowledgeMessage;
import org.lanraro.bellchatandroidengine.util.Logger;

public class CommandResolverImpl implements CommandResolver {
    /**
     * Command names compared with the envelope's command field; a switch on strings uses
     * String.equals, so case and spelling must match exactly.
     */
    private static final String TEXT_MESSAGE = "TextMessage";
    private static final String EDIT_MESSAGE = "EditMessage";
    private static final String FILE_MESSAGE = "FileMessage";
    private static final String USER_ADDED_TO_GROUP = "UserAddedToGroup";
    private static final String USER_REMOVED_FROM_GROUP = "UserRemovedFromGroup";
    private static final String MESSAGE_SEEN = "MessageSeen";
    private static final String DELETE_MESSAGE = "DeleteMessage";
    private static final String INVALID_TOKEN = "InvalidToken";
    private static final String ACKNOWLEDGE = "Acknowledge";


    /**
     * Entry point for a raw payload. Envelope parse errors are logged with the raw text and
     * swallowed, so the caller gets no signal of failure. If Gson yields null, the envelope
     * overload logs the missing command and returns.
     */
    @Override
    public void resolve(String incomingCommand, CommandResolverCallback callback) {
        try {
            Logger.i("message arrived : " + incomingCommand);
            Gson gson = new Gson();
            IncomingCommand command = gson.fromJson(incomingCommand, IncomingCommand.class);
            resolve(command, callback);
        } catch (JsonSyntaxException e) {
            Logger.e("error resolving command (command resolver) : " + e.toString() + " " + e.getMessage() + "\n" + incomingCommand);
        } catch (JsonParseException e) {
            // Reached only for parse failures other than JsonSyntaxException, which is its
            // subclass and is caught first; both log the same text.
            Logger.e("error resolving command (command resolver) : " + e.toString() + " " + e.getMessage() + "\n" + incomingCommand);
        }
    }

    /**
     * Dispatches a parsed envelope; a null envelope or command name is logged and ignored. Each
     * case except INVALID_TOKEN parses getParameters() into its own type before calling the
     * callback. Runtime exceptions from a callback, other than Gson parse exceptions, propagate to
     * the caller except in the FILE_MESSAGE case.
     */
    @Override
    public void resolve(IncomingCommand incomingCommand, CommandResolverCallback callback) {
        try {
            Gson gson = new Gson();
            if (incomingCommand == null || incomingCommand.getCommand() == null) {
                Logger.e("error resolving command (command resolver) : missing command");
                return;
            }
            // Example: a command of "MessageSeen" has its parameters parsed as IncomingSeenMessage
            // and goes to onSeenMessageReceived, while "messageSeen" falls to default.
            switch (incomingCommand.getCommand()) {
                case TEXT_MESSAGE: {
                    IncomingTextMessage message = gson.fromJson(incomingCommand.getParameters(), IncomingTextMessage.class);
                    callback.onTextMessageReceived(message);
                    break;
                }
                case EDIT_MESSAGE: {
                    IncomingEditMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), IncomingEditMessage.class);
                    callback.onEditMessageReceived(commandParameter);
                    break;
                }
                case FILE_MESSAGE: {
                    // Every exception here is caught, including any thrown by the callback, and
                    // logged with the raw parameters.
                    try {
                        IncomingFileMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), IncomingFileMessage.class);

                        callback.onFileMessageReceived(commandParameter);
                    } catch (Exception e) {
                        Logger.e("error resolving file message (command resolver) : " + e.toString() + " " + e.getMessage() + "\n" + incomingCommand.getParameters());
                    }
                    break;
                }
                case USER_ADDED_TO_GROUP: {
                    IncomingUserAddedToGroupMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), IncomingUserAddedToGroupMessage.class);
                    callback.onUserAddedToGroupMessage(commandParameter);
                    break;
                }
                case USER_REMOVED_FROM_GROUP: {
                    IncomingUserRemovedFromGroupMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), IncomingUserRemovedFromGroupMessage.class);
                    callback.onUserRemovedFromGroupMessage(commandParameter);
                    break;
                }
                case MESSAGE_SEEN: {
                    IncomingSeenMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), IncomingSeenMessage.class);
                    callback.onSeenMessageReceived(commandParameter);
                    break;
                }
                case DELETE_MESSAGE: {
                    IncomingDeleteMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), IncomingDeleteMessage.class);
                    callback.onDeleteMessageReceived(commandParameter);
                    break;
                }
                // No parameters are read, so a malformed parameter field cannot make this case
                // fail.
                case INVALID_TOKEN: {
                    callback.onInvalidTokenReceived();
                    break;
                }
                case ACKNOWLEDGE: {
                    // Parsed into AcknowledgeMessage from the outgoing package rather than an
                    // incoming type.
                    AcknowledgeMessage commandParameter = gson.fromJson(incomingCommand.getParameters(), AcknowledgeMessage.class);
                    callback.onAcknowledgeReceived(commandParameter);
                    break;
                }
                // Any command name not listed above only produces an info log; no callback is
                // called.
                default:
                    Logger.i("a mirror message arrived");
            }
        } catch (JsonSyntaxException e) {
            // incomingCommand is non-null here because the null case returns before any parsing,
            // so this log line cannot hit a null envelope.
            Logger.e("error resolving parameters (command resolver) : " + e.toString() + " " + e.getMessage() + "\n" + incomingCommand.getParameters());
        } catch (JsonParseException e) {
            Logger.e("error resolving parameters (command resolver) : " + e.toString() + " " + e.getMessage() + "\n" + incomingCommand.getParameters());
        }
    }
}
