/*
 * Empty subclass of the support library FileProvider, adding no behavior.
 */
package com.galdavan.accountcenter;

import android.support.v4.content.FileProvider;

public class ADSFileProvider extends FileProvider {
    
}
