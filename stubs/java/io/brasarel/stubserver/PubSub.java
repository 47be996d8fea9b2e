/*
 * Stand-in server (stubs/): the real-time chat bus that the PubNub stand-in client
 * (stubs/java/com/pubnub/api) talks to. Keeps a log of events (messages, message actions,
 * presence state changes) with increasing timetokens, answers long-poll subscribes from it,
 * and keeps per-channel history and message actions.
 */
package io.brasarel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PubSub {
    private static final int LOG_SIZE = 10000;

    private final Deque<JsonObject> log = new ArrayDeque<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    /** channel -> message timetoken -> actions */
    private final Map<String, Map<Long, List<JsonObject>>> actions = new HashMap<>();
    private final Map<String, JsonElement> states = new HashMap<>();
    /** channel -> when (ms) a client last began a subscription to it (its first subscribe, from no cursor) */
    private final Map<String, Long> joined = new HashMap<>();
    private long lastTimetoken;

    synchronized long nextTimetoken() {
        long now = System.currentTimeMillis() * 10000L;
        lastTimetoken = Math.max(now, lastTimetoken + 1);
        return lastTimetoken;
    }

    private void emit(JsonObject event) {
        log.addLast(event);
        while (log.size() > LOG_SIZE) log.removeFirst();
        notifyAll();
    }

    synchronized long publish(String channel, JsonElement message, String uuid, boolean store, JsonElement meta) {
        long tt = nextTimetoken();
        JsonObject item = new JsonObject();
        item.addProperty("channel", channel);
        item.add("message", message);
        item.addProperty("timetoken", String.valueOf(tt));
        item.addProperty("uuid", uuid);
        if (meta != null) item.add("meta", meta);
        if (store) history.computeIfAbsent(channel, c -> new ArrayList<>()).add(item);
        JsonObject ev = item.deepCopy();
        ev.addProperty("kind", "message");
        emit(ev);
        return tt;
    }

    /**
     * Events on the given channels newer than the cursor. Waits up to timeoutMillis for one. A
     * cursor of 0 answers at once with the newest timetoken. With no event, the cursor comes back
     * unchanged, so nothing published meanwhile is skipped.
     */
    synchronized JsonObject subscribe(Set<String> channels, long cursor, long timeoutMillis) throws InterruptedException {
        JsonObject out = new JsonObject();
        JsonArray events = new JsonArray();
        if (cursor == 0) {
            long now = System.currentTimeMillis();
            for (String ch : channels) joined.put(ch, now);
            out.addProperty("tt", String.valueOf(nextTimetoken()));
            out.add("events", events);
            return out;
        }
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long max = cursor;
        while (true) {
            for (JsonObject ev : log) {
                long tt = Long.parseLong(ev.get("timetoken").getAsString());
                if (tt <= cursor) continue;
                String ch = ev.get("channel").getAsString();
                String target = ev.get("kind").getAsString().equals("presence") ? ch + "-pnpres" : ch;
                if (channels.contains(target)) {
                    events.add(ev);
                    max = Math.max(max, tt);
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (events.size() > 0 || left <= 0) break;
            wait(left);
        }
        out.addProperty("tt", String.valueOf(max));
        out.add("events", events);
        return out;
    }

    /** When (ms) a client last began a subscription to the channel (0: never): from then on it gets what is published there. */
    synchronized long joinedAt(String channel) {
        return joined.getOrDefault(channel, 0L);
    }

    /**
     * Stored messages of a channel with start > timetoken >= end (either bound optional), the
     * newest `limit` of them (the oldest with reverse), oldest first.
     */
    synchronized JsonArray history(String channel, Long start, Long end, int limit, boolean reverse, boolean withActions) {
        List<JsonObject> inRange = new ArrayList<>();
        for (JsonObject m : history.getOrDefault(channel, new ArrayList<>())) {
            long tt = Long.parseLong(m.get("timetoken").getAsString());
            if (start != null && tt >= start) continue;
            if (end != null && tt < end) continue;
            inRange.add(m);
        }
        int from = reverse ? 0 : Math.max(0, inRange.size() - limit);
        List<JsonObject> picked = inRange.subList(from, Math.min(inRange.size(), from + limit));
        JsonArray out = new JsonArray();
        for (JsonObject m : picked) {
            JsonObject copy = m.deepCopy();
            if (withActions) copy.add("actions", actionsOf(channel, Long.parseLong(m.get("timetoken").getAsString())));
            out.add(copy);
        }
        return out;
    }

    /** {type: {value: [{uuid, actionTimetoken}]}} for one message. */
    private JsonObject actionsOf(String channel, long messageTt) {
        JsonObject out = new JsonObject();
        for (JsonObject a : actions.getOrDefault(channel, Map.of()).getOrDefault(messageTt, List.of())) {
            String type = a.get("type").getAsString();
            String value = a.get("value").getAsString();
            JsonObject byType = out.has(type) ? out.getAsJsonObject(type) : new JsonObject();
            out.add(type, byType);
            JsonArray list = byType.has(value) ? byType.getAsJsonArray(value) : new JsonArray();
            byType.add(value, list);
            JsonObject who = new JsonObject();
            who.add("uuid", a.get("uuid"));
            who.add("actionTimetoken", a.get("actionTimetoken"));
            list.add(who);
        }
        return out;
    }

    synchronized JsonObject addAction(String channel, long messageTt, String type, String value, String uuid) {
        boolean known = false;
        for (JsonObject m : history.getOrDefault(channel, List.of())) {
            if (Long.parseLong(m.get("timetoken").getAsString()) == messageTt) known = true;
        }
        if (!known) throw new Http.ApiError(400, "Bad request", "Message not found");
        long tt = nextTimetoken();
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("value", value);
        a.addProperty("uuid", uuid);
        a.addProperty("actionTimetoken", String.valueOf(tt));
        a.addProperty("messageTimetoken", String.valueOf(messageTt));
        actions.computeIfAbsent(channel, c -> new LinkedHashMap<>()).computeIfAbsent(messageTt, t -> new ArrayList<>()).add(a);
        emitAction("added", channel, a, tt);
        return a;
    }

    synchronized boolean removeAction(String channel, long messageTt, long actionTt, String uuid) {
        List<JsonObject> list = actions.getOrDefault(channel, Map.of()).getOrDefault(messageTt, new ArrayList<>());
        for (JsonObject a : list) {
            if (Long.parseLong(a.get("actionTimetoken").getAsString()) == actionTt) {
                if (!a.get("uuid").getAsString().equals(uuid)) {
                    throw new Http.ApiError(403, "Forbidden", "Only the author removes an action");
                }
                list.remove(a);
                emitAction("removed", channel, a, nextTimetoken());
                return true;
            }
        }
        return false;
    }

    private void emitAction(String event, String channel, JsonObject action, long tt) {
        JsonObject ev = new JsonObject();
        ev.addProperty("kind", "action");
        ev.addProperty("event", event);
        ev.addProperty("channel", channel);
        ev.addProperty("timetoken", String.valueOf(tt));
        ev.addProperty("uuid", action.get("uuid").getAsString());
        ev.add("action", action.deepCopy());
        emit(ev);
    }

    /** Actions on a channel with start > actionTimetoken >= end, newest `limit`, oldest first. */
    synchronized JsonArray getActions(String channel, Long start, Long end, int limit) {
        List<JsonObject> all = new ArrayList<>();
        actions.getOrDefault(channel, Map.of()).values().forEach(all::addAll);
        all.sort((a, b) -> Long.compare(Long.parseLong(a.get("actionTimetoken").getAsString()),
                Long.parseLong(b.get("actionTimetoken").getAsString())));
        List<JsonObject> picked = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
            long tt = Long.parseLong(all.get(i).get("actionTimetoken").getAsString());
            if (start != null && tt >= start) continue;
            if (end != null && tt < end) break;
            picked.add(0, all.get(i));
        }
        JsonArray out = new JsonArray();
        picked.forEach(a -> out.add(a.deepCopy()));
        return out;
    }

    /** Stores a user's presence state on each channel and tells the channel's presence subscribers. */
    synchronized void setState(List<String> channels, String uuid, JsonElement state) {
        for (String ch : channels) {
            states.put(ch + "\n" + uuid, state);
            JsonObject ev = new JsonObject();
            ev.addProperty("kind", "presence");
            ev.addProperty("event", "state-change");
            ev.addProperty("channel", ch);
            ev.addProperty("uuid", uuid);
            ev.addProperty("timetoken", String.valueOf(nextTimetoken()));
            ev.add("state", state);
            emit(ev);
        }
    }
}
