package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * The row of action tiles of the tiled secure home: make a payment, the digital card and the
 * settings.
 */
public class SecureHomeActionTilesView extends LinearLayout {

    @Inject
    protected ConfigMapper configMapper;

    public SecureHomeActionTilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public SecureHomeActionTilesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        Injector.inject(this);
        setOrientation(HORIZONTAL);
        addTile(context, configMapper.get("paymentAgreementMakeAPaymentTitle").toString(""),
                R.drawable.ads_tile_payment, new MakeAPaymentTileRouteCommand(WorkflowRegistry.MAKE_A_PAYMENT));
        addTile(context, configMapper.get("digitalCardDisplayButtonText").toString(""),
                R.drawable.ads_tile_card, new DefaultTileRouteCommand(WorkflowRegistry.MOBILE_VIRTUAL_CARD));
        addTile(context, configMapper.get("settingsTitle").toString(""),
                R.drawable.ads_tile_settings, new DefaultTileRouteCommand(WorkflowRegistry.SETTINGS));
    }

    private void addTile(Context context, String label, int icon, TileClickCommand command) {
        ActionTileView tile = new ActionTileView(context);
        tile.setTile(label, icon, command);
        addView(tile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
