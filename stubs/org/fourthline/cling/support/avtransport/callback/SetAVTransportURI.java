// Stand-in for Cling's SetAVTransportURI action callback.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    private final String uri;

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(service);
        // Metadata is dropped here; Cling sends it with the URI.
        this.uri = uri;
    }

    @Override
    protected void apply(StandInRenderer renderer) {
        renderer.setUri(uri);
    }
}
