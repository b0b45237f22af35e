/*
 * Reads Float values for Gson without failing on bad numeric text and writes them back as JSON
 * numbers. Any value that cannot be parsed is replaced by zero.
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

public class FloatTypeAdapter implements JsonDeserializer<Float>, JsonSerializer<Float> {

    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Float val;
        try{
            val = json.getAsFloat();
        }catch(NumberFormatException ex){
            // Input such as "" or "n/a" ends up here as 0.0f, indistinguishable from a genuine
            // zero.
            val = 0.0f;
        }
        return val;
    }

    @Override
    public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
