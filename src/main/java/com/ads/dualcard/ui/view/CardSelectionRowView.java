/*
 * Builds one card-selection row by inflating a layout into this LinearLayout and exposing its
 * title, description, disclaimer, image and select button through getters for callers to fill. At
 * construction it looks up the dual-card plugin and reads the primaryActionBackground color from
 * its configuration, falling back to white. A touch listener on the select button uses that color
 * to show a pressed state: a darker shade while the finger is down, and the plain color on release
 * or cancel.
 */
package com.ads.dualcard.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.dualcard.ADSDualCardPlugin;
import com.ads.dualcard.ADSDualCardPluginInterface;
import com.ads.dualcard.R;
import com.ads.dualcard.ServiceProvider;
import com.galdavan.accountcenter.utility.Utility;

import org.json.JSONException;

public class CardSelectionRowView extends LinearLayout {
    private static final String TAG = CardSelectionRowView.class.getSimpleName();
    private Context context;
    private TextView tvCardTitle;
    private TextView tvCardDescription;
    private TextView tvCardDisClaimer;
    private FrameLayout flCardImageContainer;
    private ImageView cardImageView;
    protected Button cardSectionButton;
    protected ADSDualCardPluginInterface adsDualCardPlugin;
    /**
     * Hex color string from the plugin configuration, or "#FFFFFF" when the lookup fails. It is
     * read on every touch event of the select button.
     */
    private String backgroundColor;


    public CardSelectionRowView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }


    /**
     * Inflates with this view as root, so the layout's children become children of the row and the
     * findViewById calls below can reach them.
     */
    private void initialize() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.ads_dual_card_selection_row_view, this);

        tvCardTitle = (TextView) findViewById(R.id.ads_dual_card_title_tv);
        tvCardDescription = (TextView) findViewById(R.id.ads_dual_card_description_tv);
        tvCardDisClaimer = (TextView) findViewById(R.id.ads_dual_card_legal_disclosure);

        flCardImageContainer = (FrameLayout) findViewById(R.id.ads_dual_card_image_container);
        cardImageView = (ImageView) findViewById(R.id.ads_dual_card_image_view);

        cardSectionButton = (Button) findViewById(R.id.ads_dual_card_select_bt);
        // Must run after cardSectionButton is assigned, because it attaches the listener to that
        // button. The color the listener uses is filled in later, but it is only read once a touch
        // arrives.
        setPressedState();

        adsDualCardPlugin = ServiceProvider.instance().getService(ADSDualCardPlugin.class);

        try {

            // JSONObject.get throws JSONException when the key is absent. A null plugin,
            // configuration or config object raises NullPointerException instead, and both cases
            // fall back to white.
            backgroundColor = (String)adsDualCardPlugin.getConfiguration().getConfig().get("primaryActionBackground");
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
            backgroundColor = "#FFFFFF";

        }
        catch (NullPointerException e) {
            Log.e(TAG, e.getMessage());
            backgroundColor = "#FFFFFF";
        }

    }

    public Button getCardSectionButton() {
        return cardSectionButton;
    }

    public TextView getTvCardDisClaimer() {
        return tvCardDisClaimer;
    }

    public TextView getTvCardTitle() {
        return tvCardTitle;
    }

    public TextView getTvCardDescription() {
        return tvCardDescription;
    }

    public FrameLayout getFlCardImageContainer() {
        return flCardImageContainer;
    }

    public ImageView getCardImageView() {
        return cardImageView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setPressedState() {
        cardSectionButton.setOnTouchListener(onTouchListener);
    }

    /**
     * Returns false for every action, so the touch is not consumed and the button still handles
     * its own press and click as usual.
     */
    protected View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "onTouch: ACTION_DOWN");
                    if (backgroundColor != null)
                    {
                        // Example: with the white fallback, pressing paints the button in whatever
                        // getDarkerColor returns for parsed white, and ACTION_UP or ACTION_CANCEL
                        // repaints it plain white.
                        cardSectionButton.setBackgroundColor(Utility.getDarkerColor(Utility.parseColor(backgroundColor)));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "onTouch: ACTION_UP");
                    if (backgroundColor != null)
                    {
                        cardSectionButton.setBackgroundColor(Utility.parseColor(backgroundColor));
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG,"ACTION_CANCEL");
                    if (backgroundColor != null)
                    {
                        cardSectionButton.setBackgroundColor(Utility.parseColor(backgroundColor));
                    }
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    break;
                default:
                    break;
            }

            return false;
        }
    };

}
