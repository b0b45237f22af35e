/*
 * Hosts the account container screen: it inflates a layout with the action bar, digital card,
 * rewards certificate card, snackbars and sticky buttons, and exposes those views through getters
 * and show/hide methods. In onViewCreated it registers itself with the fragment controller as
 * container and child host, then posts Ready on the bus. onResume and onPause pass foreground and
 * background state to the plugin, analytics and the shared session dialog. The slide methods move
 * cards off screen, save their start positions and post a route change when they finish;
 * moveCertificateBack later reverses whichever slide ran, using flags those slides set.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.SetBrightnessRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.services.SessionExtenderHelper;
import com.galdavan.accountcenter.ui.rewards.RewardsCertificateClassifier;
import com.galdavan.accountcenter.ui.securehome.SecureHome;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.DigitalCardView;
import com.galdavan.accountcenter.ui.view.ProfileView;
import com.galdavan.accountcenter.ui.view.SnackbarAlertView;
import com.galdavan.accountcenter.utility.Constants;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Date;
import java.util.List;

public class ContainerFragment extends ADSNACFragment {

    private final String TAG = ContainerFragment.class.getSimpleName();

    /**
     * Empty marker event posted at the end of onViewCreated, after the views exist and the
     * controller registration is done.
     */
    public static class Ready {}

    protected RelativeLayout relativeLayoutFragmentContainer;
    /**
     * Set true only in onCreateView; onConfigurationSuccess refreshes the configuration only when
     * it is true, so configuration events that arrive before the views exist are ignored.
     */
    private Boolean fragmentLoaded = false;
    private SecureHome secureHomeFragment;

    /**
     * An AnimatorSet's setDuration overrides the durations of its children, so DURATION_MS and
     * DURATION_BACK_MS govern the set-based slides, and CARD_TRANSITION_TIME applies only to the
     * lone certificate slide-out.
     */
    private static final int DURATION_MS = 500;
    private static final int DURATION_BACK_MS = 300;
    private static final int CARD_TRANSITION_TIME = 500;

    /**
     * Names for PropertyValuesHolders on ValueAnimators that have no target; they serve only as
     * keys for getAnimatedValue and are not view properties.
     */
    public static final String HEIGHT = "height";
    public static final String MARGIN = "margin";

    protected ActionBarView actionBar;
    protected DigitalCardView digitalCard;
    private LinearLayout certificateCard;
    private ImageView certificateCardBackground;
    protected ADSTextView rewardsTier;
    /**
     * Start positions saved by the slide methods, so the slide-back methods can return the cards
     * to exactly those spots.
     */
    private float certificatePreviousPositionX;
    private float certificatePreviousPositionY;
    private float digitalCardPreviousPositionX;
    /**
     * Screen width in pixels, read in onCreateView; moving a card by this distance puts it fully
     * off screen.
     */
    private float screenWidth;
    /**
     * The certificate card's laid-out y, captured on each global layout; bounceCertificateCard
     * treats it as the card's resting position.
     */
    private float certificatePositionY;
    private ImageView background;
    private RelativeLayout cardContainer;
    // Stays null: the container shows no profile; only the older SecureHomeFragment asks for one.
    private ProfileView profileView;
    private LinearLayout snackBarContainer;
    private SnackbarAlertView showIdView;
    private SnackbarAlertView offlineView;
    private ADSButtonStickyView cardDone;
    private ADSButtonStickyView viewRewardsButton;
    /**
     * Defaults until onViewCreated replaces them with dimension resources in pixels; the shrink
     * animator returns the card to certificateCardHeight and certificateCardMargin, and the expand
     * animator ends at digitalCardMargin.
     */
    private int certificateCardHeight = 162;
    private int certificateCardMargin = 45;
    private int digitalCardMargin = 24;

    /**
     * Static, so every instance shares this one value, and callers read it through
     * getContainerHeight without an instance.
     */
    private static int containerHeight;

    /**
     * Each flag is set when its slide-away starts and cleared by the matching slide-back, so
     * moveCertificateBack reverses only an animation that actually ran, and at most once.
     */
    private boolean doCertificateCardAnimation;
    public boolean doDigitalCardAnimation;

    /**
     * Filled through field injection by the inject adapter, and injected again by the
     * Injector.inject calls in setConfiguration, refreshConfiguration and onDetach.
     */
    @Inject protected DigitalCardProperties digitalCardProperties;
    @Inject protected ImageLoader imageLoader;
	@Inject protected RequestFactory requestFactory;
	@Inject protected RewardsCertificatesManager rewardsCertificatesManager;
	@Inject protected NetworkUtility networkUtility;
	@Inject	protected ApplicationConfiguration appConfig;

    public static ContainerFragment newInstance() {
        return new ContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The app theme is applied before inflation so the layout's themed attributes resolve
        // against it.
        getActivity().setTheme(R.style.ADSNACAppTheme);
        this.view = inflater.inflate(R.layout.ads_fragment_container, container, false);
        actionBar = (ActionBarView) this.view.findViewById(R.id.adsnac_actionbar);
        background = (ImageView) this.view.findViewById(R.id.adsnac_background);
        digitalCard = (DigitalCardView) this.view.findViewById(R.id.adsnac_digitalcard);
        cardContainer = (RelativeLayout) this.view.findViewById(R.id.adsnac_container_cardcontainer);
        relativeLayoutFragmentContainer = (RelativeLayout) this.view.findViewById(R.id.mRelativeLayout_FragmentContainer);
        certificateCard = (LinearLayout) this.view.findViewById(R.id.adsnac_certificatecard);
        certificateCardBackground = (ImageView) this.view.findViewById(R.id.adsnac_certificate_card_background);
        rewardsTier = (ADSTextView) this.view.findViewById(R.id.adsnac_container_rewards_tier);
        snackBarContainer = (LinearLayout) this.view.findViewById(R.id.adsnac_container_snackbars);
        showIdView = (SnackbarAlertView) this.view.findViewById(R.id.adsnac_container_show_id);
        offlineView = (SnackbarAlertView) this.view.findViewById(R.id.adsnac_container_offline);
        cardDone = (ADSButtonStickyView) this.view.findViewById(R.id.adsnac_container_card_done);
        viewRewardsButton = (ADSButtonStickyView) this.view.findViewById(R.id.adsnac_container_view_rewards);
        actionBar.hideNoAnim();
        // Marks the views as available; onConfigurationSuccess checks this before it touches them.
        fragmentLoaded = true;
        doDigitalCardAnimation = false;
        doCertificateCardAnimation = false;

        // Read right after inflation, before the container has been attached and laid out.
        containerHeight = Utility.pxToDp(relativeLayoutFragmentContainer.getHeight());
        // The listener is never removed, so it runs on every layout pass of the card; each run
        // refreshes certificatePositionY and tries to bounce, and the plugin's bounced flag limits
        // this to one bounce until signInResumed clears the flag.
        certificateCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                certificatePositionY = certificateCard.getY();
                bounceCertificateCard();
            }
        });

        relativeLayoutFragmentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Clicked container");
            }
        });

        // Fills the shared Constants.metrics object in place, then copies its width for use as the
        // slide distance.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(Constants.metrics);
        screenWidth =  Constants.metrics.widthPixels;

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v,savedInstanceState);
        // Only logs the stored static height on each layout pass and does not update it.
        relativeLayoutFragmentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d("Container Height : " , Integer.toString(containerHeight));
            }
        });

		// get certificate properties from resources
		certificateCardHeight = (int) getResources().getDimension(R.dimen.adsnac_certificate_card_height);
		certificateCardMargin = (int) getResources().getDimension(R.dimen.adsnac_certificate_card_margin_left_right);
		digitalCardMargin = (int) getResources().getDimension(R.dimen.adsnac_digital_card_margin_left_right);
        // The card container starts out GONE; showCardContainer makes it visible again for the
        // digital card animation and for the move without animation.
        hideCardContainer();
        // Registers this fragment and its child container id before Ready is posted, so by the
        // time subscribers get Ready the controller already knows this container.
        fragmentController.setContainerFragment(this);
        fragmentController.setChildContainerId(R.id.adsnac_fragment_container);
        bus.post(new Ready());
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a plugin exists, restartFromBackground sets the controller's relaunch flag to true,
        // and onPause sets it back to false.
        restartFromBackground();
        setClickListeners();
        setConfiguration();
        getActivity().setTheme(R.style.ADSNACAppTheme);
        // The shared session dialog, if one exists, is shown again here and hidden in onPause,
        // which ties it to this fragment being in front.
        if(SessionExtenderHelper.sessionAlertDialog != null){
        	SessionExtenderHelper.sessionAlertDialog.show();
        }
        
        if(null != plugin){
        	mAnalytics.start();
        	plugin.setBackgrounded(false);
        	// Passes the current time in epoch milliseconds on resume, while handleSessionOnPause
        	// in onPause receives no time.
        	plugin.handleSessionOnResume(new Date().getTime());
        	
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(bus != null){
            bus.post(new SetBrightnessRequest(false));
        }
        // The application theme is restored only when a plugin is set.
        if(null != plugin) getActivity().setTheme(plugin.getApplication().getApplicationInfo().theme);
        mAnalytics.destroy();
        
        if(null != plugin){
        	plugin.setBackgrounded(true);
        	fragmentController.setRelaunch(false);
        	if(SessionExtenderHelper.sessionAlertDialog != null){
            	SessionExtenderHelper.sessionAlertDialog.hide();
            }
        	plugin.handleSessionOnPause();
        }
    }

    /**
     * Puts the screen back into foreground state: analytics started, plugin no longer backgrounded
     * and relaunch flag set; does nothing when there is no plugin.
     */
    public void restartFromBackground(){
        if (plugin != null) {
    		  mAnalytics.start();
              plugin.setBackgrounded(false);
              fragmentController.setRelaunch(true);
          }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        if(bus != null){
            // Unregisters from the bus so the @Subscribe handlers stop getting events once the
            // views are gone.
            bus.unregister(this);
        }
        relativeLayoutFragmentContainer.setOnClickListener(null);
        // These references are dropped with the destroyed view; getActionBar finds the action bar
        // again from view if it is asked for while view is still set.
        relativeLayoutFragmentContainer = null;
        actionBar = null;
    }

    @Override
    public void onDestroy() {
	  super.onDestroy();
	  if(null != plugin){
		 plugin.pause();
      }
    }

    @Override
    public void onDetach(){
        // Injects again before the user check, then clears the plugin's user when the user, its
        // account or the account handle is missing, so a partly filled user does not outlive the
        // detach.
        Injector.inject(this);
        if(null != plugin && (null == plugin.getUser() || null == plugin.getUser().getAccount() || null == plugin.getUser().getAccount().getAccountHandle())){
            plugin.setUser(null);
        }
        super.onDetach();
    }

    public ActionBarView getActionBar(){
        // Finds the action bar again after onDestroyView cleared it, as long as the root view is
        // still held; otherwise it returns null.
        if(actionBar == null && view != null){
            actionBar = (ActionBarView) view.findViewById(R.id.adsnac_actionbar);
        }
        return actionBar;
    }

    public void refreshConfiguration(){
        Injector.inject(this);
        if(getActionBar() != null){
            getActionBar().refreshActionBar();
        }
        // background is set only in onCreateView, so this skips setConfiguration until the views
        // exist.
        if(background != null){
            setConfiguration();
        }
    }

    @Override
    protected void setConfiguration(){
        super.setConfiguration();
        Injector.inject(this);
        // The card images, background colour and certificate image are applied only when the
        // configuration defines the page background key.
        if(configMapper.has("digitalCardPageBackground")){
            setDigitalCardImages();
            background.setBackgroundColor(configMapper.get("digitalCardPageBackground").toColor());
            imageLoader.loadImage(configMapper.get("rewardCertificateImage").toString(), certificateCardBackground);
        }
    }
    
    public void setDigitalCardImages(){
        // All four values come from the injected DigitalCardProperties; onImagePreCacheSuccess
        // calls this again to apply them a second time.
        digitalCard.setFrontImage(digitalCardProperties.getCardFrontImageUrl());
        digitalCard.setBackImage(digitalCardProperties.getCardBackImageUrl());
        digitalCard.setNumberColor(digitalCardProperties.getCardNumberColor());
        digitalCard.setSpinner(digitalCardProperties.getCardSpinnerImageUrl());
    }

    private void setClickListeners(){
        // Connects the action bar's left button to goBack each time the fragment resumes.
        setLeftListener(new ActionBarView.LeftButtonOnClickListener(){

            @Override
            public void onClick(View view) {
                goBack();
            }

        });
    }

    /**
     * Animates the certificate card off the screen to the right, then goes to the MVC screen
     */
    public void slideRewardsCertificateRightAndGoToMVCScreen() {

    	doCertificateCardAnimation = true;
    	// Save certificate X and Y position for when we return
    	certificatePreviousPositionX = certificateCard.getX();
    	certificatePreviousPositionY = certificateCard.getY();
    	
     	//Animate the CertificateCard
     	ObjectAnimator slideCertificateOutAnim = getCertificateCardSlideOutRightAnimator();
     	// The listener posts the route change only when the slide-out ends, so navigation waits
     	// until the card has left the screen.
     	slideCertificateOutAnim.addListener(new CertificateCardAnimationListener());
     	slideCertificateOutAnim.start();
     }

    /**
     * Slides the digital card left while the certificate card moves down and grows
     * to the size of the digital card, then goes to the MVC screen
     */
    public void slideDigitalCardLeftAndGoToRewardCertificates() {

    	doDigitalCardAnimation = true;
    	// Saves only the digital card's x and the certificate card's y, because this slide never
    	// changes the certificate card's x.
    	digitalCardPreviousPositionX = digitalCard.getX();
    	// Save certificate Y position for when we return
    	certificatePreviousPositionY = certificateCard.getY();
    	 
    	// Slide the digital card Left
    	ObjectAnimator digitalCardAnimator = getDigitalCardAnimator();
    	// Slide the Certificate card down to the Digital card position
	    ObjectAnimator slideCertificateCardAnimation = getCertificateCardSlideDownAnimator();
    	// Expand Certificate card's size to match Digital card
    	ValueAnimator expandCertificateCardAnimator = getCertificateCardExpandAnimator();
        // Listener on the whole set moves on to the next screen
        // Play together
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new DigitalCardAnimationListener());
        // All three play together, and setDuration on the set gives each of them DURATION_MS, so
        // the digital card leaves while the certificate card moves and grows in the same 500 ms.
        animatorSet.play(digitalCardAnimator).with(expandCertificateCardAnimator).with(slideCertificateCardAnimation);
        animatorSet.setDuration(DURATION_MS);
        animatorSet.start();
    }
    
    /**
     * Scales the certificate card up and slides it off the screen to the right
     * @return Animator with all properties set
     */
    private ObjectAnimator getCertificateCardSlideOutRightAnimator(){
    	
    	// The card grows by 20% on both axes while it slides.
    	PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f);
    	PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f);
    	PropertyValuesHolder positionX = PropertyValuesHolder.ofFloat("x", certificateCard.getX(), certificateCard.getX() + screenWidth);
    	// The y target adds the digital card's y twice: a certificate card at y 400 with the
    	// digital card at y 100 ends at y 600, while x moves a full screen width to the right.
    	PropertyValuesHolder positionY = PropertyValuesHolder.ofFloat("y", certificateCard.getY(), certificateCard.getY() + digitalCard.getY() + digitalCard.getY());
    	return ObjectAnimator.ofPropertyValuesHolder(certificateCard, positionY, scaleX, scaleY, positionX).setDuration(CARD_TRANSITION_TIME);
    }
    
    /**
     * Gets the animator to slide the Cert card down by the Digital Card's card view offset
     * @return Animator with all properties set
     */
    private ObjectAnimator getCertificateCardSlideDownAnimator() {
    	// The target is the current y plus the digital card's card view offset; for example, a
    	// card at y 300 with an offset of 80 ends at y 380.
    	PropertyValuesHolder positionY = PropertyValuesHolder.ofFloat("y", certificateCard.getY(), certificateCard.getY()+digitalCard.getPositionYCardView());
    	return ObjectAnimator.ofPropertyValuesHolder(certificateCard, positionY);
    }
    
    /**
     * Gets the animator to slide the Digital Card off to the left 
     * @return Animator with all properties set
     */
    private ObjectAnimator getDigitalCardAnimator() {
     	// Ends at minus the screen width whatever the start x, so the card's left edge lands one
     	// full screen left of the origin.
     	PropertyValuesHolder positionX = PropertyValuesHolder.ofFloat("x", digitalCard.getX(), -screenWidth);
    	return ObjectAnimator.ofPropertyValuesHolder(digitalCard, positionX);
    }
    
    /**
     * Gets the animator to expand the Cert card to the size of the Digital Card
     * @return ValueAnimator with all properties set
     */
    private ValueAnimator getCertificateCardExpandAnimator() {
    	// Starts from the card's current measured height and grows it to the digital card's card
    	// view height; both holders use ints because they feed layout params.
    	PropertyValuesHolder height = PropertyValuesHolder.ofInt(HEIGHT, certificateCard.getHeight(), digitalCard.getHeightOfCardView());
    	PropertyValuesHolder marginLeftAndRight = PropertyValuesHolder.ofInt(MARGIN, certificateCardMargin, digitalCardMargin);	    	
  
    	// Values to animate
    	ValueAnimator expandCertificateCardAnimator = ValueAnimator.ofPropertyValuesHolder(height, marginLeftAndRight);
    	// With no target, the animator changes nothing by itself; this listener applies each
    	// frame's values to the card's layout params.
    	expandCertificateCardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				updateCertificateCardLayoutParameters(animation);
			}
		});
    	
    	return expandCertificateCardAnimator;
    }
    
    /**
     * Updates the margins and height of the Cert card
     */
    private void updateCertificateCardLayoutParameters(ValueAnimator animation) {
    	// Update the height
    	Integer height = (Integer) animation.getAnimatedValue(HEIGHT);
    	// Update the left/right margins
    	Integer margin = (Integer) animation.getAnimatedValue(MARGIN);
    	// The cast to RelativeLayout params means the certificate card must sit directly inside a
    	// RelativeLayout.
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) certificateCard.getLayoutParams();
    	params.height = height;
    	// Top and bottom margins are set to 0 on every frame, while the left and right margins
    	// both get the animated value.
    	params.setMargins(margin, 0, margin, 0);
    	// Setting the params again requests a new layout, so the height and margin change appears
    	// on each frame.
    	certificateCard.setLayoutParams(params);
    }
    
    /**
     * Gets the animator to shrink the Cert card back to card size
     * @return ValueAnimator with all properties set
     */
    private ValueAnimator getCertificateCardShrinkAnimator() {
    	// Reverses the expand: height goes from the current value back to the resource height, and
    	// margins go from the digital card margin back to the certificate margin.
    	PropertyValuesHolder height = PropertyValuesHolder.ofInt(HEIGHT, certificateCard.getHeight(), certificateCardHeight);
    	PropertyValuesHolder margin = PropertyValuesHolder.ofInt(MARGIN, digitalCardMargin, certificateCardMargin);	
    	// Values to animate
    	ValueAnimator shrinkCertificateCardAnimator = ValueAnimator.ofPropertyValuesHolder(height, margin);
    	shrinkCertificateCardAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				updateCertificateCardLayoutParameters(animation);
			}
    	});
    	
    	return shrinkCertificateCardAnimator;
    }
    
    /**
     * Animates the certificate card going back to its original position before starting the animation
     */
    private ObjectAnimator getCertificateCardSlideBackLeftAnimator() {
    	
    	// Each holder has a single value, so it animates from the current value; the 1.2 scale
    	// left by the slide-out eases back to 1.
    	PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
    	PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
    	PropertyValuesHolder positionX = PropertyValuesHolder.ofFloat("x", certificateCard.getX(), certificatePreviousPositionX);
    	PropertyValuesHolder positionY = PropertyValuesHolder.ofFloat("y", certificateCard.getY(), certificatePreviousPositionY);
    	// Returns the card to the x and y saved by slideRewardsCertificateRightAndGoToMVCScreen.
    	return ObjectAnimator.ofPropertyValuesHolder(certificateCard, scaleX, scaleY, positionX, positionY).setDuration(DURATION_BACK_MS);
    }
    
    /**
     * Animates the slide back of the Rewards Certificate
     */
    public void slideBackOriginalPositionCertificate() {
    	// Does nothing unless the slide-out ran since the last slide-back; the flag is cleared
    	// once the animation starts, so a repeated call does nothing.
    	if (!doCertificateCardAnimation) return;
    	ObjectAnimator panLeft = getCertificateCardSlideBackLeftAnimator();
    	panLeft.start();
    	doCertificateCardAnimation = false;
    }
    
    /**
     * Animates the sliding back of the Digital Card Item
     */
    public void slideBackOriginalPositionDigitalCard()
    {
    	if (!doDigitalCardAnimation) return;
    	// Moves the digital card back to its saved x and the certificate card back to its saved y,
    	// and shrinks the certificate card at the same time, all over DURATION_BACK_MS.
    	PropertyValuesHolder positionX = PropertyValuesHolder.ofFloat("x", digitalCard.getX(), digitalCardPreviousPositionX);
    	ObjectAnimator panLeft = ObjectAnimator.ofPropertyValuesHolder(digitalCard, positionX);
    	PropertyValuesHolder positionY = PropertyValuesHolder.ofFloat("y", certificateCard.getY(), certificatePreviousPositionY);
    	ObjectAnimator slideCertificateCardAnimation = ObjectAnimator.ofPropertyValuesHolder(certificateCard, positionY);
        // Play together
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(panLeft).with(slideCertificateCardAnimation).with(getCertificateCardShrinkAnimator());
        animatorSet.setDuration(DURATION_BACK_MS);
        animatorSet.start();
        doDigitalCardAnimation = false;
    }

    public void moveCertificateBack() {
      // Each call reverses only the slide whose flag is set, so this can follow either slide; with
      // neither flag set it does nothing.
      slideBackOriginalPositionCertificate();
      slideBackOriginalPositionDigitalCard();
    }

    // shows the card container and moves the digital card with animation, optionally showing the digital card on the secure home afterwards
    public void animateDigitalCardAndProfile(int translation, int translationY, boolean isLogin, final Animation.AnimationListener finishCallback) {
        showCardContainer();
        digitalCard.showCardFront();
        final boolean finalIsLogin = isLogin;
        // Forwards only the end callback and ignores start and repeat; on login it then tells the
        // secure home fragment to show its digital card, so setSecureHomeFragment must have been
        // called before the animation ends.
        Animation.AnimationListener wrapper = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (finishCallback != null) {
                    finishCallback.onAnimationEnd(animation);
                }
                if (finalIsLogin) {
                    secureHomeFragment.showDigitalCard();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        digitalCard.moveCardWithAnimation(translation, translationY, DURATION_MS, wrapper);
    }



    public void bounceCertificateCard() {

        // Bounces only when the card has a positive laid-out y, the manager has available
        // certificates and the plugin has not recorded a bounce; the flag is set before the
        // animation starts, so later layout passes skip the bounce.
        if (certificatePositionY > 0 && !rewardsCertificatesManager.getAvailableRewardsCertificates().isEmpty() && !plugin.hasCertificateCardBounced()) {
            plugin.setCertificateCardBounced(true);

            float distancePercentage = (float)0.85;
            // With a resting y of 170, yUp is 200, reboundUp is 70 and moveDown is 170, so the
            // card jumps to 200, rises to 70 and settles back at 170 over DURATION_MS.
            float yUp = certificatePositionY/distancePercentage;

            float reboundUp = (float)0.35*yUp;
            float moveDown = (float)0.85*yUp;
            PropertyValuesHolder position = PropertyValuesHolder.ofFloat("y", yUp, reboundUp, moveDown);

            final ObjectAnimator bounceUpAndDown = ObjectAnimator.ofPropertyValuesHolder(certificateCard, position).setDuration(DURATION_MS);
            bounceUpAndDown.setInterpolator(new AccelerateDecelerateInterpolator());
            bounceUpAndDown.start();

        }
    }

    public void signInResumed() {
        // Allows the bounce to run again on the next layout pass and hides the certificate card,
        // which still keeps its space because INVISIBLE is not GONE.
        plugin.setCertificateCardBounced(false);
        certificateCard.setVisibility(View.INVISIBLE);
    }

    public void showDigitalCardAndProfileWithoutAnimating(int translationY) {
        showCardContainer();
        // Shows the container and moves the card by translationY at once, with no callback.
        digitalCard.moveCard(translationY);
    }

    public ADSTextView getRewardsTier() {
        return rewardsTier;
    }

     public RelativeLayout getCardContainer() {
         return cardContainer;
     }

    public DigitalCardView getDigitalCard() {
        return digitalCard;
    }

    public static int getContainerHeight() {
        return containerHeight;
    }

    public static void setContainerHeight(int containerHeight_) {
        // Static, so the new value is seen by every instance.
        containerHeight = containerHeight_;
    }

    public void hideCardContainer(){
        cardContainer.setVisibility(View.GONE);
    }

    public void showCardContainer(){
        cardContainer.setVisibility(View.VISIBLE);
    }

    public ProfileView getProfileView() {
        return profileView;
    }

    public void hideProfile() {
        profileView.hide();
    }

    /**
     * Shows the profile over the card with the account's current rewards tier.
     */
    public void loadAvatar() {
        profileView.setVisibility(View.VISIBLE);
        profileView.refreshFromUserAccountData();
    }

    public SnackbarAlertView getShowIdView() {
        return showIdView;
    }

    public SnackbarAlertView getOfflineView() {
        return offlineView;
    }

    public void showSnackBar() {
        // The snackbar container switches between VISIBLE and GONE, so hiding it also frees its
        // space in the layout.
        snackBarContainer.setVisibility(View.VISIBLE);
    }

    public void hideSnackBar() {
        snackBarContainer.setVisibility(View.GONE);
    }

    public ADSButtonStickyView getCardDone() {
        return cardDone;
    }

    public ADSButtonStickyView getViewRewardsButton() {
        return viewRewardsButton;
    }

    public void showCardButtons() {
        // Shows only the done button, while hideCardButtons hides both it and the rewards button.
        cardDone.show();
    }

    public void hideCardButtons() {
        cardDone.hide();
        viewRewardsButton.hide();
    }

    /**
     * The rewards button under the card is offered online, where certificates are presented and
     * the user has an available one.
     */
    public boolean canShowRewardsButton(Boolean offline, List<RewardsCertificate> certificates) {
        // offline is unboxed, so it must not be null; the checks short-circuit in order: offline,
        // then the nativeEnableCertPresentment flag, then a null list returns false before the
        // classifier is built. Online and enabled with two certificates, neither available, gives
        // false.
        return !offline && configMapper.get("nativeEnableCertPresentment").toBoolean()
                && certificates != null && !new RewardsCertificateClassifier(certificates).getAvailable().isEmpty();
    }


    public SecureHome getSecureHomeFragment() {
        return secureHomeFragment;
    }

    public void setSecureHomeFragment(SecureHome secureHomeFragment_) {
        secureHomeFragment = secureHomeFragment_;
    }



    @Subscribe
    public void onConfigurationSuccess(ConfigurationSuccess configurationSuccess) {
        // Ignores configuration success until onCreateView has run.
        if (fragmentLoaded) {
            refreshConfiguration();
        }
    }


    @Subscribe
    public void onImagePreCacheSuccess(ImageLoader.ImagePreCacheSuccess imagePreCacheSuccess) {
        // Applies the card image URLs again once pre-caching succeeds.
        setDigitalCardImages();
    }

    /**
     * Listener called when the digital card and certificate card animations finish.
     * Routes to the mobile virtual card screen with rewards certificates available.
     */
    class DigitalCardAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Uses the same route as the certificate slide, plus a property saying that rewards
            // certificates are available.
            RouteChangeRequest route =  new RouteChangeRequest(WorkflowRegistry.MOBILE_VIRTUAL_CARD, TransitionType.SLIDE_HORIZONTAL)
            .withProperty("SHOULD_EXIT_NAC", false);
            route.withProperty("REWARDS_CERTIFICATES_ARE_AVAILABLE", true);
            bus.post(route);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    class CertificateCardAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Routes with SHOULD_EXIT_NAC set to false and without the certificates-available
            // property that the digital card slide adds.
            RouteChangeRequest route = new RouteChangeRequest(WorkflowRegistry.MOBILE_VIRTUAL_CARD, TransitionType.SLIDE_HORIZONTAL).withProperty("SHOULD_EXIT_NAC", false);
            bus.post(route);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

}
