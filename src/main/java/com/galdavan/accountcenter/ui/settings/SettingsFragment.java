/*
 * Shows the settings list, either whole or narrowed to one category, and turns clicks into
 * navigation and analytics. onCreate reads the title and builds a case-insensitive map from
 * setting names to actions. onCreateView then reads the category name, picks the analytics page
 * name held in structure, builds the view and hands it the list. Category and setting clicks
 * arrive as bus events in setupCategory and settingClick, which either post route requests or swap
 * in a web view fragment. The back button posts a dismissal at the top level and a back request
 * inside a category.
 */
package com.galdavan.accountcenter.ui.settings;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.BackRequest;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.SettingBaseModel;
import com.galdavan.accountcenter.model.SettingCategoryModel;
import com.galdavan.accountcenter.model.SettingModel;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.settings.SettingsManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.AnimatedTransition;
import com.galdavan.accountcenter.utility.StringUtility;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class SettingsFragment extends ADSNACFragment
{
    private static final String TAG = "SettingsFragment";
    /**
     * This suffix is appended to a category or setting name to form a config key; for example,
     * category "security" is looked up as "securityPageName".
     */
    private static final String PAGE_NAME = "PageName";
    private static final String CATEGORY_NAME = "CATEGORY_NAME";
    private static final String CATEGORY_TITLE = "CATEGORY_TITLE";
    private static final String CATEGORY_STRUCTURE = "CATEGORY_STRUCTURE";
    private SettingsView settingsView;

    /**
     * Filled once by setupSettingActionsMap, with keys compared case-insensitively.
     */
    Map<String, SettingAction> settingActions;

    private String categoryName;
    private FrameLayout settingPagerContainer;

    String title = "";
    String titleWithoutSpaces = "";
    /**
     * The analytics page name, chosen in onCreateView and used as the prefix of most tracked
     * actions.
     */
    String structure = "";

    AnimatedTransition animatedTransition;

    @Inject
    ADSNACPlugin plugin;

    @Inject
    protected SettingsManager settingsManager;

    @Inject
    protected CreditLimitIncreaseManager creditLimitIncreaseManager;

    public SettingsFragment()
    {
    }

    public static SettingsFragment newInstance()
    {
        return newInstance("", ""); // All settings
    }

    /**
     * An empty category name selects the full list, and the title is what the action bar shows.
     */
    public static SettingsFragment newInstance(String categoryName, String categoryTitle)
    {
        final Bundle args = new Bundle();
        final SettingsFragment settingsFragment = new SettingsFragment();
        args.putString(CATEGORY_NAME, categoryName);
        args.putString(CATEGORY_TITLE, categoryTitle);
        settingsFragment.setArguments(args);
        return settingsFragment;
    }

    @Override
    public void onCreate(Bundle args)
    {
        super.onCreate(args);

        // Without arguments, for example when the fragment was made by its no-arg constructor,
        // title stays empty.
        if (getArguments() != null)
        {
            if (getArguments().containsKey(CATEGORY_TITLE))
            {
                title = getArguments().getString(CATEGORY_TITLE);
                titleWithoutSpaces = StringUtility.removeSpacesAndSpecialCharactersFromString(title);
            }
        }

        // If onCreate runs again on this instance, the null check inside keeps the map that was
        // built on the first call.
        setupSettingActionsMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(CATEGORY_NAME))
        {
            categoryName = getArguments().getString(CATEGORY_NAME);
        }

        // With category "security" and a "securityPageName" entry in the plugin's content
        // configuration map, structure becomes that configured value; an empty or absent name, or
        // a missing entry, falls back to the fixed settings page name.
        if ((categoryName != null) && !categoryName.equals("") && plugin.getContentConfigurationMap().containsKey(categoryName + PAGE_NAME))
        {
            structure = configMapper.get(categoryName + PAGE_NAME).toString();
        }
        else
        {
            structure = "NAC:Secure:Settings";
        }

        // State is tracked only on the first view creation of this instance, because the flag is
        // set to true at the end of this method.
        if(!isOmnitureTracked)
        {
            mAnalytics.trackState(structure);
        }

        view = inflater.inflate(R.layout.ads_fragment_settings, container, false);
        // A new SettingsView is made on each view creation, and setData adds it to the pager
        // container.
        settingsView = new SettingsView(this.getContext(), null);
        animatedTransition = new AnimatedTransition();
        settingPagerContainer = (FrameLayout)view.findViewById(R.id.ads_settings_pager_container);

        setupActionBar();

        ArrayList<SettingBaseModel> listSetting = settingsManager.getListSetting();

        // For a named category, the list is narrowed to the items of the first matching model that
        // searchCategory finds at any depth.
        if (!categoryName.equals(""))
        {
            listSetting = searchCategory(listSetting).getItems();
        }

        setData(listSetting);
        setLeftListener(getBackListener(), hideBackButton);

        isOmnitureTracked = true;

        return view;
    }

    private void setupSettingActionsMap()
    {
        if (settingActions == null)
        {
            settingActions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

            // Opens the PIN authentication workflow with a vertical slide, marks the request as
            // coming from settings, then tracks the click.
            SettingAction pinAction = new SettingAction()
            {
                @Override
                public void execute(SettingModel item)
                {
                    final RouteChangeRequest transitionRequest = new RouteChangeRequest(
                        WorkflowRegistry.PIN_AUTHENTICATION, TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT);
                    transitionRequest.setProperty("FROM_SETTINGS_PAGE", true);
                    bus.post(transitionRequest);

                    // The tracked value joins structure, the label passed through
                    // removeSpacesAndSpecialCharactersFromString, and the raw sub-label with
                    // colons.
                    mAnalytics.trackAction("nac.buttonClick", structure + ":" + StringUtility.removeSpacesAndSpecialCharactersFromString(item.getLabel()) + ":" + item.getSubLabel());
                }
            };
            settingActions.put("settingsPIN", pinAction);

            SettingAction creditLimitAction = new SettingAction()
            {
                @Override
                public void execute(SettingModel item)
                {
                    // For an ineligible user this click neither navigates nor tracks anything.
                    if (creditLimitIncreaseManager.isEligible())
                    {
                        mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Settings:SignIn:RequestCreditLimitIncrease");
                        final RouteChangeRequest transitionRequest = new RouteChangeRequest(WorkflowRegistry.CREDIT_LIMIT_INCREASE, TransitionType.SLIDE_HORIZONTAL);
                        transitionRequest.setProperty("FROM_SETTINGS_PAGE", true);
                        bus.post(transitionRequest);
                    }
                }
            };
            settingActions.put("settingsCreditLimitIncrease", creditLimitAction);

            SettingAction termsAction = new SettingAction()
            {
                @Override
                public void execute(SettingModel item)
                {
                    // The item's URL field is used as a config key. Only when that key is present
                    // does a web view open, using the resolved URL, the item label as title and
                    // the "<name>PageName" value; the click is tracked either way.
                    if (configMapper.has(item.getURL()))
                    {
                        GenericWebViewFragment fragment = GenericWebViewFragment.newInstance(configMapper.get(item.getURL()).toString(), item.getLabel(), configMapper.get(item.getName() + PAGE_NAME).toString(), "tableview");
                        plugin.getFragmentController().changeFragments(fragment, TransitionType.SLIDE_HORIZONTAL);
                    }

                    mAnalytics.trackAction("nac.buttonClick", structure + ":" + StringUtility.removeSpacesAndSpecialCharactersFromString(item.getLabel()));
                }
            };
            settingActions.put("settingsTermsAndHelp", termsAction);
        }
    }

    /**
     * Hands the list to the view and attaches it, then, on first tracking, reports the PIN item's
     * label and sub-label and whether the credit limit increase item is disabled. getSettings
     * scans only the top level of the given list, so items nested in subcategories are not found.
     */
    private void setData(ArrayList<SettingBaseModel> listSetting)
    {
        settingsView.setData(listSetting);
        settingPagerContainer.addView(settingsView);

        SettingBaseModel settingPin = getSettings(listSetting,"settingsPIN");
        if(!isOmnitureTracked)
        {
            if(settingPin != null)
                mAnalytics.trackAction("nac.pinSettingsState", structure + ":" + StringUtility.removeSpacesAndSpecialCharactersFromString(settingPin.getLabel()) + ":" + StringUtility.removeSpacesAndSpecialCharactersFromString(settingPin.getSubLabel()));

            SettingBaseModel settingLimitIncrease = getSettings(listSetting,"settingsCreditLimitIncrease");
            if(settingLimitIncrease != null)
            {
                if(settingLimitIncrease.isDisabled())
                {
                    mAnalytics.trackAction("nac.creditLimitUnavailable", "NAC:CreditLimitIncrease:Unavailable");
                }
            }
        }
    }

    /**
     * Searches depth first: a model whose name matches is taken as the category, otherwise a
     * category's items are searched recursively, and the first non-null result stops the loop.
     * With no match anywhere, or an empty list, it returns null.
     */
    public SettingCategoryModel searchCategory(ArrayList<SettingBaseModel> listCategory)
    {
        SettingCategoryModel categoryModel = null;

        for (SettingBaseModel model: listCategory)
        {
            if (model.getName().equals(categoryName))
            {
                categoryModel = (SettingCategoryModel) model;
            }
            else if (model instanceof SettingCategoryModel)
            {
                categoryModel = searchCategory(((SettingCategoryModel) model).getItems()); // Recursive
            }

            if (categoryModel != null)
            {
                break;
            }
        }

        return categoryModel;
    }

    /**
     * Bus subscriber for category taps. A category with items routes to the settings workflow with
     * its name and label as properties, while one with no items opens its URL in a web view titled
     * with its label.
     */
    @Subscribe
    public void setupCategory(SettingCategoryModel settingCat)
    {
        mAnalytics.trackAction("nac.buttonClick", structure + ":" + StringUtility.removeSpacesAndSpecialCharactersFromString(settingCat.getLabel()));
        if (settingCat.getItems().size() > 0)
        {
            final RouteChangeRequest transitionRequest = new RouteChangeRequest(WorkflowRegistry.SETTINGS, TransitionType.SLIDE_HORIZONTAL);
            transitionRequest.setProperty("SETTINGS_NAME", settingCat.getName());
            transitionRequest.setProperty("SETTINGS_TITLE", settingCat.getLabel());
            bus.post(transitionRequest);
        }
        else {
            GenericWebViewFragment fragment = GenericWebViewFragment.newInstance(settingCat.getUrl(), settingCat.getLabel(), configMapper.get(settingCat.getName() + PAGE_NAME).toString(), "tableview");
            plugin.getFragmentController().changeFragments(fragment, TransitionType.SLIDE_HORIZONTAL);
        }
    }

    @Subscribe
    public void settingClick(final SettingModel settingItem)
    {
        // The name is trimmed and the map ignores case, so " SettingsPin " finds the "settingsPIN"
        // action; unknown names are only logged.
        SettingAction action = settingActions.get(settingItem.getName().trim());
        if (action != null)
        {
            action.execute(settingItem);
        }
        else
        {
            Log.d(TAG, "settingClick: no setting action");
        }
    }

    private ActionBarView.LeftButtonOnClickListener getBackListener()
    {
        return new ActionBarView.LeftButtonOnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mAnalytics.trackAction("nac.navElementSelected", structure + ":Back");

                // An empty category name means this is the top-level list, so a DismissalRequest
                // for the activity is posted; inside a category a BackRequest is posted instead.
                if (categoryName.equals(""))
                {
                    DismissalRequest dreq = new DismissalRequest(getActivity());
                    bus.post(dreq);
                }
                else
                {
                    final BackRequest breq = new BackRequest();
                    bus.post(breq);
                }
            }
        };
    }

    private void setupActionBar()
    {
        hideActionBarRightButton();
        showActionBar();
        setActionBarTitle(title);
    }

    public String getStructure()
    {
        return structure;
    }

    /**
     * Unlike the action map, this match is exact and case-sensitive after the model name is
     * trimmed, and it returns the first match or null.
     */
    private SettingBaseModel getSettings(ArrayList<SettingBaseModel> list, String key)
    {
        // Iterate through each setting option and find the key:
        for(SettingBaseModel model : list)
        {
            if(model.getName().trim().equals(key))
            {
                return model;
            }
        }
        return null;
    }

    /**
     * The handler run when a setting with the matching name is clicked.
     */
    public interface SettingAction
    {
        void execute(SettingModel settingItem);
    }
}
