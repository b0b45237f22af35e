/*
 * Hosts the menu list and links it to the activity's DrawerLayout. onCreateView builds the adapter
 * over MLAThemeManager's menu items and marks the home position as selected before attaching it,
 * so the first bind already highlights home. The host must then call setUp with this fragment's
 * container id, and also setDrawerListener. Until both have run, a tap ends in a
 * NullPointerException, because onNavDrawerItemClicked uses mDrawerLayout, mContainerView and
 * mDrawerListener. Each tap moves the highlight, closes the drawer and passes the view and
 * position on to the host.
 */
package com.ads.comenity.hamburgermenu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ads.comenity.R;
import com.ads.comenity.hamburgermenu.adapter.MLANavigationDrawerAdapter;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.theme.MLAThemeManager;

/**
 * @file MLANavigationDrawerFragment.java
 *
 * @brief The navigation drawer: lists the menu items of the config, starting with the home item
 *        selected, and hands the tapped item's position to the host activity.
 */
public class MLANavigationDrawerFragment extends Fragment implements MLANavigationDrawerAdapter.MLANavDrawerItemOnClickListener {

    /**
     * Implemented by the host activity to show the screen of the selected menu item
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    private MLANavigationDrawerAdapter mNavigationDrawerAdapter;
    private FragmentDrawerListener mDrawerListener;
    private DrawerLayout mDrawerLayout;
    /**
     * The view given to closeDrawer; it must be the drawer child that DrawerLayout holds, which is
     * why setUp looks it up by id.
     */
    private View mContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mla_fragment_navigation_drawer, container, false);
        RecyclerView menuList = view.findViewById(R.id.mla_recycler_hamburger_menu);
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNavigationDrawerAdapter = new MLANavigationDrawerAdapter(getActivity(),
                MLAThemeManager.getInstance().getNavMenuItemList(), this);
        // Set before setAdapter so the first bind of the home row already shows it as selected.
        mNavigationDrawerAdapter.setSelectedPosition(MLAThemeManager.getInstance().getHomePosition());
        menuList.setAdapter(mNavigationDrawerAdapter);
        MLAThemeManager.getInstance().setHamburgerTheme(menuList);
        return view;
    }

    /**
     * @param fragmentId   : id of this fragment in the host layout
     * @param drawerLayout : the drawer layout holding this fragment
     * @param toolbar      : the host's toolbar; its drawer toggle is set up by the host activity
     * @name : setUp
     * @brief : binds the drawer to this fragment's view and tracks each opening of the menu
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Looks the id up in the activity, so this must run after the fragment is attached, and
        // the id must be in the activity's layout.
        mContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // Each call to setUp adds another listener, and each listener records the opening once.
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Records the screen state under this class's simple name, with no extra data,
                // every time the drawer finishes opening.
                MLAAnalyticsManager.getInstance(getActivity()).trackState(MLANavigationDrawerFragment.class.getSimpleName(), null);
            }
        });
    }

    public void setDrawerListener(FragmentDrawerListener listener) {
        mDrawerListener = listener;
    }

    public MLANavigationDrawerAdapter getNavigationDrawerAdapter() {
        return mNavigationDrawerAdapter;
    }

    @Override
    public void onNavDrawerItemClicked(View view, int position) {
        // Stores the selection and redraws all rows, which clears the old highlight, before the
        // drawer closes and the host is told. The host therefore already sees the new selection.
        mNavigationDrawerAdapter.setSelectedPosition(position);
        mNavigationDrawerAdapter.notifyDataSetChanged();
        mDrawerLayout.closeDrawer(mContainerView);
        mDrawerListener.onDrawerItemSelected(view, position);
    }
}
