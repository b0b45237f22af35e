/*
 * Sends HTTP requests over HttpURLConnection and returns each reply as an HttpResponse. Every
 * public method opens a fresh connection with fixed timeouts, merges defaultHeaders into the
 * request headers, writes an optional body and then passes the status code, reason phrase and
 * connection to readResponse, which sorts the reply by status range. An IOException on that path
 * becomes a synthetic status-600 response through errorResponse, and the finally block disconnects
 * the connection. setCredentials stores a Basic Authorization value in defaultHeaders, so it
 * applies to every later request on the same instance.
 */
package com.ralrelix.internal.http;

import android.util.Base64;

import com.ralrelix.common.io.util.IoUtils;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpClient
{
    private static final Logger2 logger = LoggerFactory.getLogger(HttpClient.class.getName());

    /**
     * Encodes string bodies in post and put, and decodes error bodies in readResponse.
     */
    private static String charset = "UTF-8";
    /**
     * Header names and content-type values; of these, this class itself reads only
     * authorizationHeader.
     */
    public static String authorizationHeader = "Authorization";
    public static String userAgentHeader = "User-Agent";
    public static String contentEncodingHeader = "Content-Encoding";
    public static String contentTypeHeader = "Content-Type";
    public static String textPlain = "text/plain";
    public static String applicationJson = "application/json";

    private static String putMethod = "PUT";
    private static String deleteMethod = "DELETE";
    /**
     * Merged into the request headers after the caller's map, so when both hold the same key the
     * default value replaces the caller's.
     */
    public Map<String, String> defaultHeaders = new HashMap();

    /**
     * Created on the first setCredentials call and reused after that.
     */
    private Credentials credentials;

    /**
     * Sends a request with no body and never sets a method, so HttpURLConnection uses its default
     * of GET; when the caller passes a map, the default headers are added into that same map.
     */
    public final HttpResponse execute(String paramString, Map<String, String> paramMap)
    {
        if (paramMap == null)
        {
            paramMap = new HashMap();
        }
        paramMap.putAll(defaultHeaders);
        HttpURLConnection httpURLConnection = null;
        HttpResponse localHttpResponse1;
        try
        {
            HttpURLConnection openConnection = openConnection2(paramString);
            httpURLConnection = openConnection;
            // Headers must be added before getResponseCode, because that call connects and sends
            // the request, and request properties can no longer be added once the connection is
            // made.
            addHeaders(httpURLConnection, paramMap);
            HttpResponse localHttpResponse4 = readResponse(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage(), httpURLConnection);
            localHttpResponse1 = localHttpResponse4;
        }
        catch (IOException localIOException)
        {
            // For example, a malformed URL makes new URL throw MalformedURLException, an
            // IOException, so the caller gets status 600 with the exception's message.
            HttpResponse localHttpResponse2 = errorResponse(localIOException);
            localHttpResponse1 = localHttpResponse2;
        }
        finally
        {
            // If openConnection2 threw, httpURLConnection is still null here, which disconnect
            // tolerates.
            disconnect(httpURLConnection);
        }
        return localHttpResponse1;
    }

    /**
     * Sends the whole file as the request body; setDoOutput(true) makes HttpURLConnection default
     * to POST. If the file is null, missing or unreadable, the request is still sent, just with no
     * body.
     */
    public final HttpResponse postFile(String paramString1, File paramFile, Map<String, String> paramMap)
    {
        if (paramMap == null)
        {
            paramMap = new HashMap();
        }
        paramMap.putAll(this.defaultHeaders);
        HttpURLConnection httpURLConnection = null;
        HttpResponse localHttpResponse1 = null;
        FileInputStream fileInputStream = null;
        BufferedOutputStream localBufferedOutputStream = null;
        try
        {
            HttpURLConnection localHttpURLConnection = openConnection2(paramString1);
            httpURLConnection = localHttpURLConnection;
            // doOutput must be set before the connection is made, and here it is set before
            // getOutputStream and getResponseCode are called.
            httpURLConnection.setDoOutput(true);
            addHeaders(httpURLConnection, paramMap);

            if ((paramFile != null) && (paramFile.exists()) && (paramFile.canRead()))
            {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                localBufferedOutputStream = bufferedOutputStream;
                // IoUtils.toByteArray reads the entire file into memory before writing it, so the
                // file's size bounds the memory used.
                FileInputStream localFileInputStream = new FileInputStream(paramFile);
                fileInputStream = localFileInputStream;
                // The file's bytes are sent as they are, so binary files arrive unchanged.
                localBufferedOutputStream.write(IoUtils.toByteArray(fileInputStream));
            }
            HttpResponse localHttpResponse2 = readResponse(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage(), httpURLConnection);
            localHttpResponse1 = localHttpResponse2;
        }
        catch (IOException localIOException)
        {
            HttpResponse localHttpResponse3 = errorResponse(localIOException);
            localHttpResponse1 = localHttpResponse3;
        }
        finally
        {
            // Streams close before disconnect, output first, then the file.
            IoUtils.closeQuietly(localBufferedOutputStream);
            IoUtils.closeQuietly(fileInputStream);
            disconnect(httpURLConnection);
        }
        return localHttpResponse1;
    }

    /**
     * Posts a string body encoded with charset; a null body sends no bytes, but the method is
     * still POST because doOutput is set.
     */
    public final HttpResponse post(String paramString1, String paramString2, Map<String, String> paramMap)
    {
        if (paramMap == null)
        {
            paramMap = new HashMap();
        }
        paramMap.putAll(defaultHeaders);
        BufferedOutputStream bufferedOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        HttpResponse localHttpResponse1 = null;

        try
        {
            HttpURLConnection localHttpURLConnection = openConnection2(paramString1);
            httpURLConnection = localHttpURLConnection;
            httpURLConnection.setDoOutput(true);
            addHeaders(httpURLConnection, paramMap);
            if (paramString2 != null)
            {
                BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                bufferedOutputStream = localBufferedOutputStream;
                IoUtils.copy(new StringReader(paramString2), bufferedOutputStream, charset);
            }
            HttpResponse localHttpResponse2 = readResponse(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage(), httpURLConnection);
            localHttpResponse1 = localHttpResponse2;
        }
        catch (IOException localIOException)
        {
            HttpResponse localHttpResponse3 = errorResponse(localIOException);
            localHttpResponse1 = localHttpResponse3;
        }
        finally
        {
            IoUtils.closeQuietly(bufferedOutputStream);
            disconnect(httpURLConnection);
        }
        return localHttpResponse1;
    }

    /**
     * Same flow as post but with the method set to PUT; a null body means no bytes are written.
     */
    public final HttpResponse put(String paramString1, String paramString2, Map<String, String> paramMap)
    {
        if (paramMap == null)
        {
            paramMap = new HashMap();
        }
        paramMap.putAll(this.defaultHeaders);
        BufferedOutputStream bufferedOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        HttpResponse localHttpResponse1 = null;
        try
        {
            HttpURLConnection localHttpURLConnection = openConnection2(paramString1);
            httpURLConnection = localHttpURLConnection;
            HttpURLConnection c = httpURLConnection;
            String s = putMethod;
            // The request method has to be set before the connection is made, which is why it
            // comes before addHeaders and any stream access.
            c.setRequestMethod(s);
            addHeaders(httpURLConnection, paramMap);
            if (paramString2 != null)
            {
                BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                bufferedOutputStream = localBufferedOutputStream;
                IoUtils.copy(new StringReader(paramString2), bufferedOutputStream, charset);
            }
            HttpResponse localHttpResponse2 = readResponse(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage(), httpURLConnection);
            localHttpResponse1 = localHttpResponse2;
        }
        catch (IOException localIOException)
        {
            HttpResponse localHttpResponse3 = errorResponse(localIOException);
            localHttpResponse1 = localHttpResponse3;
        }
        finally
        {
            IoUtils.closeQuietly(bufferedOutputStream);
            disconnect(httpURLConnection);
        }
        return localHttpResponse1;
    }

    /**
     * Takes no per-call headers: defaultHeaders is passed to addHeaders directly, with no merge
     * step.
     */
    public final HttpResponse delete(String paramString)
    {
        HttpURLConnection httpURLConnection = null;
        HttpResponse localHttpResponse1 = null;

        try
        {
            HttpURLConnection localHttpURLConnection = openConnection2(paramString);
            httpURLConnection = localHttpURLConnection;
            String s = deleteMethod;
            httpURLConnection.setRequestMethod(s);
            addHeaders(httpURLConnection, this.defaultHeaders);
            HttpResponse localHttpResponse2 = readResponse(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage(), httpURLConnection);
            localHttpResponse1 = localHttpResponse2;
        }
        catch (IOException localIOException)
        {
            HttpResponse localHttpResponse3 = errorResponse(localIOException);
            localHttpResponse1 = localHttpResponse3;
        }
        finally
        {
            disconnect(httpURLConnection);
        }
        return localHttpResponse1;
    }

    /**
     * Creates the connection without connecting it. The connect timeout is 30000 ms and the read
     * timeout 60000 ms; a server that accepts but stays silent past 60 s raises
     * SocketTimeoutException, an IOException that ends up as status 600. The cast requires an http
     * or https URL.
     */
    private static HttpURLConnection openConnection2(String paramString) throws IOException
    {
        URL url = new URL(paramString);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(60000);
        return httpURLConnection;
    }

    /**
     * 600 lies above the 1xx to 5xx classes a server replies with, so callers can tell a transport
     * failure from a real reply; successful stays false and body stays null.
     */
    private static HttpResponse errorResponse(IOException paramIOException)
    {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.status = 600;
        httpResponse.errorMessage = paramIOException.getLocalizedMessage();
        return httpResponse;
    }

    /**
     * The order of the branches matters: 401 is tested before the general 4xx range, so it gets a
     * fixed message. Traced examples: 204 gives successful true with the body bytes read, 404
     * reads the error stream and throws HttpStatusException, and 500 with body "oops" gives status
     * 500 with errorMessage "oops".
     */
    private static HttpResponse readResponse(int paramInt, String paramString, HttpURLConnection paramHttpURLConnection)
    {
        StringWriter stringWriter = new StringWriter();
        HttpResponse localHttpResponse = new HttpResponse();
        InputStream inputStream = null;
        try
        {
            // Every 2xx code counts as success and gets a body; 3xx codes fall to the last branch
            // and their body, if any, becomes errorMessage.
            if ((paramInt >= 200) && (paramInt < 300))
            {
                inputStream = paramHttpURLConnection.getInputStream();
                localHttpResponse.successful = true;
                localHttpResponse.body = IoUtils.toByteArray(inputStream);
                localHttpResponse.status = paramInt;
            }
            else if (401 == paramInt)
            {
                // The 401 reply body is not read; errorMessage is always this fixed text.
                localHttpResponse.status = paramInt;
                localHttpResponse.errorMessage = "Unauthorized Error. Invalid username and password.";
            }
            else if ((paramInt >= 400) && (paramInt < 500))
            {
                inputStream = paramHttpURLConnection.getErrorStream();
                if (inputStream != null)
                    IoUtils.copy(inputStream, stringWriter, charset);
                // The reason phrase and the status code are passed to HttpStatusException.
                throw new HttpStatusException(paramString, paramInt);
            }
            else
            {
                inputStream = paramHttpURLConnection.getErrorStream();
                // A reply without a body, such as 304, has no error stream.
                if (inputStream != null)
                    IoUtils.copy(inputStream, stringWriter, charset);
                localHttpResponse.status = paramInt;
                localHttpResponse.errorMessage = stringWriter.toString();
            }
        }
        catch (IOException localIOException)
        {
            // A read failure replaces the partly filled response, so for example a 200 whose body
            // cannot be read is reported as status 600.
            HttpResponse localHttpResponse2 = errorResponse(localIOException);
            localHttpResponse = localHttpResponse2;
        }
        finally
        {
            // Runs on every branch, so the stream is closed before the caller's finally block
            // disconnects.
            IoUtils.closeQuietly(inputStream);
        }
        return localHttpResponse;
    }

    /**
     * Null happens when openConnection2 threw before a connection was assigned.
     */
    private static void disconnect(HttpURLConnection paramHttpURLConnection)
    {
        if (paramHttpURLConnection != null)
            paramHttpURLConnection.disconnect();
    }

    /**
     * Example: setCredentials("a", "b") encodes "a:b" to "YTpi", so defaultHeaders gets
     * Authorization = "Basic YTpi". If either argument is null, the entry is set to null rather
     * than removed. A later call overwrites both the fields and the header.
     */
    public final void setCredentials(String paramString1, String paramString2)
    {
        if (this.credentials == null)
            this.credentials = new Credentials();
        this.credentials.username = paramString1;
        this.credentials.password = paramString2;
        Credentials localCredentials = this.credentials;
        Map<String, String> localMap1 = this.defaultHeaders;
        String str1 = authorizationHeader;
        String str2;
        if ((localCredentials.username != null) && (localCredentials.password != null))
        {
            StringBuilder localStringBuilder = new StringBuilder().append(localCredentials.username).append(":").append(localCredentials.password);
            // Flag 2 is Base64.NO_WRAP, which keeps any line break out of the encoded value that
            // goes into a single header line.
            byte[] arrayOfByte = Base64.encode(localStringBuilder.toString().getBytes(), 2);
            str2 = "Basic " + new String(arrayOfByte);
        }
        else
        {
            str2 = null;
        }
        localMap1.put(str1, str2);
    }

    /**
     * Copies every key's value onto the connection; addRequestProperty appends to a property
     * already present instead of replacing it.
     */
    private static void addHeaders(HttpURLConnection paramHttpURLConnection, Map<String, String> paramMap)
    {
        if (paramMap != null)
            for (String str : paramMap.keySet())
            {
                Object localObject = paramMap.get(str);
                paramHttpURLConnection.addRequestProperty(str, (String)localObject);
            }
    }
}
