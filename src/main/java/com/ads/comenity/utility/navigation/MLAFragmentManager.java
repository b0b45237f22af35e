/*
 * Keeps one shared map from each screen ID to the fragment that should show that screen, for the
 * navigation code to look up. For each screen, initializeFragments first asks the given activity's
 * FragmentManager for a fragment tagged with that fragment class's simple name, the same tag the
 * navigation manager uses when it adds fragments, and reuses it if found; otherwise it builds a
 * new one from the supplied bundle. getFragment only reads the map, so it returns null for every
 * ID until initializeFragments has run at least once.
 */
package com.ads.comenity.utility.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.ads.comenity.contactus.fragment.MLAContactUsFragment;
import com.ads.comenity.home.fragment.MLACarouselHomeFragment;
import com.ads.comenity.home.fragment.MLADualCardHomeFragment;
import com.ads.comenity.home.fragment.MLAScrollingHomeFragment;
import com.ads.comenity.landing.fragment.MLAApplyNowLandingFragment;
import com.ads.comenity.landing.fragment.MLAInnerWebViewFragment;
import com.ads.comenity.landing.fragment.MLAMyCardLandingFragment;
import com.ads.comenity.landing.fragment.MLARewardsLandingFragment;
import com.ads.comenity.landing.fragment.MLATermsHelpLandingFragment;
import com.ads.comenity.landing.fragment.MLAWebViewFragment;
import com.ads.comenity.learnmore.fragment.MLALearnMoreFragment;
import com.ads.comenity.nac.fragment.NacOfflineCapabilityFragment;
import com.ads.comenity.optin.fragment.MLAOptInFragment;
import com.ads.comenity.optin.fragment.MLAOptOutFragment;
import com.ads.comenity.rebate.fragment.MLARebateCalculatorFragment;

import java.util.HashMap;

public class MLAFragmentManager {
    /**
     * An enum for Fragment ID
     */
    public enum ViewID{
        /**
         * Each constant is filled by exactly one block in initializeFragments; a constant added
         * without a matching block there will always make getFragment return null.
         */
        HOME_DUAL_CARD_FRAGMENT,
        HOME_SCROLLING_FRAGMENT,
        HOME_CAROUSEL_FRAGMENT,
        CAROUSEL_LEARN_MORE_FRAGMENT,
        LANDING_MY_CARD_FRAGMENT,
        LANDING_APPLY_NOW_FRAGMENT,
        LANDING_TERMS_HELP_FRAGMENT,
        LANDING_REWARDS_FRAGMENT,
        WEB_VIEW_FRAGMENT,
        INNER_WEB_VIEW_FRAGMENT,
        CONTACT_US_FRAGMENT,
        REBATE_CALCULATOR_FRAGMENT,
        NAC_OFFLINE_CAPABILITY,
        OPT_IN_FRAGMENT,
        OPT_OUT_FRAGMENT
    }

    /**
     * Lazily created by the synchronized getInstance, so all callers share one fragment map.
     */
    private static MLAFragmentManager mInstance;//Singleton instance of MLAFragmentManager class

    /**
     * Method to get the singleton instance of the current class
     * @return current singleton instance
     */
    public static synchronized MLAFragmentManager getInstance(){
        if(mInstance == null){
            mInstance = new MLAFragmentManager();
        }
        return mInstance;
    }
    private MLAFragmentManager(){}

    /**
     * Keyed by ViewID with one entry per constant after initialization; entries are overwritten,
     * never removed, on each initializeFragments call, so they hold whatever the most recent call
     * found or created.
     */
    HashMap<ViewID, Fragment> hashMap = new HashMap<>();//mapping of view ids to their fragments

    /**
     * method to get fragment for the particular view id
     * @param viewID id of the requested fragment
     * @return the fragment mapped to the id, or null
     */
    public Fragment getFragment(ViewID viewID) {
        // Creates nothing; callers must have run initializeFragments for the current activity
        // first, or they get null or a fragment left from an earlier call.
        return hashMap.get(viewID);
    }

    /**
     * method to initialize all the fragments
     * @param context references of activity
     * @param bundle information related to configuration and content
     */
    public void initializeFragments(AppCompatActivity context , Bundle bundle){

        // Lookups go to this activity's support FragmentManager, so fragments it restored after a
        // configuration change are found and reused instead of being duplicated.
        FragmentManager fm = context.getSupportFragmentManager();

        //initializing MLADualCardHomeFragment
        Fragment dualCardFragment = fm.findFragmentByTag(MLADualCardHomeFragment.class.getSimpleName());
        // Null means no fragment with this tag is known to the FragmentManager, so a fresh one is
        // built with the current bundle; a found fragment is kept as is and does not receive this
        // bundle.
        if(dualCardFragment == null){
            hashMap.put(ViewID.HOME_DUAL_CARD_FRAGMENT, MLADualCardHomeFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.HOME_DUAL_CARD_FRAGMENT, dualCardFragment);
        }

        //initializing MLAScrollingHomeFragment
        Fragment scrollingFragment = fm.findFragmentByTag(MLAScrollingHomeFragment.class.getSimpleName());
        if(scrollingFragment == null){
            hashMap.put(ViewID.HOME_SCROLLING_FRAGMENT, MLAScrollingHomeFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.HOME_SCROLLING_FRAGMENT, scrollingFragment);
        }

        //initializing MLACarouselHomeFragment
        Fragment carouselHomeFragment = fm.findFragmentByTag(MLACarouselHomeFragment.class.getSimpleName());
        if(carouselHomeFragment == null){
            hashMap.put(ViewID.HOME_CAROUSEL_FRAGMENT, MLACarouselHomeFragment.newInstance(bundle));
        }else{
            hashMap.put(ViewID.HOME_CAROUSEL_FRAGMENT, carouselHomeFragment);
        }

        //initializing MLALearnMoreFragment
        Fragment learnMoreFragment = fm.findFragmentByTag(MLALearnMoreFragment.class.getSimpleName());
        // The same find-or-create pattern repeats for every screen below; the lookup tag must stay
        // equal to the class simple name, or reuse silently stops and a new fragment is created on
        // each call.
        if(learnMoreFragment == null){
            hashMap.put(ViewID.CAROUSEL_LEARN_MORE_FRAGMENT, MLALearnMoreFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.CAROUSEL_LEARN_MORE_FRAGMENT, learnMoreFragment);
        }

        //initializing MLAMyCardLandingFragment
        Fragment myCardLandingFragment = fm.findFragmentByTag(MLAMyCardLandingFragment.class.getSimpleName());
        if(myCardLandingFragment == null){
            hashMap.put(ViewID.LANDING_MY_CARD_FRAGMENT, MLAMyCardLandingFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.LANDING_MY_CARD_FRAGMENT, myCardLandingFragment);
        }

        //initializing MLAApplyNowLandingFragment
        Fragment applyNowLandingFragment = fm.findFragmentByTag(MLAApplyNowLandingFragment.class.getSimpleName());
        if(applyNowLandingFragment == null){
            hashMap.put(ViewID.LANDING_APPLY_NOW_FRAGMENT, MLAApplyNowLandingFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.LANDING_APPLY_NOW_FRAGMENT, applyNowLandingFragment);
        }

        //initializing MLATermsHelpLandingFragment
        Fragment termsHelpLandingFragment = fm.findFragmentByTag(MLATermsHelpLandingFragment.class.getSimpleName());
        if(termsHelpLandingFragment == null){
            hashMap.put(ViewID.LANDING_TERMS_HELP_FRAGMENT, MLATermsHelpLandingFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.LANDING_TERMS_HELP_FRAGMENT, termsHelpLandingFragment);
        }

        //initializing MLAWebViewFragment
        Fragment webViewFragment = fm.findFragmentByTag(MLAWebViewFragment.class.getSimpleName());
        // The two web view screens are registered separately: WEB_VIEW_FRAGMENT serves general web
        // navigation and INNER_WEB_VIEW_FRAGMENT the inner web view deep link, each under its own
        // class-name tag.
        if(webViewFragment == null) {
            hashMap.put(ViewID.WEB_VIEW_FRAGMENT, MLAWebViewFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.WEB_VIEW_FRAGMENT, webViewFragment);
        }

        //initializing MLAContactUsFragment
        Fragment contactUsFragment = fm.findFragmentByTag(MLAContactUsFragment.class.getSimpleName());
        if(contactUsFragment == null){
            hashMap.put(ViewID.CONTACT_US_FRAGMENT, MLAContactUsFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.CONTACT_US_FRAGMENT, contactUsFragment);
        }

        //initializing MLARebateCalculatorFragment
        Fragment rebateCalculatorFragment = fm.findFragmentByTag(MLARebateCalculatorFragment.class.getSimpleName());
        if(rebateCalculatorFragment == null){
            hashMap.put(ViewID.REBATE_CALCULATOR_FRAGMENT, MLARebateCalculatorFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.REBATE_CALCULATOR_FRAGMENT, rebateCalculatorFragment);
        }

        //initializing MLAOptInFragment
        Fragment optInFragment = fm.findFragmentByTag(MLAOptInFragment.class.getSimpleName());
        // Opt-in and opt-out are separate classes and so have separate tags; finding one in the
        // FragmentManager says nothing about the other.
        if(optInFragment == null){
            hashMap.put(ViewID.OPT_IN_FRAGMENT, MLAOptInFragment.newInstance(bundle));
        }else{
            hashMap.put(ViewID.OPT_IN_FRAGMENT, optInFragment);
        }

        //initializing MLAOptOutFragment
        Fragment optOutFragment = fm.findFragmentByTag(MLAOptOutFragment.class.getSimpleName());
        if(optOutFragment == null){
            hashMap.put(ViewID.OPT_OUT_FRAGMENT, MLAOptOutFragment.newInstance(bundle));
        }else{
            hashMap.put(ViewID.OPT_OUT_FRAGMENT, optOutFragment);
        }

        //initializing NacOfflineCapabilityFragment
        Fragment offlineCapabilityFragment = fm.findFragmentByTag(NacOfflineCapabilityFragment.class.getSimpleName());
        // The offline capability screen is a native fragment despite its NAC name; the navigation
        // manager exposes it through its native deep link map.
        if(offlineCapabilityFragment == null){
            hashMap.put(ViewID.NAC_OFFLINE_CAPABILITY, NacOfflineCapabilityFragment.newInstance(bundle));
        }else{
            hashMap.put(ViewID.NAC_OFFLINE_CAPABILITY, offlineCapabilityFragment);
        }

        //initializing MLARewardsLandingFragment
        Fragment rewardsLandingFragment = fm.findFragmentByTag(MLARewardsLandingFragment.class.getSimpleName());
        // Rewards is registered after the NAC screen although it comes earlier in ViewID; the
        // order here does not matter because each block writes its own key.
        if(rewardsLandingFragment == null){
            hashMap.put(ViewID.LANDING_REWARDS_FRAGMENT, MLARewardsLandingFragment.newInstance(bundle));
        }else{
            hashMap.put(ViewID.LANDING_REWARDS_FRAGMENT, rewardsLandingFragment);
        }

        //initializing MLAInnerWebViewFragment
        Fragment innerWebViewFragment = fm.findFragmentByTag(MLAInnerWebViewFragment.class.getSimpleName());
        // Last block; once it runs, all fifteen ViewID keys have an entry, but a newly built
        // fragment is not attached to any container until the navigation manager commits it.
        if(innerWebViewFragment == null) {
            hashMap.put(ViewID.INNER_WEB_VIEW_FRAGMENT, MLAInnerWebViewFragment.newInstance(bundle));
        }else {
            hashMap.put(ViewID.INNER_WEB_VIEW_FRAGMENT, innerWebViewFragment);
        }
    }
}
