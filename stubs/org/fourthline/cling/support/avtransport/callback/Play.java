// Stand-in for Cling's Play action callback.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

/**
 * Starts local playback; Cling messages the device.
 */
public abstract class Play extends ActionCallback {

    public Play(Service service) {
        super(service);
    }

    @Override
    protected void apply(StandInRenderer renderer) {
        renderer.play();
    }
}
