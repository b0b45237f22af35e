/*
 * Builds the SSO unlink request. It carries only the mediation, an EmptyRequest as its body and a
 * fixed true for network-error display, and unlike the AccountCenter requests it takes no client
 * name.
 */
package com.galdavan.accountcenter.network.model.request.sso;

import com.galdavan.accountcenter.network.model.request.common.BaseMediationRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class SSOUnlinkRequest extends BaseMediationRequest {
    
    public SSOUnlinkRequest( Mediation mediation )
    {
        super( mediation );
        request = new EmptyRequest(  );
    }
    
    @Override
    public boolean showsNetworkError()
    {
        return true;
    }
}
