/*
 * A plain enum of four constants with no fields or methods; renaming one changes the keys built
 * from its name.
 */
package com.galdavan.client.api;

/**
 * The back-end environment the account center talks to. The name is part of every stored
 * configuration key, so settings saved under one environment are not read under another.
 */
public enum Environment {
    DEV,
    QA,
    STAGE,
    PROD
}
