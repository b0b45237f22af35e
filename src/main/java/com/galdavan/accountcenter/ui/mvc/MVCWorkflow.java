/*
 * Workflow that picks the next route once authentication completes. If the request's custom data
 * marks MVC enrollment as the previous workflow, it first builds a barcode from the signed-in
 * account, stores it on the plugin, and then routes with the enrollment-response command. Any
 * other request goes to the default MVC routing command. The constructor calls Injector to fill
 * the network, barcode and config fields.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.BarcodeModel;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;
import com.galdavan.accountcenter.utility.NetworkUtility;

public class MVCWorkflow extends SecureWorkflow {

    @Inject
    NetworkUtility networkUtility;

    @Inject
    protected BarcodeManager barcodeManager;

    @Inject
    protected ConfigMapper configMapper;
    
    public MVCWorkflow() {
        Injector.inject(this);
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                // Uses reference comparison, so the stored value must be the MVC_ENROLLMENT object
                // itself; a missing key yields null and falls to the default branch.
                if (request.getCustomData().get("PREVIOUS_WORKFLOW") == WorkflowRegistry.MVC_ENROLLMENT) {
                    // The barcode is built and stored before the enrollment-response command
                    // routes.
                    createMVCBarCode();
                    new MVCRoutingCommands.HandleMVCEnrollmentResponseCommand(plugin, bus, request, configMapper).route();
                } else {
                    new MVCRoutingCommands.DefaultMVCRoutingCommand(plugin, bus, request, networkUtility, configMapper).route();
                }
            }
        }.present(request);
    }
    
    private void createMVCBarCode() {
    	// Without an account no barcode is built, and the plugin's stored barcode is left
    	// unchanged.
    	if (plugin.getAccount() !=null) {
	    	String barcodeType = configMapper.get("nativeBarcodeType").toString();
	    	String accountNo=plugin.getAccount().getAccountHandle().getAccountNo();
	    	// Appends the level-issue value as text when the config flag is on; for example,
	    	// account 1234 with value 2 becomes 12342.
	    	if (configMapper.get("MVCBarcodeIncludeLOI").toBoolean())
	    		accountNo = accountNo + plugin.getAccount().getAccountHandle().getCsprmLevelIssue();
	    	BarcodeModel barcodeModel = new BarcodeModel(barcodeType, accountNo);
	    	plugin.setMvcBarcode(barcodeManager.getBarcode(barcodeModel));
    	}
    }

    @Override
    public String getOmnitureKey() {
        return "MVC";
    }
}
