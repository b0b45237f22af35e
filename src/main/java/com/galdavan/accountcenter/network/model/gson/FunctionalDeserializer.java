/*
 * Turns the functional configuration JSON into a Functional object. The plain fields are bound by
 * a separately built Gson, then each top-level key that contains card-image becomes a CardImage
 * whose flags come from the key's suffixes and whose path is the value. The result is the
 * Functional with those images added to its list.
 */
package com.galdavan.accountcenter.network.model.gson;

import ads.com.google.gson.Gson;
import ads.com.google.gson.JsonDeserializationContext;
import ads.com.google.gson.JsonDeserializer;
import ads.com.google.gson.JsonElement;
import ads.com.google.gson.JsonParseException;

import com.galdavan.accountcenter.configuration.model.CardImage;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.json.ADSNACGsonBuilder;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class FunctionalDeserializer implements JsonDeserializer<Functional> {

    @Override
    public Functional deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // json contains all of the functional elements

        // Gson without the custom deserializers
        Gson gson = ADSNACGsonBuilder.BuildGsonWithoutDeserializers();
        // load json into a JsonElement object
        JsonElement el = gson.toJsonTree(json, JsonElement.class);
        // load functional elements from json
        Functional functional = gson.fromJson(el, Functional.class);

        // The input must be a JSON object; getAsJsonObject throws IllegalStateException otherwise.
        Set<Map.Entry<String, JsonElement>> entries = json.getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            // Matching is by substring anywhere in the key, not only at its start or end.
            if (entry.getKey().contains("card-image")) {
                CardImage cardImage = new CardImage();
                entry.getKey().trim().split("-");
                // The value must be a JSON primitive; getAsString fails on objects and arrays.
                cardImage.setPath(entry.getValue().getAsString());
                // Strips the variant suffixes to get the shared key, e.g. visa-card-image-front
                // becomes visa-card-image, so the front, back and mini images of one card share a
                // key.
                cardImage.setKey(entry
                        .getKey()
                        .trim()
                        .replace("-front", "")
                        .replace("-back", "")
                        .replace("-mini", "")
                        .replace("-text-color", "")
                        .replace("-card-color", ""));

                // Flags are also set by substring, e.g. visa-card-image-text-color sets only
                // textColor, while a key holding both back and mini would set both flags.
                if (entry.getKey().contains("front")) {
                    cardImage.setFront(true);
                }
                if (entry.getKey().contains("back")) {
                    cardImage.setBack(true);
                }
                if (entry.getKey().contains("mini")) {
                    cardImage.setMini(true);
                }
                if (entry.getKey().contains("text-color")) {
                    cardImage.setTextColor(true);
                }
                if (entry.getKey().contains("card-color")) {
                    cardImage.setCardColor(true);
                }

                // Relies on getCardImages returning a non-null, mutable list after Gson mapping.
                functional.getCardImages().add(cardImage);
            }
        }

        return functional;
    }
}
