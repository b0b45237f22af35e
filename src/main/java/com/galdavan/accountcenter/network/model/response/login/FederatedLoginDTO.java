/*
 * Only the flag changes, so code holding a LoginDTO can tell the two sign-in paths apart.
 */
package com.galdavan.accountcenter.network.model.response.login;

/**
 * Reply of a federated (single sign-on) login, in the shape of the sign-in reply.
 */
public class FederatedLoginDTO extends LoginDTO {

    @Override
    public boolean isFederatedLogin() {
        return true;
    }
}
