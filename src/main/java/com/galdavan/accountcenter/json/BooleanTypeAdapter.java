/*
 * Converts JSON values to Boolean and back for Gson. An empty string is read as a missing value
 * instead of being parsed.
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

public class BooleanTypeAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Stays null unless a value is read, so an input of "" yields null rather than false.
        Boolean val = null;
        try {
            // The value is first compared as text, so a JSON true (text "true") passes this check
            // and is then read as a boolean.
            if(!json.getAsString().equals("")) {
                val = json.getAsBoolean();
            }
        } catch (UnsupportedOperationException ex) {
            String value = json.getAsString();
            if(value.toUpperCase().equals("TRUE")) {
                val = true;
            } else if(value.toUpperCase().equals("FALSE")) {
                val = false;
            }
        }
        return val;
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes a plain JSON true or false primitive.
        return new JsonPrimitive(src);
    }

}
