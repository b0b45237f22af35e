/*
 * Renders a two-sided card with front and back panels inflated from one layout. Its content comes
 * from injected loaders: card images, a spinner image, a barcode produced by LoadBarcodeTask and
 * delivered through onBarCodeLoaded, and the formatted account number. Construction injects
 * dependencies, registers the view on the Otto bus, inflates the layout, applies configuration and
 * sets the card margin. flip and updateCardMargin toggle isShowingBack and publish
 * CardStateUpdated events, and flips also post SetBrightnessRequest. The vertical offset and the
 * image URLs are static, so every instance shares them, and destroy should be called so the bus
 * stops holding the view.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.com.squareup.picasso.Callback;
import ads.com.squareup.picasso.Picasso;
import ads.com.squareup.picasso.Transformation;
import ads.javax.inject.Inject;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.MvcClickListenerEvent;
import com.galdavan.accountcenter.bus.SetBrightnessRequest;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.BarcodeModel;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.services.barcode.LoadBarcodeTask;
import com.galdavan.accountcenter.ui.DigitalCardTransformation;
import com.galdavan.accountcenter.ui.GliderLoader;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.animation.FlipAnimation;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.Utility;

import java.util.concurrent.Callable;

public class DigitalCardView extends FrameLayout implements LoadBarcodeTask.BarCodeCallbackReceiver {

    private static final String TAG = "DigitalCardView";
    /**
     * Cast to Activity in initializeView and in the spinner click handler, so outside edit mode
     * the view must be created with an Activity context or a ClassCastException follows.
     */
    private Context context;

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected Bus bus;

    @Inject
    protected Mediation mediation;

    @Inject
    protected BarcodeManager barcodeManager;

    private RelativeLayout cardFront;

    private RelativeLayout cardBack;

    private ImageView ivFront;
    private ImageView ivBack;
    private ImageView ivBarcode;
    private TextView cardNumberTextView;

    private ImageView ivSpinner;
    @Inject protected ConfigMapper configMapper;

    @Inject
    protected ImageLoader imageLoader;

    @Inject
    protected GliderLoader gliderLoader;

    /**
     * Read only by setConfiguration, so setOffline must be called before setConfiguration for the
     * offline rules to take effect.
     */
    private boolean isOffline;

    private Transformation transformation;

    private boolean isShowingBack = false;

    /**
     * Static, so the most recent URL set on any instance is the one the back-image error callback
     * later reads and replaces.
     */
    private static String cardBackImageURL, cardFrontImageURL;

    /**
     * Static and in dp. moveCard on one instance changes the margin every other instance applies
     * on its next updateCardMargin call.
     */
    private static int CARD_OFFSET = 50;

    public DigitalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeView();
    }

    public DigitalCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initializeView();
    }


    private void initializeView() {
        Injector.inject(this);
        // Registration happens even in edit mode. Without a later destroy, the bus keeps a
        // reference to this view.
        bus.register(this);
        if (!isInEditMode()) {
            transformation = new DigitalCardTransformation((Activity) context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.ads_view_digitalcard, this);

            cardFront = (RelativeLayout) findViewById(R.id.adsnac_digitalcard_rl_front);
            cardBack = (RelativeLayout) findViewById(R.id.adsnac_digitalcard_rl_back);

            ivFront = (ImageView) findViewById(R.id.adsnac_digitalcard_iv_front);
            ivBack = (ImageView) findViewById(R.id.adsnac_digitalcard_iv_back);
            ivBarcode = (ImageView) findViewById(R.id.adsnac_digitalcard_iv_barcode);
            cardNumberTextView = (TextView) findViewById(R.id.adsnac_digitalcard_tv_number);
            ivSpinner = (ImageView) findViewById(R.id.adsnac_digitalcard_iv_spinner);
            ivSpinner.setClickable(true);

            // The popup text comes from configuration. The name passed along is the top back-stack
            // entry's name, or "" when the plugin, controller, entry or name is null.
            ivSpinner.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View view) {
                    String popupText = configMapper.get("spinnerPopupText").toString();
                    String name = "";
                    if(plugin!=null && plugin.getFragmentController()!=null && plugin.getFragmentController().getTopBackStackEntry()!=null && plugin.getFragmentController().getTopBackStackEntry().getName()!=null){
                        name = plugin.getFragmentController().getTopBackStackEntry().getName();
                    }
                    Utility.alertOK((Activity)context, popupText, false,name);
                }
            });
            // setConfiguration runs before updateCardMargin. Because isShowingBack starts false,
            // the first updateCardMargin posts CardStateUpdated(false) instead of flipping.
            setConfiguration();
            updateCardMargin();
        }
    }

    public void moveCardWithAnimation(final int nextCardOffset, final int currentCardOffset, int duration, final Animation.AnimationListener animationListener) {
        this.moveCard(nextCardOffset);
        // Both moveCard calls finish before the animation renders, so the layout ends at
        // currentCardOffset. The translation starts displaced by the difference and decays to
        // zero. For example, next 80 and current 50 start 30 dp lower and settle on the 50 dp
        // margin. Each moveCard call also goes through updateCardMargin and its event or flip.
        final Animation animation = new TranslateAnimation(0.0f, 0.0f, Utility.dpToPx(nextCardOffset - currentCardOffset), 0.0f);
        animation.setDuration(duration);

        animation.setInterpolator(new DecelerateInterpolator());

        animation.setAnimationListener(animationListener);

        startAnimation(animation);

        this.moveCard(currentCardOffset);
    }

    public void moveCard(int offset) {
        // Writes the shared static offset and then reapplies it, which also posts a card-state
        // event or flips the card.
        CARD_OFFSET = offset;
        updateCardMargin();
    }

    public int getCardOffset() {
        return CARD_OFFSET;
    }

    public void setConfiguration(){

        Injector.inject(this);
        // Without a functional configuration nothing is applied, so text color and visibilities
        // keep their layout defaults.
        if(plugin.getFunctionalConfiguration() == null || configMapper.get("nativeBaseUrl").toString() == null){
            return;
        }

        Account account = plugin.getAccount();
        // The user flag "card-image" selects the number color from the functional configuration.
        // When the account or its business rules are missing, the plugin's user is cleared
        // instead.
        if(account != null && account.getBusinessRules() != null){
            if(account.getBusinessRules().getUserFlags().getString("card-image") != null){
                String cardImagePath = account.getBusinessRules().getUserFlags().getString("card-image");
                cardNumberTextView.setTextColor( Utility.parseColor(plugin.getFunctionalConfiguration().getCardNumberColor(cardImagePath)));
            }
        }else{
            plugin.setUser(null);
        }

        // Offline mode uses the *Offline keys and online mode uses the *Online keys. INVISIBLE
        // keeps the number's layout space when it is hidden.
        if((isOffline && configMapper.get("nativeEnableAcctNumOffline").toBoolean())
                || (!isOffline && configMapper.get("nativeEnableAcctNumOnline").toBoolean())) {
            cardNumberTextView.setVisibility(View.VISIBLE);
        } else {
            cardNumberTextView.setVisibility(View.INVISIBLE);
        }

        if((isOffline && configMapper.get("nativeEnableBarcodeOffline").toBoolean())
                || (!isOffline && configMapper.get("nativeEnableBarcodeOnline").toBoolean())){
            ivBarcode.setVisibility(View.VISIBLE);
        } else {
            ivBarcode.setVisibility(View.INVISIBLE);
        }

    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public void flip(final Callable cb) {
        if (!isInEditMode()) {

            // When isShowingBack is true, this 200 ms animation is replaced by one built without a
            // duration argument, and that one is reversed.
            FlipAnimation flipAnim = new FlipAnimation(cardFront, cardBack, 200);
            // The true branch shows the back panel, posts brightness off and sets the flag to
            // false. The false branch shows the front panel, posts brightness on and sets the flag
            // to true. In both cases the new flag is what gets posted.
            if (isShowingBack) {
                bus.post(new SetBrightnessRequest(false));
                showCardBack();
                flipAnim = new FlipAnimation(cardFront, cardBack);
                flipAnim.reverse();
                isShowingBack = false;
            } else {
                showCardFront();
                bus.post(new SetBrightnessRequest(true));
                isShowingBack = true;
            }
            postCardStateUpdated(isShowingBack);

            flipAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The callback runs only after the animation ends. Any exception it throws is
                    // passed to ExceptionHandler instead of propagating.
                    if (cb != null) {
                        try {
                            cb.call();
                        } catch (Exception e) {
                            ExceptionHandler.handleException(e);
                        }
                    }

                }
            });
            this.startAnimation(flipAnim);
        }
    }

    public void showCardFront() {
        cardFront.setVisibility(View.VISIBLE);
        cardBack.setVisibility(View.INVISIBLE);
        isShowingBack = false;
    }

    public void showCardBack() {
        cardFront.setVisibility(View.INVISIBLE);
        cardBack.setVisibility(View.VISIBLE);
        isShowingBack = true;
    }

    public void setFrontImage(String url) {

        cardFrontImageURL = url;

        // url must not be null, since isEmpty is called on it. An empty string is stored but loads
        // nothing.
        if (!cardFrontImageURL.isEmpty()){
            imageLoader.loadImage(cardFrontImageURL, ivFront, R.drawable.adsnac_card_front_loading, transformation);
        }
    }

    public void setBackImage(String url) {

        cardBackImageURL = url;

        if (!cardBackImageURL.isEmpty()) {
            imageLoader.loadImage(cardBackImageURL, ivBack, R.drawable.adsnac_card_front_loading,
                    transformation, new Callback() {
                        @Override public void onSuccess() {
                            Log.i("BackImg Success : ", "Success");
                        }

                        @Override public void onError() {
                            // The failed URL is evicted from Picasso's cache before the retry, and
                            // any exception from that step is only logged.
                            try {
                                Picasso.with(getContext()).invalidate(Uri.parse(cardBackImageURL));
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }
                            // fall back to the retailer's default card image
                            cardBackImageURL = configMapper.get("nativeWebBaseUrl").toString() +
                                    plugin.getADSKey().getRetailerName() + "/" +
                                    plugin.getFunctionalConfiguration().getCardImagePath("card-image-default",false,false);

                            // The retry passes no callback, so a failure of the default image ends
                            // the fallback chain.
                            imageLoader.loadImage(cardBackImageURL, ivBack, R.drawable.adsnac_card_front_loading, transformation);
                        }
                    });
        }


    }

    public void setSpinner(String url) {
        // The image is loaded with the application context rather than the view's context.
        gliderLoader.loadCachedImage(plugin.getApplication().getApplicationContext(), url, ivSpinner, false);
    }

    public void setNumberColor(int i) {
        cardNumberTextView.setTextColor(i);
    }

    public void setBarcode() {
        String type = configMapper.get("nativeBarcodeType").toString();
        Account account = plugin.getAccount();
        String accountNumber = null;
        // A non-null account is assumed to have a non-null account handle.
        if(account != null){
            accountNumber = account.getAccountHandle().getAccountNo();
        }

        if (accountNumber != null) {
            // When MVCBarcodeIncludeLOI is true, the level-issue value is appended to the number
            // before it is both encoded and displayed.
            if (configMapper.get("MVCBarcodeIncludeLOI").toBoolean()){
                accountNumber = accountNumber + account.getAccountHandle().getCsprmLevelIssue();
            }
            // The barcode bitmap arrives later through onBarCodeLoaded, while the card number text
            // is set immediately.
            new LoadBarcodeTask(this).execute(new BarcodeModel(type, accountNumber));
            cardNumberTextView.setText(Utility.formatCardNumber(accountNumber));
        } else {
            Log.e(TAG, "Account number is missing, will not display barcode or card number");
        }
    }

    public boolean isShowingBack() {
        return isShowingBack;
    }

    /**
     * This is the only explicit unregister. Without it the view keeps receiving
     * MvcClickListenerEvent.
     */
    public void destroy() {
        if (bus != null) {
            bus.unregister(this);
        }
    }

    public int getHeightOfCardView() {
        // Returns 0 until the view has gone through a measure pass.
        return ivFront.getMeasuredHeight();
    }

    public float getPositionYCardView() {
        return ivFront.getY();
    }

    private void updateCardMargin(){
        // When the back is showing, flip(null) toggles the flag and posts the state itself.
        // Otherwise a false state is posted directly.
        if(isShowingBack){
            flip(null);
        }else{
            postCardStateUpdated(false);
        }

        // A single LayoutParams object is shared by both panels. Its top margin is CARD_OFFSET
        // converted to pixels, for example dpToPx(50) for the default offset.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // causes layout update
        llp.setMargins(0, Utility.dpToPx(DigitalCardView.CARD_OFFSET), 0, 0);
        cardFront.setLayoutParams(llp);
        cardBack.setLayoutParams(llp);
    }

    private void postCardStateUpdated(boolean isShowingBack){
        CardStateUpdated cardStateUpdated = new CardStateUpdated();
        cardStateUpdated.setShowingBack(isShowingBack);
        bus.post(cardStateUpdated);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try{
            // Exceptions from unregistering are logged and not rethrown.
            bus.unregister(this);
        }catch(Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    @Subscribe
    public void onMvcClickListenerEvent(MvcClickListenerEvent event) {
        // Replaces the front image's click listener with the one carried by the event. The event
        // is delivered because the view registered on the bus in initializeView.
        ivFront.setOnClickListener(event.mvcClickListener);
    }
    /**
     * Invoked by LoadBarcodeTask with the bitmap it built from the BarcodeModel passed in
     * setBarcode.
     */
    @Override public void onBarCodeLoaded(Bitmap bitmap) {
        ivBarcode.setImageBitmap(bitmap);
    }
}
