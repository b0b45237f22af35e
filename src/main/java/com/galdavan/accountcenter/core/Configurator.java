/*
 * Persists configuration objects as Gson JSON in SharedPreferences, one preferences file per
 * configuration class simple name, with entries keyed by retailer name, environment and optionally
 * a lowercased username. Plain entries hold the JSON directly, while encrypted entries hold it
 * encrypted with a PBKDF2-derived key and then Base64-encoded. The static pbkdf2SHA256KeyProvider
 * must be injected before any key derivation, secure store or encrypted load. The private key
 * builders at the end fix the key layouts, which the matching save, load, has and clear overloads
 * must share.
 */
package com.galdavan.accountcenter.core;

import ads.com.google.gson.Gson;
import ads.com.google.gson.GsonBuilder;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.json.DateDeserializer;
import com.galdavan.accountcenter.json.IntegerTypeAdapter;
import com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider;
import com.galdavan.client.api.Environment;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Date;

public class Configurator {
	/**
	 * Set by the generated static injection; it stays null until that injection has run, and every
	 * key derivation, encrypt and decrypt call goes through it.
	 */
	@Inject public static PBKDF2SHA256KeyProvider pbkdf2SHA256KeyProvider;
	/**
	 * Default PBKDF2 iteration count for the overloads that take no explicit count.
	 */
	public static final int ITERATIONS = 10000;
	public static final int ITERATIONS_LEGACY = 64;
		
	/**
	 * Stores the JSON under retailer-classname-environment, for example shop-User-PROD when the
	 * environment prints as PROD. LoadConfiguration and the no-username hasConfiguration build
	 * this same layout.
	 */
	public static <T> void SaveConfiguration(Context context, ADSKey adsKey, Environment env, T configuration){
		String key = String.format("%s-%s-%s", 
				adsKey.getRetailerName(), 
				configuration.getClass().getSimpleName(), 
				env.toString());
		// Mode 0 is private mode, and the file name comes from the runtime class, so a subclass
		// instance lands in its own file.
		SharedPreferences preferences = context.getSharedPreferences(configuration.getClass().getSimpleName(), 0);
		SharedPreferences.Editor editor = preferences.edit();
        // The same Date and Integer adapters are registered on every Gson instance in this class,
        // so saved JSON reads back under the same rules.
        Gson gson = new GsonBuilder()
        	.registerTypeAdapter(Date.class, new DateDeserializer())
        	.registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
        	.create();
		String json = gson.toJson(configuration);
        editor.putString(key, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after already sees the new value.
        editor.apply();
	}

	/**
	 * Per-user variant whose key includes the lowercased username, for example shop-bob-User-PROD
	 * for user Bob.
	 */
	public static <T> void SaveConfiguration(Context context, ADSKey adsKey, String username, Environment env, T configuration){
		String key =  createConfigurationSharedPreferenceKey(adsKey, username, env, configuration.getClass().getSimpleName());

		SharedPreferences preferences = context.getSharedPreferences(configuration.getClass().getSimpleName(), 0);
		SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new GsonBuilder()
        	.registerTypeAdapter(Date.class, new DateDeserializer())
        	.registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
        	.create();
		String json = gson.toJson(configuration);
        editor.putString(key, json);
        editor.apply();
	}

	/**
	 * Returns null when preferences is null; otherwise a missing key reads as the empty default
	 * string, which is passed to Gson unchanged.
	 */
	public static <T> T LoadConfiguration(Context context, ADSKey adsKey, Environment env, Class<T> clazz){
		T result = null;	
		String key = String.format("%s-%s-%s", 
				adsKey.getRetailerName(), 
				clazz.getSimpleName(), 
				env.toString());
		SharedPreferences preferences = context.getSharedPreferences(clazz.getSimpleName(), 0);
		Gson gson = new GsonBuilder()
			.registerTypeAdapter(Date.class, new DateDeserializer())
			.registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
			.create();
		
		if(preferences != null){
			String json = preferences.getString(key, "");
			result = gson.fromJson(json, clazz);			  	
		}
	  
		return result;
	}

	/**
	 * Lowercases the username, Base64-encodes its UTF-8 bytes, hashes that with SHA-256 and
	 * decodes the 32 digest bytes as UTF-8 text. Any exception, including one from a null
	 * username, leaves the empty string as the result.
	 */
	public static String generateHashedUsername(String username){
		String hashedUsername = "";
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(Base64.encode(username.toLowerCase().getBytes("UTF-8"), Base64.DEFAULT));
			byte[] shaKey = md.digest();

			hashedUsername = new String(shaKey, "UTF-8");
		} catch (Exception e) {
			// unable to hash username
		}

		return  hashedUsername;
	}

	/**
	 * Removes every entry in the class's preferences file, across all retailers, users and
	 * environments.
	 */
	public static <T> void ClearConfiguration(Context context, Class<T> clazz){
		SharedPreferences sp = context.getSharedPreferences(clazz.getSimpleName(), 0);
		sp.edit().clear().apply();
	}

	/**
	 * Removes only the plain per-user entry; the encrypted entry for the same user stays.
	 */
	public static <T> void ClearConfiguration(Context context, ADSKey adsKey, String username, Environment env, Class<T> clazz){
		String key = createConfigurationSharedPreferenceKey(adsKey, username, env, clazz.getSimpleName());
		ClearConfigurationForKey(key, context, clazz);
	}

	public static <T> void ClearEncryptedConfiguration(Context context, ADSKey adsKey, String username, Environment env, Class<T> clazz){
		String key = createEncryptedConfigurationSharedPreferenceKey(adsKey, username, env, clazz.getSimpleName());
		ClearConfigurationForKey(key, context, clazz);
	}

	public static void ClearEncryptedConfiguration(Context context, ADSKey adsKey, Environment env, Class<User> clazz){
		String key = createEncryptedConfigurationSharedPreferenceKey(adsKey, env, clazz.getSimpleName());
		ClearConfigurationForKey(key, context, clazz);
	}

	/**
	 * Removes by exact key inside the class's preferences file; an absent key leaves the file
	 * unchanged.
	 */
	private static <T> void ClearConfigurationForKey(String key, Context context, Class<T> clazz){
		SharedPreferences sp = context.getSharedPreferences(clazz.getSimpleName(), 0);
		sp.edit().remove(key).apply();
	}

	/**
	 * Unlike ClearConfiguration, this removes the encrypted per-user entry, the same one that
	 * ClearEncryptedConfiguration with a username removes.
	 */
	public static <T> void clearConfiguration(Context context, String username, ADSKey adsKey, Environment env, Class<T> clazz){
		// Clears the encrypted preference key
		String key = createEncryptedConfigurationSharedPreferenceKey(adsKey, username, env, clazz.getSimpleName());
		ClearConfigurationForKey(key, context, clazz);
	}

	/**
	 * Deletes the preferences XML file itself from the shared_prefs folder beside the app's files
	 * directory, and returns false when the file is absent or cannot be deleted.
	 */
	public static boolean deleteConfiguration(Context context, Class clazz) {
		String preferencePath = context.getFilesDir().getParent() + File.separator + "shared_prefs" + File.separator;
		File file = new File(preferencePath, clazz.getSimpleName() + ".xml");

		return file.delete();
	}

	public static EncryptedKey generateEncryptedKey(String username, String password) throws GeneralSecurityException {
		return generateEncryptedKey(username, password, ITERATIONS);
	}

	/**
	 * The username is lowercased before derivation, so Bob and bob derive the same key for the
	 * same password.
	 */
	public static EncryptedKey generateEncryptedKey(String username, String password, int iterations) throws GeneralSecurityException {
		byte[] secretKeyBytes = pbkdf2SHA256KeyProvider.getKey(username.toLowerCase(), password, iterations);

		return new EncryptedKey(secretKeyBytes);
	}

	public static EncryptedKey generateEncryptedKey(String salt) throws GeneralSecurityException {
		byte[] secretKeyBytes = pbkdf2SHA256KeyProvider.getKey(salt, ITERATIONS);

		return new EncryptedKey(secretKeyBytes);
	}

	public static EncryptedKey generateEncryptedKey(String salt, int iterations) throws GeneralSecurityException {
		byte[] secretKeyBytes = pbkdf2SHA256KeyProvider.getKey(salt, iterations);

		return new EncryptedKey(secretKeyBytes);
	}

	/**
	 * Checks the plain per-user key. The argument order matters: the next overload, with username
	 * before adsKey, checks the encrypted key instead.
	 */
	public static boolean hasConfiguration(Context context, ADSKey adsKey, String username, Environment env, Class clazz) {
		String clazzSimpleName = clazz.getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences(clazzSimpleName, 0);
		String preferenceKey = createConfigurationSharedPreferenceKey(adsKey, username, env, clazzSimpleName);

		return preferences.contains(preferenceKey);
	}

	/**
	 * Performs the same check as hasEncryptedConfiguration with a username; only the parameter
	 * order tells it apart from the plain overload above.
	 */
	public static boolean hasConfiguration(Context context, String username, ADSKey adsKey, Environment env, Class clazz) {
		String clazzSimpleName = clazz.getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences(clazzSimpleName, 0);
		String preferenceKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, username, env, clazzSimpleName);

		return preferences.contains(preferenceKey);
	}

	/**
	 * Matches the key written by the no-username SaveConfiguration.
	 */
	public static boolean hasConfiguration(Context context, ADSKey adsKey, Environment env, Class clazz) {
		String clazzSimpleName = clazz.getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences(clazzSimpleName, 0);
		String preferenceKey = createConfigurationSharedPreferenceKey(adsKey, env, clazzSimpleName);

		return preferences.contains(preferenceKey);
	}

	public static boolean hasEncryptedConfiguration(Context context, ADSKey adsKey, Environment env, Class clazz) {
		String clazzSimpleName = clazz.getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences(clazzSimpleName, 0);
		String preferenceKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, env, clazzSimpleName);

		return preferences.contains(preferenceKey);
	}

	public static boolean hasEncryptedConfiguration(Context context, ADSKey adsKey, String username, Environment env, Class clazz) {
		String clazzSimpleName = clazz.getSimpleName();
		SharedPreferences preferences = context.getSharedPreferences(clazzSimpleName, 0);
		String preferenceKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, username, env, clazzSimpleName);

		return preferences.contains(preferenceKey);
	}

	public static <T> void StoreSecureConfiguration(Context context, ADSKey adsKey, String username, Environment environment, EncryptedKey passcodeKey, T configuration) throws GeneralSecurityException {
		// A null key is rejected before preferences are touched, so nothing is written in that
		// case.
		if (passcodeKey == null) {
			throw new IllegalArgumentException("encryptedKey cannot be null");
		}

		String encryptedPrefKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, username, environment, configuration.getClass().getSimpleName());

		storeSecureConfigurationWithKey(context, passcodeKey, configuration, encryptedPrefKey);
	}

	public static <T> void StoreSecureConfiguration(Context context, ADSKey adsKey, Environment environment, EncryptedKey passcodeKey, T configuration) throws GeneralSecurityException {
		if (passcodeKey == null) {
			throw new IllegalArgumentException("encryptedKey cannot be null");
		}

		String encryptedPrefKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, environment, configuration.getClass().getSimpleName());

		storeSecureConfigurationWithKey(context, passcodeKey, configuration, encryptedPrefKey);
	}

	private static <T> void storeSecureConfigurationWithKey(Context context, EncryptedKey passcodeKey, T configuration, String encryptedPrefKey) throws GeneralSecurityException {
		SharedPreferences preferences = context.getSharedPreferences(configuration.getClass().getSimpleName(), 0);
		SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new GsonBuilder()
				.registerTypeAdapter(Date.class, new DateDeserializer())
				.registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
				.create();
		String json = gson.toJson(configuration);

		// The JSON is encrypted with the derived secret and then Base64-encoded so the bytes can
		// be kept as a preference string.
		byte[] encryptedData = pbkdf2SHA256KeyProvider.encrypt(passcodeKey.getSecretKey(), json);
		final String encodedEncryptedData = Base64.encodeToString(encryptedData, Base64.DEFAULT);

		editor.putString(encryptedPrefKey, encodedEncryptedData);
		editor.apply();
	}

	public static <T> T LoadEncryptedConfiguration(Context context, ADSKey adsKey, String username, Environment environment, EncryptedKey encryptedKey, Class<T> clazz){
		// A null key is rejected before any preference lookup.
		if (encryptedKey == null) {
			throw new IllegalArgumentException("Encrypted key cannot be null");
		}

		String encryptedPrefKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, username, environment, clazz.getSimpleName());
		return LoadEncryptedConfigurationWithKey(context, encryptedKey, clazz, encryptedPrefKey);
	}

	public static <T> T LoadEncryptedConfiguration(Context context, ADSKey adsKey, Environment environment, EncryptedKey encryptedKey, Class<T> clazz){
		if (encryptedKey == null) {
			throw new IllegalArgumentException("Encrypted key cannot be null");
		}

		String encryptedPrefKey = createEncryptedConfigurationSharedPreferenceKey(adsKey, environment, clazz.getSimpleName());
		return LoadEncryptedConfigurationWithKey(context, encryptedKey, clazz, encryptedPrefKey);
	}

	private static <T> T LoadEncryptedConfigurationWithKey(Context context, EncryptedKey encyptedKey, Class<T> clazz, String encryptedPrefKey) {
		T result = null;

		SharedPreferences preferences = context.getSharedPreferences(clazz.getSimpleName(), 0);
		Gson gson = new GsonBuilder()
				.registerTypeAdapter(Date.class, new DateDeserializer())
				.registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
				.create();

		if(preferences != null){
			// A missing entry reads as the empty string and still goes through the same decode,
			// decrypt and parse steps.
			final String encodedData = preferences.getString(encryptedPrefKey, "");
			byte[] encryptedData = Base64.decode(encodedData.getBytes(), Base64.DEFAULT);
			// Any failure to decrypt or parse is logged and leaves the result null instead of
			// propagating.
			try {
				byte[] decryptedDataBytes = pbkdf2SHA256KeyProvider.decrypt(encyptedKey.getSecretKey(), encryptedData);

				// The decrypted bytes are decoded with the platform default charset.
				String decryptedJson = new String(decryptedDataBytes);

				result = gson.fromJson(decryptedJson, clazz);
			} catch (Exception e) {
				Log.e("LoadEncryptedConfig", "Unable to decrypt or parse configuration", e);
			}
		}

		return result;
	}

	/**
	 * The four layouts are retailer-username-class-environment and retailer-class-environment for
	 * plain entries, and retailer-username-encrypted-class-environment and
	 * retailer-encrypted-class-environment for encrypted ones. For example, shop, Bob, User and
	 * PROD give shop-bob-encrypted-User-PROD.
	 */
	private static String createConfigurationSharedPreferenceKey(ADSKey adsKey, String username, Environment environment, String simpleName) {
		return createConfigurationSharedPreferenceKeyWithFormat(adsKey, username, environment, simpleName, "%s-%s-%s-%s");
	}

	private static String createConfigurationSharedPreferenceKey(ADSKey adsKey, Environment environment, String simpleName) {
		return createConfigurationSharedPreferenceKeyWithFormat(adsKey, environment, simpleName, "%s-%s-%s");
	}

	private static String createEncryptedConfigurationSharedPreferenceKey(ADSKey adsKey, String username, Environment environment, String simpleName) {
		return createConfigurationSharedPreferenceKeyWithFormat(adsKey, username, environment, simpleName, "%s-%s-encrypted-%s-%s");
	}

	private static String createEncryptedConfigurationSharedPreferenceKey(ADSKey adsKey, Environment environment, String simpleName) {
		return createConfigurationSharedPreferenceKeyWithFormat(adsKey, environment, simpleName, "%s-encrypted-%s-%s");
	}

	/**
	 * String.format prints the environment through its toString, which gives the same text as the
	 * explicit toString in the five-argument version.
	 */
	private static String createConfigurationSharedPreferenceKeyWithFormat(ADSKey adsKey, Environment environment, String simpleName, String format) {
		return String.format(format,
				adsKey.getRetailerName(),
				simpleName,
				environment);
	}

	/**
	 * The username is lowercased, so Bob and bob map to one key; a null username throws a
	 * NullPointerException here.
	 */
	private static String createConfigurationSharedPreferenceKeyWithFormat(ADSKey adsKey, String username, Environment environment, String simpleName, String format) {
		return String.format(format,
				adsKey.getRetailerName(),
				username.toLowerCase(),
				simpleName,
				environment.toString());
	}

}
