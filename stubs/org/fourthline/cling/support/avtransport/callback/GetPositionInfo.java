// Stand-in for Cling's GetPositionInfo action callback.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    private PositionInfo info;

    public GetPositionInfo(Service service) {
        super(service);
    }

    @Override
    protected void apply(StandInRenderer renderer) {
        // Duration is always the fixed TRACK_SECONDS, whatever URI was cast.
        info = new PositionInfo(renderer.positionSeconds(), StandInRenderer.TRACK_SECONDS);
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, info);
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
