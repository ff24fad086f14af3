// Stand-in for Cling's registry: the renderers found so far, told to its listeners.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Registry {
    private final List<Device<?, ?, ?>> devices = new ArrayList<>();
    private final List<DefaultRegistryListener> listeners = new ArrayList<>();

    public synchronized Collection<Device<?, ?, ?>> getDevices() {
        return new ArrayList<>(devices);
    }

    public synchronized void addListener(DefaultRegistryListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(DefaultRegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized void addDevice(Device<?, ?, ?> device) {
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        for (DefaultRegistryListener listener : new ArrayList<>(listeners)) {
            // Listeners run synchronously under the registry lock, unlike Cling, which notifies
            // them on its executor.
            listener.deviceAdded(this, device);
        }
    }
}
