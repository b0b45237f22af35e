/*
 * Result built by HttpClient: successful is true only for 2xx replies, the only ones that fill
 * body; status 600 marks a transport failure.
 */
package com.ralrelix.internal.http;

public final class HttpResponse
{
    public boolean successful;
    public int status;
    public String errorMessage;
    public byte[] body;

    @Override
    public final String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder().append("Successful: ").append(this.successful).append("  Status: ").append(this.status).append("   Error Message: ").append(this.errorMessage).append("  BodyLength: ");

        // A null body prints "(null)"; otherwise the body's byte count is printed.
        return localStringBuilder.append(this.body == null ? "(null)" : (Object) Integer.valueOf(this.body.length)).toString();
    }
}
