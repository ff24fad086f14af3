// Stand-in for Cling's UPnP device (a TV renderer is a device, not rebuilt here): its name and maker.
package org.fourthline.cling.model.meta;

public class Device<DI, D extends Device, S> {
    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
