// Stand-in for Cling's UPnP device (a TV renderer is a device, not rebuilt here): its name, its
// maker, and its AVTransport and RenderingControl services over one renderer's state.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.model.types.UDAServiceType;

public class Device<DI, D extends Device, S> {
    private final DeviceDetails details;
    private final StandInRenderer renderer;

    public Device(DeviceDetails details, StandInRenderer renderer) {
        this.details = details;
        this.renderer = renderer;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * The service of that type; the renderer offers AVTransport and RenderingControl.
     */
    public Service findService(UDAServiceType type) {
        return "AVTransport".equals(type.getType()) || "RenderingControl".equals(type.getType())
                ? new Service(renderer) : null;
    }
}
