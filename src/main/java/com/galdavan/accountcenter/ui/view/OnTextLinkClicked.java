/*
 * Callback through which CustomLinkMovementMethod reports the URL of a tapped link.
 */
package com.galdavan.accountcenter.ui.view;

/**
 * Receives the URL of a link tapped inside a text view.
 */
public interface OnTextLinkClicked {

    void onTextLinkClicked(String url);
}
