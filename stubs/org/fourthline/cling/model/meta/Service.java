// Stand-in for Cling's service of a device.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.StandInRenderer;

public class Service {
    private final StandInRenderer renderer;

    Service(StandInRenderer renderer) {
        this.renderer = renderer;
    }

    public StandInRenderer getRenderer() {
        return renderer;
    }
}
