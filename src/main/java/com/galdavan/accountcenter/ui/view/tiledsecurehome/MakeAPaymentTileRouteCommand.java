package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

/**
 * TileClickCommand to present the Make A Payment form.
 * Checks balance due, and displays warning if balance <= 0
 * Otherwise it delegates to DefaultTileRouteCommand and
 * changes the view to the given destination
 */
public class MakeAPaymentTileRouteCommand implements TileClickCommand {
    /**
     * Route target used only when payment is allowed. A new DefaultTileRouteCommand is built for
     * it on every execute.
     */
    private WorkflowRegistry destination;

    public MakeAPaymentTileRouteCommand(WorkflowRegistry destination) {
        this.destination = destination;
    }

    /**
     * @param plugin      The Account Center
     * @param bus         The OTTO based message bus used for communications
     * @param configModel The configuration mapper used throughout the plugin */
    @Override
    public void execute(ADSNACPlugin plugin, Bus bus, ConfigMapper configModel) {
        // Zero and negative balances are both blocked: 0.0 or -12.50 shows the alert, while 0.01
        // routes on. With no account, execution always routes.
        if (plugin.getAccount() != null && plugin.getAccount().getAccountHistoryData().getUnbilledData().getBalanceAllPlans() <= 0.0) {
            // Stays empty unless the fragment controller, its top back-stack entry and that
            // entry's getName() are all non-null.
            String currentBlockerPageId = "";
            if (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) {
                currentBlockerPageId = plugin.getFragmentController().getTopBackStackEntry().getName();
            }
            // Title, message and button text all come from config keys. The dialog is kept in
            // Utility.lastAlertDialog.
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(
                    plugin.getFragmentController().getActivity(),
                    configModel.get("makeAPaymentZeroBalanceErrorTitle").toString(),
                    configModel.get("makeAPaymentZeroBalanceErrorMsg").toString(),
                    configModel.get("makeAPaymentZeroBalanceErrorButtonText").toString(),
                    null,
                    currentBlockerPageId);
        } else {
            new DefaultTileRouteCommand(destination).execute(plugin, bus, configModel);
        }
    }
}
