/*
 * A compound RelativeLayout that inflates the profile header and fills its avatar, greeting, tier,
 * client-name and points views from the plugin's account and the loaded configuration. Each
 * constructor injects dependencies first, then registers the view on the event bus and inflates
 * its children, because registration and later lookups need the injected bus and plugin. Bus
 * events drive updates: account changes refresh the tier text, card flips switch between full name
 * and greeting, configuration success sets tier visibility and the client name, and activity
 * results are forwarded to the container fragment. Callers switch between a stats layout and a
 * plain layout with toggleProfileContent, which also rewires relative positions.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.AccountChanged;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.bus.GlobalActivityResult;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.Name;
import com.galdavan.accountcenter.utility.Utility;

import java.text.NumberFormat;

import javax.inject.Inject;

public class ProfileView extends RelativeLayout
{
    private final String TAG = ProfileView.class.getSimpleName();

	/**
	 * Fade-in length in milliseconds, used by fadeInProfile.
	 */
	private static final long FADE_DURATION = 300;
	private Context context;
	/**
	 * Stays false until a ConfigurationSuccess event arrives, so setTierVisibility hides the tier
	 * until then.
	 */
	private boolean tierEnabled;
	/**
	 * Tracks whether this view is currently registered on the bus, so register and unregister stay
	 * paired across attach and detach.
	 */
	private boolean registered;

    @Inject
	protected ADSNACPlugin plugin;
    @Inject
	protected Bus bus;
    @Inject
    protected IAnalytics mAnalytics;
    @Inject
    protected BaseConfigUrl baseConfigUrl;
    @Inject
    protected ConfigMapper configMapper;

	private ImageView avatar;
	private ADSTextView welcome;
	private TextView tier;
	private TextView client;
	private TextView points;

	public ProfileView(Context context, AttributeSet attrs)
    {
		super(context, attrs);
		// Injection must come before initializeProfile, because the bus used there is an injected
		// field.
		Injector.inject(this);
		initializeProfile(context);
	}

	public ProfileView(Context context, AttributeSet attrs, int defStyle)
    {
		super(context, attrs, defStyle);
		Injector.inject(this);
        initializeProfile(context);
	}

	private void initializeProfile(Context context)
    {
		this.context = context;
        bus.register(this);
        registered = true;
		initializeView();
	}

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The constructor already registered the view, so the first attach skips this. After a
        // detach has unregistered it, a re-attach registers it again.
        if (!registered)
        {
            bus.register(this);
            registered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (registered)
        {
            bus.unregister(this);
            registered = false;
        }
        super.onDetachedFromWindow();
    }

    public void refreshProfileView(){
        // Runs the same injection step the constructors use. It leaves bus registration and the
        // inflated children unchanged.
        Injector.inject(this);
    }

    public void refreshFromUserAccountData()
    {
		Account account = plugin.getAccount();
		// With no account or no rewards data, the tier text keeps whatever it showed before.
		if (account != null && account.getMosaicRewards() != null)
        {
			tier.setText(account.getMosaicRewards().getCurrentLevelDescription());
		}
    }

	private void initializeView()
    {
		// Load Custom Layout XML
		LayoutInflater mInflater =
				(LayoutInflater)this.context.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children directly to this layout, so the
		// findViewById calls below resolve against them.
		mInflater.inflate(R.layout.ads_view_profile, this);

		// Map the Objects to the View
		avatar = (ImageView)  findViewById(R.id.adsnac_profile_avatar);
		welcome = (ADSTextView) findViewById(R.id.adsnac_profile_tv_welcome);
		tier = (TextView) findViewById(R.id.adsnac_rewards_tv_tier);
        client = (TextView) findViewById(R.id.adsnac_profile_client_name);
		points = (TextView) findViewById(R.id.adsnac_profile_tv_points);
	}

	public void setPoints(Integer points, String text)
    {
		NumberFormat format = 
				NumberFormat.getNumberInstance(getResources().getConfiguration().locale);
		// The number is formatted for the device locale: for 1234 with an English locale, ptsText
		// is "1,234", and text "bonus POINTS" gives "1,234 Bonus Points".
		String ptsText = format.format(points);
		this.points.setText(ptsText + " " + UppercaseFirstLetters(text)); 
	}

	public void hidePoints() { points.setVisibility(GONE); }

	public void showPoints() { points.setVisibility(VISIBLE); }

	public void setWelcome()
    {
		String fn = "";
		// Without an account, the plugin builds the greeting from an empty first name.
		if(plugin.getAccount() != null)
        {
			fn = plugin.getAccount().getProfile().getName().getFirstName();
		}
		String welcometxt = plugin.getTimeOfDayMessage(fn);
		welcome.setText(welcometxt);
	}

	public void setName(String name) { this.welcome.setText(name);}

    @Subscribe
    public void onAccountChanged(AccountChanged accountChanged)
    {
        refreshFromUserAccountData();
    }

	@Subscribe
	public void onCardStateUpdated(CardStateUpdated cardStateUpdated)
    {
		Account account = plugin.getAccount();
		if ( account != null && account.getProfile() != null && account.getProfile().getName() != null)
        {
			Name name = account.getProfile().getName();
			// The back of the card shows the full name in the welcome field. The front shows the
			// time-of-day greeting instead.
			if(cardStateUpdated.isShowingBack())
            {
				setName(name.getFullName());
			}
            else
            {
				setWelcome();
			}
		}
	}



    @Subscribe
    public void globalActivityResult(GlobalActivityResult activityResultBus)
    {
        // The result is forwarded only when a container fragment exists; otherwise it is dropped
        // after this check.
        if (plugin.getFragmentController().getContainerFragment() != null)
        {
            Log.i(TAG, "ProfileView received onActivityResult. Sending to Container...");
            plugin.getFragmentController().getContainerFragment().onActivityResult(activityResultBus.getActivityResultBus().getRequestCode(), activityResultBus.getActivityResultBus().getResultCode(), activityResultBus.getActivityResultBus().getData());
        }
    }


	@Subscribe
    public void onConfigurationSuccess(ConfigurationSuccess configurationSuccess)
    {
        // The tier view is shown or hidden at once, and the flag is kept so later toggles through
        // setTierVisibility respect it.
        tierEnabled = configMapper.get("nativeEnableTierLevelMessage").toBoolean();
        int mVisiblity = tierEnabled ? View.VISIBLE : View.GONE;
        tier.setVisibility(mVisiblity);

        client.setText(configMapper.get("clientName").toString());
	}

    public void setAvatarImage(String base64ProfileImage)
    {
        Log.i(TAG, "Setting avatar image.");
        CircleTransform circleTransform = new CircleTransform();
        // The base64 string is decoded to a bitmap and passed through CircleTransform before being
        // set on the avatar.
        avatar.setImageBitmap(circleTransform.transform(Utility.base64DecodeBitmap(base64ProfileImage)));
    }

    public void hide()
    {
        this.setVisibility(GONE);
    }

	public static String UppercaseFirstLetters(String str)
    {
		boolean prevWasWhiteSp = true;
		// The input is lowercased first, so only letters at word starts end up uppercase. For
		// example, "x-ray 3rd" becomes "X-ray 3rd": a hyphen or digit clears the word-start flag,
		// and only whitespace sets it again.
		char[] chars = str.toLowerCase().toCharArray();
		for (int i = 0; i < chars.length; i++) 
	    {
	    	if (Character.isLetter(chars[i])) 
	        {
	    		if (prevWasWhiteSp) {chars[i] = Character.toUpperCase(chars[i]);}
	    		prevWasWhiteSp = false;
	        } 
			else 
		    {
	    		prevWasWhiteSp = Character.isWhitespace(chars[i]);
		    }
		}
		return new String(chars);
	}

	public ImageView getAvatar() { return avatar; }

	public void setAvatar(ImageView avatar) { this.avatar = avatar; }

	public ADSTextView getWelcome() { return welcome; }
	
	public TextView getPoints() { return points; }

	public void setPoints(TextView points) { this.points = points; }

	/**
	 * true shows the avatar and points and hides the tier and client name; false does the reverse,
	 * though the tier appears only if tierEnabled.
	 */
	public void toggleProfileContent(boolean showTheWholeLot)
    {
		int showTier = showTheWholeLot ? View.VISIBLE : View.GONE;
		int showPlainStuff = showTheWholeLot ? View.GONE : View.VISIBLE;

		this.avatar.setVisibility(showTier);
		this.points.setVisibility(showTier);
		setTierVisibility(showPlainStuff);
		this.client.setVisibility(showPlainStuff);

		layoutProfileElements(showTier);
	}

	private void setTierVisibility(int visibility)
    {
        // When tiers are disabled by configuration, the requested visibility is ignored and the
        // tier stays GONE.
        if(this.tierEnabled) {
            this.tier.setVisibility(visibility);
        } else {
            this.tier.setVisibility(View.GONE);
        }
	}

	private void layoutProfileElements(int hasStats)
    {
		// In the stats layout, welcome sits below the avatar and points below welcome. In the
		// plain layout, welcome sits below the client name and tier below welcome.
		if(hasStats == View.VISIBLE)
        {
			((LayoutParams)this.welcome.getLayoutParams())
			.addRule(RelativeLayout.BELOW, this.avatar.getId());
			((LayoutParams)this.points.getLayoutParams())
			.addRule(RelativeLayout.BELOW, this.welcome.getId());
		}
        else
        {
			((LayoutParams)this.welcome.getLayoutParams())
			.addRule(RelativeLayout.BELOW, this.client.getId());
			((LayoutParams)this.tier.getLayoutParams())
			.addRule(RelativeLayout.BELOW, this.welcome.getId());
		}
	}

	public void fadeInProfile(Animation.AnimationListener listener)
    {
		// Create animation
		Animation animation = new AlphaAnimation(0, 1);
		// Time length for animation in milliseconds
		animation.setDuration(FADE_DURATION);
		if (listener != null) {
			animation.setAnimationListener(listener);
		}
		// Initiate Animation
		this.startAnimation(animation);
		// The view is made visible as the alpha runs from 0 to 1, so a hidden profile fades in
		// rather than staying invisible.
		this.setVisibility(VISIBLE);
	}
}
