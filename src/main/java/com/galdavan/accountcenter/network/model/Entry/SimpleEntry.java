/*
 * Generic registry entry that builds requests by reflection from two classes: the account-center
 * class through a (Mediation, String) constructor and the OAuth class through a no-argument
 * constructor.
 */
package com.galdavan.accountcenter.network.model.Entry;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.network.model.RequestRegistryEntry;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

import java.lang.reflect.InvocationTargetException;

public class SimpleEntry<T extends NetworkRequest> implements RequestRegistryEntry<T> {

    /**
     * Either class may be null, and then only the other factory method can be used; RequestFactory
     * builds entries with a null account-center class.
     */
    private final Class<? extends T> acRequest;
    private final Class<? extends T> oauthRequest;

    public SimpleEntry(Class<? extends T> acRequest, Class<? extends T> oauthRequest) {
        this.acRequest = acRequest;
        this.oauthRequest = oauthRequest;
    }

    @Override
    public T forAccountCenter(Mediation mediation, ADSNACPlugin plugin) {

        // The second constructor argument is the retailer name from the plugin's key.
        try {
            return acRequest
                    .getDeclaredConstructor(Mediation.class, String.class)
                    .newInstance(mediation, plugin.getADSKey().getRetailerName());
        } catch (NoSuchMethodException e) {
            // Each of the four reflection failures is rethrown as the same unchecked exception
            // with the original attached as its cause; InvocationTargetException means the
            // constructor itself threw.
            throw new RuntimeException(acRequest.getName() + " must have a constructor that " +
                    "takes a Mediation and ClientName", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(acRequest.getName() + " must have a constructor that " +
                    "takes a Mediation and ClientName", e);
        } catch (InstantiationException e) {
            throw new RuntimeException(acRequest.getName() + " must have a constructor that " +
                    "takes a Mediation and ClientName", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(acRequest.getName() + " must have a constructor that " +
                    "takes a Mediation and ClientName", e);
        }
    }

    @Override
    public T forOAuth(ADSNACPlugin plugin) {

        try {
            // Class.newInstance needs an accessible no-argument constructor.
            return oauthRequest.newInstance();
        } catch (Exception e) {
            // The caught exception is not chained, so only this message reaches the caller.
            throw new RuntimeException("OAuth Requests must have an ads_empty constructor");
        }
    }
}
