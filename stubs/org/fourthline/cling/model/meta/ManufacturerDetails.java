// Stand-in for Cling's manufacturer details.
package org.fourthline.cling.model.meta;

public class ManufacturerDetails {
    private final String manufacturer;

    public ManufacturerDetails(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
