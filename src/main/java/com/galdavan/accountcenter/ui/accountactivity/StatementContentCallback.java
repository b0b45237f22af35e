/*
 * Retrofit callback for one statement download. Both outcomes first unblock the screen, which the
 * caller blocked before posting the request. On success the body is read fully into memory,
 * written to the cache and offered to a PDF viewer; every failure path ends in a single-button
 * alert whose title and button label come from configuration.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

import java.io.File;
import java.io.IOException;

/**
 * Receives the PDF of one statement, stores it under the given file name and opens it. A failed
 * download or a device without a PDF viewer ends in an alert.
 */
public class StatementContentCallback implements Callback<Response> {

    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;
    @Inject protected Bus bus;
    @Inject protected StatementPdfHelper.Factory statementPdfHelperFactory;

    /**
     * Name the PDF is saved under; a second download with the same name writes over the earlier
     * file.
     */
    private final String fileName;

    public StatementContentCallback(String fileName) {
        Injector.inject(this);
        this.fileName = fileName;
    }

    @Override
    public void success(Response statement, Response response) {
        // Unblocked before any work, so the screen is not left blocked if saving or opening the
        // file fails.
        plugin.getFragmentController().unblockScreen();
        StatementPdfHelper pdfHelper = statementPdfHelperFactory.createInstance(plugin.getFragmentController().getActivity());
        try {
            File file = pdfHelper.savePdf(Utility.getBytes(statement.getBody().in()), fileName);
            if (!pdfHelper.showPdf(file)) {
                showError(configMapper.get("statementsNoPdfViewerText").toString("No application to show the statement was found."));
            }
        } catch (IOException e) {
            // A read or write error shows the download failure text, or the global generic error
            // text when that one is not configured.
            showError(configMapper.get("statementsDownloadFailedText").toString(configMapper.get("globalGenericError").toString("")));
        }
    }

    @Override
    public void failure(RetrofitError error) {
        plugin.getFragmentController().unblockScreen();
        // Kill switch and pinning failures go to their own handlers on the bus.
        if (Utility.isKillSwitchError(error)) {
            bus.post(error);
        } else if (Utility.isCertPinError(error)) {
            Utility.handleCertPinningError(bus, error);
        } else {
            showError(configMapper.get("statementsDownloadFailedText").toString(configMapper.get("globalGenericError").toString("")));
        }
    }

    private void showError(String message) {
        // Keeps the alert in Utility.lastAlertDialog, replacing whatever was stored there.
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(plugin.getFragmentController().getActivity(),
                configMapper.get("errorAlertTitle").toString(""), message,
                configMapper.get("errorGlobalCloseButtonLabel").toString("OK"), null,
                plugin.getLastScreen());
    }
}
