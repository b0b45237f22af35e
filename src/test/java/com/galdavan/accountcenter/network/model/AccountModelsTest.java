package com.galdavan.accountcenter.network.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ads.com.google.gson.Gson;
import ads.com.google.gson.JsonObject;

import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.mobile.PhoneType;
import com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber.OAuthValidateAccountRequest;
import com.galdavan.accountcenter.network.model.response.common.Phone;
import com.galdavan.accountcenter.network.model.response.common.Profile;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Rules of the account center models that sign-in, registration and transactions rest on. */
public class AccountModelsTest {

    /** The out-of-band sign-in stores the cell phone under PhoneType.CELL_PHONE and reads it back. */
    @Test
    public void cellPhoneIsTheProfilePhoneWithTheCellPhoneCode() {
        Phone home = new Phone();
        home.setType("PC");
        home.setPhone3(1111);
        Phone cell = new Phone();
        cell.setType(PhoneType.CELL_PHONE.toString());
        cell.setPhone3(42);
        Profile profile = new Profile();
        profile.setPhoneList(Arrays.asList(home, cell));

        assertEquals("CP", PhoneType.CELL_PHONE.toString());
        assertSame(cell, profile.getCellPhone());

        profile.setPhoneList(new ArrayList<Phone>(Arrays.asList(home)));
        assertNull(profile.getCellPhone());
        profile.setPhoneList(null);
        assertNull(profile.getCellPhone());
    }

    @Test
    public void returnCodeLookupFindsStatusAndCodeAndFallsBackToNull() {
        assertSame(ReturnCode.SUCCESS_RETURN_STATUS, ReturnCode.LookupReturnCode("S"));
        assertSame(ReturnCode.LOGIN_OUT_OF_BAND_REQUIRED,
                ReturnCode.LookupReturnCode(ReturnCode.LOGIN_OUT_OF_BAND_REQUIRED.getReturnCode()));
        assertEquals(ReturnCode.LOGIN_PRIMARY_SUCCESS.getReturnCode(), ReturnCode.LOGIN_PRIMARY_SUCCESS.toString());
        assertNull(ReturnCode.LookupReturnCode("unknown"));
        assertNull(ReturnCode.LookupReturnCode(null));
    }

    /** What OAuthTokenService posts to validateaccount: the values given to initialize, under "request". */
    @Test
    public void oauthRequestSendsItsInitializedValues() {
        OAuthValidateAccountRequest request = new OAuthValidateAccountRequest();
        request.initialize("device-1", "6011000012345678", IdentificationType.SSN, "1234", "43210");

        JsonObject json = new Gson().toJsonTree(request).getAsJsonObject();
        JsonObject body = json.getAsJsonObject("request");
        JsonObject registration = body.getAsJsonObject("registration");

        assertEquals("device-1", body.getAsJsonObject("accountIdentifier").get("deviceId").getAsString());
        assertEquals("6011000012345678", registration.getAsJsonObject("accountNumber").get("accountNo").getAsString());
        assertEquals("1234", registration.getAsJsonObject("identification").get("ssnValue").getAsString());
        assertEquals("43210", registration.get("zip").getAsString());
        assertFalse(json.has("showNetworkError"));
    }
}
