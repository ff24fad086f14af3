// Stand-in for Cling's device details: the name a renderer shows and its maker.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;
    private final ManufacturerDetails manufacturerDetails;

    public DeviceDetails(String friendlyName, ManufacturerDetails manufacturerDetails) {
        this.friendlyName = friendlyName;
        this.manufacturerDetails = manufacturerDetails;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ManufacturerDetails getManufacturerDetails() {
        return manufacturerDetails;
    }
}
