/*
 * Produces two Gson configurations that share lenient parsing, disabled HTML escaping, the Date
 * adapter and the number adapters. With those number adapters, unparsable numeric text becomes
 * zero instead of failing the whole parse. The two differ in their extra adapters: one adds
 * Functional and NullableInteger handling, the other adds Boolean handling. Each call builds a
 * fresh Gson instance.
 */
package com.galdavan.accountcenter.json;

import ads.com.google.gson.Gson;
import ads.com.google.gson.GsonBuilder;

import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.network.model.gson.FunctionalDeserializer;
import com.galdavan.accountcenter.utility.NullableInteger;

import java.util.Date;

/**
 * The ADSNACGsonBuilder class is used to create an instance of Gson, a JSON Parsing framework, that is pre configured for NAC.
 */
public class ADSNACGsonBuilder {

    /**
     * Constructs a Gson instance
     *
     * @return Gson instance
     */
    public static Gson BuildGson() {
        // Boolean is not registered here, so booleans use Gson's built-in handling. Functional
        // goes through FunctionalDeserializer, and NullableInteger keeps unparsable values as
        // absent instead of zero.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Functional.class, new FunctionalDeserializer())
                .registerTypeAdapter(NullableInteger.class, new NullableIntegerTypeAdapter())
                .disableHtmlEscaping()
                .setLenient()
                .create();
    }

    /**
     * Constructs a Gson instance
     *
     * @return Gson instance
     */
    public static Gson BuildGsonWithoutDeserializers() {
        // Registers the same Date and number adapters as BuildGson but drops the Functional and
        // NullableInteger adapters. It adds BooleanTypeAdapter, so an empty string becomes a null
        // Boolean.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .disableHtmlEscaping()
                .setLenient()
                .create();
    }
}
