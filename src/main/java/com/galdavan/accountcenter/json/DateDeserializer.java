package com.galdavan.accountcenter.json;

import ads.com.google.gson.JsonDeserializationContext;
import ads.com.google.gson.JsonDeserializer;
import ads.com.google.gson.JsonElement;
import ads.com.google.gson.JsonPrimitive;
import ads.com.google.gson.JsonSerializationContext;
import ads.com.google.gson.JsonSerializer;

import com.galdavan.accountcenter.utility.StringUtility;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The DateDeserializer class is an implementation Gson's JsonDeserializer and JsonSerializer interface. The sole purpose is to convert to and from the
 * NAC responses date strings to Date objects.
 */
public class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date>{

    /**
     * SimpleDateFormat is not thread-safe. This instance belongs to each adapter, so sharing one
     * Gson across threads shares it too.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

    /**
     * Constructor that sets the timeZone for this deserializer
     */
    public DateDeserializer() {

        // Serialized dates are always written in GMT, for example "2020-01-02T03:04:05.000+0000".
        format.setTimeZone(TimeZone.getTimeZone("GMT"));


    }


    @Override
    public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) {

        String date = element.getAsString();

        // Reading does not use this format. It relies on StringUtility, so the two directions can
        // accept different text.
        return new StringUtility().getDateFromString(date);
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {

        String dateStr = format.format(date);

        return new JsonPrimitive(dateStr);
    }
}
