/*
 * Lets Gson read Double values leniently and write them back as JSON numbers. Text that cannot be
 * parsed as a number becomes 0.0 instead of aborting the whole parse.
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

public class DoubleTypeAdapter implements JsonDeserializer<Double>, JsonSerializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Double val;
        try{
            val = json.getAsDouble();
        }catch(NumberFormatException ex){
            // Reached for input such as "" or "abc". Afterwards such a value cannot be told apart
            // from a real 0.0.
            val = 0.0d;
        }
        return val;
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
