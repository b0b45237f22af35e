/*
 * Builds the account-validation request used in registration. Initialize wraps the raw account
 * identifier, and the identification type with its value, in their own objects. It then combines
 * them with the client name, the alias and the e-mail address into the Request body.
 */
package com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.AccountNumber;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACValidateAccountRequest extends AccountCenterRequest<Request> implements ValidateAccountRequest {

    public ACValidateAccountRequest(final Mediation mediation, final String client)
    {
        super( mediation, client );
        setShowsNetworkError(true);
    }

    @Override
    public ValidateAccountRequest initialize( final String accountAlias, final String accountIdentifierValue,
            final IdentificationType identificationType, final String identificationValue, final String emailAddress )
    {
        // The identifier arrives as a plain string and is carried in the body as an AccountNumber.
        AccountNumber accountNumber = new AccountNumber( accountIdentifierValue );
        // The type and the value are kept together so the body holds them as one Identification.
        Identification identifyInfo = new Identification( identificationType, identificationValue );
        request = new Request( clientName, accountAlias, accountNumber, identifyInfo, emailAddress );
        return this;
    }
}
