/*
 * Contract for building one request type in two forms: an account-center form that needs mediation
 * and the plugin, and an OAuth form that needs only the plugin.
 */
package com.galdavan.accountcenter.network.model;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public interface RequestRegistryEntry<T extends NetworkRequest> {

    T forAccountCenter(Mediation mediation, ADSNACPlugin plugin);

    T forOAuth(ADSNACPlugin plugin);
}
