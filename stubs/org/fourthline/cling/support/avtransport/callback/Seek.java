// Stand-in for Cling's Seek action callback.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.StandInRenderer;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {
    private final String target;

    public Seek(Service service, String relativeTimeTarget) {
        super(service);
        this.target = relativeTimeTarget;
    }

    @Override
    protected void apply(StandInRenderer renderer) {
        String[] hms = target.split(":");
        // Cling passes this text on unparsed; here a non-H:M:S target fails.
        renderer.seek(Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]));
    }
}
