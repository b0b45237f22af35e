/*
 * Declares the Retrofit endpoints of the account service. Each call POSTs a request object as the
 * body, sends the session cookie as the cookie header, and adds client and channel as query
 * parameters. Retrofit builds a working client from this interface: methods that take a Callback
 * run asynchronously and report through it, while the one with a return type blocks.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.client.Response;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.Headers;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.account.statementcontent.ACStatementContentRequest;
import com.galdavan.accountcenter.network.model.request.account.statements.ACStatementsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.ACTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.account.statements.StatementsResponse;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;

public interface AccountAPI {

    /**
     * This is the blocking variant. The converted response is returned directly, and a failure
     * surfaces as an exception from the call itself.
     */
    @POST("/accountservice1x/accountservice10/transactions")
    TransactionsResponse transactions(@Body ACTransactionsRequest request, @Header("cookie") JSessionCookie cookie,
            @Query("client") String client, @Query("channel") String channel);

    @POST("/accountservice1x/accountservice10/transactions")
    void transactions(@Body ACTransactionsRequest request, @Header("cookie") JSessionCookie cookie, @Query("client") String client,
            @Query("channel") String channel, Callback<TransactionsResponse> callback);

    @POST("/accountservice1x/accountservice10/statements")
    void statements(@Body ACStatementsRequest request, @Header("cookie") JSessionCookie cookie, @Query("client") String client,
            @Query("channel") String channel, Callback<StatementsResponse> callback);

    @Headers( "Content-Type: application/pdf" )
    @POST("/accountservice1x/accountservice10/statementcontent")
    void statementContent(@Body ACStatementContentRequest request, @Header("cookie") JSessionCookie cookie,
            @Query("client") String client, @Query("channel") String channel, Callback<Response> callback);

}
