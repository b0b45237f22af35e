/*
 * Takes a username and password pair, saves the username to shared preferences and builds an
 * EncryptedKey with Configurator off the main thread. On the UI thread it then hands the key and
 * username to a weakly held receiver. Dependencies are injected inside doInBackground, so plugin
 * and bus stay null until the task is executing.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.os.AsyncTask;
import android.support.v4.util.Pair;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;

/**
 * Async task that encrypts the user's username and password.
 */
public class EncryptionTask extends AsyncTask<Pair<String,String>, Void, EncryptedKey> {

    @Inject
    public ADSNACPlugin plugin;
    @Inject
    public Bus bus;

    /**
     * Held weakly so a running task does not keep the receiver alive; if the receiver is collected
     * first, the result is dropped.
     */
    private WeakReference<EncryptionCallbackReceiver> callbackReceiver;
    /**
     * Set in doInBackground and read back in onPostExecute, so the callback gets the same username
     * that was encrypted.
     */
    private String username;

    public EncryptionTask(EncryptionCallbackReceiver callbackReceiver) {
        this.callbackReceiver = new WeakReference<>(callbackReceiver);
    }

    @Override
    protected final EncryptedKey doInBackground(Pair<String, String>... usernamePassword) {
        // Injection happens here, not in the constructor, so plugin is only usable from this
        // point.
        Injector.inject(this);

        // Only the first pair is read. Executing with no pair, or with a null pair or null
        // element, throws.
        username = usernamePassword[0].first.toString();
        final String password = usernamePassword[0].second.toString();
        // Saved before key generation, so the username is stored even when encryption fails.
        SharedPrefUtility.saveStringToSharedPreferences(plugin.getApplication().getApplicationContext(),
                "PIN_USER_NAME", username);

        EncryptedKey encryptedKey = null;

        // On GeneralSecurityException only the stack trace is printed and null is returned, so the
        // receiver gets a null key.
        try {
            encryptedKey = Configurator.generateEncryptedKey(username, password);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        return encryptedKey;
    }

    @Override
    protected void onPostExecute(EncryptedKey encryptedKey) {
        super.onPostExecute(encryptedKey);
        // Skips the callback when the receiver was never given or has been garbage-collected.
        if (callbackReceiver != null && callbackReceiver.get() != null) {
            callbackReceiver.get().onPostEncrypt(encryptedKey, username);
        }
    }

    /**
     * Implemented by the caller that needs the key and the username together once encryption
     * finishes.
     */
    public interface EncryptionCallbackReceiver {
        void onPostEncrypt(EncryptedKey encryptedKey, String username);
    }
}
