// Stand-in for Cling's action callback: run applies the action to the service's renderer and reports
// success, or failure with the renderer's reason.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class ActionCallback implements Runnable {
    protected final Service service;

    protected ActionCallback(Service service) {
        this.service = service;
    }

    /**
     * What the action does to the renderer.
     */
    protected abstract void apply(StandInRenderer renderer);

    @Override
    public void run() {
        ActionInvocation invocation = new ActionInvocation();
        try {
            apply(service.getRenderer());
        } catch (RuntimeException e) {
            failure(invocation, new UpnpResponse(), e.getMessage());
            return;
        }
        success(invocation);
    }

    public void success(ActionInvocation invocation) {
    }

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
