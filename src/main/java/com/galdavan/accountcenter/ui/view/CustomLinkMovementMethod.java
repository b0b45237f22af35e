/*
 * Turns a lift of the finger on a link in a text view into a callback that carries the link's URL,
 * so the caller decides what to open. getInstance hands out one shared object and rebinds its
 * listener on every call.
 */
package com.galdavan.accountcenter.ui.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that hands tapped links to a listener instead of opening them.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod instance;

    private OnTextLinkClicked listener;

    public static CustomLinkMovementMethod getInstance(OnTextLinkClicked listener) {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        // One shared instance; the listener of the latest caller receives the taps.
        instance.listener = listener;
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the lift is checked here; down and move events pass to LinkMovementMethod
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch into layout coordinates: a tap at x 50 in a view with 10 px of
            // left padding and no scroll lands at layout x 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

            // A zero-width range returns every URL span that covers that character, and only the
            // first one is reported.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length != 0) {
                if (listener != null) {
                    listener.onTextLinkClicked(links[0].getURL());
                }
                return true;
            }
        }
        // Taps away from any URL span, and all other events, get the default link and scroll
        // handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
