/*
 * Mobile enrollment body built by one of two constructors. The first records terms, access code,
 * phone and account id, with progress fixed at 3 and enrolled false. The second adds account
 * number, device id and access token, forces termsAgreed to true, and takes progress and enrolled
 * from the caller. Both write into the AccountIdentifier created with the field and into a fresh
 * MobileData.
 */
package com.galdavan.accountcenter.network.model.request.mobile;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.response.common.Phone;

import java.util.ArrayList;
import java.util.List;

public class Request extends BaseRequest {

    private Phone phone;

    private AccountIdentifier accountIdentifier = new AccountIdentifier();

    private MobileData mobileData;

    public Request(String accessCode, Boolean termsAgreed, String accountId, String clientName, Phone phone) {

        accountIdentifier.setAccountId(accountId);
        accountIdentifier.setClientName(clientName);

        mobileData = new MobileData();
        mobileData.setTermsAgreed(termsAgreed);
        mobileData.setAccessCode(accessCode);
        // The confirmation copies the code, so the two always match on this path.
        mobileData.setConfirmAccessCode(accessCode);
        mobileData.setProgress(3);
        mobileData.setEnrolled(false);
        mobileData.setPhone(phone);

    }

    public Request(String clientName, String deviceId, String accountNo, String accountId,
    		String ani, String accessCode, int progress, boolean enrolled, String accessToken) {

        accountIdentifier.setClientName(clientName);
        accountIdentifier.setAccountId(accountId);
        accountIdentifier.setAccountNo(accountNo);
        accountIdentifier.setDeviceId(deviceId);
        accountIdentifier.setAccessToken(accessToken);
        // ani must not be null, because normalizePhoneNumber calls replaceAll on it and would
        // throw a NullPointerException.
        getPhoneNumberArray(ani);

        mobileData = new MobileData();
        // Terms are always marked as agreed here, with no argument to override it.
        mobileData.setTermsAgreed(true);
        mobileData.setPhone(phone);
        mobileData.setAccessCode(accessCode);
        mobileData.setConfirmAccessCode(accessCode);
        mobileData.setProgress(progress);
        mobileData.setEnrolled(enrolled);
    }
    
    private String normalizePhoneNumber(String ani) {
    	// Removes every non-digit, so "(212) 555-0147" becomes "2125550147". A string with no
    	// digits becomes "" and falls to the empty-parts branch.
    	return ani.replaceAll("[^\\d]", "");
    }

    // Splits a 10-digit number into three parts (3, 3, 4 digits); any other length gives three empty parts
    private List<String> getPhoneNumberArray(String ani)
    {
    	ani = normalizePhoneNumber(ani);
        List<String> phoneList = new ArrayList<String>();
        // Only exactly ten digits split. An eleven-digit number with a leading country code gets
        // three empty parts.
        if(ani.length() == 10)
        {
        	// For "2125550147" the parts are "212", "555" and "0147".
        	phoneList.add(0, ani.substring(0, 3));
        	phoneList.add(1, ani.substring(3, 6));
        	phoneList.add(2, ani.substring(6));
        }
        else
        {
        	phoneList.add(0, "");
        	phoneList.add(1, "");
        	phoneList.add(2, "");
        }
        return phoneList;
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public MobileData getMobileData() {
        return mobileData;
    }

    public void setMobileData(MobileData mobileData) {
        this.mobileData = mobileData;
    }

	public Phone getPhone() {
		return phone;
	}

	public void setPhone(Phone phone) {
		this.phone = phone;
	}
}
