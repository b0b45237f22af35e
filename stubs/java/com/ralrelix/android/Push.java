package com.ralrelix.android;

/**
 * Stand-in for the location/push SDK's Push (com.ralrelix.android; the SDK is not served here): the push message
 * that brought communications, handed to the communication listeners by {@link c}.
 */
public class Push {
}
