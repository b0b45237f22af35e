/*
 * Periodic cleanup job that walks every key in the communication store and deletes each entry
 * whose delivery date is zero or that the store reports as expired. All reads and deletes go
 * through one persistence session. The session is opened before the loop and closed in a finally
 * block, so it is released even when a read or delete throws. An IOException is caught inside
 * runJob and does not reach the caller; other exceptions propagate.
 */
package com.ralrelix.internal;

import com.ralrelix.android.jobs.BaseJob;
import com.ralrelix.android.util.Clock;
import com.ralrelix.android.util.PreferenceStore;
import com.ralrelix.internal.communication.CommunicationStore;
import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.json.JsonSerializer2;
import com.ralrelix.internal.persistance.PersistenceStore2;

import java.io.IOException;
import java.util.Iterator;

public final class CommunicationCleanupJob
  extends BaseJob
{
  private final CommunicationStore communicationStore;
  
  public CommunicationCleanupJob(PreferenceStore preferences, Clock clock, CommunicationStore communicationStore)
  {
    super(preferences, clock, "CommunicationCleanupJob");
    this.communicationStore = communicationStore;
  }
  
  @Override
  public final void runJob()
    throws Exception
  {
    CommunicationStore store;
    try
    {
      // The session must be open before the first delete, since delete takes it as its first
      // argument.
      PersistenceStore2.Session session = communicationStore.beginSession();
      try
      {
        Iterator iterator = communicationStore.keys().iterator();
        while (iterator.hasNext())
        {
          String key = (String)iterator.next();
          InternalCommunication communication = (InternalCommunication)communicationStore.get(key);
          // Undelivered or expired communications are removed
          if ((communication.getDeliveryDate() == 0L) || (CommunicationStore.isExpired(communication)))
          {
            store = communicationStore;
            store.delete(session, key);
            if (CommunicationStore.LOG.isDebugEnabled()) {
              JsonSerializer2.toJson(communication, 0);
            }
          }
        }
      }
      finally
      {
        session.close();
      }
      return;
    }
    catch (IOException e)
    {
      Object[] args = new Object[1];
      args[0] = e.getMessage();
      
    }
  }
}
