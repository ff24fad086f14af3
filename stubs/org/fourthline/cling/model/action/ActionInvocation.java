// Stand-in for Cling's action invocation: the name of the action that ran.
package org.fourthline.cling.model.action;

public class ActionInvocation {
    private final String action;

    public ActionInvocation(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
