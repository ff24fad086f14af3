// Stand-in for Cling's UPnP response: its status code.
package org.fourthline.cling.model.message;

public class UpnpResponse {
    private final int statusCode;

    public UpnpResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
