/*
 * Turns the asynchronous ResultCallback into a blocking call: one thread blocks in await until
 * another delivers complete or fail, and all three methods synchronize on the instance's monitor.
 */
package com.ralrelix.internal.services;

import com.zalsavo.faar.service.ResultCallback;

public final class BlockingResult<T> implements ResultCallback<T>
{
    boolean done;
    Exception error;
    T result;

    @Override
    public final synchronized void fail(int paramInt, String paramString)
    {
        this.error = new Exception("Failed - status code: " + paramInt + "   error message: " + paramString);
        this.done = true;
        notifyAll();
    }

    @Override
    public final synchronized void complete(T paramT)
    {
        this.result = paramT;
        this.done = true;
        notifyAll();
    }

    /**
     * Waits in a loop, so a spurious wakeup just waits again; it blocks with no limit if neither
     * callback ever runs, and throws the stored Exception whenever fail has run.
     */
    public final synchronized T await()
            throws Exception
    {
        while (true)
        {
            if (this.done)
            {
                if (this.error != null)
                    throw this.error;
                break;
            }
            wait();
        }

        return this.result;
    }
}
