// Stand-in for Cling's action invocation, handed to the callbacks.
package org.fourthline.cling.model.action;

public class ActionInvocation {
}
