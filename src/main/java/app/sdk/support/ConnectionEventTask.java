/*
 * Continuation whose behaviour is chosen by kind. Kind 0 takes a list of ClientInfo from the
 * incoming task and, for each client, posts a state/client pair on the session manager's bus: the
 * VpnState cnlManager returns for its carrier id if that is non-null, otherwise CONNECTED when a
 * nonzero manual-connect value exists. Any other kind schedules a NotificationTask for the given
 * VpnState with the NotificationConfig produced by the incoming task.
 */
package app.sdk.support;

import android.util.Pair;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import notifications.NotificationTask;
import bolts.Continuation;
import bolts.Task;
import app.transport.VpnState;

public final class ConnectionEventTask implements Continuation {
  public final int kind;
  public final Object target;
  public final Object argument;

  public ConnectionEventTask(Object obj, Object obj2, int i) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }

  @Override
  public final Object then(Task task) {
    // kind 0 expects target to be a CnlSessionManager and argument a Task yielding a Long; other
    // kinds expect a VpnNotificationManager and a VpnState.
    switch (this.kind) {
      case 0:
        com.anchorfree.sdk.CnlSessionManager handler = (com.anchorfree.sdk.CnlSessionManager) this.target;
        Task manualConnectTask = (Task) this.argument;
        Objects.requireNonNull(handler);
        // A null or zero value turns off the CONNECTED fallback for every client in the list.
        Long l = (Long) manualConnectTask.getResult();
        List list = (List) task.getResult();
        // A null list ends the step without posting anything.
        if (list == null) {
            return null;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ClientInfo clientInfo = (ClientInfo) it.next();
            VpnState state = handler.cnlManager.a(clientInfo.getCarrierId());
            // The first client with a non-null state ends the whole loop after one post. Example:
            // clients A (null state) then B (state DISCONNECTED) with manual value 5 post
            // CONNECTED for A, then DISCONNECTED for B, then return.
            if (state != null) {
                handler.logger.debug(null, "Post StateSwitchEvent for state: %s info: %s", state, clientInfo);
                handler.bus.post(new ClientInfoPairParcelable(Pair.create(state, clientInfo)));
                return null;
            }
            if (l != null && l.longValue() != 0) {
                handler.logger.debug(null, "Post StateSwitchEvent for state: %s info: %s for manualConnect: %d", VpnState.CONNECTED, clientInfo, l);
                handler.bus.post(new ClientInfoPairParcelable(Pair.create(VpnState.CONNECTED, clientInfo)));
            }
        }
        return null;
      default:
        com.anchorfree.sdk.VpnNotificationManager notificationManager = (com.anchorfree.sdk.VpnNotificationManager) this.target;
        VpnState state2 = (VpnState) this.argument;
        Objects.requireNonNull(notificationManager);
        // The Task from Task.call becomes this continuation's result, so later steps can chain on
        // the scheduled notification work.
        return Task.call(new NotificationTask(notificationManager, state2, (NotificationConfig) task.getResult(), 1), notificationManager.f);
    }
  }
}
