/*
 * An empty marker type with no fields or methods; only its type carries meaning.
 */
package com.galdavan.accountcenter.bus;

public class PluginReconfigured {
}
