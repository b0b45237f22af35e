/*
 * Builds a send-agreement request that carries its own AccountIdentifier. The constructor fills
 * that identifier with the client name, device id and access token. It then wraps the title and a
 * cleaned copy of the content in a new SendAgreementTO.
 */
package com.galdavan.accountcenter.network.model.request.sendagreement.common;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.SendAgreementTO;

public class Request extends BaseRequest{

    private static final String TAG = Request.class.getSimpleName();

    /**
     * Created at declaration so the constructor can set fields on it directly;
     * setAccountIdentifier replaces the whole object, including those values.
     */
    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private SendAgreementTO sendAgreementTO;

    public Request(String clientName, String deviceId, String accessToken, String title, String content){
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setDeviceId(deviceId);
        accountIdentifier.setAccessToken(accessToken);
        sendAgreementTO = new SendAgreementTO();
        // removing tabs & new line characters and replacing curly quotes in the content
        if(content != null){
            // Newlines are deleted, not replaced by spaces, so "a\nb" becomes "ab"; the contains
            // checks only skip replace calls that would change nothing.
            if(content.contains("\n")){
                content = content.replace("\n", "");
            }
            if(content.contains("\t")){
                content = content.replace("\t", "");
            }
            // Both curly double quotes become a plain double quote, so “Hi” becomes "Hi"; curly
            // single quotes are left unchanged.
            if(content.contains("”") || content.contains("“")){
                content = content.replace("”", "\"");
                content = content.replace("“", "\"");
            }
        }
        // When content is null the cleaning is skipped and null is stored as the content.
        sendAgreementTO.setContent(content);
        sendAgreementTO.setTitle(title);

    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public SendAgreementTO getSendAgreementTO() {
        return sendAgreementTO;
    }

    public void setSendAgreementTO(SendAgreementTO sendAgreementTO) {
        this.sendAgreementTO = sendAgreementTO;
    }
}
