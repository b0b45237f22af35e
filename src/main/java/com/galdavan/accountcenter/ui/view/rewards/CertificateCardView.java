/*
 * Displays a reward certificate as a card that flips between two faces. The front face shows the
 * certificate number, an optional barcode and an optional PIN. The back face hosts a web view of
 * the rewards terms. Construction injects dependencies and, outside layout preview mode, inflates
 * the layout, styles the views from ConfigMapper keys, attaches the terms web fragment and wires
 * the click and long-click listeners. Callers then supply data through setCertificate and
 * setPinContainer and can show or hide the digital card button. The isBackShowing flag is shared
 * between flip and the animation listener, and a caller-supplied Callable runs whenever a flip
 * animation ends.
 */
package com.galdavan.accountcenter.ui.view.rewards;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.picasso.Picasso;
import ads.com.squareup.picasso.Target;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.BarcodeModel;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.services.barcode.LoadBarcodeTask;
import com.galdavan.accountcenter.ui.animation.FlipAnimation;
import com.galdavan.accountcenter.ui.common.EmbeddableWebViewFragment;
import com.galdavan.accountcenter.ui.rewards.RewardsListFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.Utility;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Class to show flip animation of the Certificate.
 * Shows front page with certificate number and bar code and back page with webview.
 * Front page has customized UI
 * Back page uses existing webview to show Rewards Terms and Condition.
 */
public class CertificateCardView extends RelativeLayout implements LoadBarcodeTask.BarCodeCallbackReceiver {
    private static final String TAG = "CertificateCardView";
    /**
     * Injector.inject assigns these through the members adapter in the same package, which is why
     * they are protected rather than private.
     */
    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;
    @Inject protected IAnalytics mAnalytics;
    @Inject protected Bus bus;
    @Inject protected BarcodeManager barcodeManager;

    private FlipAnimation flipAnimation;
    private LinearLayout cardContainer;
    private RelativeLayout cardFront;
    private FrameLayout cardBack;
    private LinearLayout pinContainer;
    private TextView pinCodeLabel;
    private TextView pinCodeNumber;
    private TextView termsAndConditionText;
    private ImageView termsAndConditionInfoButton;
    private ImageView barCode;
    private TextView barCodeNumber;
    private Drawable infoDrawable;
    private EmbeddableWebViewFragment embeddableWebViewFragment;
    private RelativeLayout certificateContainer;
    private ADSButtonStickyView goToDigitalCardButton;
    private TextView certificateTitleText;
    private TextView certificateSubHeadText;
    private TextView disclaimerText;
    private LinearLayout infoContainer;
    private Context context;

    /**
     * Holds the side targeted by the current or last flip. flip sets it before starting the
     * animation, so the listener already sees the new side.
     */
    private Boolean isBackShowing = false;
    private boolean isShowDigitalCardButton = false;

    /**
     * Caller-supplied action run at the end of every flip animation; its return value is ignored.
     */
    private Callable callback;

    /**
     * Construct a new instance of the CertificateCardView
     *
     * @param context context
     */
    public CertificateCardView(Context context) {
        super(context);
        // Each constructor stores the context before initializeView. That method needs the context
        // to obtain the inflater, and the long-click listeners later use it for the clipboard and
        // toasts.
        this.context = context;
        initializeView();
    }

    /**
     * Construct new instance of the CertificateCardView with attribute set
     *
     * @param context - certificate card view context.
     * @param attrs   - CertificateCardView attribute set.
     */
    public CertificateCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeView();
    }

    /**
     * Construct new instance of the CertificateCardView with attribute set
     * and style definition reference
     *
     * @param context      - certificate card view context.
     * @param attrs        - CertificateCardView attribute set.
     * @param defStyleAttr - default style definition reference.
     */
    public CertificateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initializeView();
    }

    /**
     * initialize the view by inflating the view layout and attaching default cards view id
     * which flips between front and back view
     */
    private void initializeView() {
        // Injection happens even in layout preview, but the inflation and setup below are skipped
        // there, leaving the child view fields null.
        Injector.inject(this);
        if (!this.isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflates into this view itself, so the findViewById calls below search the inflated
            // children.
            inflater.inflate(R.layout.ads_view_certificate_card, this);
            this.setClickable(true);
            cardContainer = (LinearLayout) findViewById(R.id.adsnac_certificateview_rl_container);
            cardFront = (RelativeLayout) findViewById(R.id.adsnac_certificateview_rl_container_front);
            cardBack = (FrameLayout) findViewById(R.id.adsnac_certificateview_rl_container_back);
            pinContainer = (LinearLayout) findViewById(R.id.adsnac_certificateview_rl_pincontainer);
            pinCodeLabel = (TextView) findViewById(R.id.adsnac_certificateview_tv_pinfield_label);
            pinCodeNumber = (TextView) findViewById(R.id.adsnac_certificateview_tv_pinfield_code);
            barCode = (ImageView) findViewById(R.id.adsnac_certificateview_iv_barcode);
            barCodeNumber = (TextView) findViewById(R.id.adsnac_certificateview_tv_barcode_number);
            certificateTitleText = (TextView) findViewById(R.id.adsnac_certificateview_tv_certheading);
            certificateSubHeadText = (TextView) findViewById(R.id.adsnac_certificateview_tv_certsub_heading);
            certificateContainer = (RelativeLayout) findViewById(R.id.adsnac_certificate_view_card_front_container);
            goToDigitalCardButton = (ADSButtonStickyView) findViewById(R.id.adsnac_certificateview_bv_gotodigitalcard);
            disclaimerText = (TextView) findViewById(R.id.adsnac_certificate_view_disclaimer_text);
            infoContainer = (LinearLayout) findViewById(R.id.adsnac_certificateview_rl_infocontainer);
            // This drawable is tinted later in setConfiguration to match the terms text color.
            infoDrawable = getResources().getDrawable(R.drawable.info);
            termsAndConditionText = (TextView) findViewById(R.id.adsnac_certificatelist_tv_infotext);
            termsAndConditionInfoButton = (ImageView) findViewById(R.id.adsnac_certificatelist_iv_infobutton);

            // Order matters: setConfiguration uses the views just looked up, and setClickListeners
            // and setAnimations attach to those same views.
            setConfiguration();
            setClickListeners();
            setAnimations();
        }
    }

    /**
     * Applies ConfigMapper colors and texts to the front face. When the plugin has a functional
     * configuration, it also sets the front background and loads the terms URL into the back face.
     */
    public void setConfiguration() {
        // Injects again so configMapper and plugin are set even when this method is called on its
        // own.
        Injector.inject(this);
        int termsAndConditionsColor = this.configMapper.get("certificatePresentmentTermsAndConditionsColor").toColor();
        int titleTextColor = this.configMapper.get("certificatePresentmentTitleTextColor").toColor();

        termsAndConditionText.setText(this.configMapper.get("certificatePresentmentTermsAndConditionsText").toString());
        termsAndConditionText.setTextColor(termsAndConditionsColor);

        // The sub-heading uses standardTextColor when that key exists and the library's default
        // text color resource otherwise.
        if(this.configMapper.has("standardTextColor")) {
            certificateSubHeadText.setTextColor(this.configMapper.get("standardTextColor").toColor());
        }
        else {
            certificateSubHeadText.setTextColor(getResources().getColor(R.color.adsnac_default_text_color));
        }
        this.certificateTitleText.setTextColor(titleTextColor);

        // When the key check fails, the disclaimer is hidden entirely rather than left empty.
        if(this.configMapper.has("certificatePresentmentDisclaimer", true)){
            disclaimerText.setText(this.configMapper.get("certificatePresentmentDisclaimer").toString());
        } else {
            disclaimerText.setVisibility(View.GONE);
        }

        this.infoDrawable.setColorFilter(termsAndConditionsColor, PorterDuff.Mode.SRC_ATOP);
        // The SRC_ATOP filter keeps the drawable's own alpha, so the color's alpha is copied onto
        // the icon separately. For example, a color of 0x80FF0000 gives alpha 128, making the icon
        // as translucent as the text.
        this.infoDrawable.setAlpha(Color.alpha(termsAndConditionsColor));
        this.termsAndConditionInfoButton.setImageDrawable(this.infoDrawable);


        // Both the container background and the terms fragment depend on the plugin's functional
        // configuration; without it, neither is set.
        if (plugin.getFunctionalConfiguration() != null) {
            setContainerBackground();

            embeddableWebViewFragment = EmbeddableWebViewFragment.newInstance(this.configMapper.get("rewardsTermsUrl").toString(), "");
            // Uses the child fragment manager of the plugin's container fragment, placing the web
            // view fragment into the web view container of this card.
            FragmentTransaction fragmentTransaction = this.plugin.getFragmentController().getContainerFragment().getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.adsnac_certificatelist_gwv_webview, embeddableWebViewFragment);
            // Adds the transaction to the back stack under the fragment's class name, so a back
            // press pops the terms fragment.
            fragmentTransaction.addToBackStack(EmbeddableWebViewFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }
    }

    public void setClickListeners(){
        // Tapping the info row flips the card in either direction.
        this.infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "Certificate Info clicked");
                flip();
            }
        });

        //add listener to copy barCodeNumber to clipboard
        View.OnLongClickListener barCodeLongClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Copies, as plain text, whatever certificate number setCertificate last wrote
                // into the number view.
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("Bar Code Number", barCodeNumber.getText());
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();

                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view can still run.
                return false;
            }
        };

        View.OnLongClickListener pinCodeLongClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("Pin Code Number", pinCodeNumber.getText());
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(context, "PIN Code Copied to clipboard", Toast.LENGTH_SHORT).show();

                return false;
            }
        };

        // The barcode image and its number share one listener; the PIN label and PIN number share
        // the other.
        barCode.setOnLongClickListener(barCodeLongClickListener);

        barCodeNumber.setOnLongClickListener(barCodeLongClickListener);

        pinCodeNumber.setOnLongClickListener(pinCodeLongClickListener);

        pinCodeLabel.setOnLongClickListener(pinCodeLongClickListener);
    }
    /**
     * sets the given certificate number on the bar code front card model
     *
     * @param certificateNumber - String representation of certificate number to be
     *                          shown on bar code model
     */
    public void setCertificate(String certificateNumber) {
        Log.i("Certificate Number : ", certificateNumber);
        // With barcodes enabled, the number sits as a small caption below the barcode image.
        // Otherwise the image is hidden and the number is enlarged and centered.
        if (this.configMapper.get("nativeShowCertificateBarcode").toBoolean()) {
            String barcodeType = this.configMapper.get("nativeCertificateBarcodeType").toString();
            // LoadBarcodeTask renders the barcode, with this view as its receiver; the bitmap
            // comes back through onBarCodeLoaded.
            new LoadBarcodeTask(this).execute(new BarcodeModel(barcodeType, certificateNumber));

            this.barCodeNumber.setTextColor(this.configMapper.get("certificatePresentmentCertificateNumberTextColor").toColor());
            // Text sizes here are in scaled pixels, while the top margin of 20 below is in raw
            // pixels.
            this.barCodeNumber.setTextSize(16f);
            this.barCodeNumber.setBackgroundColor(Color.TRANSPARENT);
            this.barCodeNumber.setPadding(0,0,0,0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,20,0,0);
            // Anchored below the barcode image by id, so the number stays under the picture
            // whatever its height.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.adsnac_certificateview_iv_barcode);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); //Certificate number centered horizontally.
            this.barCodeNumber.setLayoutParams(layoutParams);
        } else {
            this.barCode.setVisibility(GONE);
            this.barCodeNumber.setTextColor(this.configMapper.get("certificatePresentmentCertificateNumberTextColor").toColor());
            // The 24 sp size and 5 px padding make the number the main element when no barcode is
            // drawn.
            this.barCodeNumber.setTextSize(24f);
            this.barCodeNumber.setBackgroundColor(Color.TRANSPARENT);
            this.barCodeNumber.setPadding(5,5,5,5);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Centered in its parent, since there is no barcode image to anchor to.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.barCodeNumber.setLayoutParams(layoutParams);
        }

        // The text is set after the layout params in both branches.
        barCodeNumber.setText(certificateNumber);
    }

    /**
     * Shows the PIN row only when a non-empty PIN is given and the nativeEnableRewrdsCertPrestPin
     * flag is on; in every other case the container is hidden. Nothing in this view sets the
     * container back to visible.
     */
    public void setPinContainer(String pinContainer){

        if(pinContainer != null && !pinContainer.isEmpty()) {
            boolean isCertificatePrestPinEnabled = this.configMapper.get("nativeEnableRewrdsCertPrestPin").toBoolean();
            if(isCertificatePrestPinEnabled){

                // The label and PIN both use the certificate number color and a 16 sp size.
                this.pinCodeLabel.setTextColor(this.configMapper.get("certificatePresentmentCertificateNumberTextColor").toColor());
                this.pinCodeLabel.setTextSize(16f);
                this.pinCodeNumber.setTextColor(this.configMapper.get("certificatePresentmentCertificateNumberTextColor").toColor());
                this.pinCodeNumber.setTextSize(16f);

                // The title and PIN are shown only when the configured title has a value;
                // otherwise both texts are cleared while the container stays visible.
                boolean isPinLabelSet = this.configMapper.get("certificatePresentmentPinTitle").hasValue();
                if(isPinLabelSet){
                    this.pinCodeLabel.setText(configMapper.get("certificatePresentmentPinTitle").toString());
                    this.pinCodeNumber.setText(pinContainer);
                }else {
                    this.pinCodeLabel.setText("");
                    this.pinCodeNumber.setText("");
                }

            } else {
                this.pinContainer.setVisibility(GONE);
            }

        }else{
            this.pinContainer.setVisibility(GONE);
        }
    }

    /**
     * set the front and back side flip animation to the card view, initially card
     * is set to show front side
     */
    public void setAnimations() {
        // Each call builds a new FlipAnimation over the front and back faces, replacing the
        // previous animation and its listener.
        this.flipAnimation = new FlipAnimation(cardFront, cardBack);
        this.flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // On a flip to the back, isBackShowing is already true here, so the container
                // turns white as the back face rotates in.
                if (isBackShowing) {
                    cardContainer.setBackgroundColor(Color.WHITE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // On a flip to the front, the configured background is restored once the animation
                // ends, under the same functional configuration check used in setConfiguration.
                if (!isBackShowing) {
                    if (plugin.getFunctionalConfiguration() != null) {
                        setContainerBackground();
                    }
                }

                try {
                    // Runs after every flip in both directions. Any exception thrown here is
                    // passed to ExceptionHandler so it does not escape the animation callback.
                    callback.call();
                } catch (Exception e) {
                    ExceptionHandler.handleException(e);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * flip certificate card views to show fronts and back side of the certificate
     */
    public void flip() {
        // Starts from a new animation each time. The flag is toggled before startAnimation so the
        // listener reads the side being moved to.
        setAnimations();
        if (isBackShowing) {
            isBackShowing = false;

            if (isShowDigitalCardButton) {
                // Flipping to the front plays the animation reversed, starting after a 400 ms
                // delay.
                this.flipAnimation.reverse();
                this.flipAnimation.setStartOffset(400);
                cardContainer.startAnimation(this.flipAnimation);
            } else {
                this.flipAnimation.reverse();
                this.flipAnimation.setStartOffset(400);
                cardContainer.startAnimation(this.flipAnimation);
            }

        } else {
            isBackShowing = true;
            // Flipping to the back plays the animation forward with no delay.
            cardContainer.startAnimation(this.flipAnimation);
        }
    }

    /**
     * get the associated  flip animation end callback.
     *
     * @return callback - An associated callback with flip animation
     */
    public Callable getCardflipCallback() {
        return callback;
    }

    /**
     * set the flip animation associated end callback to this view
     *
     * @param callback - callback associated with flip Animation
     */
    public void setCardflipCallback(Callable callback) {
        // Replaces any earlier callback; the new one runs at the next animation end.
        this.callback = callback;
    }

    /**
     * return true if back showing is true.
     *
     * @return isBackShowing
     */
    public Boolean isBackShowing() {
        // Reflects the side targeted by the last flip, which may still be animating.
        return isBackShowing;
    }

    /**
     * return the embedable fragment for showing web page on back card
     *
     * @return embeddableWebViewFragment
     */
    public EmbeddableWebViewFragment getEmbedableWebViewFragment() {
        return this.embeddableWebViewFragment;
    }


    /**
     * Get the certificate title text.
     * @return certificateTitleText
     */
    public TextView getCertficateTitleText() {
        return certificateTitleText;
    }

    /**
     * Set the certificate title text.
     * @param certificateTitleText - title string text for certificate
     */
    public void setCertficateTitleText(TextView certificateTitleText) {
        // Replaces only the field reference; colors applied earlier stay on the view that was in
        // the inflated layout.
        this.certificateTitleText = certificateTitleText;
    }

    /**
     * Get the certificate sub heading text
     * @return certificateSubHeadText
     */
    public TextView getCertificateSubHeadText() {
        return certificateSubHeadText;
    }

    /**
     * Set the text sub heading for the certificate view page
     * @param certificateSubHeadText text String
     */
    public void setCertificateSubHeadText(TextView certificateSubHeadText) {
        this.certificateSubHeadText = certificateSubHeadText;
    }

    /**
     * Styles and shows the digital card button only when the plugin has a functional
     * configuration. Otherwise, the button and isShowDigitalCardButton are left as they were.
     */
    public void showAndSetDigitalCardButtonConfig(boolean isDigitalCardViewEnabled) {
        if (this.plugin.getFunctionalConfiguration() != null) {
            isShowDigitalCardButton = true;

            this.goToDigitalCardButton.setBackgroundColor(this.configMapper.get("secondaryActionBackground").toColor());
            this.goToDigitalCardButton.setLabelColor(this.configMapper.get("secondaryActionColor").toColor());
            this.goToDigitalCardButton.setLabel(this.configMapper.get("certificatePresentmentDigitalCardButtonText").toString());
            goToDigitalCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The enabled flag is captured when the listener is created, so a new value
                    // only takes effect after calling this method again.
                    if (!isDigitalCardViewEnabled) {

                        final String message = configMapper.get("registrationAccountDerogatory").toString();
                        Activity activity = (Activity) getContext();
                        // Tags the alert with the name of the fragment controller's top back stack
                        // entry. It falls back to an empty string when the plugin, controller,
                        // entry or name is null.
                        Utility.alertOK(activity, message, false, (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");

                    } else {
                        // Navigation goes through the event bus as a route change to the digital
                        // card workflow. The request turns animation off and names the rewards
                        // list as the previous screen.
                        RouteChangeRequest request = new RouteChangeRequest(WorkflowRegistry.DIGITAL_CARD, null).withProperty("animate", false).withProperty("PREVIOUS", RewardsListFragment.class.getSimpleName());
                        bus.post(request);
                        mAnalytics.trackAction("nac.Button", "Pay With Digital Card");
                    }
                }
            });


            this.goToDigitalCardButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideDigitalCardButtonConfig() {
        isShowDigitalCardButton = false;
        // Hides the button and clears the flag that flip reads.
        this.goToDigitalCardButton.setVisibility(View.GONE);
    }

    /**
     * A configured background image takes precedence over the background color. The color is
     * applied only when the image key check fails.
     */
    public void setContainerBackground() {
        int backgroundColor = this.configMapper.get("certificatePresentmentCertificateBackgroundColor").toColor();
        boolean isBackgroundImageSet = this.configMapper.has("certificatePresentmentCertificateBackgroundImage", true);
        if (isBackgroundImageSet) {
            String url = this.configMapper.get("certificatePresentmentCertificateBackgroundImage").toString();

            Log.i(TAG, "Load " + url);
            // Picasso loads the image asynchronously. The container background changes only when
            // the bitmap arrives, and on failure it stays as it was.
            Picasso.with(getContext())
                    .load(url)
                    .into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                            Log.i(TAG, "Bitmap loaded");
                            // Wraps the bitmap with the view's resources so it is scaled for the
                            // screen density.
                            certificateContainer.setBackground(new BitmapDrawable(getContext().getResources(), bitmap));
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });

        } else {
            certificateContainer.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onBarCodeLoaded(Bitmap bitmap) {
        // Receives the barcode bitmap from the LoadBarcodeTask started in setCertificate.
        barCode.setImageBitmap(bitmap);
    }
}
