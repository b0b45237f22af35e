package stubs.sso;

import com.galdavan.client.api.SsoHost;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for a partner app that signs its users in itself and hands the account center an SsoHost (the last
 * argument of ADSAccountCenter, which ADSDualCard hands on): a sign-in service, so not rebuilt. It has one user
 * signed in, whom it trusts, and hands out for that user SAML-like assertions (the user, the reason and an expiry,
 * signed with the key the partner shares with the account API; the stand-in API checks them) and the key that
 * protects the user's offline data. It keeps the link state that the account center tells it, as a partner app
 * would, in memory.
 */
public class PartnerSsoHost implements SsoHost {

    /** The partner's name in its assertions, and the key it signs them with; the account API knows both. */
    public static final String ISSUER = "partner.example";
    private static final String SIGNING_KEY = "partner.example signing key";
    private static final long ASSERTION_LIFE = 5 * 60 * 1000L;

    private final String user;
    private LinkState linkState = LinkState.UNLINKED;

    public PartnerSsoHost(String user) {
        this.user = user;
    }

    @Override
    public void getAccessKey(Callback callback) {
        try {
            callback.onSuccess(sign("offline data of " + user));
        } catch (GeneralSecurityException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void getSamlAssertion(SamlAssertionReason samlAssertionReason, Callback callback) {
        String claims = "issuer=" + ISSUER + ";subject=" + user + ";reason=" + samlAssertionReason
                + ";notOnOrAfter=" + (System.currentTimeMillis() + ASSERTION_LIFE);
        try {
            callback.onSuccess(Base64.getEncoder().encodeToString(claims.getBytes(StandardCharsets.UTF_8))
                    + "." + sign(claims));
        } catch (GeneralSecurityException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public LinkState getLinkState() {
        return linkState;
    }

    @Override
    public UserState getUserState() {
        return UserState.TRUSTED;
    }

    @Override
    public void linkStateChanged(LinkState linkState) {
        this.linkState = linkState;
    }

    /**
     * The HMAC-SHA256 of the text under the partner's key, in Base64.
     */
    public static String sign(String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
