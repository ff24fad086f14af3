// Stand-in for Cling's registry listener.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

public class DefaultRegistryListener {
    public void deviceAdded(Registry registry, Device device) {
    }
}
