package com.galdavan.accountcenter.network.model.response.mobile;

import java.io.Serializable;

/**
 * When the digital card access code was last changed. The app reads none of its details.
 */
public class AccessCodeLastUpdated implements Serializable
{
}
