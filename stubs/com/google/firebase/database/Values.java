package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns written objects into the plain values the database keeps (maps, Long, Double, String, Boolean), and
 * plain values back into classes, as the SDK does with its bean mapping; Gson does the mapping here.
 */
final class Values {
    private static final Gson GSON = new Gson();

    private Values() {
    }

    static Object toPlain(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map && ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object plain = toPlain(e.getValue());
                if (plain != null) {
                    map.put(String.valueOf(e.getKey()), plain);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number(new BigDecimal(value.toString()));
        }
        // Gson maps every non-transient field, private ones too, and reads neither getters nor
        // @Exclude, while the SDK's bean mapping takes public fields and getters and leaves out
        // members marked @Exclude.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                Object plain = fromJson(e.getValue());
                if (plain != null) {
                    map.put(e.getKey(), plain);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json.isJsonArray()) {
            Map<String, Object> map = new LinkedHashMap<>();
            JsonArray array = (JsonArray) json;
            for (int i = 0; i < array.size(); i++) {
                Object plain = fromJson(array.get(i));
                if (plain != null) {
                    map.put(String.valueOf(i), plain);
                }
            }
            return map.isEmpty() ? null : map;
        }
        JsonPrimitive p = (JsonPrimitive) json;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            return number(p.getAsBigDecimal());
        }
        return p.getAsString();
    }

    private static Object number(BigDecimal d) {
        try {
            return d.longValueExact();
        } catch (ArithmeticException notWhole) {
            return d.doubleValue();
        }
    }

    static <T> T toClass(Object plain, Class<T> type) {
        if (plain == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(plain), type);
    }
}
