/*
 * Login request body that keeps the device id inside a nested AccountIdentifier.
 */
package com.galdavan.accountcenter.network.model.request.common;

public class FederatedLoginRequest extends BaseRequest {

    private String deviceId;
    /**
     * Created eagerly, so the getter and setter below never meet a null.
     */
    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    public FederatedLoginRequest(String deviceId) {
        accountIdentifier.setDeviceId(deviceId);
    }

    public String getDeviceId() {
        return accountIdentifier.getDeviceId();
    }

    public void setDeviceId(String deviceId) {
        accountIdentifier.setDeviceId(deviceId);
    }
}
