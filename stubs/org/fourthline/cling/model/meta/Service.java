// Stand-in for Cling's service of a device.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.StandInRenderer;

public class Service {
    private final String type;
    private final StandInRenderer renderer;

    Service(String type, StandInRenderer renderer) {
        this.type = type;
        this.renderer = renderer;
    }

    public String getType() {
        return type;
    }

    public StandInRenderer getRenderer() {
        return renderer;
    }
}
