/*
 * Base fragment for the dual-card screens. onCreate fetches the shared Utility and plugin from
 * ServiceProvider into protected fields, and subclasses read those fields in later lifecycle
 * steps, so subclasses must call super.onCreate first. Each subclass also supplies goBack.
 */
package com.ads.dualcard.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ads.dualcard.ADSDualCardPlugin;
import com.ads.dualcard.ADSDualCardPluginInterface;
import com.ads.dualcard.ServiceProvider;
import com.ads.dualcard.utility.Utility;

public abstract class BaseDualCardFragment extends Fragment {
    private static final String TAG = BaseDualCardFragment.class.getSimpleName();

    protected Utility utility;
    protected View view;
    protected ADSDualCardPluginInterface adsDualCardPlugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utility = ServiceProvider.instance().getService(Utility.class);
        adsDualCardPlugin = ServiceProvider.instance().getService(ADSDualCardPlugin.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView: ");
        // Subclasses that show content override this method, because the base Fragment
        // implementation returns no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    public ADSDualCardPluginInterface getAdsDualCardPlugin() {
        return adsDualCardPlugin;
    }

     /**
      * Navigation hook that each concrete screen implements.
      */
     public abstract void goBack();
}
