/*
 * Contract for configuration-styled views: attributes yield a ViewConfiguration, resolved values
 * arrive keyed by integer, parents may override them, and updateView reapplies them.
 */
package com.galdavan.accountcenter.ui.view.interfaces;

import android.util.AttributeSet;

import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;

import java.util.Map;

/**
 * A view styled from the configuration: it names its configuration keys from its attributes, takes
 * the resolved values, and is updated again while it is registered.
 */
public interface ConfigurableView {

    ViewConfiguration getViewConfiguration(AttributeSet attributeSet);

    void setConfiguration(Map<Integer, String> configuration);

    Map<Integer, String> getParentOverrides();

    void updateView();
}
