// Stand-in for Cling's Pause action callback.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

/**
 * Pauses local playback; Cling messages the device.
 */
public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        super(service);
    }

    @Override
    protected void apply(StandInRenderer renderer) {
        renderer.pause();
    }
}
