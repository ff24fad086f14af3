// Stand-in for Cling's UDA service type, such as AVTransport or RenderingControl.
package org.fourthline.cling.model.types;

public class UDAServiceType {
    private final String type;

    public UDAServiceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
