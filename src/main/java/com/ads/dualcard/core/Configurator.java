package com.ads.dualcard.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdavan.client.api.Environment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Persists configuration models as JSON in SharedPreferences. There is one preferences file per
 * model class, named by its simple name, and one entry per app and environment inside it.
 */
public class Configurator {

    /**
     * Produces keys of the form appId-ModelName-environment, for example "app1-CardInfo-PROD".
     */
    private final String keyFormat = "%s-%s-%s";

    /**
     * Attempts to load the prefs. Returns the modelClass arcording to it or null if none located.
     * @param context The application context
     * @param appId The applicaiton identifier.
     * @param environment Which environment to load.
     * @param modelClass The model class abstraction.
     * @param <T> The model class abstraction.
     * @return An object modeled by the modelClass type loaded from preferences. Null if no
     * modelClass was found/saved.
     */
    public <T> T loadConfiguration(Context context, String appId, Environment environment,
                                   Class<T> modelClass) {
        // The key and file name come from the simple class name. Two model classes with the same
        // simple name in different packages would overwrite each other.
        String key = getKey(appId, modelClass.getSimpleName(), environment.toString());

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                modelClass.getSimpleName(),
                Context.MODE_PRIVATE);

        // When nothing is stored, the lookup returns "". Gson parses empty input as null, so null
        // here means no saved configuration.
        Gson gson = new GsonBuilder().create();

        // If a match was found, convert the json back to type.
        return (sharedPreferences != null ? gson
                .fromJson(sharedPreferences.getString(key, ""), modelClass) : null);
    }

    /**
     * Saves the model as json in preferences.
     * @param context The application context.
     * @param appId Identifier for calling application.
     * @param environment The environment for which to save the configuration.
     * @param modelClass The model instance to save
     * @param <T> The model class abstraction.
     */
    public <T> void saveConfiguration(Context context, String appId, Environment environment,
                                   T modelClass) {
        // Uses the runtime class of the instance. Saving a subclass stores it under a different
        // file and key than loadConfiguration with the base class reads.
        String key = getKey(appId, modelClass.getClass().getSimpleName(),
                environment.toString());

        SharedPreferences.Editor editor = context
                .getSharedPreferences(modelClass.getClass().getSimpleName(),
                                      Context.MODE_PRIVATE)
                .edit();

        Gson gson = new GsonBuilder().create();

        editor.putString(key, gson.toJson(modelClass));
        // apply writes asynchronously. A load immediately afterwards still sees the new value
        // through the in-memory copy.
        editor.apply();
    }

    /**
     * Resets all of the saved prefs.
     * @param context The application context
     * @param modelClass The model class abstraction.
     * @param <T> The model class abstraction.
     */
    public <T> void clearConfiguration(Context context, Class<T> modelClass) {
        // Clears the entries for every app and environment of this model, not just one.
        context.getSharedPreferences(modelClass.getSimpleName(), Context.MODE_PRIVATE).edit()
                .clear().apply();
    }

    private String getKey(String appId, String modelClassName, String environment) {
        return String.format(keyFormat, appId, modelClassName, environment.toString());
    }
}
