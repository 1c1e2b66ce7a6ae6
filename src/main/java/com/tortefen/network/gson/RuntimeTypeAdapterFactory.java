/*
 * Subtypes are registered first, filling two maps that are kept in step, and Gson then calls
 * create when it needs an adapter for the base type. create builds one delegate adapter per
 * registered subtype from the maps as they stand at that moment, so labels registered after Gson
 * has asked for the base type are missing from the adapter it already got. Reading parses the
 * whole object into a tree, picks the delegate by the label field and hands it the tree. Writing
 * lets the delegate build the tree and then puts the label in front of its fields.
 */
package com.tortefen.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a base type whose JSON objects name their subtype in one field, such as
 * "__type__": each label is registered with the subtype it stands for. Reading an object whose label
 * is missing or unknown fails with JsonParseException, and so does writing an unregistered subtype.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    /**
     * create answers only for exactly this raw type, so a registered subtype requested directly
     * gets Gson's ordinary adapter, without the label.
     */
    private final Class<?> baseType;
    private final String typeFieldName;
    /**
     * Both maps are LinkedHashMaps, so registration order is kept when create walks them.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    /**
     * Each map entry is passed to registerSubtype, so one subtype listed under two labels throws
     * IllegalArgumentException.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName,
                                                      Map<String, Class<? extends T>> labelToSubtype) {
        RuntimeTypeAdapterFactory<T> factory = of(baseType, typeFieldName);
        for (Map.Entry<String, Class<? extends T>> entry : labelToSubtype.entrySet()) {
            factory.registerSubtype(entry.getValue(), entry.getKey());
        }
        return factory;
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        // Both directions are checked before either put, so a rejected call leaves the two maps
        // unchanged and each label stays paired with one subtype.
        if (labelToSubtype.containsKey(label) || subtypeToLabel.containsKey(type)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // Returning null tells Gson this factory does not handle the type, and Gson tries its
        // other factories.
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> byLabel = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> bySubtype = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so looking up a subtype's adapter cannot lead
            // back into this create.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            byLabel.put(entry.getKey(), delegate);
            bySubtype.put(entry.getValue(), delegate);
        }

        // nullSafe below makes a JSON null read as null and a null value write as JSON null, so
        // read and write never see null.
        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                // A JSON value that is not an object fails in getAsJsonObject before any label is
                // looked up.
                JsonElement element = elements.read(in);
                JsonElement label = element.getAsJsonObject().get(typeFieldName);
                if (label == null) {
                    throw new JsonParseException("cannot read " + baseType + ": no field named " + typeFieldName);
                }
                // With "__type__" as the field and "video" registered for subtype V,
                // {"__type__":"video","id":3} goes to V's adapter.
                TypeAdapter<?> delegate = byLabel.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("cannot read " + baseType + " subtype named " + label.getAsString());
                }
                // The delegate gets the whole tree, the label field included.
                return (R) delegate.fromJsonTree(element);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, R value) throws IOException {
                // Both lookups use the exact runtime class, so an instance of a subclass of a
                // registered subtype is not found and fails below.
                String label = subtypeToLabel.get(value.getClass());
                TypeAdapter<R> delegate = (TypeAdapter<R>) bySubtype.get(value.getClass());
                if (delegate == null) {
                    throw new JsonParseException("cannot write " + value.getClass().getName() + ": not registered");
                }
                JsonObject written = delegate.toJsonTree(value).getAsJsonObject();
                JsonObject result = new JsonObject();
                // A subtype that writes its own field of that name keeps its own value and gets no
                // label added.
                if (!written.has(typeFieldName)) {
                    result.addProperty(typeFieldName, label);
                }
                // Copying after the label puts it first: {"id":3} written for label "video"
                // becomes {"__type__":"video","id":3}.
                for (Map.Entry<String, JsonElement> entry : written.entrySet()) {
                    result.add(entry.getKey(), entry.getValue());
                }
                elements.write(out, result);
            }
        }.nullSafe();
    }
}
