/*
 * Maps JSON values to NullableInteger wrappers and back. An unparsable value is kept as an absent
 * integer rather than coerced to zero, as IntegerTypeAdapter does.
 */
package com.galdavan.accountcenter.json;

import ads.com.google.gson.JsonDeserializationContext;
import ads.com.google.gson.JsonDeserializer;
import ads.com.google.gson.JsonElement;
import ads.com.google.gson.JsonNull;
import ads.com.google.gson.JsonParseException;
import ads.com.google.gson.JsonPrimitive;
import ads.com.google.gson.JsonSerializationContext;
import ads.com.google.gson.JsonSerializer;

import com.galdavan.accountcenter.utility.NullableInteger;

import java.lang.reflect.Type;

public class NullableIntegerTypeAdapter implements JsonDeserializer<NullableInteger>, JsonSerializer<NullableInteger> {


    @Override
    public NullableInteger deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // A wrapper is returned for every input that reaches this method. Only the integer inside
        // may be null.
        NullableInteger item = new NullableInteger();

        try{
            item.setInteger(element.getAsInt());
        } catch(NumberFormatException e) {
            // Text such as "" or "abc" lands here and leaves the wrapper empty.
            item.setInteger(null);
        }

        return item;
    }

    @Override
    public JsonElement serialize(NullableInteger item, Type type, JsonSerializationContext context) {
        // An empty wrapper is written as JSON null, not as 0.
        if (item.getInteger() == null) {
            return JsonNull.INSTANCE;
        }
        return new JsonPrimitive(item.getInteger());
    }
}
