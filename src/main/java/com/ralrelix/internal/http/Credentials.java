/*
 * Holds the username and password HttpClient encodes into Basic authorization.
 */
package com.ralrelix.internal.http;

public final class Credentials
{
    String username;
    String password;
}
