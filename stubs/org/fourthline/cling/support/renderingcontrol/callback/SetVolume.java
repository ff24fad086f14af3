// Stand-in for Cling's SetVolume action callback.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

/**
 * Clamps volume to 0–100 locally; Cling messages the device.
 */
public abstract class SetVolume extends ActionCallback {
    private final long volume;

    public SetVolume(Service service, long newVolume) {
        super(service);
        this.volume = newVolume;
    }

    @Override
    protected void apply(StandInRenderer renderer) {
        renderer.volume = (int) Math.max(0, Math.min(100, volume));
    }
}
