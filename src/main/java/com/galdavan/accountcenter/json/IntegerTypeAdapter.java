/*
 * Reads Integer values for Gson and writes them back as JSON numbers. A value that cannot be
 * parsed becomes 0 instead of an error.
 */
package com.galdavan.accountcenter.json;

import ads.com.google.gson.JsonDeserializationContext;
import ads.com.google.gson.JsonDeserializer;
import ads.com.google.gson.JsonElement;
import ads.com.google.gson.JsonParseException;
import ads.com.google.gson.JsonPrimitive;
import ads.com.google.gson.JsonSerializationContext;
import ads.com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IntegerTypeAdapter implements JsonDeserializer<Integer>, JsonSerializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Starts at 0 and is replaced only by a successful parse, so "" or "abc" yields 0.
        int i = 0;

        try {
            i = json.getAsInt();
        } catch(NumberFormatException ex) {}

        // The result is a boxed value and is never null.
        return new Integer(i);
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
