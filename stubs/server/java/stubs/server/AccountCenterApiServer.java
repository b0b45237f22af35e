/*
 * Serves an OAuth token endpoint and JSON account services over HTTP POST for two in-memory card
 * accounts read from account.json, which `reset` reloads with its `{{n}}` dates filled relative to
 * today. Each request first selects the default account, then the account its bearer token was
 * issued for. Every service then reads and changes that holder's JSON under the server's lock.
 * Payments, bank accounts, one-time codes and partner links are all kept in these objects.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the account center's OAuth and account API (https://api-uat.example, also api-sit.example and
 * api.example): a sign-in service with one made-up card account (account.json), and a second whose holder has no
 * online access yet. It checks what the real service checks: the client's credentials, the password, the one-time
 * code it "sent" (printed, and kept for tests) before a device it doesn't know may sign in, the bearer token of
 * every account call (each token reaches the account it was given for), the account number, SSN and ZIP of a
 * registration or account look-up, that an account registers once and a user name is taken once, the payments'
 * bank account, amount and date. Payments made are listed in
 * the scheduled payments until deleted; statements, transactions and rewards come from the account's data. It links
 * the partner app's user (stubs.sso.PartnerSsoHost) whose signed assertion comes with a signed-in account's link
 * request, signs a linked user in with the partner's assertion (a device it doesn't know confirms a one-time code)
 * and unlinks a linked account.
 * Everything is kept in memory and starts afresh on each {@link StubServers#start()}.
 */
class AccountCenterApiServer extends StubHandler {

    private static final long ACCESS_TOKEN_LIFE = 30 * 60 * 1000L;
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final Pattern DAYS = Pattern.compile("\\{\\{(-?\\d+)(?:\\|(.+))?\\}\\}");
    private static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Set<String> refreshTokens = new HashSet<>();
    /** Device ids and device tokens of the devices the account holder has confirmed. */
    private final Set<String> devices = new HashSet<>();
    /** The card accounts, each {"signIn": ..., "account": ...}; the first is the one signed in to by default. */
    private final List<JsonObject> holders = new java.util.ArrayList<>();
    /** The account each access or refresh token was given for. */
    private final Map<String, JsonObject> tokenHolders = new HashMap<>();
    /** The account of each federated sign-in that waits for its one-time code, by the token it was given. */
    private final Map<String, JsonObject> federatedPending = new HashMap<>();
    private JsonObject data;
    /** The account (and its sign-in) that the request at hand is about. */
    private JsonObject holder;
    private JsonObject account;
    private JsonObject signIn;
    private String code;
    private long codeExpiry;
    /** The account that the last account validation found, until it is registered. */
    private JsonObject validatedForRegistration;
    private boolean registeredJustNow;
    private int nextId;
    /** The one-time code sent last, for tests that type it in. */
    private String lastCode;
    /** The calls taken, for tests (calls()). */
    private final List<String> calls = new java.util.ArrayList<>();
    /** Whether the token endpoint refuses the app's client, as for a retired app version. */
    private boolean clientRefused;
    private boolean devicesRefused;
    /** Whether the service is out of the device's reach: it drops every connection unanswered. */
    private volatile boolean unreachable;

    AccountCenterApiServer() {
        super("api-uat.example", "api-sit.example", "api.example");
    }

    synchronized String lastCode() {
        return lastCode;
    }

    synchronized List<String> calls() {
        return new java.util.ArrayList<>(calls);
    }

    synchronized void setClientRefused(boolean refused) {
        clientRefused = refused;
    }

    synchronized void setDevicesRefused(boolean refused) {
        devicesRefused = refused;
    }

    void setUnreachable(boolean unreachable) {
        this.unreachable = unreachable;
    }

    /**
     * Asks the holder of the account signed in to by default for a new password at the next sign-in, as the issuer
     * does when a password has been found in a breach: the account data carries webUser.loginForcedPassword until
     * a new password is set.
     */
    synchronized void demandNewPassword() {
        holders.get(0).getAsJsonObject("account").getAsJsonObject("webUser").addProperty("loginForcedPassword", true);
    }

    /**
     * Gives the account signed in to by default a second bank account, updated after the first, whose status is bad
     * ("1", as when the bank has refused a payment from it).
     */
    synchronized void addBadBankAccount() {
        holders.get(0).getAsJsonObject("account").getAsJsonArray("bankAccounts")
                .add(bankAccount("8765", "0021", "Savings", "1"));
    }

    /**
     * Takes the minimum due amount out of the last statement of the account signed in to by default.
     */
    synchronized void omitMinimumDue() {
        holders.get(0).getAsJsonObject("account").getAsJsonObject("accountHistoryData")
                .getAsJsonObject("lastStatementData").remove("minimumDueAmount");
    }

    @Override
    synchronized void reset() {
        data = resource("/stubs/server/account.json");
        fillDates(data);
        holders.clear();
        holders.add(holder(data.getAsJsonObject("signIn"), data.getAsJsonObject("account")));
        JsonObject second = data.getAsJsonObject("unregistered");
        holders.add(holder(second.getAsJsonObject("signIn"),
                merge(data.getAsJsonObject("account").deepCopy(), second.getAsJsonObject("account"))));
        use(holders.get(0));
        tokenHolders.clear();
        federatedPending.clear();
        accessTokens.clear();
        refreshTokens.clear();
        devices.clear();
        code = null;
        lastCode = null;
        validatedForRegistration = null;
        registeredJustNow = false;
        nextId = 5001;
        calls.clear();
        clientRefused = false;
        devicesRefused = false;
        unreachable = false;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        if (unreachable) {
            throw new IOException("out of reach");
        }
        String path = exchange.getRequestURI().getPath();
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, message("only POST"));
            return;
        }
        synchronized (this) {
            use(holders.get(0));
            Map<String, String> form = path.startsWith("/api/oauth/") ? params(body) : new HashMap<String, String>();
            calls.add(path + (form.containsKey("grant_type") ? " " + form.get("grant_type")
                    : form.containsKey("token_type_hint") ? " " + form.get("token_type_hint") : ""));
            if (path.equals("/api/oauth/as/token.oauth2")) {
                token(exchange, params(body));
                return;
            }
            if (path.equals("/api/oauth/as/revoke_token.oauth2")) {
                String token = params(body).get("token");
                accessTokens.remove(token);
                refreshTokens.remove(token);
                sendJson(exchange, 200, new JsonObject());
                return;
            }
            JsonElement parsed = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            JsonObject request = parsed.isJsonObject() && parsed.getAsJsonObject().has("request")
                    ? parsed.getAsJsonObject().getAsJsonObject("request") : new JsonObject();
            String service = path.replaceFirst("^/api/(accountcenter/)?", "");
            if (!isPublic(service) && !signedIn(exchange)) {
                sendJson(exchange, 401, answer("E", "SESSION_EXPIRED"));
                return;
            }
            account(exchange, service, request);
        }
    }

    private static boolean isPublic(String service) {
        return service.equals("loginservice/accountlookup") || service.equals("loginservice/initiateoobauthentication")
                || service.startsWith("registrationservice/") || service.equals("singlesignon/federatedlogin")
                || service.equals("singlesignon/verifyoobtoken") || service.equals("singlesignonservice/initiateoobauthentication");
    }

    private boolean signedIn(HttpExchange exchange) {
        String token = bearer(exchange);
        Long expiry = accessTokens.get(token);
        if (expiry != null && expiry < System.currentTimeMillis()) {
            accessTokens.remove(token);
            expiry = null;
        }
        exchange.setAttribute("token", token);
        if (expiry != null) {
            use(tokenHolders.get(token));
        }
        return expiry != null;
    }

    private static String bearer(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
    }

    // --- the OAuth token endpoint (form posts)

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (blank(form.get("client_id")) || blank(form.get("client_secret")) || clientRefused) {
            JsonObject refusal = new JsonObject();
            refusal.addProperty("error", "invalid_client");
            refusal.addProperty("error_description", clientRefused ? "this client is no longer served"
                    : "client credentials are missing");
            sendJson(exchange, 401, refusal);
            return;
        }
        String grant = String.valueOf(form.get("grant_type"));
        if (grant.equals("refresh_token")) {
            if (!refreshTokens.remove(String.valueOf(form.get("refresh_token")))) {
                refuseGrant(exchange, description("LOGIN_REFRESH_TOKEN_INVALID"));
            } else {
                use(tokenHolders.get(form.get("refresh_token")));
                sendJson(exchange, 200, tokens());
            }
            return;
        }
        if (!grant.equals("password")) {
            JsonObject refusal = new JsonObject();
            refusal.addProperty("error", "unsupported_grant_type");
            sendJson(exchange, 400, refusal);
            return;
        }
        String user = form.get("username");
        boolean knownUser = false;
        for (JsonObject candidate : holders) {
            if (user != null && (user.equalsIgnoreCase(str(candidate.getAsJsonObject("signIn"), "username"))
                    || user.equals(str(candidate.getAsJsonObject("signIn"), "accountNumber")))) {
                use(candidate);
                knownUser = true;
            }
        }
        boolean identity = form.containsKey("password") ? form.get("password").equals(str(signIn, "password"))
                : identifies(form.get("id_value"), form.get("postal_code"));
        if (!knownUser || !identity) {
            refuseGrant(exchange, description(form.containsKey("password")
                    ? "LOGIN_PASSWORD_NO_MATCH" : "LOGIN_FORGOT_USERNAME_FAILURE"));
        } else if (form.containsKey("mfa_code")) {
            if (!takeCode(form.get("mfa_code"))) {
                refuseGrant(exchange, description("LOGIN_OOB_CODE_INVALID"));
            } else {
                sendJson(exchange, 200, tokens());
            }
        } else if (devices.contains(form.get("device_id")) || devices.contains(form.get("device_token_1"))
                || registeredJustNow) {
            // a device the holder confirmed, or the first sign-in after a registration that proved who they are
            registeredJustNow = false;
            trust(form.get("device_id"));
            sendJson(exchange, 200, tokens());
        } else {
            JsonObject description = description("LOGIN_OUT_OF_BAND_REQUIRED");
            description.addProperty("oobEmail", maskedEmail());
            description.addProperty("oobEmailStatus", "");
            description.addProperty("oobPhoneEndingIn", phoneEnd());
            description.addProperty("username", str(signIn, "username"));
            refuseGrant(exchange, description);
        }
    }

    private void trust(String device) {
        if (!blank(device)) {
            devices.add(device);
        }
    }

    private JsonObject tokens() {
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, System.currentTimeMillis() + ACCESS_TOKEN_LIFE);
        refreshTokens.add(refresh);
        tokenHolders.put(access, holder);
        tokenHolders.put(refresh, holder);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("token_type", "Bearer");
        tokens.addProperty("expires_in", ACCESS_TOKEN_LIFE / 1000);
        return tokens;
    }

    private static JsonObject description(String returnCode) {
        JsonObject description = new JsonObject();
        description.addProperty("returnCode", returnCode);
        description.addProperty("returnMessage", returnCode.toLowerCase(Locale.US).replace('_', ' '));
        return description;
    }

    /**
     * An OAuth refusal: 400 invalid_grant, the service's return code as JSON text in error_description.
     */
    private static void refuseGrant(HttpExchange exchange, JsonObject description) throws IOException {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("error", "invalid_grant");
        refusal.addProperty("error_description", description.toString());
        sendJson(exchange, 400, refusal);
    }

    // --- the account services (JSON posts, {"request": {...}})

    private void account(HttpExchange exchange, String service, JsonObject request) throws IOException {
        JsonObject ok = answer("S", "SUCCESS");
        JsonObject response = ok.getAsJsonObject("response");
        switch (service) {
            case "loginservice/accountlookup": {
                JsonObject lookup = obj(request, "accountLookupInfo");
                if (!lookUp(lookup)) {
                    refuse(exchange, "LOGIN_FORGOT_USERNAME_FAILURE");
                    return;
                }
                response.addProperty("username", str(signIn, "username"));
                response.add("mfaInfo", mfaInfo());
                break;
            }
            case "loginservice/initiateoobauthentication": {
                JsonObject credentials = obj(request, "credentials");
                boolean holder = credentials.size() > 0
                        ? str(signIn, "username").equalsIgnoreCase(str(credentials, "username"))
                                && str(signIn, "password").equals(str(credentials, "password"))
                        : lookUp(obj(request, "accountLookupInfo"));
                if (!holder) {
                    refuse(exchange, credentials.size() > 0 ? "LOGIN_PASSWORD_NO_MATCH" : "LOGIN_FORGOT_USERNAME_FAILURE");
                    return;
                }
                sendCode(str(request, "tokenDeliveryMethod"));
                break;
            }
            case "loginservice/registerdevice": {
                if (devicesRefused) {
                    refuse(exchange, "REGISTER_DEVICE_FAILURE");
                    return;
                }
                String deviceToken = "DT" + newToken();
                trust(str(request, "deviceId"));
                trust(deviceToken);
                response.addProperty("deviceToken", deviceToken);
                break;
            }
            case "loginservice/extendsession":
                accessTokens.put((String) exchange.getAttribute("token"), System.currentTimeMillis() + ACCESS_TOKEN_LIFE);
                response.getAsJsonObject("clientReturnHeader").addProperty("returnCode", "EXTEND_SESSION_SUCCESS");
                break;
            case "loginservice/resetpassword": {
                String password = first(str(request, "newPassword"), str(obj(request, "webUser"), "newPassword"),
                        str(obj(obj(request, "login"), "webUser"), "newPassword"));
                if (!goodPassword(password, str(signIn, "username"))) {
                    refuse(exchange, "PASSWORD_RESET_UPDATE_FAILURE");
                    return;
                }
                signIn.addProperty("password", password);
                account.getAsJsonObject("webUser").addProperty("loginForcedPassword", false);
                break;
            }
            case "accountservice/getaccountdata":
                response.getAsJsonObject("clientReturnHeader").addProperty("returnCode", "LOGIN_PRIMARY_SUCCESS");
                response.add("account", account);
                response.addProperty("sessionID", (String) exchange.getAttribute("token"));
                break;
            case "accountservice/transactions":
                response.getAsJsonObject("clientReturnHeader").addProperty("returnCode", "ACC_GET_TRANSACTION_SUCCESS");
                response.add("transactions", transactions());
                break;
            case "accountservice/statements":
                response.getAsJsonObject("clientReturnHeader").addProperty("returnCode", "ACC_GET_STATEMENT_SUCCESS");
                response.add("statements", statements());
                break;
            case "accountservice/statementcontent": {
                JsonObject statement = statement(str(obj(request, "statement"), "tid"));
                if (statement == null) {
                    refuse(exchange, "STATEMENT_NOT_FOUND");
                } else {
                    send(exchange, 200, "application/pdf", pdf(statement));
                }
                return;
            }
            case "accountservice/registerpaperless": {
                JsonObject preferences = new JsonObject();
                preferences.addProperty("paperlessEnrollmentSelection", first(str(request, "paperlessEnrollment"), "Y"));
                preferences.addProperty("paperlessFromRegistration", false);
                preferences.addProperty("stayEnrolled", true);
                response.add("preferences", preferences);
                break;
            }
            case "accountservice/creditlimitincrease":
                if (!creditLimitIncrease(exchange, obj(request, "creditLimitIncrease"), response)) {
                    return;
                }
                break;
            case "paymentservice/submitbpatermsandconditions":
                account.getAsJsonObject("businessRules").addProperty("bpaTermsAgreed", true);
                // the account data tells the app of the agreement through this user flag
                for (JsonElement flag : account.getAsJsonObject("businessRules").getAsJsonObject("userFlags").getAsJsonArray("flags")) {
                    if ("isBPATermsAgreed".equals(str(flag.getAsJsonObject(), "key"))) {
                        flag.getAsJsonObject().addProperty("value", "true");
                    }
                }
                break;
            case "paymentservice/submitpayment":
            case "paymentservice/updatepayment":
                if (!pay(exchange, obj(request, "payOnline"), str(obj(request, "pendingPayment"), "scheduledPaymentId"))) {
                    return;
                }
                break;
            case "paymentservice/scheduledpayments":
                response.add("scheduledPayments", account.getAsJsonArray("scheduledPayments"));
                break;
            case "paymentservice/deletepayment": {
                JsonObject payment = scheduled(obj(request, "pendingPayment"));
                if (payment == null) {
                    refuse(exchange, "PAYMENT_NOT_FOUND");
                    return;
                }
                account.getAsJsonArray("scheduledPayments").remove(payment);
                break;
            }
            case "paymentservice/addbankaccount":
                if (!addBankAccount(exchange, request)) {
                    return;
                }
                break;
            case "sendagreementservice/sendagreementforauthenticateduser":
                System.out.println("[account API stand-in] sent \"" + str(obj(request, "agreement"), "title") + "\" to "
                        + str(signIn, "email"));
                // the code the service answers an agreement sent by email with
                response.getAsJsonObject("clientReturnHeader").addProperty("returnCode", "19100");
                break;
            case "rewardsservice/rewardscertificates":
                response.add("rewardsCertificateList", certificates(!request.has("filterOutFutureCertificates")
                        || request.get("filterOutFutureCertificates").getAsBoolean()));
                break;
            case "rewardsservice/rewardstransactions":
                response.add("mosaicRewards", rewards());
                break;
            case "digitalcardservice/enroll": {
                JsonObject mobile = obj(request, "mobileData");
                String accessCode = str(mobile, "accessCode");
                String confirm = str(mobile, "confirmAccessCode");
                // the terms must be agreed; an access code, where one is set, is four digits typed twice alike
                if (!Boolean.TRUE.equals(bool(mobile, "termsAgreed")) || (accessCode != null && !accessCode.matches("\\d{4}"))
                        || (confirm != null && !confirm.equals(accessCode))) {
                    refuse(exchange, "MOBILE_ENROLL_ACCESS_CODE_MISMATCH");
                    return;
                }
                JsonObject mobileData = account.getAsJsonObject("mobileData");
                if (accessCode != null) {
                    mobileData.addProperty("accessCode", Integer.parseInt(accessCode));
                    mobileData.addProperty("confirmAccessCode", Integer.parseInt(accessCode));
                }
                mobileData.addProperty("termsAgreed", true);
                mobileData.addProperty("enrolled", true);
                mobileData.addProperty("progress", 100);
                response.add("mobileData", mobileData);
                break;
            }
            case "digitalcardservice/virtualaccountnumber":
                if (!account.getAsJsonObject("mobileData").get("enrolled").getAsBoolean()) {
                    refuse(exchange, "MOBILE_NOT_ENROLLED");
                    return;
                }
                response.add("virtualCard", virtualCard());
                break;
            case "digitalcardservice/digitalcardaccess":
                // the card's usage is counted; only an enrolled account has a card to open
                if (!account.getAsJsonObject("mobileData").get("enrolled").getAsBoolean()) {
                    refuse(exchange, "MOBILE_NOT_ENROLLED");
                    return;
                }
                holder.addProperty("cardAccesses", holder.has("cardAccesses") ? holder.get("cardAccesses").getAsInt() + 1 : 1);
                break;
            case "profileservice/recordauthfeaturestate": {
                // the holder's choice about a sign-in feature, e.g. the PIN: turned on, off, or the offer declined
                String feature = str(request, "authenticationFeature");
                String state = str(request, "state");
                if (blank(feature) || blank(str(request, "platform")) || state == null
                        || !state.matches("ENABLED|DISABLED|DECLINED")) {
                    refuse(exchange, "DATA_VALIDATION_ERROR");
                    return;
                }
                JsonObject features = obj(holder, "authFeatures");
                features.addProperty(feature, state);
                holder.add("authFeatures", features);
                break;
            }
            case "messageservice/notifypinchange":
                // the holder is told of a new PIN, which needs a PIN that is on
                if (!"ENABLED".equals(str(obj(holder, "authFeatures"), "PIN"))) {
                    refuse(exchange, "PIN_NOT_ENABLED");
                    return;
                }
                System.out.println("[account API stand-in] told " + str(signIn, "email") + " of the new PIN");
                break;
            case "singlesignonservice/unlink":
                if (holder.remove("partnerUser") == null) {
                    refuse(exchange, "SSO_NOT_LINKED");
                    return;
                }
                break;
            case "singlesignon/link": {
                String partnerUser = partnerUser(str(request, "samlAssertion"), "LINK");
                if (partnerUser == null) {
                    refuse(exchange, "SSO_ASSERTION_INVALID");
                    return;
                }
                if (holder == linkedHolder(partnerUser)) {
                    refuse(exchange, "LINK_ACCOUNTS_ALREADY_LINKED");
                    return;
                }
                // the partner's user signs in to this account from now on, and to no other
                for (JsonObject candidate : holders) {
                    candidate.remove("partnerUser");
                }
                holder.addProperty("partnerUser", partnerUser);
                break;
            }
            case "singlesignon/federatedlogin": {
                String partnerUser = partnerUser(str(request, "samlAssertion"), "LOGIN");
                JsonObject linked = linkedHolder(partnerUser);
                if (linked == null) {
                    refuseSignIn(exchange, partnerUser == null ? "SSO_ASSERTION_INVALID" : "SSO_NOT_LINKED",
                            partnerUser == null ? "The sign-in of the partner app could not be verified."
                                    : "Your accounts are not linked.");
                    return;
                }
                use(linked);
                if (devices.contains(str(obj(request, "deviceInfo"), "deviceId"))) {
                    signedInFederated(exchange);
                    return;
                }
                // a device the holder hasn't confirmed: a one-time code first, asked for with this token
                String pending = newToken();
                federatedPending.put(pending, holder);
                JsonObject refusal = answer("W", "LOGIN_OUT_OF_BAND_REQUIRED");
                refusal.getAsJsonObject("response").addProperty("access_token", pending);
                refusal.getAsJsonObject("response").add("mfaInfo", mfaInfo());
                sendJson(exchange, 400, refusal);
                return;
            }
            case "singlesignonservice/initiateoobauthentication":
            case "singlesignon/verifyoobtoken": {
                JsonObject pending = federatedPending.get(bearer(exchange));
                if (pending == null) {
                    sendJson(exchange, 401, answer("E", "SESSION_EXPIRED"));
                    return;
                }
                use(pending);
                if (service.startsWith("singlesignonservice/")) {
                    sendCode(str(request, "tokenDeliveryMethod"));
                    break;
                }
                if (!takeCode(str(request, "outOfBandToken"))) {
                    refuseSignIn(exchange, "LOGIN_OOB_CODE_INVALID", "The code is not correct. Please try again.");
                    return;
                }
                federatedPending.remove(bearer(exchange));
                signedInFederated(exchange);
                return;
            }
            case "registrationservice/validateaccount": {
                JsonObject registration = obj(request, "registration");
                String number = first(str(obj(registration, "accountNumber"), "accountNo"),
                        str(obj(request, "accountIdentifier"), "accountNo"));
                JsonObject id = obj(registration, "identification");
                String idValue = first(str(id, "ssnValue"), str(id, "sinValue"), str(id, "ninValue"),
                        str(registration, "ssnOrAlternateId"));
                validatedForRegistration = null;
                for (JsonObject candidate : holders) {
                    if (str(candidate.getAsJsonObject("signIn"), "accountNumber").equals(digits(number))) {
                        use(candidate);
                        validatedForRegistration = identifies(idValue, str(registration, "zip")) ? candidate : null;
                    }
                }
                if (validatedForRegistration == null) {
                    refuse(exchange, "REGISTRATION_VALIDATE_ACCOUNTNO_FAILURE");
                    return;
                }
                if (!blank(str(signIn, "username"))) {
                    validatedForRegistration = null;
                    refuse(exchange, "REGISTRATION_FAILURE_ALREADY_REGISTERED");
                    return;
                }
                response.getAsJsonObject("clientReturnHeader").addProperty("returnCode", "REGISTRATION_VALIDATE_ACCOUNTNO_SUCCESS");
                JsonObject email = new JsonObject();
                email.addProperty("email", str(signIn, "email"));
                email.addProperty("bounceCode", "");
                response.add("email", email);
                JsonObject phone = new JsonObject();
                String mobile = str(signIn, "mobilePhone");
                phone.addProperty("phone1", mobile.substring(0, 3));
                phone.addProperty("phone2", mobile.substring(3, 6));
                phone.addProperty("phone3", mobile.substring(6));
                phone.addProperty("type", "CP");
                response.add("mobilePhone", phone);
                break;
            }
            case "registrationservice/checkwebuseravailability":
            case "registrationservice/register": {
                JsonObject webUser = obj(obj(request, "registration"), "webUser");
                String username = str(webUser, "username");
                if (validatedForRegistration == null) {
                    refuse(exchange, "REGISTRATION_VALIDATE_ACCOUNTNO_FAILURE");
                    return;
                }
                use(validatedForRegistration);
                if (username == null || !username.matches("(?=.*[A-Za-z])[A-Za-z0-9]{5,20}") || taken(username)) {
                    refuse(exchange, "REGISTRATION_USERNAME_NOT_AVAILABLE");
                    return;
                }
                if (service.endsWith("register")) {
                    if (!goodPassword(str(webUser, "password"), username)) {
                        refuse(exchange, "DATA_VALIDATION_ERROR");
                        return;
                    }
                    // the one account's online access now belongs to this user name and password
                    signIn.addProperty("username", username);
                    signIn.addProperty("password", str(webUser, "password"));
                    account.getAsJsonObject("webUser").addProperty("username", username);
                    account.getAsJsonObject("accountHandle").addProperty("username", username);
                    String email = str(obj(request, "registration"), "email");
                    if (email != null && email.contains("@")) {
                        signIn.addProperty("email", email);
                        account.getAsJsonObject("profile").getAsJsonObject("email").addProperty("email", email);
                    }
                    validatedForRegistration = null;
                    registeredJustNow = true;
                    String deviceToken = "DT" + newToken();
                    trust(deviceToken);
                    response.add("account", account);
                    response.addProperty("deviceToken", deviceToken);
                }
                break;
            }
            default:
                sendJson(exchange, 404, message("no service " + service));
                return;
        }
        sendJson(exchange, 200, ok);
    }

    private boolean taken(String username) {
        for (JsonObject candidate : holders) {
            if (username.equalsIgnoreCase(str(candidate.getAsJsonObject("signIn"), "username"))) {
                return true;
            }
        }
        return false;
    }

    // --- single sign-on with the partner app (the stand-in SsoHost, stubs.sso.PartnerSsoHost)

    /**
     * The partner's user whom the assertion names, when the partner signed it for this reason and it hasn't expired;
     * else null.
     */
    private static String partnerUser(String assertion, String reason) {
        try {
            String[] parts = assertion.split("\\.");
            String claims = new String(java.util.Base64.getDecoder().decode(parts[0]), StandardCharsets.UTF_8);
            Map<String, String> values = new HashMap<>();
            for (String claim : claims.split(";")) {
                values.put(claim.substring(0, claim.indexOf('=')), claim.substring(claim.indexOf('=') + 1));
            }
            boolean valid = java.security.MessageDigest.isEqual(parts[1].getBytes(StandardCharsets.UTF_8),
                    stubs.sso.PartnerSsoHost.sign(claims).getBytes(StandardCharsets.UTF_8))
                    && stubs.sso.PartnerSsoHost.ISSUER.equals(values.get("issuer")) && reason.equals(values.get("reason"))
                    && Long.parseLong(values.get("notOnOrAfter")) > System.currentTimeMillis();
            return valid ? values.get("subject") : null;
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            return null;
        }
    }

    private JsonObject linkedHolder(String partnerUser) {
        for (JsonObject candidate : holders) {
            if (partnerUser != null && partnerUser.equals(str(candidate, "partnerUser"))) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * A federated sign-in's tokens, as a password sign-in's, under "response".
     */
    private void signedInFederated(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("response", tokens());
        sendJson(exchange, 200, answer);
    }

    /**
     * A refused federated sign-in: 400 with the return code and the message the app shows.
     */
    private static void refuseSignIn(HttpExchange exchange, String returnCode, String message) throws IOException {
        JsonObject refusal = answer("E", returnCode);
        refusal.getAsJsonObject("response").getAsJsonObject("clientReturnHeader").addProperty("returnMessage", message);
        sendJson(exchange, 400, refusal);
    }

    // --- sign-in help

    private boolean lookUp(JsonObject lookup) {
        String who = str(lookup, "userNameOrAccountNumber");
        return who != null && (who.equalsIgnoreCase(str(signIn, "username")) || digits(who).equals(str(signIn, "accountNumber")))
                && identifies(str(lookup, "identificationSubtype"), str(lookup, "zip"));
    }

    /**
     * The whole SSN or its last four digits, and the ZIP code of the account.
     */
    private boolean identifies(String idValue, String zip) {
        String ssn = str(signIn, "ssn");
        String given = digits(idValue);
        return !given.isEmpty() && (given.equals(ssn) || (given.length() == 4 && ssn.endsWith(given)))
                && str(signIn, "zip").equals(zip == null ? null : zip.trim());
    }

    /**
     * Whether the one-time code given is the one sent and still valid; a code is good for one use.
     */
    private boolean takeCode(String given) {
        if (code == null || codeExpiry < System.currentTimeMillis() || !code.equals(given)) {
            return false;
        }
        code = null;
        return true;
    }

    private void sendCode(String deliveryMethod) {
        code = String.format("%06d", random.nextInt(1000000));
        codeExpiry = System.currentTimeMillis() + CODE_LIFE;
        lastCode = code;
        System.out.println("[account API stand-in] one-time code " + code + " sent by "
                + ("EMAIL".equalsIgnoreCase(deliveryMethod) ? "email to " + maskedEmail() : "text to ***-***-" + phoneEnd()));
    }

    private JsonObject mfaInfo() {
        JsonObject mfa = new JsonObject();
        mfa.addProperty("maskedEmail", maskedEmail());
        mfa.addProperty("bounceCode", "");
        mfa.addProperty("mobilePhoneLastFour", phoneEnd());
        return mfa;
    }

    private String maskedEmail() {
        String email = str(signIn, "email");
        return email.charAt(0) + "*****" + email.substring(email.indexOf('@'));
    }

    private String phoneEnd() {
        String mobile = str(signIn, "mobilePhone");
        return mobile.substring(mobile.length() - 4);
    }

    private static boolean goodPassword(String password, String username) {
        return password != null && password.matches("(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,20}")
                && (username == null || !password.toLowerCase(Locale.US).contains(username.toLowerCase(Locale.US)));
    }

    // --- payments

    private boolean pay(HttpExchange exchange, JsonObject payOnline, String scheduledPaymentId) throws IOException {
        JsonObject old = null;
        if (scheduledPaymentId != null) {
            for (JsonElement payment : account.getAsJsonArray("scheduledPayments")) {
                if (scheduledPaymentId.equals(str(payment.getAsJsonObject(), "scheduledPaymentId"))) {
                    old = payment.getAsJsonObject();
                }
            }
            if (old == null) {
                refuse(exchange, "PAYMENT_NOT_FOUND");
                return false;
            }
        }
        JsonObject bank = null;
        for (JsonElement candidate : account.getAsJsonArray("bankAccounts")) {
            if (candidate.getAsJsonObject().get("bankAccountId").getAsString()
                    .equals(str(obj(payOnline, "bankAccount"), "bankAccountId"))) {
                bank = candidate.getAsJsonObject();
            }
        }
        LocalDate date = paymentDate(obj(payOnline, "paymentDate"));
        double amount = amount(first(str(payOnline, "pmtAmount"), str(payOnline, "otherAmount")));
        JsonObject history = account.getAsJsonObject("accountHistoryData");
        double balance = history.getAsJsonObject("unbilledData").get("balanceAllPlans").getAsDouble();
        if (!account.getAsJsonObject("businessRules").get("bpaTermsAgreed").getAsBoolean()) {
            refuse(exchange, "PAYONLINE_BPA_NOT_AGREED");
            return false;
        }
        if (bank == null || date == null || amount <= 0 || amount > balance
                || date.isBefore(day(history, "paymentMinimumDate")) || date.isAfter(day(history, "paymentMaximumDate"))) {
            refuse(exchange, "DATA_VALIDATION_ERROR");
            return false;
        }
        String when = date.atTime(12, 0).atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(DATE));
        for (JsonElement payment : account.getAsJsonArray("scheduledPayments")) {
            JsonObject other = payment.getAsJsonObject();
            if (other != old && when.equals(str(other, "tranDate")) && other.get("amount").getAsDouble() == amount) {
                refuse(exchange, "PAYONLINE_PAYMENT_ALREADY_EXISTS");
                return false;
            }
        }
        JsonObject payment = old != null ? old : new JsonObject();
        payment.addProperty("scheduledPaymentId", old != null ? scheduledPaymentId : "SP" + nextId++);
        payment.addProperty("amount", amount);
        payment.addProperty("tranDate", when);
        payment.addProperty("entryDate", ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(DATE)));
        payment.addProperty("status", "Scheduled");
        payment.addProperty("achStatus", "P");
        payment.addProperty("description", "ONLINE PAYMENT");
        payment.addProperty("sourceId", "MOBILE");
        payment.addProperty("bankAccountId", str(bank, "bankAccountId"));
        payment.addProperty("nickname", str(bank, "nickname"));
        payment.addProperty("checkingEndingIn", str(bank, "accountEndingIn"));
        payment.addProperty("checkingAccNo", Integer.parseInt(str(bank, "accountEndingIn")));
        payment.addProperty("routingEndingIn", Integer.parseInt(str(bank, "routingEndingIn")));
        payment.addProperty("routingNo", "*****" + str(bank, "routingEndingIn"));
        payment.addProperty("glOriginCd", 0);
        if (old == null) {
            account.getAsJsonArray("scheduledPayments").add(payment);
        }
        return true;
    }

    /**
     * The scheduled payment a delete names by its date and amount.
     */
    private JsonObject scheduled(JsonObject pending) {
        LocalDate date = paymentDate(obj(pending, "paymentDate"));
        double amount = amount(first(str(pending, "pmtAmount"), str(pending, "otherAmount")));
        for (JsonElement payment : account.getAsJsonArray("scheduledPayments")) {
            JsonObject candidate = payment.getAsJsonObject();
            if (date != null && date.equals(day(candidate, "tranDate")) && candidate.get("amount").getAsDouble() == amount) {
                return candidate;
            }
        }
        return null;
    }

    private boolean addBankAccount(HttpExchange exchange, JsonObject request) throws IOException {
        String routing = digits(str(request, "routingNumber"));
        String number = digits(str(request, "bankAccountNumber"));
        JsonArray banks = account.getAsJsonArray("bankAccounts");
        if (!routingNumber(routing)) {
            refuse(exchange, "BANKACC_ACH_INVALID_ROUTING_NO");
            return false;
        }
        if (number.length() < 4 || number.length() > 17) {
            refuse(exchange, "BANKACC_ACH_INVALID_CHECK_ACCOUNT_NO");
            return false;
        }
        for (JsonElement bank : banks) {
            if (routing.endsWith(str(bank.getAsJsonObject(), "routingEndingIn"))
                    && number.endsWith(str(bank.getAsJsonObject(), "accountEndingIn"))) {
                refuse(exchange, "BANKACC_ACCOUNT_ALREADY_ON_FILE");
                return false;
            }
        }
        if (banks.size() >= 5) {
            refuse(exchange, "BANKACC_ADD_MAX_LIMIT_FAILURE");
            return false;
        }
        banks.add(bankAccount(number.substring(number.length() - 4), routing.substring(5),
                first(str(request, "bankAccountType"), "Bank account"), "0"));
        return true;
    }

    /**
     * A bank account on file, updated now, under a new id.
     */
    private JsonObject bankAccount(String accountEndingIn, String routingEndingIn, String nickname, String status) {
        JsonObject bank = new JsonObject();
        bank.addProperty("bankAccountId", "BA" + nextId++);
        bank.addProperty("accountEndingIn", accountEndingIn);
        bank.addProperty("routingEndingIn", routingEndingIn);
        bank.addProperty("nickname", nickname);
        bank.addProperty("status", status);
        bank.addProperty("lastUpdated", ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(DATE)));
        return bank;
    }

    /**
     * Nine digits whose weighted sum (3, 7, 1, ...) is a multiple of ten, as every ABA routing number's is.
     */
    private static boolean routingNumber(String routing) {
        if (!routing.matches("\\d{9}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (routing.charAt(i) - '0') * new int[] {3, 7, 1}[i % 3];
        }
        return sum % 10 == 0;
    }

    private static LocalDate paymentDate(JsonObject date) {
        try {
            return LocalDate.of(Integer.parseInt(str(date, "yyyy")), Integer.parseInt(str(date, "mm")),
                    Integer.parseInt(str(date, "dd")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double amount(String text) {
        try {
            return Math.round(Double.parseDouble(text) * 100) / 100.0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // --- credit, card, statements, rewards

    private boolean creditLimitIncrease(HttpExchange exchange, JsonObject request, JsonObject response) throws IOException {
        JsonObject limit = account.getAsJsonObject("creditLimit");
        if (limit.get("cliRequested").getAsBoolean() || !"Y".equals(str(limit, "eligibilityIndicator"))) {
            refuse(exchange, "CLI_ALREADY_REQUESTED");
            return false;
        }
        double old = limit.get("creditLimit").getAsDouble();
        double asked = request.has("desiredCLIAmount") && request.get("desiredCLIAmount").getAsInt() > 0
                ? request.get("desiredCLIAmount").getAsInt() : limit.get("systemRecommendedCrdLmtIncr").getAsDouble();
        double newLimit = Math.min(old + asked, limit.get("maxCreditLimit").getAsDouble());
        int income = request.has("income") ? request.get("income").getAsInt() : 0;
        // approved when the yearly income is at least five times the new limit and a credit check is allowed
        boolean approved = income >= 5 * newLimit && Boolean.TRUE.equals(bool(request, "creditCheckAuth"));
        limit.addProperty("cliRequested", true);
        if (approved) {
            limit.addProperty("creditLimit", newLimit);
            limit.addProperty("availableCredit", round(limit.get("availableCredit").getAsDouble() + newLimit - old));
        }
        JsonObject result = new JsonObject();
        result.addProperty("cliRequestStatus", approved ? "A" : "P");
        result.addProperty("cliRequested", true);
        result.addProperty("creditLimit", limit.get("creditLimit").getAsDouble());
        result.addProperty("availableCreditLimit", limit.get("availableCredit").getAsDouble());
        result.addProperty("cashLimit", limit.get("cashLimit").getAsDouble());
        result.addProperty("cashOpenToBuy", limit.get("cashOpenToBuy").getAsDouble());
        result.addProperty("maxCreditLimit", limit.get("maxCreditLimit").getAsDouble());
        result.addProperty("systemRecommendedCrdLmtIncr", limit.get("systemRecommendedCrdLmtIncr").getAsInt());
        result.addProperty("systemRecommendedIndicator", "Y");
        result.addProperty("progress", 100);
        response.add("creditLimitIncreaseResponse", result);
        return true;
    }

    private JsonObject virtualCard() {
        StringBuilder number = new StringBuilder("7000");
        while (number.length() < 15) {
            number.append(random.nextInt(10));
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int digit = number.charAt(14 - i) - '0';
            sum += i % 2 == 0 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        number.append((10 - sum % 10) % 10);
        String available = String.format(Locale.US, "%.2f", account.getAsJsonObject("creditLimit").get("availableCredit").getAsDouble());
        JsonObject card = new JsonObject();
        card.addProperty("number", number.toString());
        card.addProperty("panNumber", number.toString());
        card.addProperty("accountNumber", number.toString());
        card.addProperty("cvc2", String.format("%03d", random.nextInt(1000)));
        card.addProperty("expirationType", "DATE");
        card.addProperty("expirationValue", LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM/yy")));
        card.addProperty("authAllowed", "1");
        card.addProperty("creditLimit", available);
        card.addProperty("transactionAmount", available);
        return card;
    }

    private JsonArray transactions() {
        JsonArray transactions = new JsonArray();
        int seq = 9000;
        for (JsonElement element : data.getAsJsonArray("transactions")) {
            JsonObject stored = element.getAsJsonObject();
            double amount = stored.get("amount").getAsDouble();
            JsonObject t = new JsonObject();
            t.addProperty("description", str(stored, "description"));
            t.addProperty("transacteeName", str(stored, "transacteeName"));
            t.addProperty("category", str(stored, "category"));
            t.addProperty("amount", amount);
            t.addProperty("tranDate", str(stored, "tranDate"));
            t.addProperty("postedDate", str(stored, "postedDate"));
            t.addProperty("entryDate", str(stored, "postedDate"));
            t.addProperty("pending", Boolean.TRUE.equals(bool(stored, "pending")));
            t.addProperty("isCredit", Boolean.TRUE.equals(bool(stored, "credit")));
            t.addProperty("payment", Boolean.TRUE.equals(bool(stored, "payment")));
            t.addProperty("charge", amount > 0);
            t.addProperty("rewardsTotalPoints", Boolean.TRUE.equals(bool(stored, "payment")) ? 0 : points(amount));
            t.addProperty("postSeqNo", seq);
            t.addProperty("authSeqNo", seq);
            t.addProperty("invoiceNo", "INV" + seq--);
            t.addProperty("tranCd", Boolean.TRUE.equals(bool(stored, "payment")) ? 271 : amount < 0 ? 253 : 101);
            t.addProperty("glTypeCode", 0);
            t.addProperty("glOriginCd", 0);
            t.addProperty("planOption", 0);
            t.addProperty("amountFromItems", 0);
            t.addProperty("tax", 0.0);
            t.addProperty("postage", 0.0);
            t.addProperty("currencyConvertionFee", 0.0);
            t.addProperty("primaryAccountHolder", true);
            t.addProperty("mailOrderTransaction", false);
            t.addProperty("isEmptyOrDummy", false);
            t.addProperty("isNoTransaction", false);
            t.add("itemList", new JsonArray());
            JsonObject location = new JsonObject();
            location.addProperty("addressLine1", stored.has("address") ? str(stored, "address") : "");
            location.addProperty("city", str(stored, "city"));
            location.addProperty("state", str(stored, "city").isEmpty() || str(stored, "city").equals("Online") ? "" : "OH");
            t.add("location", location);
            transactions.add(t);
        }
        return transactions;
    }

    private int points(double amount) {
        return (int) Math.signum(amount) * (int) Math.floor(Math.abs(amount)) * data.get("rewardsEarnedPerDollar").getAsInt();
    }

    private JsonArray statements() {
        JsonArray statements = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("statements")) {
            JsonObject s = element.getAsJsonObject();
            JsonObject statement = new JsonObject();
            statement.addProperty("id", s.get("id").getAsInt());
            statement.addProperty("tid", str(s, "tid"));
            statement.addProperty("statementDate", str(s, "statementDate"));
            statement.addProperty("statementRunDate", str(s, "statementDate").substring(0, 10).replace("-", ""));
            statement.addProperty("hasContent", true);
            statement.addProperty("yearEndStatement", false);
            statements.add(statement);
        }
        return statements;
    }

    private JsonObject statement(String tid) {
        for (JsonElement element : data.getAsJsonArray("statements")) {
            if (str(element.getAsJsonObject(), "tid").equals(tid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The statement as a one-page PDF: the account, the statement date, its balance, minimum payment and due date.
     */
    private byte[] pdf(JsonObject statement) {
        JsonObject name = account.getAsJsonObject("profile").getAsJsonObject("name");
        String[] lines = {"Store Card statement", str(name, "firstName") + " " + str(name, "lastName"),
                "Account ending in " + str(signIn, "accountNumber").substring(12),
                "Statement date " + str(statement, "statementDate").substring(0, 10),
                String.format(Locale.US, "New balance $%.2f", statement.get("balance").getAsDouble()),
                String.format(Locale.US, "Minimum payment due $%.2f", statement.get("minimumDue").getAsDouble()),
                "Payment due date " + str(statement, "dueDate")};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 720 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonArray certificates(boolean withoutFuture) {
        JsonArray certificates = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("rewardsCertificates")) {
            if (!withoutFuture || !day(element.getAsJsonObject(), "fulfillDate").isAfter(LocalDate.now(ZoneOffset.UTC))) {
                certificates.add(element);
            }
        }
        return certificates;
    }

    /**
     * The rewards summary: the account's points, each purchase's and return's points, this month's total and the
     * certificates.
     */
    private JsonObject rewards() {
        JsonObject points = account.getAsJsonObject("mosaicRewards");
        JsonObject rewards = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : points.entrySet()) {
            JsonElement value = entry.getValue();
            rewards.add(entry.getKey(), value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                    ? new JsonPrimitive(value.getAsInt()) : value);
        }
        rewards.addProperty("postDate", account.getAsJsonObject("smartRewards").get("postDate").getAsString());
        rewards.addProperty("displayRewardsError", false);
        rewards.addProperty("currentPercentRewards", 0);
        rewards.addProperty("currentGiftCardValue", 0);
        JsonArray list = new JsonArray();
        int earned = 0;
        for (JsonElement element : transactions()) {
            JsonObject t = element.getAsJsonObject();
            if (t.get("payment").getAsBoolean()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("transactionDate", str(t, "tranDate"));
            item.addProperty("effectivePostDate", str(t, "postedDate"));
            item.addProperty("transactionType", str(t, "category"));
            item.addProperty("location", str(t, "transacteeName"));
            item.addProperty("grossAmount", (int) t.get("amount").getAsDouble());
            item.addProperty("eligibleAmount", (int) t.get("amount").getAsDouble());
            item.addProperty("totalPoints", t.get("rewardsTotalPoints").getAsInt());
            item.addProperty("postSeqNo", t.get("postSeqNo").getAsInt());
            item.addProperty("tranId", t.get("postSeqNo").getAsInt());
            item.addProperty("epsilonTransactionId", t.get("postSeqNo").getAsInt());
            item.addProperty("planOption", 0);
            item.add("rewardsPointList", new JsonArray());
            list.add(item);
            earned += t.get("rewardsTotalPoints").getAsInt();
        }
        rewards.add("pointRewardsTransactionList", list);
        JsonObject month = new JsonObject();
        month.addProperty("earnedRewards", earned);
        month.addProperty("earningFactor", data.get("rewardsEarnedPerDollar").getAsInt());
        month.addProperty("earningTier", points.get("currentLevelNo").getAsInt());
        month.addProperty("expiredRewards", 0);
        month.addProperty("mailedRewards", 0);
        month.addProperty("netClientSales", points.get("currentNetClientSales").getAsInt());
        month.addProperty("pendingRewards", 0);
        JsonArray months = new JsonArray();
        months.add(month);
        rewards.add("monthlyRewardsTransactionList", months);
        rewards.add("rewardsCertificateList", certificates(true));
        return rewards;
    }

    // --- helpers

    private static JsonObject holder(JsonObject signIn, JsonObject account) {
        JsonObject holder = new JsonObject();
        holder.add("signIn", signIn);
        holder.add("account", account);
        return holder;
    }

    private void use(JsonObject holder) {
        this.holder = holder;
        signIn = holder.getAsJsonObject("signIn");
        account = holder.getAsJsonObject("account");
    }

    /**
     * Writes the values of changes into target, object by object; returns target.
     */
    private static JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (entry.getValue().isJsonObject() && target.has(entry.getKey()) && target.get(entry.getKey()).isJsonObject()) {
                merge(target.getAsJsonObject(entry.getKey()), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue());
            }
        }
        return target;
    }

    private static JsonObject answer(String status, String returnCode) {
        JsonObject header = new JsonObject();
        header.addProperty("returnStatus", status);
        header.addProperty("returnCode", returnCode);
        header.addProperty("returnMessage", "");
        JsonObject response = new JsonObject();
        response.add("clientReturnHeader", header);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    /**
     * A refused service call: 400 with the return code in the client return header.
     */
    private static void refuse(HttpExchange exchange, String returnCode) throws IOException {
        sendJson(exchange, 400, answer("E", returnCode));
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static JsonObject obj(JsonObject parent, String name) {
        JsonElement child = parent == null ? null : parent.get(name);
        return child != null && child.isJsonObject() ? child.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject parent, String name) {
        JsonElement child = parent == null ? null : parent.get(name);
        return child != null && child.isJsonPrimitive() ? child.getAsString() : null;
    }

    private static Boolean bool(JsonObject parent, String name) {
        JsonElement child = parent.get(name);
        return child != null && child.isJsonPrimitive() ? child.getAsBoolean() : null;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (!blank(value)) {
                return value;
            }
        }
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String digits(String value) {
        return value == null ? "" : value.replaceAll("\\D", "");
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static LocalDate day(JsonObject parent, String name) {
        return LocalDate.parse(str(parent, name).substring(0, 10));
    }

    /**
     * Replaces every "{{n}}" or "{{n|pattern}}" by the date n days from today (at noon UTC), written as the account
     * center's dates are (yyyy-MM-dd'T'HH:mm:ss.SSSZ) or by the pattern.
     */
    private static void fillDates(JsonElement json) {
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                fillDates(element);
            }
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Matcher days = entry.getValue().isJsonPrimitive() ? DAYS.matcher(entry.getValue().getAsString()) : null;
                if (days != null && days.matches()) {
                    ZonedDateTime date = LocalDate.now(ZoneOffset.UTC).plusDays(Long.parseLong(days.group(1)))
                            .atTime(12, 0).atZone(ZoneOffset.UTC);
                    String pattern = days.group(2) != null ? days.group(2) : DATE;
                    entry.setValue(new JsonPrimitive(date.format(DateTimeFormatter.ofPattern(pattern, Locale.US))));
                } else {
                    fillDates(entry.getValue());
                }
            }
        }
    }
}
