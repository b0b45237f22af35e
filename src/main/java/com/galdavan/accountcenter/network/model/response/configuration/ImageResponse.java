package com.galdavan.accountcenter.network.model.response.configuration;

/**
 * Reply of an image fetch from the configuration server. The app reads none of its details.
 */
public class ImageResponse {
}
