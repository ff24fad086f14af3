// Stand-in for Cling's UPnP response, handed to failed callbacks.
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
