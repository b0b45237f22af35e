/*
 * Send-agreement body for the OAuth path: it holds only the agreement, which Gson writes under the
 * key "agreement". The constructor cleans the content before storing it. Newlines and tabs are
 * deleted and curly double quotes become plain ones, the same steps as the account-identifier
 * variant.
 */
package com.galdavan.accountcenter.network.model.request.sendagreement.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.SendAgreementTO;

public class Request extends BaseRequest{

    /**
     * Created at declaration so the constructor can set title and content on it without building
     * one first.
     */
    @Expose
    @SerializedName("agreement")
    private SendAgreementTO sendAgreementTO = new SendAgreementTO();

    public Request (String title, String content){
        if(content != null){
            if(content.contains("\n")){
                content = content.replace("\n", "");
            }
            if(content.contains("\t")){
                content = content.replace("\t", "");
            }
            if(content.contains("”") || content.contains("“")){
                content = content.replace("”", "\"");
                content = content.replace("“", "\"");
            }
        }
        // A null content skips the cleaning above and is stored as null.
        sendAgreementTO.setContent(content);
        sendAgreementTO.setTitle(title);

    }

    public SendAgreementTO getSendAgreementTO() {
        return sendAgreementTO;
    }

    public void setSendAgreementTO(SendAgreementTO sendAgreementTO) {
        this.sendAgreementTO = sendAgreementTO;
    }
}
