// Stand-in for Cling's control point: searches the network and runs actions on renderers.
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
    void search();

    void execute(ActionCallback callback);
}
