// Stand-in for Cling's Android UPnP service binder: the registry of renderers and the control point.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
