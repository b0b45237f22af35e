/*
 * Shows the contact-us screen, and only while the CONTACT_US feature is on. newInstance checks the
 * flag and attaches the caller's Bundle. onCreateView inflates the layout, stores the background
 * and list views in fields, and then calls setUIComponent, which needs both fields set.
 * setUIComponent themes the background, fills the list from MLAThemeManager's contact items and
 * registers this fragment as the adapter's tap listener. A tap comes back to
 * onMLAContactUsListListItemClicked, which uses the id of the tapped view to pick one of the
 * item's two numbers and hands it to the dialer.
 */
package com.ads.comenity.contactus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.comenity.R;
import com.ads.comenity.contactus.MLAContactUsAdapter;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.model.ContactUsItem;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;

/**
 * Contact us screen: the contact items of the config in a list; a tap on a phone number opens the
 * dialer with that number.
 */
public class MLAContactUsFragment extends MLABaseFragment implements MLAContactUsAdapter.MLAContactUsListItemOnClickListener {
    private RecyclerView mContactUsRecyclerView;
    private FrameLayout mContactUsLayout;

    /**
     * Returns null when CONTACT_US is disabled, so callers must handle a missing fragment.
     */
    public static MLAContactUsFragment newInstance(Bundle bundle) {
        // The flag is read once, when the fragment is built, so an instance made while the flag
        // was on keeps working if it turns off later.
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.CONTACT_US)) {
            MLAContactUsFragment contactUsFragment = new MLAContactUsFragment();
            contactUsFragment.setArguments(bundle);
            return contactUsFragment;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contactUsView = inflater.inflate(R.layout.mla_fragment_contact_us, container, false);
        mContactUsLayout = contactUsView.findViewById(R.id.mla_contact_us_background);
        mContactUsRecyclerView = contactUsView.findViewById(R.id.mla_recycler_contact_us);
        // RecyclerView lays out no rows until it has a layout manager, so this must be set before
        // the adapter's items can appear.
        mContactUsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setUIComponent();
        return contactUsView;
    }

    private void setUIComponent() {
        MLAUIUtility.hideProgressDialog();
        // Casts the host to AppCompatActivity, so any other kind of host throws ClassCastException
        // here and again in the update check below.
        MLAThemeManager.getInstance().setContactUsBackground((AppCompatActivity) getActivity(), mContactUsLayout);
        MLAContactUsAdapter contactUsAdapter = new MLAContactUsAdapter(getActivity(),
                MLAThemeManager.getInstance().getContactUsItemList());
        mContactUsRecyclerView.setAdapter(contactUsAdapter);
        contactUsAdapter.setMLAContactUsListItemOnClickListener(this);
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
    }

    @Override
    public void onMLAContactUsListListItemClicked(View view, ContactUsItem selItem, int position) {
        // The tapped view tells which of the item's two numbers to dial.
        String phoneNumber = view.getId() == R.id.mla_contact_text_firstphone_value
                ? selItem.getFirstPhoneNoTextValue() : selItem.getSecondPhoneNoTextValue();
        // ACTION_DIAL only fills in the dialer and the user still presses call, so the app needs
        // no call permission for this.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
}
