/*
 * Stand-in for the support chat server that the chat SDK (org.lanraro.bellchatandroidengine) talks to over REST.
 * The real server can't be had here: this one listens on 127.0.0.1 (a free port), keeps users, chats, messages and
 * uploaded files in memory and computes each answer from the request, in the shapes the SDK's reply types parse:
 * a String reply is a quoted JSON string, dates are ISO-8601, and a server command is
 * {"command": C, "parameters": "<JSON object as a string>"}. 401 answers an unknown token, 403 an unknown app id,
 * 417 the call-specific refusals. The MQTT broker is not part of it: GetMqttUrl answers the address set in mqttAddress.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChatServerStandIn {

    /** One chat user; the support agent is user 1. */
    public static final class ChatUser {
        public final int userId;
        public String displayName;
        public final String mobileNumber;
        public String jobTitle = "";
        public String token;

        ChatUser(int userId, String displayName, String mobileNumber) {
            this.userId = userId;
            this.displayName = displayName;
            this.mobileNumber = mobileNumber;
        }
    }

    /** A chat with its members and its commands, oldest first. */
    public static final class Chat {
        public final String chatId;
        public String title;
        public final boolean group;
        public final int createdBy;
        public final List<Integer> members = new ArrayList<>();
        public final List<Integer> admins = new ArrayList<>();
        public final List<JsonObject> messages = new ArrayList<>();

        Chat(String chatId, String title, boolean group, int createdBy) {
            this.chatId = chatId;
            this.title = title;
            this.group = group;
            this.createdBy = createdBy;
        }
    }

    public final String appId;
    public final Map<Integer, ChatUser> users = new LinkedHashMap<>();
    public final Map<String, Chat> chats = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Verification codes "sent" by SMS per mobile number, for the legacy registration. */
    public final Map<String, String> verificationCodes = new LinkedHashMap<>();
    public final List<String> requests = new ArrayList<>();
    /** "host:port" handed out by GetMqttUrl; null when no broker runs (GetMqttUrl then answers 404). */
    public String mqttAddress = "127.0.0.1:8883";
    public final ChatUser agent;

    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger(1);
    private HttpServer server;

    public ChatServerStandIn(String appId) {
        this.appId = appId;
        agent = newUser("Support", "");
        agent.jobTitle = "support";
    }

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The user of a mobile number, signed up on first use (as the SDK's register would). */
    public synchronized ChatUser userFor(String mobile) {
        return signIn(mobile);
    }

    /** The support agent writes to a chat; returns the new message id. */
    public synchronized String sendTextMessage(String chatId, int senderId, String text) {
        Chat chat = chats.get(chatId);
        JsonObject p = messageBase(chat, senderId);
        p.addProperty("messageText", text);
        p.addProperty("isEdited", false);
        chat.messages.add(command("TextMessage", p));
        return p.get("messageId").getAsString();
    }

    /** The one-to-one support chat of a user, made on first use. */
    public synchronized Chat supportChatOf(int userId) {
        for (Chat chat : chats.values())
            if (!chat.group && chat.members.contains(agent.userId) && chat.members.contains(userId)) return chat;
        Chat chat = new Chat("chat-" + ids.getAndIncrement(), agent.displayName, false, userId);
        chat.members.add(userId);
        chat.members.add(agent.userId);
        chats.put(chat.chatId, chat);
        return chat;
    }

    // ---- dispatch -------------------------------------------------------------------------------------------

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = readBytes(ex.getRequestBody());
        requests.add(method + " " + path);
        Reply reply;
        try {
            reply = route(method, path, q, raw, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders().getFirst("Range"));
        } catch (RuntimeException e) {
            reply = new Reply(400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
        if (reply.headers != null) reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().add("Content-Type", reply.type);
        boolean head = method.equals("HEAD");
        // A HEAD answer carries the length the GET would have, so downloads can be split in ranges.
        if (head && reply.body.length > 0) ex.getResponseHeaders().add("Content-Length", String.valueOf(reply.body.length));
        ex.sendResponseHeaders(reply.code, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static final class Reply {
        final int code; final String type; final byte[] body; Map<String, String> headers;
        Reply(int code, String type, byte[] body) {
            this.code = code; this.type = type; this.body = body;
        }
    }

    private Reply json(JsonElement e) {
        return new Reply(200, "application/json", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Reply string(String s) {
        return json(new com.google.gson.JsonPrimitive(s));
    }

    private Reply status(int code) {
        return new Reply(code, "application/json", new byte[0]);
    }

    private Reply route(String method, String path, Map<String, String> q, byte[] raw, String contentType, String range) {
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        Map<String, byte[]> parts = contentType != null && contentType.startsWith("multipart/") ? multipart(raw, contentType) : new LinkedHashMap<>();
        if ((method.equals("GET") || method.equals("HEAD")) && path.startsWith("/files/")) return file(path.substring(1), range);
        switch (method + " " + path) {
            case "HEAD /api/v1/Resource/Ping": return status(200);
            case "POST /api/v2/account/register": return register(body);
            case "POST /api/v1/Client/Register": return legacyRegister(body);
            case "POST /api/v1/Client/Verify": return legacyVerify(body);
            default: break;
        }
        String token = body.has("token") ? body.get("token").getAsString() : parts.containsKey("token") ? part(parts, "token") : q.get("token");
        ChatUser me = byToken(token);
        if (me == null) return status(401);
        switch (method + " " + path) {
            case "GET /api/v1/Resource/GetMqttUrl": return mqttAddress == null ? status(404) : string(mqttAddress);
            case "POST /api/v1/Client/RegisterPushToken": pushTokens.put(me.token, body.get("fcmToken").getAsString()); return status(200);
            case "POST /api/v1/Client/UpdateContacts": return contacts(body);
            case "GET /api/v1/User/GetUserInfo": {
                ChatUser u = users.get(Integer.parseInt(q.get("userId")));
                return u == null ? status(404) : json(userInfo(u));
            }
            case "POST /api/v1/User/UpdateUser": me.displayName = q.get("name"); return status(200);
            case "GET /api/v1/Chat/GetChatInfo": {
                Chat chat = memberChat(me, q.get("chatId"));
                return chat == null ? status(404) : json(chatInfo(chat, me));
            }
            case "GET /api/v1/Chat/GetGroupInfo": {
                Chat chat = memberChat(me, q.get("chatId"));
                return chat == null || !chat.group ? status(404) : json(groupInfo(chat));
            }
            case "GET /api/v1/Chat/GetOldMessages": return oldMessages(me, q);
            case "POST /api/v1/Chat/CreateIndividualChat": return createIndividualChat(me, body.get("memberUserId").getAsInt());
            case "POST /api/v1/Chat/CreateGroupChat": return createGroupChat(me, parts);
            case "POST /api/v1/Chat/AddUserToGroup": return addUserToGroup(me, body);
            case "POST /api/v1/Chat/RemoveUserFromGroup": return removeUserFromGroup(me, body);
            case "POST /api/v1/Chat/SendFileMessage": return sendFileMessage(me, parts);
            default: return status(404);
        }
    }

    // ---- account ---------------------------------------------------------------------------------------------

    private ChatUser newUser(String name, String mobile) {
        ChatUser u = new ChatUser(ids.getAndIncrement(), name, mobile);
        users.put(u.userId, u);
        return u;
    }

    private ChatUser byToken(String token) {
        if (token == null) return null;
        for (ChatUser u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    private ChatUser byMobile(String mobile) {
        for (ChatUser u : users.values()) if (!mobile.isEmpty() && mobile.equals(u.mobileNumber)) return u;
        return null;
    }

    private ChatUser signIn(String mobile) {
        ChatUser u = byMobile(mobile);
        if (u == null) u = newUser(mobile, mobile);
        if (u.token == null) u.token = "ct-" + u.userId + "-" + Integer.toHexString((mobile + u.userId).hashCode());
        return u;
    }

    private Reply register(JsonObject body) {
        if (!body.has("AppId") || !appId.equals(body.get("AppId").getAsString())) return status(403);
        String mobile = body.has("UserMobile") ? body.get("UserMobile").getAsString() : "";
        if (mobile.isEmpty()) return status(417);
        ChatUser me = signIn(mobile);
        supportChatOf(me.userId);
        JsonObject o = new JsonObject();
        o.addProperty("serverAddress", baseUrl());
        o.addProperty("userToken", me.token);
        o.addProperty("apiKey", "key-" + me.userId);
        o.addProperty("userId", me.userId);
        JsonArray list = new JsonArray();
        for (Chat chat : chats.values()) if (chat.members.contains(me.userId)) list.add(chatInfo(chat, me));
        o.add("chats", list);
        return json(o);
    }

    private Reply legacyRegister(JsonObject body) {
        String mobile = body.get("mobileNumber").getAsString();
        verificationCodes.put(mobile, String.valueOf(1000 + Math.abs(mobile.hashCode()) % 9000));
        return status(200);
    }

    private Reply legacyVerify(JsonObject body) {
        String mobile = body.get("mobileNumber").getAsString();
        String code = verificationCodes.get(mobile);
        if (code == null || !code.equals(body.get("verificationCode").getAsString())) return status(417);
        ChatUser me = signIn(mobile);
        JsonObject o = new JsonObject();
        o.addProperty("token", me.token);
        o.addProperty("userId", me.userId);
        return json(o);
    }

    private Reply contacts(JsonObject body) {
        JsonArray found = new JsonArray();
        for (JsonElement n : body.getAsJsonArray("phoneNumbers")) {
            ChatUser u = byMobile(n.getAsString());
            if (u != null) {
                JsonObject o = userInfo(u);
                o.addProperty("mobileNumber", u.mobileNumber);
                found.add(o);
            }
        }
        return json(found);
    }

    // ---- chats -----------------------------------------------------------------------------------------------

    private Chat memberChat(ChatUser me, String chatId) {
        Chat chat = chats.get(chatId);
        return chat != null && chat.members.contains(me.userId) ? chat : null;
    }

    private JsonObject userInfo(ChatUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("displayName", u.displayName);
        o.addProperty("avatarUrl", "");
        o.addProperty("jobTitle", u.jobTitle);
        return o;
    }

    private JsonArray members(Chat chat) {
        JsonArray a = new JsonArray();
        for (int id : chat.members) a.add(userInfo(users.get(id)));
        return a;
    }

    private JsonObject chatInfo(Chat chat, ChatUser me) {
        JsonObject o = new JsonObject();
        o.addProperty("chatId", chat.chatId);
        o.addProperty("title", chat.title);
        o.addProperty("avatarUrl", "");
        o.addProperty("type", chat.group ? 2 : 1);
        int unseen = 0;
        JsonObject firstUnseen = null;
        for (JsonObject m : chat.messages) {
            JsonObject p = parameters(m);
            if (p.has("senderId") && p.get("senderId").getAsInt() != me.userId && !p.get("isSeen").getAsBoolean()) {
                unseen++;
                if (firstUnseen == null) firstUnseen = m;
            }
        }
        o.addProperty("unseenCount", unseen);
        o.add("members", members(chat));
        if (!chat.messages.isEmpty()) o.add("lastMessage", chat.messages.get(chat.messages.size() - 1));
        if (firstUnseen != null) o.add("firstUnseenMessage", firstUnseen);
        return o;
    }

    private JsonObject groupInfo(Chat chat) {
        JsonObject o = new JsonObject();
        o.addProperty("title", chat.title);
        o.addProperty("avatarUrl", "");
        o.add("admins", gson.toJsonTree(chat.admins));
        o.addProperty("createdBy", chat.createdBy);
        o.add("members", members(chat));
        return o;
    }

    /** Up to top messages older than the pivot, the pivot, and up to bottom newer ones, oldest first. */
    private Reply oldMessages(ChatUser me, Map<String, String> q) {
        Chat chat = memberChat(me, q.get("chatId"));
        if (chat == null) return status(404);
        int top = Integer.parseInt(q.getOrDefault("top", "0"));
        int bottom = Integer.parseInt(q.getOrDefault("bottom", "0"));
        int pivot = -1;
        for (int i = 0; i < chat.messages.size(); i++)
            if (parameters(chat.messages.get(i)).get("messageId").getAsString().equals(q.get("messageId"))) pivot = i;
        if (pivot < 0) return status(417);
        int from = Math.max(0, pivot - top);
        int to = Math.min(chat.messages.size(), pivot + bottom + 1);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) list.add(chat.messages.get(i));
        JsonObject o = new JsonObject();
        o.add("messages", list);
        o.addProperty("beforeCount", pivot - from);
        o.addProperty("afterCount", to - pivot - 1);
        return json(o);
    }

    private Reply createIndividualChat(ChatUser me, int memberUserId) {
        ChatUser other = users.get(memberUserId);
        if (other == null || other == me) return status(417);
        for (Chat chat : chats.values())
            if (!chat.group && chat.members.contains(me.userId) && chat.members.contains(memberUserId)) return string(chat.chatId);
        Chat chat = new Chat("chat-" + ids.getAndIncrement(), other.displayName, false, me.userId);
        chat.members.add(me.userId);
        chat.members.add(memberUserId);
        chats.put(chat.chatId, chat);
        return string(chat.chatId);
    }

    private Reply createGroupChat(ChatUser me, Map<String, byte[]> parts) {
        Chat chat = new Chat("chat-" + ids.getAndIncrement(), part(parts, "groupName"), true, me.userId);
        chat.members.add(me.userId);
        chat.admins.add(me.userId);
        for (JsonElement e : JsonParser.parseString(part(parts, "users")).getAsJsonArray()) {
            int id = e.getAsJsonObject().get("userId").getAsInt();
            if (users.containsKey(id) && !chat.members.contains(id)) chat.members.add(id);
        }
        chats.put(chat.chatId, chat);
        return string(chat.chatId);
    }

    private Reply addUserToGroup(ChatUser me, JsonObject body) {
        Chat chat = memberChat(me, body.get("chatId").getAsString());
        if (chat == null || !chat.group) return status(417);
        for (JsonElement e : body.getAsJsonArray("newMembers")) {
            int id = e.getAsJsonObject().get("userId").getAsInt();
            if (!users.containsKey(id) || chat.members.contains(id)) continue;
            chat.members.add(id);
            JsonObject p = new JsonObject();
            p.addProperty("messageId", "msg-" + ids.getAndIncrement());
            p.addProperty("chatId", chat.chatId);
            p.addProperty("addedByUserId", me.userId);
            p.add("addedUser", userInfo(users.get(id)));
            p.addProperty("addedOn", iso(new Date()));
            chat.messages.add(command("UserAddedToGroup", p));
        }
        return status(200);
    }

    private Reply removeUserFromGroup(ChatUser me, JsonObject body) {
        Chat chat = memberChat(me, body.get("chatId").getAsString());
        int userId = body.get("userId").getAsInt();
        if (chat == null || !chat.group || !chat.members.contains(userId)) return status(417);
        chat.members.remove(Integer.valueOf(userId));
        JsonObject p = new JsonObject();
        p.addProperty("messageId", "msg-" + ids.getAndIncrement());
        p.addProperty("chatId", chat.chatId);
        p.addProperty("deletedByUserId", me.userId);
        p.addProperty("deletedUserId", userId);
        p.addProperty("deletedOn", iso(new Date()));
        chat.messages.add(command("UserRemovedFromGroup", p));
        return status(200);
    }

    /** Stores the upload under files/, adds the file message to the chat and answers its relative URL. */
    private Reply sendFileMessage(ChatUser me, Map<String, byte[]> parts) {
        Chat chat = memberChat(me, part(parts, "chatId"));
        if (chat == null || !parts.containsKey("file")) return status(417);
        String fileName = part(parts, "file.filename");
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String url = "files/" + ids.getAndIncrement() + extension;
        files.put(url, parts.get("file"));
        JsonObject p = messageBase(chat, me.userId);
        p.addProperty("messageId", part(parts, "messageId"));
        p.addProperty("downloadUrl", url);
        p.addProperty("fileName", fileName);
        p.addProperty("caption", parts.containsKey("caption") ? part(parts, "caption") : "");
        p.addProperty("fileSize", parts.get("file").length);
        p.addProperty("thumbnail", "");
        chat.messages.add(command("FileMessage", p));
        return string(url);
    }

    /** Serves a stored file, honouring a single "bytes=a-b" range. */
    private Reply file(String url, String range) {
        byte[] data = files.get(url);
        if (data == null) return status(404);
        Reply reply;
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ab[0]);
            int to = ab[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(ab[1]));
            reply = new Reply(206, "application/octet-stream", Arrays.copyOfRange(data, from, to + 1));
            reply.headers = new LinkedHashMap<>();
            reply.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        } else {
            reply = new Reply(200, "application/octet-stream", data);
            reply.headers = new LinkedHashMap<>();
        }
        reply.headers.put("Accept-Ranges", "bytes");
        return reply;
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    private JsonObject messageBase(Chat chat, int senderId) {
        JsonObject p = new JsonObject();
        p.addProperty("messageId", "msg-" + ids.getAndIncrement());
        p.addProperty("senderId", senderId);
        p.addProperty("chatId", chat.chatId);
        p.addProperty("createDate", iso(new Date()));
        p.addProperty("isSeen", false);
        return p;
    }

    private static JsonObject command(String name, JsonObject parameters) {
        JsonObject o = new JsonObject();
        o.addProperty("command", name);
        o.addProperty("parameters", parameters.toString());
        return o;
    }

    private static JsonObject parameters(JsonObject command) {
        return JsonParser.parseString(command.get("parameters").getAsString()).getAsJsonObject();
    }

    private static String iso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    private static String part(Map<String, byte[]> parts, String name) {
        byte[] b = parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** Splits a multipart body into its parts by name; a file part's name is also kept as "<name>.filename". */
    private static Map<String, byte[]> multipart(byte[] raw, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(raw, sep, start);
            if (next < 0 || start >= raw.length) break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            if (name != null) {
                parts.put(name, content);
                String fileName = attribute(headers, "filename");
                if (fileName != null) parts.put(name + ".filename", fileName.getBytes(StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
