package com.galdavan.accountcenter.network.model.response.login.login;

import java.io.Serializable;

/**
 * A security question of the web user. The app reads none of its details.
 */
public class MfaQuestionList implements Serializable {
}
